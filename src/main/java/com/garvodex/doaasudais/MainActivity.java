/*
 * Opens nothing of its own: it starts Dialog with extra px1 set to 2, then finishes at once, so
 * only Dialog stays in the task.
 */
package com.garvodex.doaasudais;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Item 2 (Surat Ar-Rahman) is the item whose page and recitation the app holds.
		Intent in=new Intent(this,Dialog.class);
		in.putExtra("px1", 2);
		startActivity(in);
		finish();
	}
}

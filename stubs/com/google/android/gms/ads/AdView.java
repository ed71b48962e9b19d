// Stand-in for the ads SDK's banner AdView: a loaded banner shows as a plain grey bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The request is ignored here, while the SDK's banner sends it and fetches an ad.
	 */
	public void loadAd(AdRequest adRequest) {
		setBackgroundColor(Color.GRAY);
	}
}

/*
 * A single Robolectric test follows the launch chain from end to end, so it fails if the
 * manifest's launcher changes, stops finishing, or passes Dialog an item other than 2.
 */
package com.garvodex.doaasudais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its users do: the manifest's launch intent, then where the launcher sends it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherOpensDialogForItem2() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launcher is read from the merged manifest, so the test never names MainActivity;
		// with no launcher entry, launch is null and the next statement throws.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
		assertTrue(main.isFinishing());

		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(Dialog.class.getName(), next.getComponent().getClassName());
		// Building Dialog from the very intent the launcher started runs its onCreate with that
		// px1, and the question shown must then be the ask2 string.
		Dialog dialog = Robolectric.buildActivity(Dialog.class, next).setup().get();
		assertEquals(app.getString(R.string.ask2), ((TextView) dialog.findViewById(R.id.ask)).getText());
	}
}

/*
 * Exercises the three screens under Robolectric by walking the chain of intents the screens really
 * start, so each screen gets exactly the extras its predecessor sent. Ads come from the stubs,
 * whose loads finish only when the main looper runs, and media from ShadowMediaPlayer. The tests
 * therefore move the looper clock by exact milliseconds and then read ad, player and button-icon
 * state. Static pp fields keep their values from test to test, so setUp puts them back first.
 */
package com.garvodex.doaasudais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** Dialog, Read and VoicePlay, each reached through the intents the app itself sends. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void setUp() {
		// The Back checks at the end of the Read and VoicePlay tests expect pp still to hold this
		// 1.
		Read.pp = 1;
		VoicePlay.pp = 1;
		// The host's part: Robolectric plays only media it has been told about.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
				"android.resource://com.garvodex.doaasudais/" + R.raw.elrahman), new ShadowMediaPlayer.MediaInfo());
	}

	@Test
	public void dialogAsksTheQuestionOfItsItem() {
		// Items 1 and 2 each have a question string of their own, while item 3 gets the shared ask
		// string.
		assertEquals(string(R.string.ask1), ask(dialog(1)));
		assertEquals(string(R.string.ask2), ask(dialog(2)));
		assertEquals(string(R.string.ask), ask(dialog(3)));
	}

	@Test
	public void yesOpensReadOnlyAfterTheTimer() {
		Dialog dialog = dialog(2);
		dialog.findViewById(R.id.yes).performClick();
		// At 1099 ms only the progress dialog is up and nothing has been started yet.
		idle(1099);
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		assertEquals("انتظر من فضلك ...", shadowOf(wait).getMessage());
		assertNull(shadowOf(dialog).getNextStartedActivity());

		// One more millisecond reaches the 1100 ms mark, and only then is Read started with px1
		// and Dialog finished.
		idle(1);
		follow(dialog, Read.class, "px1", 2);
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void noOpensVoicePlayAndShowsTheInterstitial() {
		Dialog dialog = dialog(2);
		dialog.findViewById(R.id.no).performClick();
		// The click showed the ad, which the stub marks unloaded; the load that makes it true
		// again has not run yet.
		assertFalse(dialog.mInterstitialAd.isLoaded());
		assertTrue(dialog.isFinishing());
		follow(dialog, VoicePlay.class, "px2", 2);
		// Building VoicePlay ran the main looper, and a load queued since the click has now
		// finished.
		assertTrue(dialog.mInterstitialAd.isLoaded());
	}

	@Test
	public void readShowsThePageAndOffersAnAdOnPauseOnly() {
		ActivityController<Read> screen = read(2);
		Read read = screen.get();
		assertEquals(R.drawable.elrahman, shadowOf(read.findViewById(R.id.sora).getBackground()).getCreatedFromResId());

		tap(read, R.id.pl_pa_r, read.mp, State.STARTED, R.drawable.pause);
		// Starting playback does not show the ad, so it is still loaded.
		assertTrue(read.mInterstitialAd.isLoaded());
		tap(read, R.id.pl_pa_r, read.mp, State.PAUSED, R.drawable.play);
		assertFalse(read.mInterstitialAd.isLoaded());
		// The pause showed the ad; running the tasks already due lets its reload finish.
		idle(0);
		assertTrue(read.mInterstitialAd.isLoaded());

		// Rotating while playing releases the old player and starts the new screen from play.
		tap(read, R.id.pl_pa_r, read.mp, State.STARTED, R.drawable.pause);
		MediaPlayer old = read.mp;
		// recreate() destroys this Read and builds a new one from the same intent, so from here on
		// read.mp is the new screen's player.
		read = screen.recreate().get();
		assertEquals(State.END, shadowOf(old).getState());
		backWhilePlaying(read, R.id.pl_pa_r, read.mp);
		assertEquals(1, Read.pp);
	}

	@Test
	public void voicePlayOffersAnAdOnEveryTapAndEveryTenSeconds() {
		ActivityController<VoicePlay> screen = voicePlay(2);
		VoicePlay voice = screen.get();
		long started = SystemClock.uptimeMillis();
		tap(voice, R.id.pl_pa_v, voice.mp, State.STARTED, R.drawable.pause);
		assertFalse(voice.mInterstitialAd.isLoaded());
		for (int i = 1; i <= 2; i++) {
			// Moves the clock to 1 ms before the i-th 10 s tick counted from the play tap, for
			// example started+19999 when i is 2. The reload has landed by then, and runOneTask
			// fires the tick, which shows the ad.
			idle(started + i * 10000 - 1 - SystemClock.uptimeMillis());
			assertTrue(voice.mInterstitialAd.isLoaded());
			shadowOf(Looper.getMainLooper()).runOneTask();
			assertFalse(voice.mInterstitialAd.isLoaded());
		}
		idle(0);
		// Pausing shows the ad as well, just as the play tap did.
		tap(voice, R.id.pl_pa_v, voice.mp, State.PAUSED, R.drawable.play);
		assertFalse(voice.mInterstitialAd.isLoaded());

		backWhilePlaying(voice, R.id.pl_pa_v, voice.mp);
		assertEquals(1, VoicePlay.pp);
		screen.destroy();
		// After destroy the player must be released and no task may be left on the looper, so the
		// repeating 10 s task has to be removed.
		idle(0);
		assertEquals(State.END, shadowOf(voice.mp).getState());
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void item1ScreensHaveNothingToPlayYetTapAndBackWork() {
		for (Activity screen : new Activity[] {read(1).get(), voicePlay(1).get()}) {
			// No player state is checked here; tap and Back only have to run without throwing and
			// leave the screen finishing.
			screen.findViewById(screen instanceof Read ? R.id.pl_pa_r : R.id.pl_pa_v).performClick();
			screen.onBackPressed();
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void everyScreenLoadsItsBanner() {
		for (Activity screen : new Activity[] {dialog(2), read(2).get(), voicePlay(2).get()}) {
			// The AdView stub paints a background only in loadAd, so a non-null background shows
			// that the banner load was asked for.
			assertNotNull(screen.findViewById(R.id.adView).getBackground());
		}
	}

	/**
	 * The same button toggles play and pause, so each click is checked against both the player's
	 * new state and the icon the button now shows.
	 */
	private static void tap(Activity screen, int button, MediaPlayer mp, State state, int drawable) {
		screen.findViewById(button).performClick();
		assertEquals(state, shadowOf(mp).getState());
		assertEquals(drawable, shadowOf(screen.findViewById(button).getBackground()).getCreatedFromResId());
	}

	/**
	 * Back must stop a playing player without releasing it (STOPPED, not END) and finish the
	 * screen.
	 */
	private static void backWhilePlaying(Activity screen, int button, MediaPlayer mp) {
		tap(screen, button, mp, State.STARTED, R.drawable.pause);
		screen.onBackPressed();
		assertEquals(State.STOPPED, shadowOf(mp).getState());
		assertTrue(screen.isFinishing());
	}

	/**
	 * Built from a fresh intent as MainActivity sends it; the assertion holds only because setup()
	 * lets the stub's posted load run.
	 */
	private static Dialog dialog(int px) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), Dialog.class).putExtra("px1", px);
		Dialog dialog = Robolectric.buildActivity(Dialog.class, in).setup().get();
		assertTrue(dialog.mInterstitialAd.isLoaded());
		return dialog;
	}

	/**
	 * Reaches Read the way the app does: the Yes click, then the full 1100 ms wait.
	 */
	private static ActivityController<Read> read(int px) {
		Dialog dialog = dialog(px);
		dialog.findViewById(R.id.yes).performClick();
		idle(1100);
		return follow(dialog, Read.class, "px1", px);
	}

	private static ActivityController<VoicePlay> voicePlay(int px) {
		Dialog dialog = dialog(px);
		dialog.findViewById(R.id.no).performClick();
		return follow(dialog, VoicePlay.class, "px2", px);
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each started intent can be followed
	 * only once; the screen is then built from that same intent.
	 */
	private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen, String key, int px) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		assertEquals(px, next.getExtras().getInt(key));
		return Robolectric.buildActivity(screen, next).setup();
	}

	private static String ask(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.ask)).getText().toString();
	}

	private static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/**
	 * Advances the main looper's clock by millis and runs every task that falls due; 0 runs only
	 * the tasks already due.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}

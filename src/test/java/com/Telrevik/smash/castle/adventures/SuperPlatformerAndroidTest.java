/*
 * Robolectric tests that start the activity through a controller, feed it tracker ids, and check
 * what follows through log lines, toasts, dialogs and the finishing flag. Events go through track,
 * which drains the main looper so that posted work, such as ad caching and dialog changes, has run
 * before any assertion. Results that depend on time are read through unlocks, which moves the
 * clock on a minute so delayed tasks can fire. Some tests tear the activity down with pause, stop
 * and destroy.
 */
package com.Telrevik.smash.castle.adventures;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.*;
import android.widget.RelativeLayout;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own controller and activity.
	 */
	private final ActivityController<SuperPlatformerAndroid> controller = Robolectric.buildActivity(SuperPlatformerAndroid.class);
	private SuperPlatformerAndroid activity;

	@Before
	public void launch() {
		// setup runs create, start, postCreate, resume and visible, so every test begins with a
		// resumed activity.
		activity = controller.setup().get();
	}

	private void track(int id) {
		activity.trackEvent(id);
		shadowOf(getMainLooper()).idle();
	}

	private static long logs(String message) {
		// Only exact message matches count, so text with extra spaces or a suffix gives zero.
		return ShadowLog.getLogs().stream().filter(log -> log.msg.equals(message)).count();
	}

	private static long unlocks() {
		// A minute is well past the 5000 ms that the Chartboost stub waits before it reports a
		// completed video.
		shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
		return logs("level 2 unlocked");
	}

	@Test
	public void launchShowsGameFullscreenAndCloses() {
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		RelativeLayout main = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The libGDX render view must be the first child of the layout placed in the content
		// frame.
		assertSame(((AndroidGraphics) activity.getGraphics()).getView(), main.getChildAt(0));
		controller.pause().stop().destroy();
	}

	@Test
	public void exitFinishes() {
		track(105);
		assertEquals(1, logs("exit "));
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
	}

	@Test
	public void trackingLogsIdsAndIgnoresOtherIds() {
		activity.trackScreen(1);
		track(101);
		track(999);
		assertEquals(1, logs("trackScreen, id=1"));
		assertEquals(1, logs("trackEvent, id=101"));
		assertEquals(1, logs("trackEvent, id=999"));
		assertNull(ShadowToast.getLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void entryAdShowsOnceCached() {
		// No event is sent here, so the single show counted is the one made during launch.
		assertEquals(1, logs("show StartappAds YOUR_STARTAPP_ID"));
	}

	@Test
	public void levelAdShowsOnEach106() {
		track(106);
		track(106);
		// Two shows need the ad to be cached again between them, and track idles the looper so
		// that a posted load completes before the second 106.
		assertEquals(2, logs("show AdmobAds YOUR_ADMOB_INTERSTITIAL_ID"));
	}

	@Test
	public void rewardedVideoUnlocksNextLevel() {
		activity.trackEvent(107);
		// runOneTask runs just one queued task and leaves later ones pending, so the dialog can be
		// seen while it is still open.
		shadowOf(getMainLooper()).runOneTask();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, unlocks());
		assertEquals("Level unlocked", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void offlineVideoIsNotAvailable() {
		// With no active network, the Chartboost stub's cache request fails with
		// INTERNET_UNAVAILABLE instead of caching.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		track(107);
		assertEquals("Video not available", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, unlocks());
	}

	@Test
	public void backClosesPlayingVideoElseFinishes() {
		track(107);
		// The first press is expected to close the playing video, which cancels its pending
		// completion, so no unlock follows.
		activity.onBackPressed();
		assertEquals(0, unlocks());
		assertFalse(activity.isFinishing());
		// With no video open, a second press finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}

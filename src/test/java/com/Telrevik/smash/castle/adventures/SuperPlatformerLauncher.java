/*
 * Plays a scripted session through the activity. Each comma-separated value of the ids system
 * property is sent as a tracker event, or as a back press when it reads back. The looper is then
 * drained and the toast, dialog and finishing state are printed. A final minute of simulated time
 * lets delayed callbacks fire before teardown.
 */
package com.Telrevik.smash.castle.adventures;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The start: launches the activity and plays -Dids (tracker ids, or back) through it. */
@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerLauncher {
	@Test
	public void launch() {
		ShadowLog.stream = System.out;
		ActivityController<SuperPlatformerAndroid> controller = Robolectric.buildActivity(SuperPlatformerAndroid.class).setup();
		// With no property set, split yields one empty string, which sends nothing but still
		// prints the starting state.
		for (String id : System.getProperty("ids", "").split(",")) {
			if (id.equals("back")) controller.get().onBackPressed();
			else if (!id.isEmpty()) controller.get().trackEvent(Integer.parseInt(id));
			shadowOf(getMainLooper()).idle();
			print(id, controller.get());
		}
		shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
		print("a minute later", controller.get());
		controller.pause().stop().destroy();
	}

	private static void print(String step, SuperPlatformerAndroid activity) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println(step + ": toast " + ShadowToast.getTextOfLatestToast() + ", dialog " + (dialog != null && dialog.isShowing())
				+ ", finishing " + activity.isFinishing());
	}
}

package com.Telrevik.smash.castle.adventures;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the device's OpenGL ES 2.0: GL20 is there, and destroy waits for no render thread. */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	/**
	 * Robolectric has no EGL to query, so this fixed answer lets setup build the GL view.
	 */
	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected void destroy() {
	}
}

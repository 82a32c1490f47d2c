// Stand-in for the full-screen ad networks: an ad loads on the main thread's next turn, shows in the log.
package com.boontaran.android.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

public abstract class FullAds {
	public interface Listener {
		void onFailed();
		void onClosed();
		void onCached();
	}

	private final Handler handler;
	private final String id;
	private Listener listener;
	private boolean loaded, autoLoad;

	protected FullAds(Activity activity, String id) {
		handler = new Handler(activity.getMainLooper());
		this.id = id;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
		if (autoLoad) load();
	}

	public void load() {
		handler.post(() -> {
			loaded = true;
			if (listener != null) listener.onCached();
		});
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		Log.i("FullAds", "show " + getClass().getSimpleName() + " " + id);
		if (listener != null) listener.onClosed();
		if (autoLoad) load();
	}
}

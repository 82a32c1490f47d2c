// Stand-in for the video ad service: caches when online, plays for VIDEO_MS, calls back later.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import com.chartboost.sdk.Model.CBError;

public final class Chartboost {
	private static final long VIDEO_MS = 5000;
	private static final int REWARD = 1;
	private static ConnectivityManager connectivity;
	private static Handler handler;
	private static ChartboostDelegate delegate;
	private static String cached, open;
	private static final Runnable end = () -> {
		String location = open;
		open = null;
		delegate.didCompleteRewardedVideo(location, REWARD);
	};

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		handler = new Handler(activity.getMainLooper());
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		Chartboost.delegate = delegate;
	}

	public static void cacheRewardedVideo(String location) {
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		handler.post(() -> {
			if (network == null || !network.isConnected()) {
				delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
			} else {
				cached = location;
				delegate.didCacheRewardedVideo(location);
			}
		});
	}

	/**
	 * In this stub no video plays: showing only schedules the completion callback VIDEO_MS later,
	 * while the Chartboost SDK displays the ad itself.
	 */
	public static void showRewardedVideo(String location) {
		if (open == null && location.equals(cached)) {
			cached = null;
			open = location;
			handler.postDelayed(end, VIDEO_MS);
		}
	}

	public static boolean onBackPressed() {
		if (open == null) return false;
		handler.removeCallbacks(end);
		open = null;
		return true;
	}

	/**
	 * The argument is ignored here, unlike the Chartboost SDK, where it turns automatic caching on
	 * or off.
	 */
	public static void setAutoCacheAds(boolean autoCacheAds) {}

	public static void onCreate(Activity activity) {}

	public static void onStart(Activity activity) {}

	public static void onResume(Activity activity) {}

	public static void onPause(Activity activity) {}

	public static void onStop(Activity activity) {}

	public static void onDestroy(Activity activity) {}
}

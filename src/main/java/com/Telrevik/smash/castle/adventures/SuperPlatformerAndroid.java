/*
 * Hosts the libGDX game in a full-screen Android activity and turns the game's tracking calls into
 * ad actions. The game gets this activity as its GameTracker. trackScreen and trackEvent post each
 * id to a Handler, whose handleMessage maps a few ids to showing an interstitial, requesting a
 * rewarded video, or exiting. A rewarded video request caches the video behind a progress dialog,
 * the Chartboost delegate shows it once cached, and completion calls back into the game. Each
 * activity lifecycle event is passed to Chartboost before the superclass handles it.
 */
package com.Telrevik.smash.castle.adventures;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.android.ads.AdmobAds;
import com.boontaran.android.ads.FullAds;
import com.boontaran.android.ads.StartappAds;
import com.boontaran.games.superplatformer.SuperPlatformer;
import com.boontaran.games.superplatformer.tracker.GameTracker;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker{

	
	private static final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	private static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";

	private static final String STARTAPP_ID = "YOUR_STARTAPP_ID";
	private static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
	
	
	
	private RelativeLayout mainLayout;
	private SuperPlatformer game;
	/**
	 * Built while the activity is constructed on the main thread, so messages posted from any
	 * thread are handled on the UI thread, where dialogs, toasts and ads can be shown.
	 */
	private Handler handler = new HandlerExtension();
	private FullAds enterAds;
	private FullAds levelAds;
	private ProgressDialog progress;

	private final static String TAG = "SuperPlatformerAndroid";
	

    
    @Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			
		mainLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.main,null);
		setContentView(mainLayout);
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer=false;
        config.useCompass=false;
            
        game = new SuperPlatformer(this);
        View gameView = initializeForView(game, config);
        mainLayout.addView(gameView);      

        	// Shown once at launch, as soon as it has cached; failure and close are ignored, so
        	// the game simply carries on.
        	enterAds = new StartappAds(this,STARTAPP_ID);
			enterAds.setListener(new FullAds.Listener() {
				
				@Override
				public void onFailed() {
				}
				
				@Override
				public void onClosed() {
				}
				
				@Override
				public void onCached() {
					enterAds.show();
				}
			});
			enterAds.load();
			
			// Auto-load is turned on here because handler id 106 only ever calls show on this ad;
			// nothing else loads it.
			levelAds = new AdmobAds(this,ADMOB_INTERSTITIAL_ID);
			levelAds.setAutoLoad(true);
			
			
	        Chartboost.startWithAppId(this,CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
	        Chartboost.onCreate(this);
	        // With auto-caching off, a rewarded video is fetched only when loadRewardedVideo asks
	        // for one.
	        Chartboost.setAutoCacheAds(false);
	        Chartboost.setDelegate(cbDelegate);
	                
	        // The delegate dismisses this dialog in its cached and failed callbacks, so it must
	        // exist before any rewarded video is requested through message 107.
	        progress = new ProgressDialog(this);
	        progress.setTitle("Loading");
	        progress.setMessage("please wait .... ");
	}
	
	/**
	 * A field initializer runs at construction, so the delegate already exists when onCreate
	 * registers it.
	 */
	private ChartboostDelegate cbDelegate = new ChartboostDelegate(){
  	    @Override
  	    public void didCacheRewardedVideo(String location){
  	      super.didCacheRewardedVideo(location);
  	      Gdx.app.log(TAG, "Video Cached");
  	    // Dismissed before showing, so the loading dialog does not sit over the video.
  	    progress.dismiss();  
  	      showRewardedVideo();
  	    }
  	   
  	    @Override
  	    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error){
  	      super.didFailToLoadRewardedVideo(location, error);
  	      Gdx.app.log(TAG, "Video failed : " + error);
  	    progress.dismiss();
  	    Toast.makeText(getApplicationContext(), "Video not available", Toast.LENGTH_LONG).show();
  	    }
  	   
  	    @Override
  	    public void didCompleteRewardedVideo(String location, int reward){
  	      super.didCompleteRewardedVideo(location, reward);
  	      Gdx.app.log(TAG, "Video Completed");
  	      Toast.makeText(getApplicationContext(), "Level unlocked", Toast.LENGTH_LONG).show();
  	      // The reward amount is not used; completion just tells the game to unlock.
  	      videoCompleted();
  	    }
  	  };
	  
	  /**
	   * Caching and showing use the same location name, so the video shown is the one just cached.
	   */
	  private void loadRewardedVideo(){
		  Chartboost.cacheRewardedVideo("Game Over");
		  progress.show();
	  }

	  private void showRewardedVideo(){
		  Chartboost.showRewardedVideo("Game Over");
	  }

	  private void videoCompleted(){
		  game.onVideoCompleted();
	  }
	
	public void exitApp() {
		Gdx.app.log(TAG, "exit "); 
		Gdx.app.exit();
	}
	
	
	private final class HandlerExtension extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
           
        	// Ids 1 to 3 and 101 to 104 have no action; only 105 (exit), 106 (level interstitial)
        	// and 107 (rewarded video) do anything, and unknown ids also fall through silently.
        	if (msg.what == 1 || msg.what == 2 || msg.what == 3)
			{
				// Ignore these operations
			}
        	else if (msg.what == 102 || msg.what == 101 || msg.what == 103 || msg.what == 104)
			{
				// Ignore these operations
			}
        	else if (msg.what == 106) {
        		if (levelAds != null) levelAds.show();
        	}
        	else if (msg.what == 107) {
        		loadRewardedVideo();
        	}
        	else if (msg.what == 105) {
        		exitApp();
        	}
        }
    }

	@Override
	public void trackScreen(int id) {
		Gdx.app.log(TAG, "trackScreen, id=" + id);
       
        // The id itself becomes the message code, so screen ids and event ids share one code space
        // in handleMessage.
        handler.sendEmptyMessage(id);

	}

	@Override
	public void trackEvent(int id) {
		Gdx.app.log(TAG, "trackEvent, id="+ id);
		handler.sendEmptyMessage(id);
	}
	
	public void onBackPressed(){

		// Chartboost sees the back press first; the activity handles it only when Chartboost
		// reports it did not.
		if (Chartboost.onBackPressed())
	        return;
	    else
	        super.onBackPressed();
	}
	@Override
	protected void onStart() {
		Chartboost.onStart(this);
		super.onStart();
	}

	@Override
	protected void onResume() {
		Chartboost.onResume(this);
		super.onResume();
	}
	@Override
	protected void onPause() {
		Chartboost.onPause(this);
		super.onPause();
	}
	@Override
	protected void onStop() {
		
		Chartboost.onStop(this);
		super.onStop();
	}
	@Override
	protected void onDestroy() {
	
		Chartboost.onDestroy(this);
		super.onDestroy();
	}
}

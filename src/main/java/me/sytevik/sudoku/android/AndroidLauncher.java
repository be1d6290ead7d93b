/*
 * Hosts the libGDX Sudoku game in an Android activity and serves the game's ad and orientation
 * requests, using a banner and interstitials from the Yandex Mobile Ads SDK. onCreate builds the
 * game view, applies the saved orientation and sets up ads, then lays the game full-screen with
 * the banner pinned to the bottom. Banner visibility changes go through a main-looper Handler, and
 * interstitial display goes through runOnUiThread. Interstitials run in a show-then-reload cycle:
 * each display uses up the cached ad and starts loading the next one, which the load listener
 * stores in the interstitial field.
 */
package me.sytevik.sudoku.android;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import me.sytevik.sudoku.AdHandler;
import me.sytevik.sudoku.Settings;
import me.sytevik.sudoku.Sudoku;

public class AndroidLauncher extends AndroidApplication implements AdHandler  {
	public static final int PORTRAIT = 1;
	public static final int LANDSCAPE = 2;
	BannerAdView bannerAd;
	Context context;
	AdRequest requestAd;
	List<String> testDevices;
	String BANNER_ID = "YOUR_BANNER_AD_UNIT_ID";
	String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	/**
	 * loadAd and startAd record what the latest displayInterstitial call did, and getAdStarted
	 * reads them.
	 */
	private boolean loadAd = false, startAd = false;
	private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
	private ConsentInformation consentInformation;
	private ConsentForm form;
	private AtomicBoolean isConsentFormNeeded = new AtomicBoolean(true);

	boolean nonPersonalizedAds = false;
	private InterstitialAd interstitial = null;
	private InterstitialAdLoader mInterstitialAdLoader = null;
	@Override
	public void showInterstitial() {
		// runOnUiThread moves the show and the reload onto the UI thread, whichever thread calls
		// this.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				displayInterstitial();
			}
		});
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useWakelock = true;
		View game;
		// Sudoku receives this activity as its AdHandler, so game code reaches the ad and
		// orientation methods through it.
		game = initializeForView(new Sudoku(this), config);
		// Stores the device API level in the shared Settings for game code to read.
		Settings.verSDK = android.os.Build.VERSION.SDK_INT;
		// A true Settings.lands selects sensor landscape, and false locks the screen to portrait.
		setOrientation(Settings.lands);
		// This must run before the layout is built, because the banner added below stays null
		// until createAdView assigns it.
		setupAds();
		RelativeLayout layout = new RelativeLayout(this);
		layout.addView(game, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// The banner starts out GONE, so it takes no space until showAds(true) makes it visible.
		layout.addView(bannerAd, params);
		setContentView(layout);
	}
	public void setupAds () {
		bannerAd = createAdView();
		bannerAd = createAdView();
		requestAds();
	}
	public void displayInterstitial () {
		Log.d("Ads","Loaded intest?");
		// Both flags are reset on every call, so getAdStarted reflects only the most recent attempt.
		loadAd = false;
		startAd = false;
		if (interstitial != null) {
			loadAd = true;
			interstitial.show(this);
			// A shown interstitial can't be shown again; the next one comes from the load below.
			interstitial = null;
			startAd = true;
			Log.d("Ads","Close intest");
		}
		// A reload starts whether or not an ad was shown, so a missing ad gets another chance
		// before the next call.
		loadInterstitialAd();
		Settings.adshow = true;
	}

	@Override
	public boolean getAdStarted(){
    	// With no cached ad, loadAd stays false and the result is true. When an ad was shown, the
    	// result is startAd.
    	if (loadAd) return  startAd;
		else return true;
    }

	@Override
	public void showAds(boolean show) {
		if (show) handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
		else handler.sendEmptyMessage(HIDE_ADS);
	}

	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;

	/**
	 * The Handler is bound to the main looper, so setVisibility always runs on the UI thread, even
	 * when showAds is called from the game thread.
	 */
	protected Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SHOW_ADS:
				{
					bannerAd.setVisibility(View.VISIBLE);
					break;
				}
				case HIDE_ADS:
				{
					bannerAd.setVisibility(View.GONE);
					break;
				}
			}
		}
	};
	private BannerAdView createAdView() {
		if (bannerAd != null) {
			// Off the main thread, destroy is posted to the UI thread instead of being run here.
			if (Looper.myLooper() != Looper.getMainLooper()){
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						bannerAd.destroy();
					}
				});
			}
			else{
				bannerAd.destroy();
			}
		}
		bannerAd = new BannerAdView(this);
		bannerAd.setAdUnitId(BANNER_ID);
		bannerAd.setVisibility(View.GONE);
		bannerAd.setId(12345);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bannerAd.setLayoutParams(params);
		BannerAdSize adSize = getAdSize();
		bannerAd.setAdSize(adSize);
		return bannerAd;
	}

	private BannerAdSize getAdSize() {
		// Asks for an inline banner 480 wide with a maximum height of 70, in dp.
		return BannerAdSize.inlineSize(this, 480, 70);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

    @Override
    public void setOrientation(Boolean lands) {
		if (!lands) {
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
    }
	private void loadInterstitialAd() {
		// A new loader is created on each call. A failed load leaves interstitial null until a
		// later call tries again.
		mInterstitialAdLoader = new InterstitialAdLoader(this);
		mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
			@Override
			public void onAdLoaded(InterstitialAd mInterstitialAd) {
				// Caches the loaded ad for the next displayInterstitial call to show and clear.
				interstitial = mInterstitialAd;
			}

			@Override
			public void onAdFailedToLoad(AdRequestError adRequestError) {
				// Load failures are ignored.
			}
		});
		if (mInterstitialAdLoader != null) {
			AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(INTERSTITIAL_ID).build();
			mInterstitialAdLoader.loadAd(adRequestConfiguration);
		}
	}


	/**
	 * Loads an ad.
	 */
	private void startAdvertising(BannerAdView adView) {
		final AdRequest adRequest;
		if (nonPersonalizedAds){
			Bundle extras = new Bundle();
			extras.putString( "npa","1");
			adRequest = new AdRequest.Builder().build();
		}
		else adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
	}

	// Here we start the publicity
	public void requestAds() {
		// The banner load and the first interstitial load are issued right after this call,
		// without waiting for the initialization callback.
		MobileAds.initialize(this, new InitializationListener() {
			@Override
			public void onInitializationCompleted() {
			}
		});

		// Loading is run on the UI thread: posted there from any other thread, or called directly
		// when already on it.
		if (Looper.myLooper() != Looper.getMainLooper()){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					startAdvertising(bannerAd);
					loadInterstitialAd();
				}
			});
		}
		else{
			startAdvertising(bannerAd);
			loadInterstitialAd();
		}
	}

	@Override
	public void onResume(){
		super.onResume();
	}

	@Override
	public void onPause(){
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Releases the banner before the activity's own teardown.
		if (bannerAd != null) bannerAd.destroy();
		super.onDestroy();
	}
}

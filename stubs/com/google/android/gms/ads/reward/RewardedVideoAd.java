/*
 * Stand-in for the Google Mobile Ads rewarded video, which is not rebuilt here. No ad is fetched:
 * a load succeeds when the device has a network and fails with a network error when it has none,
 * answering on the main thread after loadAd returns; show plays a loaded video at once.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private RewardedVideoAdListener listener;
	private boolean loaded;

	public RewardedVideoAd(Context context) {
		this.context = context;
	}

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Ignores the unit id and the request, unlike the real SDK, which fetches an ad for that unit.
	 */
	public void loadAd(String adUnitId, AdRequest request) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		final boolean online = network != null && network.isConnected();
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				loaded = online;
				if (online) {
					listener.onRewardedVideoAdLoaded();
				} else {
					listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
				}
			}
		});
	}

	/** Plays the loaded video: opened, started, rewarded, closed. */
	public void show() {
		// Callbacks fire at once, without the real SDK's full-screen video.
		if (loaded) {
			loaded = false;
			listener.onRewardedVideoAdOpened();
			listener.onRewardedVideoStarted();
			listener.onRewarded(new RewardItem());
			listener.onRewardedVideoAdClosed();
		}
	}
}

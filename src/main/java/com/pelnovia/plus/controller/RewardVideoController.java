/*
 * Singleton that loads Google Mobile Ads rewarded videos and retries failed loads, switching ad
 * unit partway. init fetches the SDK's rewarded video object, attaches a RewardVideoListener and
 * starts the first load. That listener zeroes failRetryCount on success, calls loadWithRetry again
 * after a failure or a close, and forwards events to the optional callback.
 */
package com.pelnovia.plus.controller;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardVideoController {
    private RewardedVideoAd rewardedVideoAd;

    public void init(Context context) {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedVideoAd.setRewardedVideoAdListener(adListener);
        resetRetryCount();
    }

    public RewardedVideoAd getRewardedVideoAd() {
        return rewardedVideoAd;
    }

    int failRetryCount = 0;

    /**
     * A zero count starts a load; a nonzero count is only zeroed, and no load is issued here.
     */
    public void resetRetryCount() {
        if (failRetryCount != 0) {
            failRetryCount = 0;
        } else {
            loadWithRetry();
        }
    }

    private final String[] adUnitIds = {
            "YOUR_AD_UNIT_ID",
            "YOUR_AD_UNIT_ID"
    };

    // first three attempts use the first unit, the next three the second one
    final void loadWithRetry() {
        if (rewardedVideoAd != null) {
            if (failRetryCount < 3) {
                Log.e("RewardVideoController", "failRetryTime:（<3） " + failRetryCount
                        + " key: " + adUnitIds[0]);
                rewardedVideoAd.loadAd(adUnitIds[0], new AdRequest.Builder().build());
                failRetryCount++;
            } else if (failRetryCount >= 3 && failRetryCount < 6) {
                Log.e("RewardVideoController", "failRetryTime: ( >=3 && < 6)" + failRetryCount
                        + " key: " + adUnitIds[1]);
                rewardedVideoAd.loadAd(adUnitIds[1], new AdRequest.Builder().build());
                failRetryCount++;
            } else {
                // Reached on the call after six failed loads at counts 0 to 5. Zeroing without
                // loading ends the chain, and because the count is back at 0, a later
                // resetRetryCount starts a fresh load.
                failRetryCount = 0;
            }
        }
    }

    RewardVideoCallback callback;

    public void setCallback(RewardVideoCallback callback) {
        this.callback = callback;
    }

    private RewardedVideoAdListener adListener = new RewardVideoListener(this);

    public static RewardVideoController getInstance() {
        return instance;
    }

    private static RewardVideoController instance = new RewardVideoController();

    private RewardVideoController() {
    }
}

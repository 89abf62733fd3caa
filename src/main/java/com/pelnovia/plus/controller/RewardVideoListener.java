/*
 * Passes the SDK's rewarded video events to RewardVideoController. Load, close and reward events
 * go to the controller's callback when one is set, while load results drive the retry counter.
 * Open, start and left-application events are ignored.
 */
package com.pelnovia.plus.controller;

import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardVideoListener implements RewardedVideoAdListener {

    final RewardVideoController controller;

    RewardVideoListener(RewardVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        if (controller.callback != null)
            controller.callback.onLoaded();
        // Zeroing after a success means the next loadWithRetry, called after a close, starts again
        // on the first unit.
        controller.failRetryCount = 0;
        Log.e("RewardVideoController", "onRewardedVideoAdLoaded ");
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (controller.callback != null)
            controller.callback.onClosed();
        controller.loadWithRetry();
        /**
         * 关闭后重新加载视频
         */
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        if (controller.callback != null)
            controller.callback.onRewarded();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.e("RewardVideoController", "onRewardedVideoAdFailedToLoad " + errorCode);
        // Each failure moves to the next attempt; loadWithRetry decides the unit and when the
        // chain stops.
        controller.loadWithRetry();
    }
}

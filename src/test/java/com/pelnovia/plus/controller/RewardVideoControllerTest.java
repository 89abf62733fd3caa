/*
 * Checks RewardVideoController's callbacks and retries against a rewarded video that loads when a
 * network is present and fails otherwise, answering on the main looper. start re-initializes the
 * controller with a recording callback, and the log lines under its tag count the retries.
 */
package com.pelnovia.plus.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoControllerTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final RewardVideoController controller = RewardVideoController.getInstance();
	private final List<String> heard = new ArrayList<>();

	/** Lets the app start's load answer, then starts again with a callback. */
	private void start() {
		// The load begun at app start answers first, so its callback and log lines are not
		// counted.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowLog.clear();
		controller.failRetryCount = 0;
		controller.setCallback(new RewardVideoCallback() {
			@Override
			public void onLoaded() {
				heard.add("loaded");
			}

			@Override
			public void onClosed() {
				heard.add("closed");
			}

			@Override
			public void onRewarded() {
				heard.add("rewarded");
			}
		});
		controller.init(app);
		// One idle runs the posted answer and any further loads posted while it runs, retries
		// included.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private long logged(String start) {
		// Prefixes must match the controller's messages exactly, including the full-width bracket.
		return ShadowLog.getLogsForTag("RewardVideoController").stream().filter(l -> l.msg.startsWith(start)).count();
	}

	@Test
	public void loadedVideoRewardsAndLoadsAgainAfterClose() {
		start();
		assertEquals(List.of("loaded"), heard);
		assertEquals(0, controller.failRetryCount);

		controller.getRewardedVideoAd().show();
		shadowOf(Looper.getMainLooper()).idle();
		// Closing starts a fresh load, and its answer gives the second loaded.
		assertEquals(List.of("loaded", "rewarded", "closed", "loaded"), heard);
	}

	@Test
	public void failuresRetryThreeTimesOnEachUnitThenStop() {
		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(network).setActiveNetworkInfo(null);
		start();
		assertEquals(3, logged("failRetryTime:（<3）"));
		assertEquals(3, logged("failRetryTime: ( >=3 && < 6)"));
		// Three retries in each count range give six failures, after which the count is reset and
		// no callback fires.
		assertEquals(6, logged("onRewardedVideoAdFailedToLoad"));
		assertEquals(0, controller.failRetryCount);
		assertEquals(List.of(), heard);
	}
}

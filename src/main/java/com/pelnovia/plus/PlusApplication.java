/*
 * Runs the app-wide start-up in a fixed order when the process starts, before any screen is
 * created. Screen size and preferences come first, then orientation tracking, ads, reward videos
 * and the rating controller.
 */
package com.pelnovia.plus;

import android.app.Application;

import com.pelnovia.plus.ad.AdManager;
import com.pelnovia.plus.controller.RatingUsController;
import com.pelnovia.plus.controller.RewardVideoController;
import com.pelnovia.plus.utils.OrientationHelper;

/**
 * Creates and starts the app-wide parts before any screen opens.
 */
public class PlusApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ScreenConfig.init(this);
		ApplicationPreference.init(this);
		OrientationHelper.start(this);
		AdManager.getInstance().init(this);
		RewardVideoController.getInstance().init(this);
		RatingUsController.getInstance().onAppStart(this);
	}
}

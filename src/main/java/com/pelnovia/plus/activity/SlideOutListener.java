/*
 * Waits for the bar's slide-out animation to end before finishing, so the screen does not vanish
 * while the bar is still moving.
 */
package com.pelnovia.plus.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Finishes the preview screen once its bottom bar has slid out.
 */
class SlideOutListener extends AnimatorListenerAdapter {
	final PreviewActivity activity;

	SlideOutListener(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.finish();
	}
}

/*
 * Runs when the panel's shrink animation ends and hides the preview screen's WeChat panel. It uses
 * INVISIBLE, so the panel keeps its layout space.
 */
package com.pelnovia.plus.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the WeChat panel once it has shrunk away.
 */
class AnimatorEndListener extends AnimatorListenerAdapter {
	final PreviewActivity activity;

	AnimatorEndListener(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.wechatPanel.setVisibility(View.INVISIBLE);
	}
}

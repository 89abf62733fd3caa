/*
 * Used while the main button is in save mode. Each click only asks the preview screen to start its
 * save task.
 */
package com.pelnovia.plus.activity;

import android.view.View;

/**
 * Save-mode click of the main button: saves the processed photo.
 */
class SaveClickListener implements View.OnClickListener {
	final PreviewActivity activity;

	SaveClickListener(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startSaveTask();
	}
}

/*
 * Used once the photo is saved. It reads the screen's saveFile when the click happens, so a later
 * change to that field is honoured, and offers the file in a chooser with no text.
 */
package com.pelnovia.plus.activity;

import android.net.Uri;
import android.view.View;

import com.pelnovia.plus.utils.ShareHelper;

/**
 * Share-mode click of the main button: shares the saved photo.
 */
class ShareOrSaveClickListener implements View.OnClickListener {
	final PreviewActivity activity;

	ShareOrSaveClickListener(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareHelper.share(activity, Uri.fromFile(activity.saveFile), null);
	}
}

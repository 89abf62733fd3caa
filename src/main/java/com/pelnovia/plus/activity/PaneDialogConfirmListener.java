/*
 * Holds the pane the user tapped until OK is pressed in the photograph-again dialog, then passes
 * it to the preview screen's returnCanceledPane. Closing the dialog any other way passes nothing.
 */
package com.pelnovia.plus.activity;

import android.content.DialogInterface;

import com.pelnovia.plus.bean.PhotoPane;

/**
 * OK in the photograph-again dialog: hands the pane back to the caller.
 */
class PaneDialogConfirmListener implements DialogInterface.OnClickListener {
	final PreviewActivity activity;
	final PhotoPane pane;

	PaneDialogConfirmListener(PreviewActivity activity, PhotoPane pane) {
		this.activity = activity;
		this.pane = pane;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.returnCanceledPane(pane);
	}
}

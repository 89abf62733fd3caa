/*
 * Close-button handler for AdDialog: dismisses the dialog, then calls its close listener if one is
 * set.
 */
package com.pelnovia.plus.ad;

import android.view.View;

class AdCloseClickListener implements View.OnClickListener {
	final AdDialog dialog;

	AdCloseClickListener(AdDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.closeListener != null)
			dialog.closeListener.onClose();
	}
}

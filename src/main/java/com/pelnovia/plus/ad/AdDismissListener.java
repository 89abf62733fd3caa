/*
 * Dismiss listener that AdDialog registers in onCreate; its onDismiss body is empty.
 */
package com.pelnovia.plus.ad;

import android.content.DialogInterface;

class AdDismissListener implements DialogInterface.OnDismissListener {

	final AdDialog dialog;

	AdDismissListener(AdDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
	}

}

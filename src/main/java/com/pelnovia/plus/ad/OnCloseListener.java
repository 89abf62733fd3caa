/*
 * Callback run after AdDialog's close button has dismissed the dialog.
 */
package com.pelnovia.plus.ad;

public interface OnCloseListener {
	void onClose();
}

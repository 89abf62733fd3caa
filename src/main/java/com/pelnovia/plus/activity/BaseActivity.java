/*
 * Gives a screen one progress dialog, made on first use and then reused. Showing it while it is
 * already shown does nothing, and dismissing it before it exists or while it is hidden is ignored.
 */
package com.pelnovia.plus.activity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.selfiecamera.justshot.R;

/**
 * A screen with one waiting dialog, shown once at a time.
 */
public class BaseActivity extends Activity {

	private ProgressDialog waitingDialog;

	protected void showWaitingDialog() {
		if (waitingDialog == null) {
			waitingDialog = new ProgressDialog(this);
			waitingDialog.setMessage(getString(R.string.please_wait));
		}
		if (!waitingDialog.isShowing()) {
			waitingDialog.show();
		}
	}

	protected void dismissWaitingDialog() {
		if (waitingDialog != null && waitingDialog.isShowing()) {
			waitingDialog.dismiss();
		}
	}
}

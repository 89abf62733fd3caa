/*
 * Dialog that shows the ad for one numbered location through the imported library AdManager, which
 * shadows this package's class of the same name. Call setLocation before show. show opens the
 * dialog only when the library reports that location's ad ready. Attaching to the window puts the
 * ad into the ad_container view, and detaching releases it. The close button dismisses the dialog
 * and then calls the optional close listener.
 */
package com.pelnovia.plus.ad;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.rcplatform.adlibrary.AdManager;
import com.rcplatform.adlibrary.NotRegistedException;
import com.selfiecamera.justshot.R;

public class AdDialog extends Dialog {

	private AdManager adManager = AdManager.getInstance();

	/**
	 * -1 means no location, and the attach and detach hooks then skip the library.
	 */
	private int location = -1;
	private int layoutId = R.layout.dialog_ad;

	public AdDialog(Context context) {
		this(context, R.style.ad_dialog);
	}

	public AdDialog(Context context, int theme) {
		super(context, theme);
	}

	public AdDialog setLocation(int location) {
		this.location = location;
		prepareAd();
		return this;
	}

	OnCloseListener closeListener;

	public AdDialog setCloseListener(OnCloseListener closeListener) {
		this.closeListener = closeListener;
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(false);
		// Must come before setContentView, because window features cannot be requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layoutId);
		setOnDismissListener(new AdDismissListener(this));
		findViewById(R.id.iv_close).setOnClickListener(new AdCloseClickListener(this));
	}

	@Override
	public void show() {
		if (canShow(location)) {
			super.show();
		}
	}

	private void prepareAd() {
		if (location != -1) {
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (location != -1) {
			adManager.releaseAd(location);
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (location != -1) {
			try {
				adManager.showAd(location, findViewById(R.id.ad_container));
			} catch (NotRegistedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns false and logs when the location was never registered.
	 */
	public boolean canShow(int location) {
		boolean canShow = false;
		try {
			canShow = adManager.isAdReady(location);
		} catch (NotRegistedException e) {
			Log.e("Ad", "location have not registed");
		}
		return canShow;
	}

}

/*
 * Has no screen of its own. On creation it writes PhotoCache's preview bitmap as JPEG to a new
 * work file, asks ShareHelper to send that file straight to Instagram's package, and finishes
 * either way.
 */
package com.pelnovia.plus.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.pelnovia.plus.bean.PhotoCache;
import com.pelnovia.plus.utils.BitmapProcessTask;
import com.pelnovia.plus.utils.FileStore;
import com.pelnovia.plus.utils.ShareHelper;
import com.pelnovia.plus.utils.ToastHelper;
import com.selfiecamera.justshot.R;

import java.io.File;

/**
 * Shares the preview photo to Instagram, then closes.
 */
public class InstagramSendActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File file = FileStore.newProcessFile();
		BitmapProcessTask.writeJpeg(PhotoCache.getPreviewBitmap(), file);
		try {
			// shareToPackage throws ActivityNotFoundException when no activity in that package
			// takes the image, and the catch below handles it.
			ShareHelper.shareToPackage(this, "com.instagram.android", Uri.fromFile(file), "");
		} catch (Exception e) {
			// The application context lets the toast outlive this activity, which finishes right
			// after.
			ToastHelper.show(getApplicationContext(), R.string.cannot_find_app, Toast.LENGTH_SHORT);
		}
		finish();
	}
}

/*
 * Starts the device camera once and takes the bitmap it returns in the data extra. It stores that
 * bitmap in PhotoCache as a single photo (source type 2) and opens the preview with this screen's
 * name and the photo's height-to-width ratio.
 */
package com.pelnovia.plus.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.pelnovia.plus.bean.PhotoCache;
import com.pelnovia.plus.controller.RatingUsController;

/**
 * The launcher: takes a photo with the device camera and opens the preview with it.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated activity has saved state, so the camera is not started a second time.
		if (savedInstanceState == null) {
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancel, a missing result and a missing bitmap all give null, and each one closes this
		// screen.
		Bitmap photo = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
		if (photo == null) {
			finish();
			return;
		}
		PhotoCache.setPreviewBitmap(photo);
		PhotoCache.setSourceType(2);
		Intent intent = new Intent(this, PreviewActivity.class);
		intent.putExtra("from", MainActivity.class.getName());
		// For a photo 60 wide and 80 high this is 80 / 60, about 1.33.
		intent.putExtra("photo_ratio", (float) photo.getHeight() / photo.getWidth());
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stores the rating controller's state when this screen is destroyed.
		RatingUsController.getInstance().save();
	}
}

/*
 * Runs the camera-to-preview path once and prints what it finds instead of asserting. The capture
 * request is answered with a solid 300x400 bitmap, and MainActivity's next plain start is used to
 * build PreviewActivity. The preview's pending work runs before its view tree, the .photo_work
 * files and the save button are read.
 */
package com.pelnovia.plus.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * Starts the app under Robolectric, its host here (see README): the launcher asks the camera for
 * a photo, this example answers with one it makes, then prints what the preview screen shows.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		ShadowActivity main = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get());
		// Taking the intent also removes it from the queue, and the same intent object must go
		// back into receiveResult so the result is matched to that request.
		Intent capture = main.getNextStartedActivityForResult().intent;
		System.out.println("MainActivity asks for: " + capture.getAction());
		Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.rgb(200, 120, 40));
		// The bitmap goes in the data extra, where a camera capture result carries its thumbnail.
		main.receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));

		PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, main.getNextStartedActivity())
				.setup().get();
		PreviewActivityTest.drain();
		PreviewActivityTest.idleFor(100);
		System.out.println("Preview screen shows:");
		print(preview.findViewById(com.selfiecamera.justshot.R.id.rela_root), "  ");
		// listFiles returns null when the folder is missing, so the folder must exist by now or
		// the loop throws.
		for (File file : new File(Environment.getExternalStorageDirectory(), ".photo_work").listFiles()) {
			System.out.println("Processed file: " + file.getName() + " (" + file.length() + " bytes)");
		}
		System.out.println("Save button: " + (preview.findViewById(com.selfiecamera.justshot.R.id.frame_save)
				.isEnabled() ? "enabled" : "disabled") + "; save path: " + preview.saveFile);
	}

	private static void print(View view, String indent) {
		// Returning before the recursion drops a hidden or fully transparent view together with
		// all of its children.
		if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) {
			return;
		}
		String name = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + name + text + " "
				+ view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}

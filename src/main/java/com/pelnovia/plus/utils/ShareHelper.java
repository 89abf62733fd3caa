/*
 * Builds one image send intent carrying the uri and optional text, then sends it one of three
 * ways. It goes through a chooser, straight to one package after checking that the package
 * resolves, or to a fixed WeChat component.
 */
package com.pelnovia.plus.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Sends an image to other apps (ACTION_SEND).
 */
public class ShareHelper {

	private static Intent sendIntent(Uri uri, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		// A null text leaves the text extra out entirely.
		if (text != null) {
			intent.putExtra(Intent.EXTRA_TEXT, text);
		}
		return intent;
	}

	/** Lets the user pick the app in a chooser. */
	public static void share(Context context, Uri uri, String text) {
		// A null title lets the chooser use its default heading.
		context.startActivity(Intent.createChooser(sendIntent(uri, text), null));
	}

	/** @throws ActivityNotFoundException when no app of that package takes the image */
	public static void shareToPackage(Context context, String packageName, Uri uri, String text) {
		Intent intent = sendIntent(uri, text).setPackage(packageName);
		// Checking first turns a missing or non-accepting package into ActivityNotFoundException
		// before anything is started.
		if (intent.resolveActivity(context.getPackageManager()) == null) {
			throw new ActivityNotFoundException(packageName);
		}
		context.startActivity(intent);
	}

	/** Opens WeChat's own share screen, for friends or for moments. */
	public static void shareToWeChat(Context context, Bitmap bitmap, Uri uri, String text, boolean toMoments) {
		Intent intent = sendIntent(uri, text);
		// An explicit component skips the chooser. If WeChat is absent, startActivity throws
		// ActivityNotFoundException to the caller.
		intent.setComponent(new ComponentName("com.tencent.mm", toMoments
				? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI"));
		context.startActivity(intent);
	}
}

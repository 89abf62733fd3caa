/*
 * Opens the stored link with a view intent, parsing it only at that moment. If no app can open the
 * link, startActivity throws.
 */
package com.pelnovia.plus.bean;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * A promoted app, opened at its page.
 */
public class PromotionItem {

	private final String link;

	public PromotionItem(String link) {
		this.link = link;
	}

	public void open(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}

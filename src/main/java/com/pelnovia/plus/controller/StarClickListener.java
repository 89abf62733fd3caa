package com.pelnovia.plus.controller;

import android.view.View;
import android.widget.ImageView;

import com.selfiecamera.justshot.R;

class StarClickListener implements View.OnClickListener{
	final StarRatingBar starRatingBar;
	StarClickListener(StarRatingBar bar){
		this.starRatingBar=bar;
	}
	@Override
	public void onClick(View v) {
		// stars up to and including the clicked one are lit, the rest turn grey
		int starImage = R.drawable.icon_star_pressed;
		for (ImageView image : starRatingBar.stars) {
			image.setImageResource(starImage);
			// The switch to grey happens after the clicked star is set, so that star stays lit.
			// For example, clicking the third of five lights the first three.
			starImage = image.equals(v) ? R.drawable.icon_satr_grey: starImage;
		}
		// indexOf gives a zero-based position.
		if(starRatingBar.listener != null)
			starRatingBar.listener.onStarSelected(starRatingBar.stars.indexOf(v));
	}
}

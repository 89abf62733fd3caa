/*
 * Checks that tapping a star in StarRatingBar lights it and every star before it, and reports its
 * zero-based index.
 */
package com.pelnovia.plus.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.selfiecamera.justshot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StarRatingBarTest {

	@Test
	public void tapLightsStarsUpToItAndReportsItsIndex() {
		StarRatingBar bar = new StarRatingBar();
		List<Integer> selected = new ArrayList<>();
		bar.setListener(selected::add);
		List<ImageView> stars = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			ImageView star = new ImageView(RuntimeEnvironment.getApplication());
			stars.add(star);
			bar.addStar(star);
		}
		// Tapping index 2, the third star, must leave stars 0 to 2 pressed and 3 and 4 grey, and
		// report 2 once.
		stars.get(2).performClick();
		for (int i = 0; i < 5; i++) {
			assertEquals(i <= 2 ? R.drawable.icon_star_pressed : R.drawable.icon_satr_grey,
					shadowOf(stars.get(i).getDrawable()).getCreatedFromResId());
		}
		assertEquals(List.of(2), selected);
	}
}

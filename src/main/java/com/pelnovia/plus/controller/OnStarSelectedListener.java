/*
 * Receives the zero-based index of the star clicked in StarRatingBar.
 */
package com.pelnovia.plus.controller;

public interface OnStarSelectedListener {
	void onStarSelected(int star);
}

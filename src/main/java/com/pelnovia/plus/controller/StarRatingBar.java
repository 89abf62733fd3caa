/*
 * Keeps star ImageViews in the order they were added, all sharing one click listener. That
 * listener lights the stars up to the clicked one and reports its zero-based index.
 */
package com.pelnovia.plus.controller;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class StarRatingBar{
	List<ImageView> stars=new ArrayList<ImageView>();
	private View.OnClickListener clickListener=new StarClickListener(this);
	
	public void addStar(ImageView star){
		stars.add(star);
		star.setOnClickListener(clickListener);
	}
	
	OnStarSelectedListener listener;
	public void setListener(OnStarSelectedListener listener){
		this.listener=listener;
	}
}

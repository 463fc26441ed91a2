/*
 * Reacts only to a failed load, putting the frame-selection placeholder drawable into the image
 * view; success and cancel keep SimpleImageLoadingListener's empty handlers.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.view.View;
import android.widget.ImageView;

import com.mivinix.besteditor.photocollage.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows a placeholder on a frame page whose image cannot be loaded.
 */
class ImagePageLoadListener extends SimpleImageLoadingListener {
	/**
	 * The placeholder always goes into this view from the constructor, never into the view the
	 * loader passes to onLoadingFailed.
	 */
	final ImageView imageView;

	ImagePageLoadListener(ImagePagerAdapter adapter, int position, ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		imageView.setImageResource(R.drawable.frame_selection_placeholder);
	}
}

package com.mivinix.besteditor.photocollage.framescollages;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

// SKELETON: to be written (issue 6).
class ImagePageLoadListener extends SimpleImageLoadingListener {
	ImagePageLoadListener(ImagePagerAdapter adapter, int position, ImageView imageView) {
	}
}

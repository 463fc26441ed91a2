/*
 * Sets up the shared Universal Image Loader singleton with its default configuration when the
 * process starts, before any activity is created.
 */
package com.mivinix.besteditor.photocollage;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Initialises Universal Image Loader once, before the frame screens use it.
 */
public class CollageApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}

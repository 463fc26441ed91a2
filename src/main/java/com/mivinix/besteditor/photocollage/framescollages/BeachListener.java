/*
 * Binds the beach category to screen id 105 and to the downloader's beach frame files and json
 * file; CategoryListener handles the finished download.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.content.Context;

import java.io.File;

class BeachListener extends CategoryListener {

    BeachListener(FramesActivity activity, FrameDownloader downloader) {
	super(activity, downloader, 105);
    }

    @Override
    File[] frameFiles(Context context) {
	return downloader.beachFrameFiles(context);
    }

    @Override
    File jsonFile(Context context) {
	return downloader.beachJsonFile(context);
    }
}

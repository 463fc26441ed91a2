/*
 * Binds the CategoryListener base to FrameDownloader's forest frame files and forest json file,
 * passing 102 as the base constructor's third argument.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.content.Context;

import java.io.File;

class ForestListener extends CategoryListener {

    ForestListener(FramesActivity activity, FrameDownloader downloader) {
	super(activity, downloader, 102);
    }

    @Override
    File[] frameFiles(Context context) {
	return downloader.forestFrameFiles(context);
    }

    @Override
    File jsonFile(Context context) {
	return downloader.forestJsonFile(context);
    }
}

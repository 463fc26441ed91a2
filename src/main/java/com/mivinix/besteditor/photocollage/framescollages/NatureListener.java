/*
 * Binds CategoryListener to FrameDownloader's nature frame files and nature json file, passing 104
 * as the base constructor's third argument.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.content.Context;

import java.io.File;

class NatureListener extends CategoryListener {

    NatureListener(FramesActivity activity, FrameDownloader downloader) {
	super(activity, downloader, 104);
    }

    @Override
    File[] frameFiles(Context context) {
	return downloader.natureFrameFiles(context);
    }

    @Override
    File jsonFile(Context context) {
	return downloader.natureJsonFile(context);
    }
}

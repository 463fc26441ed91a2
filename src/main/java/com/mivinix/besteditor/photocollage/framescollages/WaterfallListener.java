/*
 * Ties CategoryListener to the waterfall frame files and waterfall json file of FrameDownloader,
 * with 101 as the third base constructor argument.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.content.Context;

import java.io.File;

class WaterfallListener extends CategoryListener {

    WaterfallListener(FramesActivity activity, FrameDownloader downloader) {
	super(activity, downloader, 101);
    }

    @Override
    File[] frameFiles(Context context) {
	return downloader.waterfallFrameFiles(context);
    }

    @Override
    File jsonFile(Context context) {
	return downloader.waterfallJsonFile(context);
    }
}

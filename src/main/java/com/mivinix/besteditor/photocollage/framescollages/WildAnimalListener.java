/*
 * A CategoryListener that passes 103 to its base and answers frameFiles and jsonFile with the
 * downloader's wild-animal locations, so the shared base logic works on that category.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.content.Context;

import java.io.File;

class WildAnimalListener extends CategoryListener {

    WildAnimalListener(FramesActivity activity, FrameDownloader downloader) {
	super(activity, downloader, 103);
    }

    @Override
    File[] frameFiles(Context context) {
	return downloader.wildAnimalFrameFiles(context);
    }

    @Override
    File jsonFile(Context context) {
	return downloader.wildAnimalJsonFile(context);
    }
}

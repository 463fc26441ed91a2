/*
 * Turns a finished category download into a frame screen. onDownloaded asks the subclass for the
 * category's frame files and json file, and builds a name-sorted list of image paths without
 * database files. It passes that list, the json file and the subclass's screen id to
 * FramesActivity.openFrameScreen. Errors and progress are ignored, and a missing network is passed
 * on to the activity.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.content.Context;

import com.mivinix.besteditor.photocollage.framescollages.FrameDownloader.DownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Opens a frame category once it is downloaded. Each category names its files and its screen id.
 */
abstract class CategoryListener implements DownloadListener {
    final FramesActivity activity;
    final FrameDownloader downloader;
    final int screenId;

    CategoryListener(FramesActivity activity, FrameDownloader downloader, int screenId) {
	this.activity = activity;
	this.downloader = downloader;
	this.screenId = screenId;
    }

    abstract File[] frameFiles(Context context);

    abstract File jsonFile(Context context);

    @Override
    public void onDownloadError() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onDownloaded(String downloadedPath) {
	File[] frameFiles = frameFiles(activity.getApplicationContext());
	ArrayList<String> images = new ArrayList<String>();
	if (frameFiles != null && frameFiles.length > 0) {
	    // by name, the order in which the json lists the category's frames
	    Arrays.sort(frameFiles, (a, b) -> a.getName().compareTo(b.getName()));
	    for (int ii = 0; ii < frameFiles.length; ii++) {
		// A match anywhere in the absolute path drops the file; only these two cases are checked.
		if (!frameFiles[ii].getAbsolutePath().contains(".db") && !frameFiles[ii].getAbsolutePath().contains(".DB")) {
		    images.add(frameFiles[ii].getAbsolutePath());
		}
	    }
	}
	File jsonFile = jsonFile(activity.getApplicationContext());
	// When the folder is missing or empty, the list is empty and the screen still opens.
	activity.openFrameScreen(images, jsonFile, screenId);
    }

    @Override
    public void onNoNetwork() {
	activity.postToUiThread();
    }
}

package com.mivinix.besteditor.photocollage.framescollages;

import com.mivinix.besteditor.photocollage.framescollages.FrameDownloader.DownloadListener;

import java.io.File;
import java.util.ArrayList;

class NatureListener implements DownloadListener {
    final FramesActivity activity;
    final FrameDownloader downloader;

    NatureListener(FramesActivity activity, FrameDownloader downloader) {
	this.activity = activity;
	this.downloader = downloader;
    }

    @Override
    public void onDownloadError() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onDownloaded(String downloadedPath) {
	File[] frameFiles = downloader.natureFrameFiles(activity.getApplicationContext());
	ArrayList<String> images = new ArrayList<String>();
	if (frameFiles != null && frameFiles.length > 0) {
	    for (int ii = 0; ii < frameFiles.length; ii++) {
		if (!frameFiles[ii].getAbsolutePath().contains(".db") && !frameFiles[ii].getAbsolutePath().contains(".DB")) {
		    images.add(frameFiles[ii].getAbsolutePath());
		}
	    }
	}
	File jsonFile = downloader.natureJsonFile(activity.getApplicationContext());
	activity.openFrameScreen(images, jsonFile, 104);
    }

    @Override
    public void onNoNetwork() {
	activity.postToUiThread();
    }
}

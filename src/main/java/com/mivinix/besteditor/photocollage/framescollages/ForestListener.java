package com.mivinix.besteditor.photocollage.framescollages;

import com.mivinix.besteditor.photocollage.framescollages.FrameDownloader.DownloadListener;

import java.io.File;
import java.util.ArrayList;

class ForestListener implements DownloadListener {
    final FramesActivity activity;
    final FrameDownloader downloader;

    ForestListener(FramesActivity activity, FrameDownloader downloader) {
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
	File[] frameFiles = downloader.forestFrameFiles(activity.getApplicationContext());
	ArrayList<String> images = new ArrayList<String>();
	if (frameFiles != null && frameFiles.length > 0) {
	    for (int ii = 0; ii < frameFiles.length; ii++) {
		if (!frameFiles[ii].getAbsolutePath().contains(".db") && !frameFiles[ii].getAbsolutePath().contains(".DB")) {
		    images.add(frameFiles[ii].getAbsolutePath());
		}
	    }
	}
	File jsonFile = downloader.forestJsonFile(activity.getApplicationContext());
	activity.openFrameScreen(images, jsonFile, 102);
    }

    @Override
    public void onNoNetwork() {
	activity.postToUiThread();
    }
}

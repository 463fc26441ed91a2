/*
 * Defers one call to FramesActivity.updateDownloadButtons until the Runnable runs, holding the
 * activity it was given until then.
 */
package com.mivinix.besteditor.photocollage.framescollages;

/**
 * Posted to the UI thread when there is no network: refreshes the download buttons.
 */
class UpdateButtonsRunnable implements Runnable {
	final FramesActivity activity;

	UpdateButtonsRunnable(FramesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateDownloadButtons();
	}
}

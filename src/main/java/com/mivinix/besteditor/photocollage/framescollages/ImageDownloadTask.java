package com.mivinix.besteditor.photocollage.framescollages;

import android.content.Context;
import android.graphics.Bitmap;

// SKELETON: to be written (issue 7).
class ImageDownloadTask {
	interface Listener {
		void onImageDownloaded(Bitmap bitmap);
	}

	ImageDownloadTask(Context context, String url, Listener listener, boolean showProgress) {
	}

	void execute() {
	}
}

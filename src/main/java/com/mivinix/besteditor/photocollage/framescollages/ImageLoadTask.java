/*
 * Runs the screen's image download as an AsyncTask. It shows a non-cancelable progress dialog on
 * the UI thread, calls downloadImage in the background with the first URL and the current item,
 * then dismisses the dialog, repaints, and shows a toast when the result is false.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.mivinix.besteditor.photocollage.R;

class ImageLoadTask extends AsyncTask<String, Void, Boolean> {
	ProgressDialog progressDialog;
	final EditScreen screen;
	
	ImageLoadTask(EditScreen screen) {
	    this.screen = screen;
	}
	
	/**
	 * Only the first argument is used. Any exception is turned into false, so the failure toast
	 * appears in place of a crash.
	 */
	protected Boolean loadImage(String... url) {
		try {
			return screen.downloadImage(url[0],
					screen.currentItem);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * The dialog was created in onPreExecute, so this must run after it, which AsyncTask's order
	 * of calls ensures.
	 */
	protected void onImageLoaded(Boolean result) {
		progressDialog.dismiss();

		screen.stickerView.invalidate();

		if (!result)
			Toast.makeText(screen,
					screen.getString(R.string.image_cannot_loaded),
					Toast.LENGTH_LONG).show();

	}

	@Override
	protected Boolean doInBackground(String... params) {
		return loadImage(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onImageLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(screen);
		progressDialog.setMessage(screen
				.getString(R.string.txt_loading_pic_in_fr));
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

}

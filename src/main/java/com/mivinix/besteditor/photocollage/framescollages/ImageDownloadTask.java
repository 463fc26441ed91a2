/*
 * Wraps the static load method in an AsyncTask. onPreExecute can show a loading dialog.
 * doInBackground decodes on the worker thread. onPostExecute dismisses the dialog and calls the
 * listener on the UI thread. load is also called directly by code that already runs off the main
 * thread.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.mivinix.besteditor.photocollage.R;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a picture from a file://, content:// or http:// address off the main thread and hands it
 * to the listener (null when it can't be read).
 */
class ImageDownloadTask extends AsyncTask<Void, Void, Bitmap> {
	interface Listener {
		void onImageDownloaded(Bitmap bitmap);
	}

	final Context context;
	final String url;
	final Listener listener;
	final boolean showProgress;
	ProgressDialog progressDialog;

	ImageDownloadTask(Context context, String url, Listener listener, boolean showProgress) {
		this.context = context;
		this.url = url;
		this.listener = listener;
		this.showProgress = showProgress;
	}

	/** Decodes the picture at the address; null when it can't be read. */
	static Bitmap load(Context context, String url) {
		// Universal Image Loader's downloader picks the source by the address's scheme, and
		// try-with-resources closes the stream.
		try (InputStream stream = new BaseImageDownloader(context).getStream(url, null)) {
			// decodeStream returns null for data it can't decode, which the listener receives as
			// is.
			return BitmapFactory.decodeStream(stream);
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	protected void onPreExecute() {
		if (showProgress)
			progressDialog = ProgressDialog.show(context, null, context.getString(R.string.txt_loading));
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return load(context, url);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		// The dialog exists only when showProgress was set.
		if (progressDialog != null)
			progressDialog.dismiss();
		// The result is null when the picture couldn't be read or decoded.
		listener.onImageDownloaded(result);
	}
}

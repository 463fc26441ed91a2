/*
 * Loads the regular files of AppConstants.collageDirectory off the UI thread. Each becomes a
 * MediaFile with its path and modification time, the list is sorted with FileDateComparator, and
 * it is handed to EditScreen.setFileList. A non-cancelable spinner on the screen stays up from
 * onPreExecute until the list arrives.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.mivinix.besteditor.photocollage.AppConstants;
import com.mivinix.besteditor.photocollage.FileDateComparator;
import com.mivinix.besteditor.photocollage.MediaFile;
import com.mivinix.besteditor.photocollage.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

class LocalFileLoadTask extends AsyncTask {
    final EditScreen screen;

    LocalFileLoadTask(EditScreen screen) {
	super();
	this.screen = screen;
    }

    /**
     * The params are not read. A missing folder or a failed listing gives an empty list, which is
     * still handed to the screen.
     */
    protected ArrayList<MediaFile> loadLocalFiles(String... params) {

	ArrayList<MediaFile> fileList = new ArrayList<MediaFile>();

	File sourceFile = new File(AppConstants.collageDirectory);

	if (sourceFile.exists()) {

	    File[] children = sourceFile.listFiles();
	    for (int i = 0; children != null && i < children.length; i++) {

		if (children[i].isFile()) {

		    MediaFile mediaFile = new MediaFile();
		    mediaFile.setLastModified(children[i].lastModified());
		    mediaFile.setPath(children[i].getAbsolutePath());

		    fileList.add(mediaFile);

		}

	    }

	}

	Collections.sort(fileList, new FileDateComparator());

	return fileList;
    }

    protected void onFilesLoaded(ArrayList<MediaFile> files) {
	if (files != null) {
	    EditScreen.setFileList(screen, files);
	}
	if (progressDialog != null && progressDialog.isShowing()) {
	    progressDialog.dismiss();
	}
	super.onPostExecute(files);
    }

    @Override
    protected Object doInBackground(Object[] params) {
	// The copy into String[] matches loadLocalFiles' signature; a non-String argument would throw
	// ArrayStoreException.
	return loadLocalFiles(Arrays.copyOf(params, params.length, String[].class));
    }


    @Override
    protected void onPostExecute(Object result) {
	// The cast is unchecked; doInBackground always returns the ArrayList from loadLocalFiles.
	onFilesLoaded((ArrayList<MediaFile>) result);
    }

    ProgressDialog progressDialog;

    @Override
    protected void onPreExecute() {
	progressDialog = new ProgressDialog(screen);
	progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	progressDialog.setCancelable(false);
	progressDialog.setMessage(screen.getString(R.string.txt_loading));
	progressDialog.show();

    }
}

/*
 * Holds one path constant, built when the class loads from the external storage root and a fixed
 * folder name.
 */
package com.mivinix.besteditor.photocollage;

import android.os.Environment;

import java.io.File;

public final class AppConstants {

	/** The folder on external storage that holds the saved collages. */
	public static final String collageDirectory = Environment.getExternalStorageDirectory().getPath()
			+ File.separatorChar + "PhotoCollage";

	private AppConstants() {
	}
}

/*
 * Loads a whole file into a string in 4 KB chunks and decodes the bytes with the platform's
 * default charset, which is UTF-8 on Android. A read failure is logged, and the text read so far
 * is returned; it is empty if the file can't be opened.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the json file of a downloaded frame category.
 */
final class FrameJsonReader {
	/** Returns the file's text, or what of it could be read. */
	static String readJson(Context context, String path) {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		try (InputStream in = new FileInputStream(path)) {
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				text.write(buffer, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new String(text.toByteArray());
	}
}

/*
 * Sorts MediaFile entries by last-modified time, descending: the arguments are swapped in
 * Long.compare, so 200 comes before 100.
 */
package com.mivinix.besteditor.photocollage;

import java.util.Comparator;

/**
 * Orders files newest first.
 */
public class FileDateComparator implements Comparator<MediaFile> {

	@Override
	public int compare(MediaFile first, MediaFile second) {
		return Long.compare(second.getLastModified(), first.getLastModified());
	}
}

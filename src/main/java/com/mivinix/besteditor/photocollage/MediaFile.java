/*
 * A plain holder of a file path and its modification time, set through setters; they start as null
 * and 0.
 */
package com.mivinix.besteditor.photocollage;

/**
 * A saved picture: its path and when it was last modified.
 */
public class MediaFile {
	private String path;
	private long lastModified;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public long getLastModified() {
		return lastModified;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}
}

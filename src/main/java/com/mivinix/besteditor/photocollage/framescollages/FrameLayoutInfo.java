/*
 * Holds one frame layout produced by FrameLayoutParser: its width and height, name, uri, the Rect
 * areas and the FrameItem entries. FramesActivity stores a list of these in ImageList.images
 * before opening FrameSelectionScreen.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.graphics.Rect;

import java.util.List;

public class FrameLayoutInfo {
    private int width;
    private int height;
    private List<Rect> rects;
    private List<FrameItem> items;
    private String name;
    private String uri;

    public String getName() {
        return name;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show through
     * getRects; setItems does the same.
     */
    public void setRects(List<Rect> rects) {
        this.rects = rects;
    }

    public List<Rect> getRects() {
        return rects;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setItems(List<FrameItem> items) {
        this.items = items;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public List<FrameItem> getItems() {
        return items;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}

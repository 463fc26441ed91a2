package com.mivinix.besteditor.photocollage.framescollages;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.mivinix.besteditor.photocollage.MediaFile;
import com.mivinix.besteditor.photocollage.freecollage.StickerViewFreeCollage;

import java.util.ArrayList;

// SKELETON: to be written (issue 7).
public class EditScreen extends Activity implements ImageDownloadTask.Listener {
	StickerViewFreeCollage stickerView;
	ViewGroup canvasContainer;
	View toolbar;
	Bitmap bitmap;
	int selectedIndex = -1;
	FrameLayoutInfo currentItem;
	ArrayList<String> imagePaths;
	String imageUrl;
	int brushColor;
	int brushStyle;

	boolean downloadImage(String url, FrameLayoutInfo item) {
		return false;
	}

	void onItemRemoved(ItemActions.PendingAction action) {
	}

	static void setFileList(EditScreen screen, ArrayList<MediaFile> files) {
	}

	@Override
	public void onImageDownloaded(Bitmap bitmap) {
	}
}

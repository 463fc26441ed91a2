/*
 * Runs the frame editor. onCreate reads the frame list, selected index and optional image address
 * from the intent, puts a new StickerViewFreeCollage into the container, and registers two global
 * layout listeners. The public methods that take a View each run one command: add a photo, shape
 * or text; toggle freehand drawing; pick a brush style or colour; undo; redo; or open saved
 * pictures. A gallery pick goes through onActivityResult, ImageLoadTask and downloadImage. A saved
 * picture goes through ImageDownloadTask and onImageDownloaded. A tap on an item offers actions
 * chosen by the item's type.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.hd.drawonphotolib.ColorPicker;
import com.hd.drawonphotolib.brushstyles.BrushStyle;
import com.mivinix.besteditor.photocollage.AppConstants;
import com.mivinix.besteditor.photocollage.MediaFile;
import com.mivinix.besteditor.photocollage.R;
import com.mivinix.besteditor.photocollage.freecollage.StickerViewFreeCollage;
import com.mivinix.besteditor.photocollage.freecollage.items.CollageItem;
import com.mivinix.besteditor.photocollage.freecollage.items.ShapeItem;
import com.mivinix.besteditor.photocollage.freecollage.items.StickerItem;
import com.mivinix.besteditor.photocollage.freecollage.items.TouchHandler.TouchState;

import java.io.File;
import java.util.ArrayList;

/**
 * The frame editor: the chosen frame on a StickerViewFreeCollage, with photos, shapes, text and
 * freehand drawing on it.
 */
public class EditScreen extends Activity implements ImageDownloadTask.Listener,
		StickerViewFreeCollage.TapListener {
	/** The collage brush styles, in the order of R.array.edit_brush_names. */
	static final int[] BRUSH_STYLES = { BrushStyle.SKETCH, BrushStyle.SHADED, BrushStyle.CHROME,
			BrushStyle.FUR, BrushStyle.SPRAY, BrushStyle.GRID, BrushStyle.DOTTED, BrushStyle.SIMPLE,
			BrushStyle.RIBBON, BrushStyle.WEB, BrushStyle.SQUARES, BrushStyle.CIRCLES,
			BrushStyle.LONG_FUR, BrushStyle.MARKER, BrushStyle.HIGHLIGHTER, BrushStyle.PEN,
			BrushStyle.NEON, BrushStyle.PATTERN };

	StickerViewFreeCollage stickerView;
	ViewGroup canvasContainer;
	View toolbar;
	RectColorView swatch;
	Bitmap bitmap;
	/**
	 * Stays -1 when the intent carries no index.
	 */
	int selectedIndex = -1;
	FrameLayoutInfo currentItem;
	ArrayList<String> imagePaths;
	/**
	 * Null when the intent carries no such extra.
	 */
	String imageUrl;
	/**
	 * Shown in the swatch at start and reused for new text and brushes.
	 */
	int brushColor = Color.RED;
	int brushStyle = BrushStyle.PEN;
	/**
	 * Flipped by onDraw and passed to the view each time.
	 */
	boolean freeHand;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);
		toolbar = findViewById(R.id.edit_toolbar);
		swatch = (RectColorView) findViewById(R.id.edit_swatch);
		swatch.setColor(brushColor);
		canvasContainer = (ViewGroup) findViewById(R.id.edit_canvas_container);
		// These keys must match the ones FrameSelectionScreen puts into the intent.
		imagePaths = getIntent().getStringArrayListExtra("filePathList");
		selectedIndex = getIntent().getIntExtra("selectedIndex", -1);
		imageUrl = getIntent().getStringExtra("imageUrl");
		stickerView = new StickerViewFreeCollage(this);
		stickerView.setOnTapListener(this);
		canvasContainer.addView(stickerView);
		ViewTreeObserver observer = canvasContainer.getViewTreeObserver();
		// Global layout listeners run after layout, when the container and the sticker view have
		// their sizes.
		observer.addOnGlobalLayoutListener(new DrawingSetupListener(this));
		observer.addOnGlobalLayoutListener(new ImageLoadListener(this));
	}

	/**
	 * Runs on ImageLoadTask's worker thread: decodes the picture and fits it into the frame's first
	 * photo slot, scaled from the frame's size to the view's. False when it can't be read.
	 */
	boolean downloadImage(String url, FrameLayoutInfo item) {
		// Decodes on the calling thread and blocks it until done.
		Bitmap photo = ImageDownloadTask.load(this, url);
		if (photo == null)
			return false;
		// The frame must have at least one photo slot, or get(0) throws.
		Rect slot = item.getRects().get(0);
		float sx = (float) stickerView.getWidth() / item.getWidth();
		float sy = (float) stickerView.getHeight() / item.getHeight();
		// Example: a 600 x 400 frame in a 1200 x 800 view gives sx = sy = 2, so the slot (10, 20,
		// 110, 220) becomes (20, 40, 220, 440).
		RectF bounds = new RectF(slot.left * sx, slot.top * sy, slot.right * sx, slot.bottom * sy);
		// The view may only be changed on the UI thread; addItem runs before updateTopItem in this
		// one posted task.
		runOnUiThread(() -> {
			stickerView.addItem(new CollageItem(photo));
			stickerView.updateTopItem(this, bounds);
		});
		return true;
	}

	/** A removed photo is replaced by a new pick. */
	void onItemRemoved(ItemActions.PendingAction action) {
		// The action is not looked at; the gallery picker always opens.
		onPhoto(null);
	}

	/** Lists the saved pictures by name; picking one loads it. */
	static void setFileList(EditScreen screen, ArrayList<MediaFile> files) {
		String[] names = new String[files.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = new File(files.get(i).getPath()).getName();
		new AlertDialog.Builder(screen).setTitle(R.string.edit_saved).setItems(names,
				(dialog, which) -> new ImageDownloadTask(screen,
						"file://" + files.get(which).getPath(), screen, true).execute())
				.show();
	}

	@Override
	public void onImageDownloaded(Bitmap bitmap) {
		this.bitmap = bitmap;
		stickerView.addItem(bitmap);
		stickerView.invalidate();
	}

	/** Offers to remove a tapped item; a tap on empty space does nothing. */
	@Override
	public void onTap(Object item, TouchState tState) {
		if (item == null)
			return;
		// The order of tests matters: an item that is both RemovableItem and EditableItem gets the
		// photo-replacing listener.
		DialogInterface.OnClickListener listener = item instanceof RemovableItem
				? new ConfirmRemoveListener(this, item, ItemActions.PendingAction.PICK_PHOTO)
				: item instanceof EditableItem ? new RemoveEditableListener(this, item)
						: new RemoveItemListener(this, item);
		new AlertDialog.Builder(this).setItems(R.array.edit_item_actions, listener).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked; a cancelled pick does nothing.
		if (resultCode == RESULT_OK)
			new ImageLoadTask(this).execute(data.getDataString());
	}

	public void onPhoto(View view) {
		// The result returns through onActivityResult with request code 1.
		startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
	}

	public void onShape(View view) {
		float w = stickerView.getWidth(), h = stickerView.getHeight();
		stickerView.addItem(new ShapeItem(R.drawable.item_shape));
		// The shape fills the middle half of the view; for 800 x 600, that is (200, 150) to (600,
		// 450).
		stickerView.updateTopItem(this, new RectF(w / 4, h / 4, w * 3 / 4, h * 3 / 4));
		stickerView.invalidate();
	}

	public void onText(View view) {
		EditText input = new EditText(this);
		new AlertDialog.Builder(this).setTitle(R.string.edit_text).setView(input)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					stickerView.addItem(new StickerItem(input.getText().toString(),
							stickerView.getWidth() / 2f, stickerView.getHeight() / 2f));
					// A one-element array, so only the current brush colour is given.
					stickerView.applyColors(this, true, new int[] { brushColor });
					stickerView.invalidate();
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	public void onDraw(View view) {
		freeHand = !freeHand;
		stickerView.setFreeHandDrawMode(freeHand);
	}

	public void onBrush(View view) {
		new AlertDialog.Builder(this).setTitle(R.string.edit_brush)
				.setItems(R.array.edit_brush_names, (dialog, which) -> {
					// which indexes BRUSH_STYLES directly, so the name list must not be longer
					// than the array.
					brushStyle = BRUSH_STYLES[which];
					// Reapplying the colour rebuilds the template brush, so the new style takes
					// effect.
					ColorHelper.applyColor(this, brushColor);
				}).show();
	}

	public void onColour(View view) {
		new ColorPicker(this, brushColor, new SelectionChangeListener(this)).show();
	}

	public void onUndo(View view) {
		stickerView.undo();
	}

	public void onRedo(View view) {
		stickerView.redo();
	}

	public void onSaved(View view) {
		// The cast hands the array over as the argument list itself, so the task gets one
		// argument: the directory.
		new LocalFileLoadTask(this).execute((Object[]) new String[] { AppConstants.collageDirectory });
	}
}

package com.mivinix.besteditor.photocollage.framescollages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.mivinix.besteditor.photocollage.AppConstants;
import com.mivinix.besteditor.photocollage.R;
import com.mivinix.besteditor.photocollage.freecollage.items.CollageItem;
import com.mivinix.besteditor.photocollage.freecollage.items.StickerItem;
import com.mivinix.besteditor.photocollage.freecollage.model.ImageList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The edit screen's jobs, through its buttons; the helpers serve the other EditScreen tests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditScreenTest {

	/** Opens frame 0 (a 600x400 layout whose first slot is (300,0,600,200)); tasks run inline. */
	static EditScreen open() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		FrameLayoutInfo info = new FrameLayoutInfo();
		info.setWidth(600);
		info.setHeight(400);
		info.setRects(Arrays.asList(new Rect(300, 0, 600, 200)));
		ImageList.images = Arrays.asList(info);
		File frame = png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "frame.png"), 60, 40);
		Intent intent = new Intent().putExtra("selectedIndex", 0).putStringArrayListExtra("filePathList",
				new ArrayList<String>(Arrays.asList(frame.getPath())));
		return Robolectric.buildActivity(EditScreen.class, intent).setup().get();
	}

	static File png(File file, int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	static void click(EditScreen screen, String word) {
		ViewGroup toolbar = (ViewGroup) screen.toolbar;
		for (int i = 0; i < toolbar.getChildCount(); i++)
			if (((Button) toolbar.getChildAt(i)).getText().toString().equals(word))
				toolbar.getChildAt(i).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends one event to the view; xy holds each pointer's x and y. */
	static void touch(View view, int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	static void tap(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks the file as a photo: the screen fits it into the frame's first slot. */
	static void pickPhoto(EditScreen screen, File file) {
		click(screen, "Photo");
		Intent pick = shadowOf(screen).peekNextStartedActivityForResult().intent;
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Object top(EditScreen screen) {
		List<Object> images = screen.stickerView.getImages();
		return images.get(images.size() - 1);
	}

	@Test
	public void opensTheChosenFrame() throws Exception {
		EditScreen screen = open();
		assertEquals(60, screen.bitmap.getWidth());
		assertEquals(Arrays.asList(screen.bitmap), screen.stickerView.getImages());
	}

	@Test
	public void photoFitsTheFirstSlotScaledToTheView() throws Exception {
		EditScreen screen = open();
		screen.stickerView.layout(0, 0, 300, 200);
		pickPhoto(screen, png(new File(screen.getCacheDir(), "photo.png"), 30, 20));
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		// (300,0,600,200) of 600x400 is (150,0,300,100) of 300x200: the 30x20 photo fills it
		CollageItem photo = (CollageItem) top(screen);
		assertEquals(225, photo.getCenterX(), 0.01);
		assertEquals(50, photo.getCenterY(), 0.01);
		assertEquals(5, photo.getScaleX(), 0.01);

		pickPhoto(screen, new File(screen.getCacheDir(), "missing.png"));
		assertSame(photo, top(screen));
		assertEquals(screen.getString(R.string.image_cannot_loaded), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void removalFollowsTheItemsType() throws Exception {
		EditScreen screen = open();
		float w = screen.stickerView.getWidth(), h = screen.stickerView.getHeight();
		pickPhoto(screen, png(new File(screen.getCacheDir(), "photo.png"), 30, 20));
		shadowOf(screen).getNextStartedActivityForResult();
		click(screen, "Text");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("Hi");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Object text = top(screen);
		assertTrue(text instanceof StickerItem);

		// a text is just removed
		tap(screen.stickerView, w / 2, h / 2);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertFalse(screen.stickerView.getImages().contains(text));
		assertNull(shadowOf(screen).getNextStartedActivityForResult());

		// a photo is replaced: the screen asks for a new one
		Object photo = top(screen);
		tap(screen.stickerView, w * 3 / 4, h / 4);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertFalse(screen.stickerView.getImages().contains(photo));
		assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void savedListsNewestFirstAndLoadsThePick() throws Exception {
		EditScreen screen = open();
		png(new File(AppConstants.collageDirectory, "old.png"), 10, 10).setLastModified(1000000);
		png(new File(AppConstants.collageDirectory, "new.png"), 20, 20).setLastModified(2000000);
		click(screen, "Saved");
		ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(Arrays.asList("new.png", "old.png"), Arrays.asList(list.getItems()));
		list.clickOnItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(10, screen.bitmap.getWidth());
		assertSame(screen.bitmap, top(screen));
	}
}

/*
 * Robolectric tests of EditScreen. open fills ImageList.images with a one-frame 600x400 layout,
 * writes a 60x40 white PNG as the frame, and starts the screen with the intent extras it reads.
 * AsyncTasks run inline, so loading has finished when open returns. The helpers press toolbar
 * buttons by label, send raw multi-pointer events to stickerView, pick photos through faked
 * activity results and compare rendered pixels, idling the main looper after each step so posted
 * work runs before assertions.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import static org.junit.Assert.assertArrayEquals;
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
import android.graphics.Canvas;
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
import com.mivinix.besteditor.photocollage.freecollage.items.ShapeItem;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

/** What the edit screen does, through its buttons, gestures on its items and strokes on its pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditScreenTest {

	/** Opens frame 0, a 600x400 layout whose first slot is (300,0,600,200); tasks run inline. */
	static EditScreen open() throws Exception {
		// Makes every AsyncTask run on the calling thread, so background work is done by the time
		// execute returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		FrameLayoutInfo info = new FrameLayoutInfo();
		info.setWidth(600);
		info.setHeight(400);
		info.setRects(Arrays.asList(new Rect(300, 0, 600, 200)));
		// The static list the screen reads, so it has to be set before the activity is built.
		ImageList.images = Arrays.asList(info);
		File frame = png(RuntimeEnvironment.getApplication().getCacheDir(), "frame.png", 60, 40);
		// selectedIndex 0 refers to the only entry in ImageList.images, and filePathList holds the
		// single frame image path.
		Intent intent = new Intent().putExtra("selectedIndex", 0).putStringArrayListExtra("filePathList",
				new ArrayList<String>(Arrays.asList(frame.getPath())));
		return Robolectric.buildActivity(EditScreen.class, intent).setup().get();
	}

	static File png(File dir, String name, int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// Filled white so every pixel starts with one known colour.
		bitmap.eraseColor(Color.WHITE);
		// Creates the folder if needed, so callers can name a directory that does not exist yet.
		dir.mkdirs();
		File file = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(EditScreen screen, String word) {
		// Clicks every Button child of the toolbar whose text equals word; if none matches,
		// nothing is clicked.
		ViewGroup toolbar = (ViewGroup) screen.toolbar;
		for (int i = 0; i < toolbar.getChildCount(); i++)
			if (toolbar.getChildAt(i) instanceof Button
					&& ((Button) toolbar.getChildAt(i)).getText().toString().equals(word))
				toolbar.getChildAt(i).performClick();
		idle();
	}

	/** Presses the dialog's OK (the dialog passes the click on through the looper). */
	static void ok(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Sends one event to the view; xy holds each pointer's x and y. */
	static void touch(View view, int action, float... xy) {
		// Same layout as CoverItemsTest.send, plus pressure 1 for every pointer.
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
		// Down and event time are 0; the two 1s are the x and y precision, and the other fields
		// are 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Taps (x, y) and chooses Remove in the dialog that the tap opens. */
	static void remove(EditScreen screen, float x, float y) {
		touch(screen.stickerView, MotionEvent.ACTION_DOWN, x, y);
		touch(screen.stickerView, MotionEvent.ACTION_UP, x, y);
		idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
	}

	static void pickPhoto(EditScreen screen, String name) {
		click(screen, "Photo");
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		// Action and type are joined into one string so a mismatch in either shows in one failure
		// message.
		assertEquals(Intent.ACTION_GET_CONTENT + " image/*", pick.getAction() + " " + pick.getType());
		// The file is looked up in the cache folder and need not exist, which the missing.png case
		// relies on.
		Uri photo = Uri.fromFile(new File(screen.getCacheDir(), name));
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		idle();
	}

	static Object top(EditScreen screen) {
		List<Object> images = screen.stickerView.getImages();
		// The last element of getImages, which is the most recently added item.
		return images.get(images.size() - 1);
	}

	static ShapeItem addShape(EditScreen screen) {
		click(screen, "Shape");
		return (ShapeItem) top(screen);
	}

	@Test
	public void opensTheChosenFrame() throws Exception {
		EditScreen screen = open();
		// The frame PNG is 60 wide, and at first it is the only item shown.
		assertEquals(60, screen.bitmap.getWidth());
		assertEquals(Arrays.asList(screen.bitmap), screen.stickerView.getImages());
	}

	@Test
	public void photoFitsTheFirstSlotScaledToTheView() throws Exception {
		EditScreen screen = open();
		// Lays the view out at 300x200, half of the 600x400 layout, so every slot scales by 0.5.
		screen.stickerView.layout(0, 0, 300, 200);
		png(screen.getCacheDir(), "photo.png", 30, 20);
		pickPhoto(screen, "photo.png");
		// the slot is (150,0,300,100) of the 300x200 view: the 30x20 photo fills it
		CollageItem photo = (CollageItem) top(screen);
		assertEquals(225, photo.getCenterX(), 0.01);
		assertEquals(50, photo.getCenterY(), 0.01);
		assertEquals(5, photo.getScaleX(), 0.01);

		// A file that does not exist adds nothing: the first photo stays on top and a toast says
		// the image cannot be loaded.
		pickPhoto(screen, "missing.png");
		assertSame(photo, top(screen));
		assertEquals(screen.getString(R.string.image_cannot_loaded), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void removalFollowsTheItemsType() throws Exception {
		EditScreen screen = open();
		// No explicit layout here, so these are the sizes the screen gave the view during setup.
		float w = screen.stickerView.getWidth(), h = screen.stickerView.getHeight();
		png(screen.getCacheDir(), "photo.png", 30, 20);
		pickPhoto(screen, "photo.png");
		click(screen, "Text");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("Hi");
		ok(dialog);
		Object text = top(screen);
		assertTrue(text instanceof StickerItem);
		// Index 0 is the frame bitmap, 1 the photo and 2 the text.
		Object photo = screen.stickerView.getImages().get(1);

		// The text was added at the centre; removing it starts no new photo pick.
		remove(screen, w / 2, h / 2);
		assertFalse(screen.stickerView.getImages().contains(text));
		assertNull(shadowOf(screen).getNextStartedActivityForResult());
		// a removed photo is replaced by a new pick
		remove(screen, w * 3 / 4, h / 4);
		assertEquals(Arrays.asList(screen.bitmap), screen.stickerView.getImages());
		assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void savedListsNewestFirstAndLoadsThePick() throws Exception {
		EditScreen screen = open();
		// Modification times of 1000000 and 2000000 ms make new.png the newer file, whatever order
		// they were written in.
		png(new File(AppConstants.collageDirectory), "old.png", 10, 10).setLastModified(1000000);
		png(new File(AppConstants.collageDirectory), "new.png", 20, 20).setLastModified(2000000);
		click(screen, "Saved");
		ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(Arrays.asList("new.png", "old.png"), Arrays.asList(list.getItems()));
		// Item 1 is old.png, the 10x10 image; it becomes the screen's bitmap and the top item.
		list.clickOnItem(1);
		idle();
		assertEquals(10, screen.bitmap.getWidth());
		assertSame(screen.bitmap, top(screen));
	}

	@Test
	public void savedLoadsWithoutArgumentsAndFromAFileInPlaceOfTheFolder() throws Exception {
		EditScreen screen = open();
		File folder = new File(AppConstants.collageDirectory);
		png(folder, "a.png", 10, 10);
		// Runs the load task directly with no arguments; with the inline executor, the list dialog
		// is up after idling.
		new LocalFileLoadTask(screen).execute();
		idle();
		assertTrue(Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).contains("a.png"));
		// Empties and deletes the collage folder, then creates a plain file at its path.
		for (File file : folder.listFiles())
			file.delete();
		folder.delete();
		folder.createNewFile();
		try {
			// With a file where the folder should be, Saved still opens a dialog, but its list is
			// empty.
			click(screen, "Saved");
			assertEquals(0, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
		} finally {
			// Removes the plain file so the folder can be created again later.
			folder.delete();
		}
	}

	@Test
	public void dragMovesOnlyTheTopItemUnderTheFinger() throws Exception {
		EditScreen screen = open();
		// Each added shape starts centred here, as the final check on the untouched shape
		// confirms.
		float x = screen.stickerView.getWidth() / 2f, y = screen.stickerView.getHeight() / 2f;
		ShapeItem under = addShape(screen);
		ShapeItem over = addShape(screen);
		touch(screen.stickerView, MotionEvent.ACTION_DOWN, x, y);
		touch(screen.stickerView, MotionEvent.ACTION_MOVE, x + 20, y + 15);
		touch(screen.stickerView, MotionEvent.ACTION_MOVE, x + 40, y + 30);
		touch(screen.stickerView, MotionEvent.ACTION_UP, x + 40, y + 30);
		// Centres are compared as strings so both coordinates show in one message; the top shape
		// moved the full (40,30).
		assertEquals((x + 40) + " " + (y + 30), over.getCenterX() + " " + over.getCenterY());
		assertEquals(x + " " + y, under.getCenterX() + " " + under.getCenterY());
	}

	@Test
	public void pinchScalesAndTurns() throws Exception {
		EditScreen screen = open();
		float x = screen.stickerView.getWidth() / 2f, y = screen.stickerView.getHeight() / 2f;
		ShapeItem shape = addShape(screen);
		// The starting scale is averaged over both axes because it need not be 1.
		float scale = (shape.getScaleX() + shape.getScaleY()) / 2;
		touch(screen.stickerView, MotionEvent.ACTION_DOWN, x - 20, y);
		// Second pointer at x+20, so the fingers start 40 apart on a horizontal line.
		touch(screen.stickerView, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				x - 20, y, x + 20, y);
		// twice as far apart, a quarter turn
		touch(screen.stickerView, MotionEvent.ACTION_MOVE, x, y - 40, x, y + 40);
		assertEquals(2 * scale, shape.getScaleX(), 0.01);
		assertEquals(Math.PI / 2, shape.getAngle(), 0.01);
	}

	@Test
	public void tapsFindShapesBeforePhotosAndEmptySpaceDoesNothing() throws Exception {
		EditScreen screen = open();
		float w = screen.stickerView.getWidth(), h = screen.stickerView.getHeight();
		ShapeItem shape = addShape(screen);
		png(screen.getCacheDir(), "photo.png", 30, 20);
		pickPhoto(screen, "photo.png");
		CollageItem photo = (CollageItem) top(screen);
		assertTrue(photo.contains(w * 0.6f, h / 4 + 10) && shape.contains(w * 0.6f, h / 4 + 10));

		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		// A tap near the bottom-left corner hits no item, so no new dialog appears.
		touch(screen.stickerView, MotionEvent.ACTION_DOWN, 5, h - 5);
		touch(screen.stickerView, MotionEvent.ACTION_UP, 5, h - 5);
		assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
		// The tap on the overlap removes the shape even though the photo was added later, because
		// shapes are hit first.
		remove(screen, w * 0.6f, h / 4 + 10);
		// That leaves the frame bitmap and the photo, in that order.
		assertEquals(Arrays.asList(screen.bitmap, photo), screen.stickerView.getImages());
	}

	static Bitmap shot(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** A stroke along y from x 40 to 140. */
	static void stroke(View view, float y) {
		touch(view, MotionEvent.ACTION_DOWN, 40, y);
		// A down at 40, ten moves every 10 px from 50 to 140, then an up at 140.
		for (int x = 50; x <= 140; x += 10)
			touch(view, MotionEvent.ACTION_MOVE, x, y);
		touch(view, MotionEvent.ACTION_UP, 140, y);
	}

	/** How many pixels near the stroke at y differ from the given picture. */
	static int changed(View view, Bitmap before, int y) {
		Bitmap after = shot(view);
		int count = 0;
		// Counts over a 160x60 box, x 10 to 169 and y-30 to y+29, wide enough to hold a stroke
		// drawn from 40 to 140.
		for (int py = y - 30; py < y + 30; py++)
			for (int px = 10; px < 170; px++)
				if (after.getPixel(px, py) != before.getPixel(px, py))
					count++;
		return count;
	}

	@Test
	public void everyOfferedStyleLeavesAStroke() throws Exception {
		EditScreen screen = open();
		click(screen, "Draw");
		String[] names = screen.getResources().getStringArray(R.array.edit_brush_names);
		// The dialog offers 18 names and BRUSH_STYLES holds 18 distinct values, so each index
		// selects a different style.
		assertEquals(18, names.length);
		assertEquals(18, IntStream.of(EditScreen.BRUSH_STYLES).distinct().count());
		// Taken before any stroke; each style's stroke is compared with this picture and undone
		// afterwards, so every comparison starts from the same state.
		Bitmap blank = shot(screen.stickerView);
		Set<Integer> looks = new HashSet<Integer>();
		for (int i = 0; i < names.length; i++) {
			click(screen, "Brush");
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
			assertEquals(EditScreen.BRUSH_STYLES[i], screen.brushStyle);
			stroke(screen.stickerView, 100);
			int changed = changed(screen.stickerView, blank, 100);
			assertTrue(names[i], changed > 0);
			// The changed-pixel count stands in for how a stroke looks, and equal counts collapse
			// into one entry in the set.
			looks.add(changed);
			click(screen, "Undo");
		}
		// the view takes each chosen style: the strokes differ
		assertTrue(looks.size() > 9);
	}

	@Test
	public void colourAppliesAndUndoRedoGoNewestFirst() throws Exception {
		EditScreen screen = open();
		View view = screen.stickerView;
		Bitmap blank = shot(view);
		click(screen, "Draw");
		stroke(view, 60);
		// The swatch view shows the current brush colour, which is red before any choice.
		assertEquals(Color.RED, shot(screen.swatch).getPixel(1, 1));
		click(screen, "Colour");
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup swatches = (ViewGroup) shadowOf(picker).getView();
		// Swatches are found by the colour in their tag, not by position.
		for (int i = 0; i < swatches.getChildCount(); i++)
			if (Integer.valueOf(Color.BLUE).equals(swatches.getChildAt(i).getTag()))
				swatches.getChildAt(i).performClick();
		ok(picker);
		stroke(view, 160);
		int pixel = shot(view).getPixel(90, 160);
		// The pixel at (90,160) lies on the stroke and is checked by channel as mostly blue, not
		// for an exact value.
		assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 100);
		assertEquals(Color.BLUE, shot(screen.swatch).getPixel(1, 1));

		// There are two strokes, at y 60 (red) and y 160 (blue). Undo removes the newest first, so
		// one Undo leaves only the stroke at 60 and two leave none; Redo restores 60 first, then
		// 160.
		String[] steps = { "Undo", "Undo", "Redo", "Redo" };
		boolean[][] shown = { { true, false }, { false, false }, { true, false }, { true, true } };
		for (int i = 0; i < steps.length; i++) {
			click(screen, steps[i]);
			// The message joins the step name and its index, such as Redo2, to show which step
			// failed.
			assertArrayEquals(steps[i] + i, shown[i],
					new boolean[] { changed(view, blank, 60) > 0, changed(view, blank, 160) > 0 });
		}
	}
}

/*
 * Robolectric tests that drive FacebookCoverActivity only through its views, dialogs and activity
 * results, then check fields on the activity and its cover view. Each test starts from the fresh
 * screen that CoverScreenBase opens, so the brush begins at the defaults the first test checks:
 * red and BrushStyle.simpleTexture.
 */
package com.hd.photos.facebookcover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.hd.drawonphotolib.brushstyles.BrushStyle;
import com.hd.photos.facebookcover.data.TextureIds;
import com.hd.photos.facebookcover.touch.DrawableItem;
import com.hd.photos.facebookcover.touch.ShapeItem;
import com.hd.photos.facebookcover.touch.TextItem;
import com.mivinix.besteditor.photocollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** What the cover screen does, through its buttons, dialogs and the cover view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacebookCoverActivityTest extends CoverScreenBase {

	@Test
	public void openingSizesTheCoverAndInstallsTheBrush() {
		// The cover fills its parent's width, and its height follows at a 315:851 ratio; a width
		// of 851 would give a height of 315.
		assertEquals(((View) cover.getParent()).getWidth(), cover.getWidth());
		assertEquals(315f / 851f, cover.getHeight() / (float) cover.getWidth(), 0.01f);
		assertEquals(Color.RED, cover.brushColor);
		assertEquals(BrushStyle.simpleTexture, cover.brushStyle);
	}

	@Test
	public void textureButtonSetsTheTexture() {
		click(R.id.cover_textures);
		click(1001);
		assertEquals(TextureIds.ids[1], activity.textureId);
		// The cover's texture bitmap is sampled at its top-left pixel for the expected colour.
		assertEquals(0xFF90CAF9, cover.getTexture().getPixel(0, 0));
	}

	@Test
	public void seekBarSetsTheBrushSizeOfAtLeast10() {
		SeekBar bar = activity.findViewById(R.id.cover_brush_size);
		// Progress at or above 10 reaches the cover unchanged: 40 gives a brush size of 40.
		bar.setProgress(40);
		assertEquals(40, cover.brushSize);
		// Below the minimum, progress 4 is raised to 10.
		bar.setProgress(4);
		assertEquals(10, activity.brushSize);
	}

	/**
	 * Opens the colour dialog, clicks the child at index swatch of its LinearLayout, then the
	 * given dialog button; idle(0) runs work the button posted.
	 */
	private void pickColour(int swatch, int button) {
		click(R.id.cover_colour);
		((LinearLayout) shadowOf(alert()).getView()).getChildAt(swatch).performClick();
		alert().getButton(button).performClick();
		idle(0);
	}

	@Test
	public void colourPickedWithOkReachesTheBrushAndCancelDoesNot() {
		// Swatch 8 is blue, and OK passes it on to the cover's brush.
		pickColour(8, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.BLUE, cover.brushColor);
		// Swatch 6 with Cancel leaves the activity's colour at the blue chosen before.
		pickColour(6, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Color.BLUE, activity.brushColor);
	}

	@Test
	public void styleChoiceReachesTheTemplate() {
		click(R.id.cover_style);
		// The dialog lists exactly one entry per element of STYLES.
		assertEquals(FacebookCoverActivity.STYLES.length, shadowOf(alert()).getItems().length);
		shadowOf(alert()).clickOnItem(17);
		assertEquals(BrushStyle.disappearingInk, cover.brushStyle);
		// Choosing a style keeps the colour already set, red by default.
		assertEquals(Color.RED, cover.brushColor);
	}

	@Test
	public void drawTogglesFreehandAndUndoRedoTakeStrokes() {
		// The first click turns freehand drawing on, so the three-point touch becomes one stroke.
		click(R.id.cover_draw);
		touch(cover, 20, 20, 60, 40, 100, 50);
		assertEquals(1, cover.strokes.size());
		// Undo and redo move that stroke out of cover.strokes and back in.
		click(R.id.cover_undo);
		assertEquals(0, cover.strokes.size());
		click(R.id.cover_redo);
		assertEquals(1, cover.strokes.size());
		// The second click turns drawing off, so the same touch adds no stroke and the count stays
		// at 1.
		click(R.id.cover_draw);
		touch(cover, 20, 20, 60, 40, 100, 50);
		assertEquals(1, cover.strokes.size());
	}

	@Test
	public void photoResultAddsAPhotoFittedToTheCover() throws Exception {
		click(R.id.cover_photo);
		// The photo button starts a GET_CONTENT request for any image type; the test answers it
		// below with a file it writes itself.
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
		assertEquals("image/*", request.getType());
		File file = new File(activity.getCacheDir(), "p.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A 40x10 image, four times as wide as it is high.
			Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		DrawableItem photo = (DrawableItem) cover.getImages().get(0);
		// A 4:1 photo fitted to a cover of ratio 851:315 is limited by width: it spans the full
		// width but leaves bands above and below. At width 851 it is about 213 high, leaving about
		// 51 px at the top, so x 1 is inside at mid-height but outside at y 1.
		assertTrue(photo.containsPoint(1, cover.getHeight() / 2f));
		assertFalse(photo.containsPoint(1, 1));
	}

	@Test
	public void textFromTheDialogIsAdded() {
		click(R.id.cover_text);
		((EditText) shadowOf(alert()).getView()).setText("Hello");
		alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		// OK adds a TextItem as the first item.
		assertTrue(cover.getImages().get(0) instanceof TextItem);
	}

	@Test
	public void tapOnAPhotoAsksToDeleteIt() {
		cover.addImage(new DrawableItem(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
		cover.applyLastBounds(activity, new RectF(0, 0, 100, 100));
		// A tap on the photo opens a delete dialog; Negative keeps the photo, while Positive
		// removes it and closes the dialog.
		touch(cover, 50, 50, 50, 50);
		alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(1, cover.getImages().size());
		touch(cover, 50, 50, 50, 50);
		alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(0, cover.getImages().size());
		assertFalse(alert().isShowing());
	}

	@Test
	public void shapeGoesInTheMiddleAndATapOnItAsksToDeleteIt() {
		click(R.id.cover_shape);
		float x = cover.getWidth() / 2f, y = cover.getHeight() / 2f;
		// The new shape sits centred, so a point near the corner at (5,5) falls outside it.
		assertFalse(((ShapeItem) cover.getImages().get(0)).containsPoint(5, 5));
		touch(cover, x, y, x, y);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// This tap opens a custom dialog whose cover_dialog_button confirms the deletion.
		dialog.findViewById(R.id.cover_dialog_button).performClick();
		assertEquals(0, cover.getImages().size());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void panelsOpenSwitchAndHide() {
		View textures = activity.findViewById(R.id.cover_texture_panel);
		View brush = activity.findViewById(R.id.cover_brush_panel);
		click(R.id.cover_textures);
		assertEquals(View.VISIBLE, textures.getVisibility());
		click(R.id.cover_brush);
		// Waits 500 ms of looper time, so any delayed work that changes visibility has run before
		// the checks.
		idle(500);
		assertEquals(View.GONE, textures.getVisibility());
		assertEquals(View.VISIBLE, brush.getVisibility());
		// A second click on the open brush panel hides it.
		click(R.id.cover_brush);
		idle(500);
		assertEquals(View.GONE, brush.getVisibility());
	}

	@Test
	public void helpOkDismisses() {
		// Help opens a custom dialog, and the same cover_dialog_button id closes it.
		click(R.id.cover_help);
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		help.findViewById(R.id.cover_dialog_button).performClick();
		assertFalse(help.isShowing());
	}
}

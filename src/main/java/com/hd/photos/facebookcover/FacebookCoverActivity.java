/*
 * Screen that keeps the brush settings in public fields and forwards toolbar actions to coverView:
 * add a photo, shape or text, undo, redo and freehand mode. The handler methods take a View, the
 * signature Android uses for click handlers named in a layout. The texture and brush panels share
 * slidingPanel and nextPanel, which togglePanel fills before starting a slide animation whose
 * listener then acts on them. Items tapped on the cover arrive through onTap and open a delete
 * prompt.
 */
package com.hd.photos.facebookcover;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.hd.drawonphotolib.ColorPicker;
import com.hd.drawonphotolib.brushstyles.BrushStyle;
import com.hd.photos.facebookcover.data.TextureIds;
import com.hd.photos.facebookcover.touch.DrawableItem;
import com.hd.photos.facebookcover.touch.ShapeItem;
import com.hd.photos.facebookcover.touch.TextItem;
import com.hd.photos.facebookcover.touch.TouchHandler.TouchState;
import com.mivinix.besteditor.photocollage.R;
import com.mivinix.besteditor.photocollage.framescollages.ColorHelper;

import java.io.IOException;
import java.io.InputStream;

/**
 * The cover screen: an 851:315 cover with a texture, photos, shapes, text and brush strokes, a
 * toolbar, and a texture panel and a brush panel that slide out of each other's way.
 */
public class FacebookCoverActivity extends Activity implements ViewFacebookCover.OnTapListener {

	/** The BrushStyle values in the order of R.array.cover_brush_styles. */
	static final int[] STYLES = { BrushStyle.shader, BrushStyle.square, BrushStyle.detailedPattern,
			BrushStyle.drop, BrushStyle.fur, BrushStyle.gradient, BrushStyle.neonGlow,
			BrushStyle.bubble, BrushStyle.disco, BrushStyle.lightning, BrushStyle.rainbow,
			BrushStyle.bokeh, BrushStyle.scatteredGlow, BrushStyle.waveGlow, BrushStyle.gradientGlow,
			BrushStyle.simpleTexture, BrushStyle.solidLine, BrushStyle.disappearingInk };

	public ViewFacebookCover coverView;
	ViewGroup rootLayout;
	/**
	 * The panel being slid out, and the panel to show after it; both are set by togglePanel before
	 * the animation starts.
	 */
	View slidingPanel, nextPanel;
	ViewGroup texturePanel;
	View brushPanel;
	/**
	 * Starting brush settings: 15 px, red, and the simpleTexture style.
	 */
	public int brushSize = 15;
	public int brushColor = Color.RED;
	public int brushStyle = BrushStyle.simpleTexture;
	int textureId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_facebook_cover);
		rootLayout = findViewById(R.id.cover_root);
		coverView = findViewById(R.id.cover_view);
		texturePanel = findViewById(R.id.cover_texture_panel);
		brushPanel = findViewById(R.id.cover_brush_panel);
		// The listener is registered before the first layout, so its callback runs once the root
		// has a measured size.
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new CoverLayoutListener(this));
		coverView.setOnTapListener(this);
		// 48 dp converted to pixels: the side of each square texture button.
		int size = (int) (48 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < TextureIds.ids.length; i++) {
			Button button = new Button(this);
			// Gives each texture button a distinct id: 1000 plus its index in TextureIds.ids.
			button.setId(1000 + i);
			button.setBackgroundResource(TextureIds.ids[i]);
			button.setOnClickListener(new TextureClickListener(this));
			texturePanel.addView(button, size, size);
		}
		((SeekBar) findViewById(R.id.cover_brush_size))
				.setOnSeekBarChangeListener(new BrushSizeListener(this));
	}

	/** Makes the cover the largest coverWidth:coverHeight box that fits in width x height. */
	void setCoverSize(float coverWidth, float coverHeight, int width, int height) {
		// Example: an 851x315 cover in a 1080x1500 root gives scale min(1.269, 4.76) = 1.269, so
		// the view becomes 1080x399 after truncation.
		float scale = Math.min(width / coverWidth, height / coverHeight);
		ViewGroup.LayoutParams params = coverView.getLayoutParams();
		params.width = (int) (coverWidth * scale);
		params.height = (int) (coverHeight * scale);
		coverView.setLayoutParams(params);
	}

	void showPanel(View panel) {
		panel.setVisibility(View.VISIBLE);
	}

	Bitmap loadTexture(int id) {
		return BitmapFactory.decodeResource(getResources(), id);
	}

	public void onTextures(View view) {
		togglePanel(texturePanel, brushPanel);
	}

	public void onBrush(View view) {
		togglePanel(brushPanel, texturePanel);
	}

	/** Slides the other panel out for this one, slides this one out if open, or opens it. */
	private void togglePanel(View panel, View other) {
		// Three cases: if the other panel is open, slide it out and keep this one as nextPanel; if
		// this one is open, slide it out; if neither is open, show this one at once with no
		// animation.
		Animation.AnimationListener listener;
		if (other.getVisibility() == View.VISIBLE) {
			slidingPanel = other;
			nextPanel = panel;
			listener = new ShowAnimationListener(this);
		} else if (panel.getVisibility() == View.VISIBLE) {
			slidingPanel = panel;
			listener = new HideAnimationListener(this);
		} else {
			showPanel(panel);
			return;
		}
		// Slides down by the panel's own height over 300 ms. TranslateAnimation changes only where
		// the panel is drawn, not its visibility.
		Animation animation = new TranslateAnimation(0, 0, 0, slidingPanel.getHeight());
		animation.setDuration(300);
		animation.setAnimationListener(listener);
		slidingPanel.startAnimation(animation);
	}

	/** Turns freehand drawing on and off; the button stays selected while it is on. */
	public void onFreeHand(View view) {
		// The button's selected state is the mode flag: it is flipped first and then passed to the
		// view.
		view.setSelected(!view.isSelected());
		coverView.setFreeHandDrawMode(view.isSelected());
	}

	public void onUndo(View view) {
		coverView.undo();
	}

	public void onRedo(View view) {
		coverView.redo();
	}

	public void onColor(View view) {
		// Opens with the current brushColor; the result arrives through ValueChangeListener.
		new ColorPicker(this, brushColor, new ValueChangeListener(this)).show();
	}

	public void onStyle(View view) {
		new AlertDialog.Builder(this).setItems(R.array.cover_brush_styles, (dialog, which) -> {
			// which is the index in R.array.cover_brush_styles, so STYLES must keep the same order
			// and length as that array.
			brushStyle = STYLES[which];
			ColorHelper.applyColor(this, brushColor);
		}).show();
	}

	public void onPhoto(View view) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// Request code 1 for the picked image.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick changes nothing.
		if (resultCode != RESULT_OK)
			return;
		Bitmap bitmap = null;
		// try-with-resources closes the stream. decodeStream returns null for data it cannot
		// decode, which the check below handles like a read failure.
		try (InputStream in = getContentResolver().openInputStream(data.getData())) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			// bitmap stays null and the toast below tells of it
		}
		if (bitmap == null) {
			Toast.makeText(this, R.string.image_cannot_loaded, Toast.LENGTH_SHORT).show();
			return;
		}
		coverView.addImage(new DrawableItem(bitmap));
		// Passes the whole cover rectangle along with the image just added.
		coverView.applyLastBounds(this, new RectF(0, 0, coverView.getWidth(), coverView.getHeight()));
		coverView.invalidate();
	}

	public void onShape(View view) {
		float w = coverView.getWidth(), h = coverView.getHeight();
		coverView.addImage(new ShapeItem(R.drawable.item_shape));
		// A centred rectangle half the cover's width and height; an 800x300 cover gives
		// (200,75)-(600,225).
		coverView.applyLastBounds(this, new RectF(w / 4, h / 4, w * 3 / 4, h * 3 / 4));
		coverView.invalidate();
	}

	public void onText(View view) {
		EditText input = new EditText(this);
		new AlertDialog.Builder(this).setTitle(R.string.cover_text).setView(input)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					// The text is placed at the cover's centre and given the current brush colour.
					coverView.addImage(new TextItem(input.getText().toString(),
							coverView.getWidth() / 2f, coverView.getHeight() / 2f));
					coverView.applyLastColors(this, true, new int[] { brushColor });
					coverView.invalidate();
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	public void onHelp(View view) {
		// plainDialog has already shown the dialog; its single button gets a listener that
		// dismisses it.
		Dialog dialog = plainDialog(R.string.cover_help_text, android.R.string.ok);
		dialog.findViewById(R.id.cover_dialog_button)
				.setOnClickListener(new DismissClickListener(this, dialog));
	}

	/** Asks whether to delete the tapped photo, shape or text; a tap on empty space does nothing. */
	@Override
	public void onTap(Object item, TouchState state) {
		// Photos get a two-button AlertDialog. Its button listeners are replaced after show(),
		// because getButton returns null before the dialog is shown. The replaced listeners also
		// take over the default dismiss on click.
		if (item instanceof DrawableItem) {
			AlertDialog alert = new AlertDialog.Builder(this).setMessage(R.string.cover_delete_item)
					.setPositiveButton(R.string.cover_delete, null)
					.setNegativeButton(android.R.string.cancel, null).show();
			alert.getButton(DialogInterface.BUTTON_POSITIVE)
					.setOnClickListener(new DeleteObjectListener(this, item, alert));
			alert.getButton(DialogInterface.BUTTON_NEGATIVE)
					.setOnClickListener(new DismissAlertListener(this, alert));
		} else if (item != null) {
			Dialog dialog = plainDialog(R.string.cover_delete_item, R.string.cover_delete);
			dialog.findViewById(R.id.cover_dialog_button)
					.setOnClickListener(new DeleteDialogListener(this, item, dialog));
		}
	}

	/** Shows a plain dialog with a message and one button. */
	private Dialog plainDialog(int message, int button) {
		// The dialog is shown before it is returned, so callers only attach a listener to its
		// button.
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.cover_dialog);
		((TextView) dialog.findViewById(R.id.cover_dialog_text)).setText(message);
		((TextView) dialog.findViewById(R.id.cover_dialog_button)).setText(button);
		dialog.show();
		return dialog;
	}
}

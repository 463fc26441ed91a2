/*
 * A custom view that keeps a z-ordered list of collage pieces (CollageItem, StickerItem, ShapeItem
 * and plain Bitmap) together with freehand brush strokes. In freehand mode, touches build a new
 * brush for each gesture. Otherwise, touches go to a TouchHandler, which calls back into
 * findItemAt, selectItem, getItemState, setItemState and onItemTap to pick, raise, move, scale and
 * rotate items. onDraw paints a texture background, then collages, then stickers, shapes and
 * bitmaps, then strokes and touch markers. The strokes and redoStrokes lists give undo and redo,
 * and setDrawingObject seeds the brush settings used for drawing.
 */
package com.mivinix.besteditor.photocollage.freecollage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mivinix.besteditor.photocollage.freecollage.items.CollageItem;
import com.mivinix.besteditor.photocollage.freecollage.items.CollageItem.ItemStateCallback;
import com.mivinix.besteditor.photocollage.freecollage.items.ShapeItem;
import com.mivinix.besteditor.photocollage.freecollage.items.StickerItem;
import com.mivinix.besteditor.photocollage.freecollage.items.TouchHandler;
import com.mivinix.besteditor.photocollage.freecollage.items.TouchHandler.ItemTouchListener;
import com.mivinix.besteditor.photocollage.freecollage.items.TouchHandler.TouchState;
import com.hd.drawonphotolib.brushes.Brush;
import com.hd.drawonphotolib.brushes.ChromeBrush;
import com.hd.drawonphotolib.brushes.CirclesBrush;
import com.hd.drawonphotolib.brushes.DottedBrush;
import com.hd.drawonphotolib.brushes.FurBrush;
import com.hd.drawonphotolib.brushes.GridBrush;
import com.hd.drawonphotolib.brushes.HighlighterBrush;
import com.hd.drawonphotolib.brushes.LongFurBrush;
import com.hd.drawonphotolib.brushes.MarkerBrush;
import com.hd.drawonphotolib.brushes.NeonBrush;
import com.hd.drawonphotolib.brushes.PatternBrush;
import com.hd.drawonphotolib.brushes.PenBrush;
import com.hd.drawonphotolib.brushes.RibbonBrush;
import com.hd.drawonphotolib.brushes.ShadedBrush;
import com.hd.drawonphotolib.brushes.SimpleBrush;
import com.hd.drawonphotolib.brushes.SketchBrush;
import com.hd.drawonphotolib.brushes.SprayBrush;
import com.hd.drawonphotolib.brushes.SquaresBrush;
import com.hd.drawonphotolib.brushes.WebBrush;
import com.hd.drawonphotolib.brushstyles.BrushStyle;

import java.util.ArrayList;
import java.util.List;

public class StickerViewFreeCollage extends View implements ItemTouchListener {

	/**
	 * List order is the z-order: later entries are drawn later within each drawing pass and are
	 * tested first for hits, so the last entry is the top item.
	 */
	private ArrayList<Object> images = new ArrayList<Object>();
	/**
	 * The handler is given this view as its ItemTouchListener, so it calls back into the methods
	 * below.
	 */
	private TouchHandler touchHandler = new TouchHandler(
			this);
	/**
	 * Holds a copy of the latest touch, refreshed by selectItem and setItemState and read by
	 * drawTouchPoints.
	 */
	private TouchState touchState = new TouchState();
	/**
	 * Because this starts true, touch markers are drawn whenever a finger is down.
	 */
	private boolean showTouchPoints = true;
	/**
	 * Bit 1 set makes updateAngle true. Bit 2 clear makes updateScale true and updateScaleXY false
	 * (see getItemState).
	 */
	private int drawFlags = 1;

	private Paint touchPaint = new Paint();
	private Bitmap bitmap, frame;
	private TapListener tapListener;
	/**
	 * Written by onDraw from the texture's aspect ratio when no bitmap is set; it does not affect
	 * where the texture is drawn.
	 */
	public RectF bounds = new RectF();
	/**
	 * Drawn with brushPath at the end of every onDraw, as a round-jointed stroke whose width and
	 * colour come from setBrushSize and setDrawColor.
	 */
	public Paint brushPaint;
	public Path brushPath;
	private int drawColor = Color.WHITE;
	private int brushSize = 10;
	/**
	 * Strokes removed by undo, newest last. Finishing a new stroke clears it, so redo only works
	 * right after undo.
	 */
	private ArrayList<Brush> redoStrokes;
	/**
	 * onDraw paints the strokes in this list. Finished strokes are added here, undo() moves the
	 * newest one to redoStrokes, and redo() moves it back.
	 */
	private List<Brush> strokes = new ArrayList<Brush>();
	public boolean editable = false;
	/**
	 * Decides how onTouchEvent routes input: to brush drawing when true, and to the TouchHandler
	 * when false.
	 */
	private boolean freeHandMode;
	/**
	 * These brush fields, together with brushSize, are copied from the brush given to
	 * setDrawingObject and are applied to each new brush made on ACTION_DOWN.
	 */
	private int brushColor;
	private float brushSpacing;
	private int brushAlpha;
	private int brushStyle;
	/**
	 * The stroke in progress between ACTION_DOWN and ACTION_UP; it is null between gestures.
	 */
	private Brush drawingObject;
	/**
	 * Needed by PatternBrush, which is the only brush built with a Context.
	 */
	Context context;
	boolean moved = false;
	private Bitmap texture;

	/**
	 * Chains through to the three-argument constructor, where the paint and stroke lists are set
	 * up.
	 */
	public StickerViewFreeCollage(Context context) {
		this(context, null);
		this.context = context;
	}

	public StickerViewFreeCollage(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;

	}

	/**
	 * The brush paint starts white with width 10, taken from the field defaults, with round joins
	 * and caps so path corners and ends are smooth.
	 */
	public StickerViewFreeCollage(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		brushPaint = new Paint();
		brushPaint.setStrokeWidth(brushSize);
		brushPaint.setAntiAlias(true);
		brushPaint.setDither(true);

		brushPaint.setStyle(Style.STROKE);
		brushPaint.setStrokeJoin(Paint.Join.ROUND);
		brushPaint.setStrokeCap(Paint.Cap.ROUND);
		
		brushPaint.setColor(drawColor);
		brushPath = new Path();

		redoStrokes = new ArrayList<Brush>();

		strokes.clear();

	}

	/**
	 * Draws a circle of radius pressure × 40 at each of up to two pointers, so pressure 0.5 gives
	 * a 20 px ring, and joins two pointers with a 2 px line.
	 */
	private void drawTouchPoints(Canvas canvas) {
		if (touchState.isDown()) {
			touchPaint.setColor(0xFF00FF00);
			touchPaint.setStrokeWidth(1);
			touchPaint.setStyle(Style.STROKE);
			touchPaint.setAntiAlias(true);

			float[] x = touchState.getXs();
			float[] y = touchState.getYs();
			float[] r = touchState.getPressures();
			int count = Math.min(touchState.getPointerCount(), 2);

			for (int i = 0; i < count; i++) {
				canvas.drawCircle(x[i], y[i], r[i] * 20 * 2, touchPaint);
			}

			if (count == 2) {
				touchPaint.setStrokeWidth(2);
				canvas.drawLine(x[0], y[0], x[1], y[1], touchPaint);
			}
		}
	}

	/**
	 * Searches top-down in two passes, so any shape or sticker under the point wins over a collage
	 * even when the collage is higher. For example, with [sticker, collage] both containing the
	 * point, the sticker is returned. Plain Bitmap entries are never hit, and null means nothing
	 * was found.
	 */
	@Override
	public Object findItemAt(TouchState touchState) {
		float x = touchState.getX();
		float y = touchState.getY();
		int size = images.size();

		// first pass: test shapes and stickers
		for (int i = size - 1; i >= 0; --i) {
			Object image = images.get(i);
			boolean hit = false;

			if (image instanceof ShapeItem) {
				ShapeItem shape = (ShapeItem) image;
				hit = shape.contains(x, y);
			} else if (image instanceof StickerItem) {
				StickerItem sticker = (StickerItem) image;
				hit = sticker.contains(x, y);
			}

			if (hit) {
				return image;
			}
		}

		// second pass: test collages
		for (int i = size - 1; i >= 0; --i) {
			Object image = images.get(i);
			boolean hit = false;

			if (image instanceof CollageItem) {
				CollageItem collage = (CollageItem) image;
				hit = collage.contains(x, y);
			}

			if (hit) {
				return image;
			}
		}

		return null;
	}

	/**
	 * Reloads the top (last) item and expects a non-empty list. With null bounds, only a
	 * CollageItem is reloaded. With bounds, any top item that is not a CollageItem is treated as a
	 * ShapeItem.
	 */
	public void updateTopItem(Context context, RectF bounds) {

		Resources resources = context.getResources();
		int size = images.size();

		if (bounds == null) {
			if (images.get(size - 1) instanceof CollageItem) {
				((CollageItem) images.get(size - 1)).load(resources);
			}
		} else {
			if (images.get(size - 1) instanceof CollageItem) {
				((CollageItem) images.get(size - 1)).load(resources, bounds);
			} else {
				((ShapeItem) images.get(size - 1)).load(resources, bounds);
			}
		}
	}

	/**
	 * With applyLast, only a top StickerItem gets the colours. Otherwise the scan stops at the
	 * first selected entry, or at the last entry, and loads the colours into the entry one index
	 * lower, or into index 0 when stopping at 0. For example, with [A, B, C] and B selected, A is
	 * loaded. Entries that are not StickerItems are checked as ShapeItems.
	 */
	public void applyColors(Context context, boolean applyLast, int[] colors) {

		Resources resources = context.getResources();
		int size = images.size();

		if (applyLast) {
			if (images.get(size - 1) instanceof StickerItem) {
				((StickerItem) images.get(size - 1)).load(resources, colors);
			}
		} else {
			for (int i = 0; i < images.size(); i++) {
				if (images.get(i) instanceof StickerItem) {
					if (((StickerItem) images.get(i)).isSelected() || images.size() == i + 1) {
						((StickerItem) images.get(i == 0 ? i : i - 1)).load(resources,
								colors);
						break;
					}
				} else {
					if (((ShapeItem) images.get(i)).isSelected() || images.size() == i + 1) {
						((StickerItem) images.get(i == 0 ? i : i - 1)).load(resources,
								colors);
						break;
					}
				}
			}
		}
	}

	/**
	 * Appends on top without checking for duplicates. Nothing is repainted until the next
	 * invalidate.
	 */
	public void addItem(Object item) {
		images.add(item);
	}

	/**
	 * setOnTapListener must have been called before taps arrive, since the listener is used
	 * without a check.
	 */
	@Override
	public void onItemTap(Object item, TouchState touchState) {
		tapListener.onTap(item, touchState);

	}

	/**
	 * Decodes drawFlags into the three update switches; the default of 1 gives scale true, scaleXY
	 * false and angle true. The uniform scale passed is the mean of X and Y, so 1.2 and 0.8 give
	 * 1.0. Any item that is neither a ShapeItem nor a StickerItem is treated as a CollageItem.
	 */
	@Override
	public void getItemState(Object item, ItemStateCallback callback) {
		boolean updateScale = (drawFlags & 2) == 0;
		boolean updateScaleXY = (drawFlags & 2) != 0;
		boolean updateAngle = (drawFlags & 1) != 0;
		if (item instanceof ShapeItem) {
			ShapeItem shapeItem = (ShapeItem) item;

			callback.set(shapeItem.getCenterX(), shapeItem.getCenterY(),
					updateScale, (shapeItem.getScaleX() + shapeItem.getScaleY()) / 2f,
					updateScaleXY, shapeItem.getScaleX(), shapeItem.getScaleY(),
					updateAngle, shapeItem.getAngle());
		} else if (item instanceof StickerItem) {
			StickerItem stickerItem = (StickerItem) item;
			callback.set(stickerItem.getCenterX(), stickerItem.getCenterY(),
					updateScale, (stickerItem.getScaleX() + stickerItem.getScaleY()) / 2f,
					updateScaleXY, stickerItem.getScaleX(), stickerItem.getScaleY(),
					updateAngle, stickerItem.getAngle());
		} else {
			CollageItem collageItem = (CollageItem) item;
			callback.set(collageItem.getCenterX(), collageItem.getCenterY(),
					updateScale, (collageItem.getScaleX() + collageItem.getScaleY()) / 2f,
					updateScaleXY, collageItem.getScaleX(), collageItem.getScaleY(),
					updateAngle, collageItem.getAngle());
		}
	}

	/**
	 * ShapeItems and plain bitmaps alone give false; only a CollageItem or StickerItem counts.
	 */
	public boolean hasTextOrSticker() {
		for (Object item : images) {
			if (item instanceof CollageItem || item instanceof StickerItem) {
				return true;
			}
		}

		return false;

	}

	/**
	 * The touch is copied first so the markers follow the finger. Repainting happens only when the
	 * item reports that its state changed.
	 */
	@Override
	public boolean setItemState(Object item, ItemStateCallback callback,
			TouchState touchState) {
		this.touchState.set(touchState);

		boolean result = false;
		if (item instanceof StickerItem) {
			result = ((StickerItem) item).applyState(callback);
		} else if (item instanceof CollageItem) {
			result = ((CollageItem) item).applyState(callback);
		} else {
			result = ((ShapeItem) item).applyState(callback);
		}

		if (result) {
			invalidate();
		}

		return result;
	}

	/**
	 * Moves the newest undone stroke back onto strokes; it does nothing when no stroke has been
	 * undone.
	 */
	public void redo() {
		if (redoStrokes.size() > 0) {
			strokes.add(redoStrokes.remove(redoStrokes.size() - 1));
			invalidate();
		}
	}

	/**
	 * Removes only the first entry equal to item, then repaints.
	 */
	public void removeItem(Object item) {
		images.remove(item);
		invalidate();
	}

	/**
	 * Moving the item to the end draws it last within its drawing pass and makes it the first hit.
	 * A null item still updates the touch markers and repaints.
	 */
	@Override
	public void selectItem(Object item, TouchState touchState) {
		this.touchState.set(touchState);
		if (item != null) {
			// move item to top
			images.remove(item);
			images.add(item);
		}

		invalidate();
	}

	/**
	 * Moves the newest finished stroke to redoStrokes; it does nothing when there are no strokes.
	 */
	public void undo() {
		if (strokes.size() > 0) {
			redoStrokes.add(strokes.remove(strokes.size() - 1));
			invalidate();
		}
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
	
	public Bitmap getFrame() {
		return frame;
	}

	/**
	 * Returns the live list, so changes made by callers change what is drawn and hit-tested.
	 */
	public ArrayList<Object> getImages() {
		return images;
	}

	public Bitmap getTexture() {
		return texture;
	}

	/**
	 * Layers are painted bottom to top: texture, collages, then stickers, shapes and bitmaps, then
	 * strokes, the active brush, brushPath and touch markers.
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);


		// The texture is only a fallback when no bitmap is set. For example, a 1000×500 texture
		// (ratio 2) in an 800×900 view gives newHeight 400, and top and bottom both become 250.
		// When newHeight is larger than the view height, bounds become the full width with top and
		// bottom 0.
		if (bitmap == null && texture != null) {
			float ratio = (1f * texture.getWidth() / (1f * texture.getHeight()));
			float newHeight = (1f * getWidth() / ratio);
			bounds.top = (getHeight() - newHeight) / 2f;
			bounds.bottom = (getHeight() - newHeight) / 2f;


			if (newHeight > 1f * getHeight()) {
				bounds.left = 0;
				bounds.right = getWidth();
				bounds.top = 0;
				bounds.bottom = 0;
			}

			// The texture is stretched over the whole view, whatever its aspect ratio.
			Rect rect = new Rect(0, 0, getWidth(), getHeight());

			canvas.drawBitmap(texture, null, rect, null);

		}

		// Collages get their own first pass, so they always lie beneath stickers, shapes and
		// bitmaps whatever their list position. Each item is wrapped in try/catch so one failing
		// item only logs and the rest of the frame still draws.
		int size = images.size();
		for (int i = 0; i < size; i++) {
			try {
				if (images.get(i) instanceof CollageItem) {
					CollageItem collageItem = (CollageItem) images.get(i);

					collageItem.draw(canvas);

				}
			} catch (Exception e) {
				Log.v("KM", "Error drawing");
			}
		}

		// Plain Bitmap entries are stretched to the full view rectangle.
		for (int i = 0; i < size; i++) {
			try {
				if (images.get(i) instanceof StickerItem) {
					StickerItem bitmapItem = (StickerItem) images.get(i);
					bitmapItem.draw(canvas);
				} else if (images.get(i) instanceof ShapeItem) {
					ShapeItem shapeItem = (ShapeItem) images.get(i);
					shapeItem.draw(canvas);
				} else if (images.get(i) instanceof Bitmap) {
					canvas.drawBitmap((Bitmap) images.get(i), null, new Rect(0, 0, getWidth(), getHeight()), null);
				}
			} catch (Exception e) {
				Log.v("KM", "Error drawing");
			}
		}
		// Finished strokes are drawn in the order they were made, followed by the stroke still
		// being drawn.
		for (Brush w : strokes) {

			w.draw(canvas);
		}
		if (drawingObject != null) {
			drawingObject.draw(canvas);
		}
		canvas.drawPath(brushPath, brushPaint);

		if (showTouchPoints) {
			drawTouchPoints(canvas);
		}
	}

	/**
	 * In freehand mode, every event is consumed and repainted. ACTION_DOWN builds a fresh brush of
	 * the saved style with the saved colour and size. Spray and grid also take the view size,
	 * dotted takes the spacing, and marker, highlighter, pen, neon and pattern take the alpha. A
	 * style with no matching branch leaves drawingObject unchanged. Outside freehand mode, the
	 * TouchHandler decides the result.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
		if (freeHandMode) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (brushStyle == BrushStyle.SKETCH) {
					drawingObject = new SketchBrush();
					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.handleTouch(event);
				} else if (brushStyle == BrushStyle.SHADED) {
					drawingObject = new ShadedBrush();
					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.handleTouch(event);
				} else if (brushStyle == BrushStyle.CHROME) {
					drawingObject = new ChromeBrush();
					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.handleTouch(event);
				} else if (brushStyle == BrushStyle.FUR) {
					drawingObject = new FurBrush();
					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.handleTouch(event);
				} else if (brushStyle == BrushStyle.SPRAY) {
					drawingObject = new SprayBrush(getWidth(),
							getHeight());
					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.handleTouch(event);
				} else if (brushStyle == BrushStyle.GRID) {
					drawingObject = new GridBrush(getWidth(),
							getHeight());
					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.handleTouch(event);
				} else if (brushStyle == BrushStyle.DOTTED) {
					drawingObject = new DottedBrush();
					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.setSpacing(brushSpacing);
					drawingObject.handleTouch(event);

				} else if (brushStyle == BrushStyle.SIMPLE) {

					drawingObject = new SimpleBrush();
					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.handleTouch(event);
				} else if (brushStyle == BrushStyle.RIBBON) {
					drawingObject = new RibbonBrush();
					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);

					drawingObject.handleTouch(event);
				} else if (brushStyle == BrushStyle.WEB) {
					drawingObject = new WebBrush();
					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.handleTouch(event);
				} else if (brushStyle == BrushStyle.SQUARES) {
					drawingObject = new SquaresBrush();
					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.handleTouch(event);
				} else if (brushStyle == BrushStyle.CIRCLES) {
					drawingObject = new CirclesBrush();
					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.handleTouch(event);
				} else if (brushStyle == BrushStyle.LONG_FUR) {
					drawingObject = new LongFurBrush();
					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.handleTouch(event);
				} else if (brushStyle == BrushStyle.MARKER) {
					drawingObject = new MarkerBrush();
					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.setAlpha(brushAlpha);

					drawingObject.handleTouch(event);
				} else if (brushStyle == BrushStyle.HIGHLIGHTER) {
					drawingObject = new HighlighterBrush();
					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.setAlpha(brushAlpha);
					drawingObject.handleTouch(event);
				} else if (brushStyle == BrushStyle.PEN) {
					drawingObject = new PenBrush();
					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.setAlpha(brushAlpha);
					drawingObject.handleTouch(event);

				} else if (brushStyle == BrushStyle.NEON) {
					drawingObject = new NeonBrush();

					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.setAlpha(brushAlpha);

					drawingObject.handleTouch(event);
				} else if (brushStyle == BrushStyle.PATTERN) {
					drawingObject = new PatternBrush(context);

					drawingObject.setColor(brushColor);
					drawingObject.setSize(brushSize);
					drawingObject.setAlpha(brushAlpha);
					drawingObject.setStrokeCap(Paint.Cap.ROUND);

					drawingObject.handleTouch(event);
				}
				break;
			case MotionEvent.ACTION_MOVE:

				if (drawingObject != null) {
					drawingObject.handleTouch(event);

				}
				break;
			// The stroke is stored before its final handleTouch, and redoStrokes is cleared
			// because a new stroke ends the redo history.
			case MotionEvent.ACTION_UP:

				if (drawingObject != null) {
					strokes.add(drawingObject);
					redoStrokes.clear();
					drawingObject.handleTouch(event);
					drawingObject = null;
				}
				break;
			}
			invalidate();
			result = true;
		} else {
			result = touchHandler.onTouchEvent(event);
		}
		return result;
	}

	/**
	 * Affects brushPaint at once and the size of brushes made on later ACTION_DOWN events, but not
	 * a stroke already in progress.
	 */
	public void setBrushSize(int i) {
		brushSize = i;
		brushPaint.setStrokeWidth(brushSize);
		invalidate();
	}

	/**
	 * Changes only brushPaint; freehand brushes keep using brushColor from setDrawingObject.
	 */
	public void setDrawColor(int color) {
		drawColor = color;
		brushPaint.setColor(drawColor);
		invalidate();
	}

	

	/**
	 * The argument must be a Brush or the cast throws ClassCastException. Its settings are copied
	 * and the field is then cleared, so the object itself is never drawn and each ACTION_DOWN
	 * builds a new brush from these settings.
	 */
	public void setDrawingObject(Object drawingObject) {
		this.drawingObject = (Brush) drawingObject;
		brushColor = this.drawingObject.getColor();
		brushSize = this.drawingObject.getSize();

		brushSpacing = this.drawingObject.getSpacing();
		brushAlpha = this.drawingObject.getAlpha();
		brushStyle = this.drawingObject.getStyle();
		this.drawingObject = null;
	}

	/**
	 * Stored only and returned by getFrame; onDraw does not paint it.
	 */
	public void setFrame(Bitmap bitmap) {
		this.frame = bitmap;
	}

	public void setFreeHandDrawMode(boolean freeHandMode) {
		this.freeHandMode = freeHandMode;
	}
	
	public void setOnTapListener(TapListener tapListener) {
		this.tapListener = tapListener;
	}

	/**
	 * Nothing is repainted here, so the texture shows on the next draw.
	 */
	public void setTexture(Bitmap texture) {
		this.texture = texture;

	}

	/**
	 * Receives the item and touch passed to onItemTap; it is set with setOnTapListener.
	 */
	public static interface TapListener {

		public void onTap(Object item, TouchState tState);
	}

}

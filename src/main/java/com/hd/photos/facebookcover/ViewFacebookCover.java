/*
 * Draws and edits a cover: an optional background texture stretched over the view, a stack of
 * photo, shape and text items, and freehand brush strokes over them. With freehand mode off,
 * touches go to TouchHandler, which calls back through TouchCallback. hitTest finds the item under
 * the finger, moveToTop moves it to the end of images, measureItem copies its pose into a painter,
 * and handleItemTouch writes the moved pose back. With freehand mode on, each touch down builds a
 * Brush chosen by brushStyle, and the finished stroke joins strokes; undo and redo move strokes
 * between strokes and redoStrokes.
 */
package com.hd.photos.facebookcover;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.hd.drawonphotolib.brushes.BokehBrush;
import com.hd.drawonphotolib.brushes.Brush;
import com.hd.drawonphotolib.brushes.BubbleBrush;
import com.hd.drawonphotolib.brushes.DetailedPatternBrush;
import com.hd.drawonphotolib.brushes.DisappearingInkBrush;
import com.hd.drawonphotolib.brushes.DiscoBrush;
import com.hd.drawonphotolib.brushes.DropBrush;
import com.hd.drawonphotolib.brushes.FurBrush;
import com.hd.drawonphotolib.brushes.GradientBrush;
import com.hd.drawonphotolib.brushes.GradientGlowBrush;
import com.hd.drawonphotolib.brushes.LightningBrush;
import com.hd.drawonphotolib.brushes.NeonGlowBrush;
import com.hd.drawonphotolib.brushes.RainbowBrush;
import com.hd.drawonphotolib.brushes.ScatteredGlowBrush;
import com.hd.drawonphotolib.brushes.ShaderBrush;
import com.hd.drawonphotolib.brushes.SimpleTextureBrush;
import com.hd.drawonphotolib.brushes.SolidLineBrush;
import com.hd.drawonphotolib.brushes.SquareBrush;
import com.hd.drawonphotolib.brushes.WaveGlowBrush;
import com.hd.drawonphotolib.brushstyles.BrushStyle;
import com.hd.photos.facebookcover.touch.DrawableItem;
import com.hd.photos.facebookcover.touch.ShapeItem;
import com.hd.photos.facebookcover.touch.TextItem;
import com.hd.photos.facebookcover.touch.TouchHandler;
import com.hd.photos.facebookcover.touch.TouchHandler.TouchCallback;
import com.hd.photos.facebookcover.touch.TouchHandler.TouchState;
import com.hd.photos.facebookcover.touch.TouchItem;

import java.util.ArrayList;
import java.util.List;

public class ViewFacebookCover extends View implements TouchCallback {

	// This interface is implemented by an object that wishes to receive
	// notifications when an image is tapped
	public interface OnTapListener {
		public void onTap(Object item, TouchState state);
	}

	private Bitmap bitmap, texture, frame;
	/**
	 * notifyTap calls this without a check, so it must be set through setOnTapListener before taps
	 * arrive.
	 */
	private OnTapListener tapListener;
	/**
	 * Holds DrawableItem, ShapeItem and TextItem entries. List order is stacking order within
	 * photos and within shapes and text, and the casting methods below assume no other kinds.
	 */
	private ArrayList<Object> images = new ArrayList<Object>();
	// Handles the multi-touch gestures on the items
	private TouchHandler touchHandler = new TouchHandler(this);
	private TouchState touchState = new TouchState();
	private boolean guidesVisible = true;
	// Flags passed to the painter when an item is measured
	private int alignFlags = 1;
	private Paint guidePaint = new Paint();
	private Context context;
	/**
	 * Public; onDraw writes the texture's vertical offset into top and bottom, and sets left and
	 * right only when the texture, scaled to the view width, is taller than the view.
	 */
	public RectF bounds = new RectF();
	private boolean freeHandMode;
	private int drawColor = Color.WHITE;
	/**
	 * Finished strokes in the order drawn; undo takes from the end.
	 */
	public List<Brush> strokes = new ArrayList<Brush>();
	public Paint brushPaint;
	public Path strokePath;
	public boolean modified = false;
	public ArrayList<Brush> spareStrokes;
	/**
	 * Strokes taken off by undo, with the latest at the end; a newly finished stroke clears it.
	 */
	private ArrayList<Brush> redoStrokes;
	/**
	 * Settings copied into each stroke at touch down; setDrawingObject sets all five, while
	 * setBrushSize changes only the size.
	 */
	int brushColor;
	int brushSize = 10;
	int brushAlpha;
	int brushStyle;
	float brushHardness;
	/**
	 * The stroke being drawn, not yet in strokes. setDrawingObject also puts its template brush
	 * here, so onDraw shows that brush until a touch down replaces it.
	 */
	private Brush currentStroke;
	boolean locked = false;

	public ViewFacebookCover(Context context) {
		this(context, null);
		this.context = context;
	}

	public ViewFacebookCover(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	public ViewFacebookCover(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);

		// setLayerType exists from API 11, so older versions skip this call; from then on this
		// view draws through a software layer rather than with hardware acceleration.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		this.context = context;

		brushPaint = new Paint();
		brushPaint.setStrokeWidth(brushSize);
		brushPaint.setAntiAlias(true);
		brushPaint.setDither(true);
		brushPaint.setStyle(Paint.Style.STROKE);
		brushPaint.setStrokeJoin(Paint.Join.ROUND);
		brushPaint.setStrokeCap(Paint.Cap.ROUND);
		brushPaint.setColor(drawColor);
		strokePath = new Path();
		spareStrokes = new ArrayList<Brush>();
		redoStrokes = new ArrayList<Brush>();
		strokes.clear();
	}

	// Draw the touch points and the line between the first two of them
	private void drawGuides(Canvas canvas) {
		// Runs only while a finger is down, and for at most two points. The circle radius is 40
		// times the pressure, so a pressure of 0.5 gives a radius of 20.
		if (touchState.isDown()) {
			guidePaint.setColor(Color.GREEN);
			guidePaint.setStrokeWidth(1);
			guidePaint.setStyle(Paint.Style.STROKE);
			guidePaint.setAntiAlias(true);
			float xs[] = touchState.getXs();
			float ys[] = touchState.getYs();
			float ws[] = touchState.getPressures();
			int count = Math.min(touchState.getPointCount(), 2);

			for (int i = 0; i < count; i++)
				canvas.drawCircle(xs[i], ys[i], ws[i] * 20 * 2, guidePaint);
			if (count == 2) {
				guidePaint.setStrokeWidth(2);
				canvas.drawLine(xs[0], ys[0], xs[1], ys[1], guidePaint);
			}
		}
	}

	/*
	 * This method returns the object that the user touched
	 */
	@Override
	public Object hitTest(TouchState state) {

		// Each pass scans from the end, so among overlapping entries of one kind the later one,
		// drawn on top, wins.
		float x = state.getX(), y = state.getY();
		int n = images.size();

		// Two passes, so shapes and text win (on top)
		for (int i = n - 1; i >= 0; i--) {
			Object o = images.get(i);
			if (o instanceof ShapeItem) {
				if (((ShapeItem) o).containsPoint(x, y))
					return o;
			} else if (o instanceof TextItem) {
				if (((TextItem) o).containsPoint(x, y))
					return o;
			}
		}

		// Reached only if no shape or text holds the point; returns null when no photo does
		// either.
		for (int i = n - 1; i >= 0; i--) {
			Object o = images.get(i);
			if (o instanceof DrawableItem) {
				if (((DrawableItem) o).containsPoint(x, y))
					return o;
			}
		}
		return null;
	}

	public void resetItems() {
		int n = images.size();
		for (int i = 0; i < n; i++) {

			if (images.get(i) instanceof DrawableItem)
				((DrawableItem) images.get(i)).reset();
			else if (images.get(i) instanceof TextItem)
				((TextItem) images.get(i)).reset();
			else if (images.get(i) instanceof ShapeItem)
				((ShapeItem) images.get(i)).reset();
		}
	}

	// Applies the bounds to the last added item
	public void applyLastBounds(Context context, RectF rect) {

		// Needs a non-empty list and touches only its last entry. Without a rect only a photo is
		// loaded, with default bounds. With a rect, anything that is not a photo is cast to
		// ShapeItem, so that entry must be a photo or a shape.
		Resources resources = context.getResources();
		int n = images.size();
		if (rect == null) {
			if (images.get(n - 1) instanceof DrawableItem)
				((DrawableItem) images.get(n - 1)).load(resources);

		} else {

			if (images.get(n - 1) instanceof DrawableItem)
				((DrawableItem) images.get(n - 1)).load(resources, rect);
			else
				((ShapeItem) images.get(n - 1)).load(resources, rect);
		}
	}

	// Applies the colors to a text item
	public void applyLastColors(Context context, boolean isShape, int[] colors) {

		Resources resources = context.getResources();
		// The isShape branch needs a non-empty list.
		int n = images.size();
		// Here only the last entry counts, and only if it is text.
		if (isShape) {
			if (images.get(n - 1) instanceof TextItem)
				((TextItem) images.get(n - 1)).setColors(resources, colors);
		} else {
			// The first entry that is active, or else the last entry, decides: text receives the
			// colors, and any other kind stops the search with nothing changed. Example: [photo,
			// text] with nothing active colors the text, while [active photo, text] changes
			// nothing; an empty list does nothing.
			for (int i = 0; i < images.size(); i++) {
				if (images.get(i) instanceof TextItem) {
					if (((TextItem) images.get(i)).isActive()
							|| images.size() == i + 1) {
						((TextItem) images.get(i)).setColors(resources,
								colors);
						return;
					}
				} else {
					// a photo or shape takes no colours
					if (((TouchItem) images.get(i)).isActive()
							|| images.size() == i + 1) {
						return;
					}
				}
			}

		}
	}

	// Reset a specific item
	public void resetItem(DrawableItem item) {
		item.reset();
	}

	/**
	 * Appends without a redraw; adding the same object twice stores it twice.
	 */
	public void addImage(Object obj) {
		images.add(obj);
	}

	// Called by the touch handler when the user touches an object. We want to
	// move
	// the item to the top of the stack so it's rendered on top, and we also
	// keep
	// the current touch state
	@Override
	public void moveToTop(Object obj, TouchState state) {
		// The state is copied even when obj is null, so the guides still follow the finger.
		touchState.set(state);
		if (obj != null) {
			// ArrayList.remove drops only the first match, so a duplicated entry keeps its other
			// copy in place.
			images.remove(obj);
			images.add(obj); // Move it to the top of the stack (render it last)
		}
		invalidate();
	}

	/*
	 * This is called by the touch handler to get the information it needs to
	 * process multi-touch events on an object. Our task here is simple: copy
	 * the current position, scale and angle of the object into the painter.
	 */
	@Override
	public void measureItem(Object obj, DrawableItem.Painter painter) {

		// The three branches differ only in the cast. With alignFlags at 1, bit 2 is clear, so the
		// flag before the averaged scale is true and the flag before the x and y scales is false;
		// bit 1 is set, which makes the angle flag true. Example: scales 2 and 4 average to 3.
		if (obj instanceof ShapeItem) { // Depends on what type
			// object the user
			// selected
			ShapeItem item = (ShapeItem) obj;
			painter.set(item.getCenterX(), item.getCenterY(),
					(alignFlags & 2) == 0, ((item.getScaleX() + item.getScaleY()) / 2),
					(alignFlags & 2) != 0, item.getScaleX(), item.getScaleY(),
					(alignFlags & 1) != 0, item.getAngle());

		} else if (obj instanceof TextItem) {

			TextItem item = (TextItem) obj;
			painter.set(item.getCenterX(), item.getCenterY(),
					(alignFlags & 2) == 0, ((item.getScaleX() + item.getScaleY()) / 2),
					(alignFlags & 2) != 0, item.getScaleX(), item.getScaleY(),
					(alignFlags & 1) != 0, item.getAngle());

		} else {

			DrawableItem item = (DrawableItem) obj;
			painter.set(item.getCenterX(), item.getCenterY(),
					(alignFlags & 2) == 0, ((item.getScaleX() + item.getScaleY()) / 2),
					(alignFlags & 2) != 0, item.getScaleX(), item.getScaleY(),
					(alignFlags & 1) != 0, item.getAngle());

		}
	}

	/*
	 * This is called by the touch handler after it's figured out the new
	 * position for an object. Our task here is also simple: copy the position
	 * into the object
	 */

	@Override
	public boolean handleItemTouch(Object obj, DrawableItem.Painter painter,
			TouchState state) {
		// Kept for drawGuides before the item moves.
		touchState.set(state);

		boolean changed;
		// Anything that is neither text nor a photo is cast to ShapeItem. A redraw happens only
		// when setPosition reports a change, and that result goes back to the handler.
		if (obj instanceof TextItem)
			changed = ((TextItem) obj).setPosition(painter);
		else if (obj instanceof DrawableItem)
			changed = ((DrawableItem) obj).setPosition(painter);
		else
			changed = ((ShapeItem) obj).setPosition(painter);

		if (changed)
			invalidate();
		return changed;
	}

	// Remove an image
	public void removeImage(Object obj) {
		// Removes only the first match; an absent object changes nothing but still causes a
		// redraw.
		images.remove(obj);
		invalidate();
	}

	@Override
	public void notifyTap(Object obj, TouchState state) {
		tapListener.onTap(obj, state);
	}

	public boolean hasPhotoOrText() {
		for (Object obj : images)
			if (obj instanceof DrawableItem || obj instanceof TextItem)
				return true;
		return false;
	}

	public void undo() {
		// Moves the newest stroke to redoStrokes: [a, b, c] becomes [a, b] with c last in
		// redoStrokes, and redo then restores [a, b, c]. Each does nothing when its source list is
		// empty.
		if (strokes.size() > 0) {
			redoStrokes.add(strokes.remove(strokes.size() - 1));
			invalidate();
		}
	}

	public void redo() {
		if (redoStrokes.size() > 0) {
			strokes.add(redoStrokes.remove(redoStrokes.size() - 1));
			invalidate();
		}
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public Bitmap getFrame() {
		return frame;
	}

	public ArrayList<Object> getImages() {
		// The live list is returned, so changes made by callers affect drawing and hit testing
		// directly.
		return images;
	}

	public Bitmap getTexture() {
		return texture;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The texture is stretched over the whole view; bounds keeps the
		// vertical offset the texture would need to keep its aspect ratio

		if (bitmap == null && texture != null) {

			float newHeight, ratio;
			// Example: a 1000x500 texture has ratio 2. In an 800-wide view that gives newHeight
			// 400. A 600 high view sets top and bottom to the 100 offset; a 300 high view takes
			// the branch below and zeroes them.
			ratio = texture.getWidth() * 1.0f / texture.getHeight();
			newHeight = getWidth() * 1.0f / ratio;

			bounds.top = (getHeight() - newHeight) / 2;
			bounds.bottom = (getHeight() - newHeight) / 2;

			if (newHeight > getHeight() * 1.0f) {
				bounds.left = 0;
				bounds.right = getWidth();
				bounds.top = 0;
				bounds.bottom = 0;
			}

			Rect rect = new Rect(0, 0, getWidth(), getHeight());
			canvas.drawBitmap(texture, null, rect, null);
		}
		// Photos draw in a first pass, so every shape and text item lies over every photo whatever
		// the list order. n is read once, so the list must not change during a draw.
		int n = images.size();
		for (int i = 0; i < n; i++) {
			// A failure in one photo is logged and skipped, so the rest of the cover still draws.
			try {
				Object obj = images.get(i);
				if (obj instanceof DrawableItem) {
					((DrawableItem) obj).draw(canvas);
				}
			} catch (Exception ex) {
				Log.v("KM", "Error drawing");
			}
		}
		for (int i = 0; i < n; i++) {
			Object obj = images.get(i);
			if (obj instanceof ShapeItem) {

				((ShapeItem) obj).draw(canvas);

			} else if (obj instanceof TextItem) {
				((TextItem) obj).draw(canvas);

			}
		}

		// Strokes draw after all items, so ink lies over photos, shapes and text, with later
		// strokes over earlier ones.
		for (Brush s : strokes) {
			s.draw(canvas);
			// Disappearing ink fades as the view redraws, so keep redrawing until it is gone.
			if (s instanceof DisappearingInkBrush && ((DisappearingInkBrush) s).isFading())
				postInvalidateOnAnimation();
		}
		if (currentStroke != null)
			currentStroke.draw(canvas);
		if (guidesVisible)
			drawGuides(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// In freehand mode every event is consumed and ends with a redraw; otherwise TouchHandler
		// handles the event and its result is returned.
		boolean res = false;
		if (freeHandMode) {
			// Actions other than DOWN, MOVE and UP, such as a second finger going down, match no
			// case and only cause the redraw.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// Builds a fresh stroke of the chosen style from the stored settings and passes it
				// the down event. Fur and gradient also get the view size, only neon glow gets
				// brushHardness, and disappearing ink gets the context and a round cap. A
				// brushStyle that matches no branch leaves currentStroke as it was.
				if (brushStyle == BrushStyle.shader) {
					currentStroke = new ShaderBrush();
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.onTouch(event);
				} else if (brushStyle == BrushStyle.square) {
					currentStroke = new SquareBrush();
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.onTouch(event);
				} else if (brushStyle == BrushStyle.detailedPattern) {
					currentStroke = new DetailedPatternBrush();
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.onTouch(event);

				} else if (brushStyle == BrushStyle.drop) {
					currentStroke = new DropBrush();
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.onTouch(event);

				} else if (brushStyle == BrushStyle.fur) {
					currentStroke = new FurBrush(getWidth(), getHeight());
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.onTouch(event);
				} else if (brushStyle == BrushStyle.gradient) {
					currentStroke = new GradientBrush(getWidth(), getHeight());
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.onTouch(event);
				} else if (brushStyle == BrushStyle.neonGlow) {
					currentStroke = new NeonGlowBrush();
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.setHardness(brushHardness);
					currentStroke.onTouch(event);
				} else if (brushStyle == BrushStyle.bubble) {
					currentStroke = new BubbleBrush();
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.onTouch(event);
				} else if (brushStyle == BrushStyle.disco) {
					currentStroke = new DiscoBrush();
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.onTouch(event);

				} else if (brushStyle == BrushStyle.lightning) {
					currentStroke = new LightningBrush();
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.onTouch(event);

				} else if (brushStyle == BrushStyle.rainbow) {

					currentStroke = new RainbowBrush();
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.onTouch(event);
				} else if (brushStyle == BrushStyle.bokeh) {

					currentStroke = new BokehBrush();
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.onTouch(event);
				} else if (brushStyle == BrushStyle.scatteredGlow) {
					currentStroke = new ScatteredGlowBrush();
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.onTouch(event);
				} else if (brushStyle == BrushStyle.waveGlow) {
					currentStroke = new WaveGlowBrush();
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					// brushAlpha reaches setAlpha only for this style and the four after it.
					currentStroke.setAlpha(brushAlpha);
					currentStroke.onTouch(event);
				} else if (brushStyle == BrushStyle.gradientGlow) {
					currentStroke = new GradientGlowBrush();
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.setAlpha(brushAlpha);
					currentStroke.onTouch(event);
				} else if (brushStyle == BrushStyle.simpleTexture) {
					currentStroke = new SimpleTextureBrush();
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.setAlpha(brushAlpha);
					currentStroke.onTouch(event);
				}

				else if (brushStyle == BrushStyle.solidLine) {
					currentStroke = new SolidLineBrush();
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.setAlpha(brushAlpha);
					currentStroke.onTouch(event);
				} else if (brushStyle == BrushStyle.disappearingInk) {
					currentStroke = new DisappearingInkBrush(context);
					currentStroke.setColor(brushColor);
					currentStroke.setSize(brushSize);
					currentStroke.setAlpha(brushAlpha);
					currentStroke.setStrokeCap(Paint.Cap.ROUND);
					currentStroke.onTouch(event);
				}

			}
				break;
			// Ignored while no stroke is held, for example after an up.
			case MotionEvent.ACTION_MOVE:
				if (currentStroke != null) {
					currentStroke.onTouch(event);
				}
				break;
			case MotionEvent.ACTION_UP: {
				if (currentStroke != null) {
					// Finishing a stroke drops the redo history, so strokes undone earlier can no
					// longer be redone. The stroke joins the list before it receives the up event.
					strokes.add(currentStroke);
					redoStrokes.clear();

					currentStroke.onTouch(event);
					currentStroke = null;
				}
			}
				break;
			}

			invalidate();

			res = true;
		} else {
			res = touchHandler.onTouchEvent(event);
		}
		return res;
	}

	/**
	 * Only strokes started later use the new size; a stroke in progress keeps the size set at its
	 * touch down.
	 */
	public void setBrushSize(int size) {
		brushSize = size;
		brushPaint.setStrokeWidth(brushSize);
		invalidate();
	}

	public void setDrawColor(int color) {
		drawColor = color;
		brushPaint.setColor(drawColor);
		invalidate();
	}

	/**
	 * A non-Brush object fails the cast. The template's color, size, hardness, alpha and style
	 * become the settings for later strokes; for example, the red simple-texture brush of size 15
	 * makes the next stroke a SimpleTextureBrush of size 15.
	 */
	public void setDrawingObject(Object obj) {
		currentStroke = (Brush) obj;
		brushColor = ((Brush) obj).getColor();
		brushSize = ((Brush) obj).getSize();
		brushHardness = ((Brush) obj).getHardness();
		brushAlpha = ((Brush) obj).getAlpha();
		brushStyle = ((Brush) obj).getStyle();
	}

	public void setFrame(Bitmap bitmap) {
		this.frame = bitmap;
	}

	public void setFreeHandDrawMode(boolean flag) {
		this.freeHandMode = flag;
	}

	public void setOnTapListener(OnTapListener listener) {
		tapListener = listener;
	}

	/**
	 * No redraw is requested, so callers invalidate afterwards, as TextureClickListener does.
	 */
	public void setTexture(Bitmap texture) {
		this.texture = texture;
	}

}

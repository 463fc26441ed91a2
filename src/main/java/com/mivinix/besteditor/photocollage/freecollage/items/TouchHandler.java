/*
 * Adapts the cover TouchHandler to the collage package: the constructor wraps an ItemTouchListener
 * in a private Adapter, which receives the base class's callbacks and casts their arguments down
 * to collage types before passing them on. Those casts depend on newTouchState and newPainter
 * returning the collage subclasses, so the listener only ever deals with TouchState and
 * ItemStateCallback. Each base callback maps to exactly one listener method under a collage name.
 */
package com.mivinix.besteditor.photocollage.freecollage.items;

import com.hd.photos.facebookcover.touch.TouchHandler.TouchCallback;
import com.hd.photos.facebookcover.touch.TouchItem.Painter;
import com.mivinix.besteditor.photocollage.freecollage.items.CollageItem.ItemStateCallback;

/** The cover TouchHandler under the collage names; its listener gets collage types. */
public class TouchHandler extends com.hd.photos.facebookcover.touch.TouchHandler {

	/** The view that holds the items. */
	public interface ItemTouchListener {
		Object findItemAt(TouchState state);

		void selectItem(Object item, TouchState state);

		void getItemState(Object item, ItemStateCallback callback);

		boolean setItemState(Object item, ItemStateCallback callback, TouchState state);

		void onItemTap(Object item, TouchState state);
	}

	/** The cover TouchState with the collage name of the count. */
	public static class TouchState extends com.hd.photos.facebookcover.touch.TouchHandler.TouchState {
		public int getPointerCount() {
			return getPointCount();
		}
	}

	public TouchHandler(ItemTouchListener listener) {
		// Every callback the base class makes reaches the listener only through this Adapter.
		super(new Adapter(listener));
	}

	@Override
	protected TouchState newTouchState() {
		// If this returned a plain cover TouchState, every (TouchState) cast in Adapter would
		// throw ClassCastException.
		return new TouchState();
	}

	@Override
	protected Painter newPainter() {
		// Likewise for painters: measureItem and handleItemTouch cast to ItemStateCallback.
		return new ItemStateCallback();
	}

	// Hands the cover callbacks to the listener; states and painters come from the factories above
	private static class Adapter implements TouchCallback {
		/**
		 * The view that owns the items; each Adapter method forwards to exactly one of its
		 * methods.
		 */
		private final ItemTouchListener listener;

		Adapter(ItemTouchListener listener) {
			this.listener = listener;
		}

		@Override
		public Object hitTest(com.hd.photos.facebookcover.touch.TouchHandler.TouchState state) {
			return listener.findItemAt((TouchState) state);
		}

		@Override
		public void moveToTop(Object obj,
				com.hd.photos.facebookcover.touch.TouchHandler.TouchState state) {
			// The base's moveToTop arrives as selectItem; what selecting does is up to the
			// listener.
			listener.selectItem(obj, (TouchState) state);
		}

		@Override
		public void measureItem(Object obj, Painter painter) {
			// Nothing is returned, so whatever state the listener reports has to be written into
			// the painter.
			listener.getItemState(obj, (ItemStateCallback) painter);
		}

		@Override
		public boolean handleItemTouch(Object obj, Painter painter,
				com.hd.photos.facebookcover.touch.TouchHandler.TouchState state) {
			// The boolean from setItemState is passed back to the base class unchanged.
			return listener.setItemState(obj, (ItemStateCallback) painter, (TouchState) state);
		}

		@Override
		public void notifyTap(Object obj,
				com.hd.photos.facebookcover.touch.TouchHandler.TouchState state) {
			listener.onItemTap(obj, (TouchState) state);
		}
	}
}

/*
 * Turns a category's json text into FrameLayoutInfo objects, one per array entry, each holding its
 * name, size, optional uri and photo slot rectangles. The frame item list is always left empty.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.graphics.Rect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a category's json: [{"name":"1.png","width":600,"height":400,"rects":[[l,t,r,b],...],
 * "uri":"..."},...], the photo slots in the frame's own pixels; "uri" is optional.
 */
final class FrameLayoutParser {
	/** Returns the layouts in the json's order; on a malformed json, those before the fault. */
	static List<FrameLayoutInfo> parse(String json) {
		List<FrameLayoutInfo> layouts = new ArrayList<FrameLayoutInfo>();
		try {
			// Text that is not a whole array, such as an empty or cut-off read, throws here and
			// gives an empty list.
			JSONArray frames = new JSONArray(json);
			for (int i = 0; i < frames.length(); i++) {
				JSONObject frame = frames.getJSONObject(i);
				FrameLayoutInfo layout = new FrameLayoutInfo();
				layout.setName(frame.getString("name"));
				layout.setWidth(frame.getInt("width"));
				layout.setHeight(frame.getInt("height"));
				// Null when the entry has no uri.
				layout.setUri(frame.optString("uri", null));
				List<Rect> rects = new ArrayList<Rect>();
				JSONArray slots = frame.getJSONArray("rects");
				for (int j = 0; j < slots.length(); j++) {
					JSONArray slot = slots.getJSONArray(j);
					// Each slot's four numbers map to left, top, right, bottom; [0, 0, 300, 400]
					// becomes a 300 x 400 slot at the top-left corner.
					rects.add(new Rect(slot.getInt(0), slot.getInt(1), slot.getInt(2), slot.getInt(3)));
				}
				layout.setRects(rects);
				layout.setItems(new ArrayList<FrameItem>());
				// A layout is added only after all its fields parse, so a faulty entry is left out
				// whole.
				layouts.add(layout);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return layouts;
	}
}

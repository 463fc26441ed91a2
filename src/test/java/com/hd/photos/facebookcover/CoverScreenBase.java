/*
 * Shared setup and helpers for the cover screen tests. Before each test it builds and starts
 * FacebookCoverActivity with Robolectric and keeps its cover view. The helpers click, touch and
 * render that screen, advancing the paused main looper so posted work runs before assertions.
 */
package com.hd.photos.facebookcover;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Opens the cover screen for a test and clicks, touches and waits on it. */
abstract class CoverScreenBase {

	FacebookCoverActivity activity;
	ViewFacebookCover cover;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(FacebookCoverActivity.class).setup().get();
		cover = activity.coverView;
		// Runs whatever setup posted to the main looper before the test body starts.
		idle(0);
	}

	static void idle(long ms) {
		// Advances the main looper's clock by ms and runs everything due by then; idle(0) runs
		// only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		idle(0);
	}

	/** Sends one pointer's events: x and y pairs, the first a DOWN, the last an UP. */
	static void touch(View view, float... xy) {
		for (int i = 0; i < xy.length; i += 2) {
			// touch(v, 20,20, 60,40, 100,50) sends DOWN, MOVE, UP; with only two pairs it sends
			// DOWN then UP.
			int action = i == 0 ? MotionEvent.ACTION_DOWN
					: i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// The event time is the array index, so later events carry larger times.
			view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, xy[i], xy[i + 1], 0));
		}
	}

	static AlertDialog alert() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** What the cover shows. */
	Bitmap render() {
		// createBitmap rejects a zero width or height, so the cover must be laid out before this
		// is called.
		Bitmap bitmap = Bitmap.createBitmap(cover.getWidth(), cover.getHeight(), Bitmap.Config.ARGB_8888);
		cover.draw(new Canvas(bitmap));
		return bitmap;
	}
}

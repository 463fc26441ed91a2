/*
 * Runs FrameSelectionScreen under Robolectric with three file paths and checks two things. A
 * zero-length fake drag on the last or first page wraps the pager to the other end and updates the
 * "n / total" label. A tap on the pager starts EditScreen with the current page index and the same
 * path list. setUp builds a fresh activity before every test.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Paging and tapping in the frame pager. A fake drag that ends where it began leaves the pager idle.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameSelectionScreenTest {
	/**
	 * Rebuilt by setUp for each test; the tests read its viewPager and pageText fields directly.
	 */
	FrameSelectionScreen screen;
	/**
	 * Three entries give pages 0 to 2. The same list is expected back unchanged in the EditScreen
	 * intent.
	 */
	ArrayList<String> paths = new ArrayList<String>(Arrays.asList("/none/1.png", "/none/2.png", "/none/3.png"));

	@Before
	public void setUp() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameSelectionScreen.class);
		intent.putStringArrayListExtra("filePathList", paths);
		// setup() runs the activity through create, start and resume and makes it visible, so the
		// pager is attached before any drag or touch.
		screen = Robolectric.buildActivity(FrameSelectionScreen.class, intent).setup().get();
	}

	@Test
	public void pagerWrapsAtItsEnds() {
		// Jumps without animation to the last page (index 2 of 3), so the drag starts at the end.
		screen.viewPager.setCurrentItem(2, false);
		// The drag begins and ends at the same spot and so moves nothing. The screen is still
		// expected to wrap from the last page to the first here.
		screen.viewPager.beginFakeDrag();
		screen.viewPager.endFakeDrag();
		assertEquals(0, screen.viewPager.getCurrentItem());
		// The label is 1-based: index 0 of 3 reads "1 / 3".
		assertEquals("1 / 3", screen.pageText.getText().toString());
		// The same empty drag on the first page wraps the other way, to index 2, shown as "3 / 3".
		screen.viewPager.beginFakeDrag();
		screen.viewPager.endFakeDrag();
		assertEquals(2, screen.viewPager.getCurrentItem());
		assertEquals("3 / 3", screen.pageText.getText().toString());
	}

	@Test
	public void tapOpensTheFrameOnScreenInTheEditScreen() {
		// Uses the middle page, so the expected index 1 is neither the default first page nor the
		// last.
		screen.viewPager.setCurrentItem(1, false);
		long now = SystemClock.uptimeMillis();
		// DOWN then UP at the same point and time, with no move between them, makes a tap rather
		// than a swipe.
		screen.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		screen.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		// Gives the intent the screen passed to startActivity, or null if it started nothing.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(EditScreen.class.getName(), intent.getComponent().getClassName());
		// The default -1 makes a missing extra fail instead of passing as 0.
		assertEquals(1, intent.getIntExtra("selectedIndex", -1));
		assertEquals(paths, intent.getStringArrayListExtra("filePathList"));
	}
}

/*
 * Runs FramesActivity under Robolectric against a local FrameServer. The JVM's http proxy
 * properties point at the server's port, so the app's download requests reach it. Each test opens
 * the activity, clicks the Waterfall layout and drains the main looper. It then inspects the next
 * started activity, the files unpacked under the external cache and the static ImageList. The
 * tests cover a fresh download, a category already on disk, no active network, and a zip entry
 * whose path climbs out of its folder.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mivinix.besteditor.photocollage.R;
import com.mivinix.besteditor.photocollage.freecollage.model.ImageList;

import frameserver.FrameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Downloads from the stand-in frame server (through the proxy properties) and opens categories.
 */
@RunWith(RobolectricTestRunner.class)
public class FramesActivityTest {
	/**
	 * Built from stubs/frames in setUp. A test can empty or replace its public zips map before
	 * open() to change what a download gets.
	 */
	FrameServer server;
	FramesActivity activity;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the OS pick a free port, read back with port() for the proxy property.
		server = FrameServer.start(new File("stubs/frames"), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.port());
		// the download runs inside the click; its result waits for the main looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void tearDown() {
		// The properties are JVM-wide, so they are cleared here to keep them from reaching later
		// tests.
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private void open() {
		// Called inside each test rather than in setUp, so a test can first put files on disk or
		// change the server's zips.
		activity = Robolectric.buildActivity(FramesActivity.class).setup().get();
	}

	private Intent clickWaterfall() {
		activity.findViewById(R.id.layout_waterfall).performClick();
		// Runs the result the download posted. Without this, getNextStartedActivity would still
		// return null.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	private File category() {
		// The folder a Waterfall download is expected to fill: the zip's top folder
		// WaterfallFrames ends up under holidsframes in the external cache.
		return new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "holidsframes/WaterfallFrames");
	}

	@Test
	public void downloadUnpacksAndOpensTheFrames() {
		open();
		Intent intent = clickWaterfall();
		assertTrue(new File(category(), "Frames/1.png").exists());
		assertEquals(101, intent.getIntExtra("frame_category", 0));
		// ImageList.images is static state filled by the click. Two entries are expected for the
		// served Waterfall folder.
		assertEquals(2, ImageList.images.size());
		ArrayList<String> paths = intent.getStringArrayListExtra("filePathList");
		for (int i = 0; i < paths.size(); i++) // page i shows the picture of layout i
			assertEquals(new File(paths.get(i)).getName(), ImageList.images.get(i).getName());
		// Rect(left, top, right, bottom): the second rect of the second layout, as read from the
		// category's json.
		assertEquals(new Rect(32, 8, 54, 32), ImageList.images.get(1).getRects().get(1));
		// The same intent is fed to FrameSelectionScreen to check that it gets one page per path
		// and labels the first page "1 / 2".
		FrameSelectionScreen screen = Robolectric.buildActivity(FrameSelectionScreen.class, intent).setup().get();
		assertEquals(2, screen.viewPager.getAdapter().getCount());
		assertEquals("1 / 2", ((TextView) screen.findViewById(R.id.frame_selection_page)).getText().toString());
	}

	@Test
	public void downloadedCategoryHidesItsButtonAndOpensWithoutDownload() throws Exception {
		// Lays out a finished download by hand: an empty Frames/a.png and a json listing it.
		new File(category(), "Frames").mkdirs();
		new FileOutputStream(new File(category(), "Frames/a.png")).close();
		try (FileOutputStream json = new FileOutputStream(new File(category(), "json"))) {
			// One layout, 6 by 4, with the single rect [1,1,5,3], expected back later as Rect(1,
			// 1, 5, 3).
			json.write("[{\"name\":\"a.png\",\"width\":6,\"height\":4,\"rects\":[[1,1,5,3]]}]".getBytes());
		}
		server.zips.clear(); // a download would fail now
		open();
		// Only Waterfall's folder exists, so only its download button is hidden and Forest still
		// shows its own.
		assertEquals(View.GONE, activity.findViewById(R.id.imageview_waterfall_downloader).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imageview_forest_downloader).getVisibility());
		ArrayList<String> paths = clickWaterfall().getStringArrayListExtra("filePathList");
		// With every zip now answered by 404, this path can only come from the folder already on
		// disk.
		assertEquals(new File(category(), "Frames/a.png").getAbsolutePath(), paths.get(0));
		assertEquals(new Rect(1, 1, 5, 3), ImageList.images.get(0).getRects().get(0));
	}

	@Test
	public void noNetworkRefreshesTheButtonsAndOpensNothing() {
		open();
		// Null active network info is what the activity sees as no connection.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		View button = activity.findViewById(R.id.imageview_waterfall_downloader);
		// Hiding the button first shows that the click makes it visible again rather than leaving
		// it as it was.
		button.setVisibility(View.GONE);
		assertNull(clickWaterfall());
		assertEquals(View.VISIBLE, button.getVisibility());
	}

	@Test
	public void entryLeavingTheFolderIsNotUnpacked() throws Exception {
		// Builds a zip by hand: an entry named ../evil, an empty png and a json holding an empty
		// array.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("../evil"));
			zip.putNextEntry(new ZipEntry("WaterfallFrames/Frames/1.png"));
			zip.putNextEntry(new ZipEntry("WaterfallFrames/json"));
			zip.write("[]".getBytes());
		}
		// Replaces the Waterfall zip that the server built from its folder.
		server.zips.put("WaterfallFrames.zip", bytes.toByteArray());
		open();
		Intent intent = clickWaterfall();
		// Only Frames/1.png is listed, so the ../evil entry added no path.
		assertEquals(1, intent.getStringArrayListExtra("filePathList").size());
		// Unpacked under holidsframes, ../evil would resolve to this file in the external cache.
		assertFalse(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "evil").exists());
	}
}

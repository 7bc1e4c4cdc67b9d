/*
 * Launches MyMediaActivity with params that choose the page, lays the page out at 480 by 800 and
 * checks two pages. An icons array gives a MainPage whose icons are fetched over HTTP, and an apps
 * list gives a ListPage of app rows, as the casts show. Each check tells a loaded image apart by
 * its bitmap width.
 */
package com.privanor.m.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.privanor.m.MyMediaActivity;
import com.privanor.m.download.MediaModel;
import com.privanor.media.view.WidgetsTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MediaPagesTest {
	private static void texts(View view, List<String> out) {
		// Collects the text of every TextView depth-first, in child order.
		if (view instanceof TextView)
			out.add(((TextView) view).getText().toString());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			texts(((ViewGroup) view).getChildAt(i), out);
	}

	/**
	 * Builds the bundle for one app row; the version is always 1.2 and the summary is the name
	 * plus " summary".
	 */
	private static Bundle app(String name, int size, String icon) {
		Bundle app = new Bundle();
		app.putString("name", name);
		app.putString("version", "1.2");
		app.putInt("size", size);
		app.putString("summary", name + " summary");
		app.putString("icon", icon);
		return app;
	}

	/** The page that MyMediaActivity shows for these params, laid out. */
	private static View launch(Bundle params) {
		Application app = RuntimeEnvironment.getApplication();
		MyMediaActivity.launch(app, 0, params);
		MyMediaActivity activity = Robolectric.buildActivity(MyMediaActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		View page = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Measuring and laying out at a fixed size makes the grid or list create its rows, so the
		// tagged rows can be found.
		page.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
		page.layout(0, 0, 480, 800);
		// Runs work posted during setup and layout before the page is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return page;
	}

	@Test
	public void mainPageShowsTheDownloadedIconsAndDropsItsHintOnATap() throws Exception {
		HttpServer server = WidgetsTest.servePng("/a.png", 15);
		try {
			Bundle params = new MediaModel().getParams();
			params.putStringArray("icons", new String[] { "http://127.0.0.1:" + server.getAddress().getPort() + "/a.png" });
			MainPage page = (MainPage) launch(params);
			// the default icon is a bitmap too, so wait for the downloaded one's width
			ImageView icon = (ImageView) page.content.findViewWithTag(0);
			// Polls for up to about 5 s until the icon is 15 px wide, looking the row up again on
			// each pass so a rebound row is not missed.
			for (int i = 0; i < 500 && !(icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 15); i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
				icon = (ImageView) page.content.findViewWithTag(0);
			}
			assertEquals(15, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
			((GridView) page.content).performItemClick(icon, 0, 0);
			assertEquals(View.GONE, page.overlay.getVisibility());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void appRowsShowIconNameVersionSizeAndSummary() throws Exception {
		Application context = RuntimeEnvironment.getApplication();
		File icon = new File(context.getCacheDir(), "icon.dat");
		// A 17 px icon file lets the row's drawable be recognised by its width.
		ImageIO.write(new BufferedImage(17, 17, BufferedImage.TYPE_INT_RGB), "png", icon);
		Bundle params = new MediaModel().getParams();
		// Pad, at 2048, shows as 2.0M and Pen, at 512, as 512K, so sizes are taken as kilobytes;
		// Pen has no icon.
		params.putParcelableArrayList("apps", new ArrayList<Bundle>(Arrays.asList(app("Pad", 2048, icon.getPath()), app("Pen", 512, null))));
		ListPage page = (ListPage) launch(params);

		AppInfoView first = (AppInfoView) page.list.findViewWithTag(0);
		assertEquals(17, ((BitmapDrawable) first.iconView.getDrawable()).getBitmap().getWidth());
		List<String> shown = new ArrayList<String>();
		texts(first, shown);
		texts(page.list.findViewWithTag(1), shown);
		assertEquals(Arrays.asList("Pad", "版本：1.2", "大小：2.0M", "Pad summary", "Pen", "版本：1.2", "大小：512K", "Pen summary"), shown);
		// an icon for a row no longer on screen is dropped
		new IconLoadTask(page.adapter, icon, 5).run();
	}
}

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
import android.widget.TextView;

import com.privanor.m.download.MediaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ListPageTest {
	private static void texts(View view, List<String> out) {
		if (view instanceof TextView)
			out.add(((TextView) view).getText().toString());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			texts(((ViewGroup) view).getChildAt(i), out);
	}

	private static Bundle app(String name, int size, String icon) {
		Bundle app = new Bundle();
		app.putString("name", name);
		app.putString("version", "1.2");
		app.putInt("size", size);
		app.putString("summary", name + " summary");
		app.putString("icon", icon);
		return app;
	}

	@Test
	public void appRowsShowIconNameVersionSizeAndSummary() throws Exception {
		Application context = RuntimeEnvironment.getApplication();
		File icon = new File(context.getCacheDir(), "icon.dat");
		ImageIO.write(new BufferedImage(17, 17, BufferedImage.TYPE_INT_RGB), "png", icon);
		ListPage page = new ListPage(context, new MediaModel(), Arrays.asList(app("Pad", 2048, icon.getPath()), app("Pen", 512, null)));
		page.load();
		page.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
		page.layout(0, 0, 480, 800);
		shadowOf(Looper.getMainLooper()).idle();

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

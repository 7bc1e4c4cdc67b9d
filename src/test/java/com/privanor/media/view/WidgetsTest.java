package com.privanor.media.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privanor.m.download.LoadMoreController;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private static void layout(View view, int width, int height) {
		view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
	}

	private static List<Drawable> colors(int n) {
		List<Drawable> list = new ArrayList<Drawable>();
		for (int i = 0; i < n; i++)
			list.add(new ColorDrawable(0xFF000000 + i));
		return list;
	}

	/** A started server on this machine that answers path with a size x size PNG. */
	public static HttpServer servePng(String path, int size) throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", png);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(path, exchange -> {
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		return server;
	}

	@Test
	public void asyncImageViewShowsTheImageFetchedFromItsAddress() throws Exception {
		HttpServer server = servePng("/i.png", 13);
		try {
			AsyncImageView view = new AsyncImageView(app);
			File file = new File(app.getCacheDir(), "img/i.dat");
			view.loadImage("http://127.0.0.1:" + server.getAddress().getPort() + "/i.png", file);
			for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(13, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
			assertTrue(file.exists());
			// a download for a path the view no longer shows is ignored
			Drawable shown = view.getDrawable();
			new ImageLoadCallback(view).onImageLoaded(1, file.getParentFile());
			shadowOf(Looper.getMainLooper()).idle();
			assertSame(shown, view.getDrawable());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void loadMoreListViewAsksForMoreAtTheEndAndShowsItsFooter() {
		final List<String> loads = new ArrayList<String>();
		final LoadMoreListView[] holder = new LoadMoreListView[1];
		LoadMoreListView list = holder[0] = new LoadMoreListView(app, new LoadMoreController() {
			public boolean hasMore() {
				return loads.size() < 2;
			}

			public void loadMore() {
				loads.add("page");
			}
		});
		list.initFooter();
		list.setAdapter(new ArrayAdapter<String>(app, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
		View progress = ((ViewGroup) list.footerText.getParent()).getChildAt(0);

		list.footerText.performClick();
		assertEquals("正在加载", list.footerText.getText().toString());
		assertEquals(View.VISIBLE, progress.getVisibility());
		list.finishLoading();
		assertEquals("点击获取更多", list.footerText.getText().toString());
		assertEquals(View.GONE, progress.getVisibility());

		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		scroll.onScroll(list, 1, 3, 4);
		assertEquals(1, loads.size());
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		scroll.onScroll(list, 0, 3, 4);
		assertEquals(1, loads.size());
		scroll.onScroll(list, 1, 3, 4);
		assertEquals(2, loads.size());
		assertEquals(View.VISIBLE, progress.getVisibility());
		list.finishLoading();
		list.refreshAdapter();
		assertEquals(View.GONE, list.footerText.getVisibility());
	}

	@Test
	public void galleryShowsItsImagesAndIndicator() {
		ImageGallery gallery = new ImageGallery(app);
		List<Drawable> items = colors(3);
		gallery.setItems(items);
		final Bitmap normal = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		final Bitmap selected = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		gallery.setBitmaps(normal, selected);
		Drawable replaced = new ColorDrawable(0xFFFF0000);
		gallery.setItemDrawable(replaced, 1);
		gallery.setSelection(1);
		layout(gallery, 480, 200);
		ImageView shown = (ImageView) gallery.getSelectedView();
		assertSame(replaced, shown.getDrawable());
		assertEquals(480, shown.getWidth());

		final List<String> dots = new ArrayList<String>();
		gallery.draw(new Canvas(Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				dots.add((bitmap == selected ? "o" : bitmap == normal ? "." : "?") + (int) left + "," + (int) top);
			}
		});
		assertEquals(Arrays.asList(".215,180", "o235,180", ".255,180"), dots);
	}

	@Test
	public void thumbnailRowShowsUpToTwoAndReportsClicks() {
		ThumbnailRow row = new ThumbnailRow(app);
		List<Integer> clicks = new ArrayList<Integer>();
		row.setListener(clicks::add);
		List<Drawable> thumbnails = colors(3);
		row.addThumbnails(thumbnails);
		assertEquals(2, row.getChildCount());
		assertSame(thumbnails.get(1), ((ImageView) row.getChildAt(1)).getDrawable());
		row.getChildAt(1).performClick();
		assertEquals(Arrays.asList(1), clicks);
	}

	@Test
	public void myGridViewTakesTheHeightOfAllItsRows() {
		MyGridView grid = new MyGridView(app);
		grid.setNumColumns(2);
		grid.setAdapter(new ArrayAdapter<String>(app, 0, Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9")) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView item = new TextView(getContext());
				item.setLayoutParams(new AbsListView.LayoutParams(-1, 50));
				return item;
			}
		});
		grid.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST));
		assertEquals(250, grid.getMeasuredHeight());
	}
}

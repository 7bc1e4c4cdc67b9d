/*
 * Launches MyMediaActivity with a model's params and checks the BrowserView panel it shows. The
 * checks cover the URL built from AppConfig.baseUrl and the model id, the progress bar driven by
 * the chrome client, the tagged buttons and their colours, the cweb JavaScript bridge, and the
 * exit button finishing the activity.
 */
package com.privanor.m.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.privanor.m.MyMediaActivity;
import com.privanor.m.download.AppConfig;
import com.privanor.m.download.MediaModel;
import com.privanor.m.inter.MyMJavaInterCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class BrowserViewTest {
	private static int color(View button) {
		return ((ColorDrawable) button.getBackground()).getColor();
	}

	@Test
	public void panelLoadsNavigatesAndAnswersThePage() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The base URL ends in id=, so the model id and a post.dpi parameter are appended to it.
		AppConfig.baseUrl = "http://127.0.0.1:8089/page?id=";
		MediaModel model = new MediaModel();
		model.id = 9;
		MyMediaActivity.launch(app, 0, model.getParams());
		// launch only starts an Intent; that Intent is taken from the shadow application to build
		// the activity.
		MyMediaActivity activity = Robolectric.buildActivity(MyMediaActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		BrowserView panel = (BrowserView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(9, panel.getModel().id);
		// The WebView is the first child of the panel's second child.
		WebView web = (WebView) ((ViewGroup) panel.getChildAt(1)).getChildAt(0);
		ShadowWebView page = shadowOf(web);
		// post.dpi=160 matches Robolectric's default mdpi density.
		assertEquals("http://127.0.0.1:8089/page?id=9&post.dpi=160", page.getLastLoadedUrl());

		// Progress below 100 shows the bar with that value, and 100 hides it.
		page.getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, panel.progressBar.getVisibility());
		assertEquals(40, panel.progressBar.getProgress());
		page.getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, panel.progressBar.getVisibility());

		page.pushEntryToHistory("http://127.0.0.1:8089/a");
		page.pushEntryToHistory("http://127.0.0.1:8089/b");
		page.pushEntryToHistory("http://127.0.0.1:8089/c");
		// The clicks show that tag 1 reloads, 2 goes back, 3 goes forward and 4 finishes the
		// activity.
		panel.findViewWithTag(2).performClick();
		assertEquals(1, page.getGoBackInvocations());
		// Each colour is read right after its click, so it reflects the history position that
		// click left.
		assertEquals(0xFFC0C0C0, color(panel.findViewWithTag(2)));
		panel.findViewWithTag(3).performClick();
		assertEquals(1, page.getGoForwardInvocations());
		assertEquals(Color.GRAY, color(panel.findViewWithTag(3)));
		panel.findViewWithTag(1).performClick();
		assertEquals(1, page.getReloadInvocations());

		Object bridge = page.getJavascriptInterface("cweb");
		// The WebView exposes only annotated methods to page script, so every MyMJavaInterCallback
		// method must carry @JavascriptInterface on the bridge class.
		for (Method m : MyMJavaInterCallback.class.getMethods())
			assertTrue(m.getName(), bridge.getClass().getMethod(m.getName(), m.getParameterTypes()).isAnnotationPresent(JavascriptInterface.class));
		((MyMJavaInterCallback) bridge).download("p", 0, "http://127.0.0.1:8089/a.apk", 0, null, 0, 0);
		// download opens the given URL with an ACTION_VIEW intent.
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1:8089/a.apk", view.getDataString());
		((MyMJavaInterCallback) bridge).share("qq", "hello");
		// share starts a chooser whose wrapped intent carries the shared text.
		assertEquals("hello", shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
		panel.findViewWithTag(4).performClick();
		assertTrue(activity.isFinishing());
	}
}

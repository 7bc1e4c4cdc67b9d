package com.privanor.m.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.privanor.m.MyMediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
	@Test
	public void toolbarAndProgressDoWhatTheirTagsName() {
		Bundle params = new Bundle();
		params.putInt("id", 3);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
				.putExtra("url", "http://127.0.0.1:8089/p").putExtra("downloadUrl", "http://127.0.0.1:8089/a.apk").putExtra("params", params);
		WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		View root = activity.getWindow().getDecorView();
		ShadowWebView page = shadowOf(activity.webView);
		assertEquals("http://127.0.0.1:8089/p", page.getLastLoadedUrl());

		page.getWebChromeClient().onProgressChanged(activity.webView, 30);
		assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
		assertEquals(30, activity.progressBar.getProgress());
		assertFalse(activity.backButton.isEnabled());
		page.pushEntryToHistory("http://127.0.0.1:8089/p");
		page.pushEntryToHistory("http://127.0.0.1:8089/q");
		page.getWebChromeClient().onProgressChanged(activity.webView, 100);
		assertEquals(View.GONE, activity.progressBar.getVisibility());
		assertTrue(activity.backButton.isEnabled());
		assertFalse(activity.forwardButton.isEnabled());

		root.findViewWithTag(1).performClick();
		assertEquals(1, page.getReloadInvocations());
		root.findViewWithTag(3).performClick();
		assertEquals("http://127.0.0.1:8089/a.apk", shadowOf(activity).getNextStartedActivity().getDataString());
		root.findViewWithTag(4).performClick();
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(MyMediaActivity.class.getName(), more.getComponent().getClassName());
		assertEquals(3, more.getBundleExtra("params").getInt("id"));
		root.findViewWithTag(2).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void downloadWithoutAnAddressStartsNothing() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "http://127.0.0.1:8089/p");
		WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		activity.getWindow().getDecorView().findViewWithTag(3).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}

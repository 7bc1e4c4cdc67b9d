/*
 * Missing SDK class (the full-screen browser), written from its callers ToolbarClickListener
 * (tags 1 reload, 2 close, 3 download, 4 more) and WebActivityProgressClient. Extras: "url" the
 * page, "downloadUrl" the app's file, "params" the media page's (see MyMediaActivity).
 */
package com.privanor.m.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privanor.m.MyMediaActivity;

public final class WebActivity extends Activity implements View.OnClickListener {
	ProgressBar progressBar;
	WebView webView;
	TextView backButton;
	TextView forwardButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		layout.addView(progressBar);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebActivityProgressClient(this));
		layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1));
		LinearLayout toolbar = new LinearLayout(this);
		backButton = addButton(toolbar, "后退", this);
		forwardButton = addButton(toolbar, "前进", this);
		ToolbarClickListener listener = new ToolbarClickListener(this);
		String[] names = { "刷新", "关闭", "下载", "更多" };
		for (int i = 0; i < names.length; i++) {
			addButton(toolbar, names[i], listener).setTag(i + 1);
		}
		layout.addView(toolbar);
		setContentView(layout);
		updateBackState();
		updateForwardState();
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	private TextView addButton(LinearLayout toolbar, String name, View.OnClickListener listener) {
		TextView button = new TextView(this);
		button.setText(name);
		button.setPadding(16, 16, 16, 16);
		button.setOnClickListener(listener);
		toolbar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return button;
	}

	// 后退、前进
	@Override
	public void onClick(View view) {
		if (view == backButton) {
			webView.goBack();
		} else {
			webView.goForward();
		}
	}

	void reload() {
		webView.reload();
	}

	void close() {
		finish();
	}

	void download() {
		String downloadUrl = getIntent().getStringExtra("downloadUrl");
		if (downloadUrl != null) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
		}
	}

	void showMore() {
		boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		MyMediaActivity.launch(this, landscape ? 1 : 0, getIntent().getBundleExtra("params"));
	}

	void updateBackState() {
		backButton.setEnabled(webView.canGoBack());
		backButton.setTextColor(webView.canGoBack() ? Color.BLACK : Color.LTGRAY);
	}

	void updateForwardState() {
		forwardButton.setEnabled(webView.canGoForward());
		forwardButton.setTextColor(webView.canGoForward() ? Color.BLACK : Color.LTGRAY);
	}
}

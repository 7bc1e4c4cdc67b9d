/*
 * Provides an in-app browser page: a thin progress bar on top, a WebView filling the middle with a
 * close button laid over its top-right corner, and three equal back, forward and reload buttons at
 * the bottom. Every button carries an Integer tag and its own BrowserClickListener, which tells
 * them apart by that tag. WebPanelProgressClient moves the progress bar, and BrowserWebViewClient
 * is attached to the WebView. The constructor only builds the view; load() fetches the page for
 * the model's id. release() stops and destroys the WebView, so nothing may use the view after
 * that.
 */
package com.privanor.m.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.privanor.m.download.AppConfig;
import com.privanor.m.download.DensityUtils;
import com.privanor.m.download.MediaModel;
import com.privanor.m.inter.MyMJavaInterCallback;
import com.privanor.m.util.DrawableLoader;

public final class BrowserView extends LinearLayout implements Page {
	private MyMJavaInterCallback callback = null;
	private WebView webView;
	private MediaModel model = null;
	private Context context = null;

	/**
	 * These tag values are the only thing that tells the four buttons apart for their shared
	 * click-listener type.
	 */
	private final int reloadTag = 1;
	private final int backTag = 2;
	private final int forwardTag = 3;
	private final int closeTag = 4;
	private ImageView closeButton;
	private ImageView backButton;
	private ImageView forwardButton;
	ProgressBar progressBar = null;

	@Override
	public MediaModel getModel() {
		return model;
	}

	@Override
	public void release() {
		webView.stopLoading();
		webView.destroy();
	}

	public BrowserView(Context context, MyMJavaInterCallback callback, MediaModel model) {
		super(context);
		this.setBackgroundColor(Color.WHITE);

		this.context = context;
		this.callback = callback;
		this.model = model;

		setOrientation(LinearLayout.VERTICAL);

		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// The bar spans the full width and is 8dp high.
		addView(progressBar, LayoutParams.FILL_PARENT,DensityUtils.dip2px(this.context, 8));
		RelativeLayout container = new RelativeLayout(context);
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Weight 1 makes the web container take all the height left between the progress bar above
		// and the toolbar below.
		containerParams.weight = 1;
		
		addView(container, containerParams);
		webView = new WebView(this.context);
		WebSettings webSettings = webView.getSettings();
		// JavaScript is switched on and allowed to open windows on its own, so page scripts can
		// run and reach the bridge registered below.
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		requestFocusFromTouch();
		
		// The callback's exposed methods become callable from page JavaScript as the object
		// "cweb". The same callback also receives exit() from exitBrowser.
		webView.addJavascriptInterface(callback, "cweb");
		webView.setWebChromeClient(new WebPanelProgressClient(this));
		webView.setWebViewClient(new BrowserWebViewClient(this));
		container.addView(webView);

		closeButton = new ImageView(context);
		closeButton.setTag(closeTag);
		closeButton.setOnClickListener(new BrowserClickListener(this));
		// Button art is read from a file in the app's UI folder on external storage, not from
		// packaged resources. What a missing file gives depends on DrawableLoader.
		String resDir = Environment.getExternalStorageDirectory() + "/" + AppConfig.appDir + "/ui/" + AppConfig.uiDir + "/";
		closeButton.setImageDrawable(DrawableLoader.loadDrawable(context, resDir + "close.dat"));

		RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		closeButtonParams.rightMargin = DensityUtils.dip2px(this.context, 8);
		closeButtonParams.topMargin = DensityUtils.dip2px(this.context, 3);
		container.addView(closeButton, closeButtonParams);
		
		// A one-pixel transparent view is pinned to the bottom-right of the container.
		RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				1);
		ImageView lineView = new ImageView(this.context);
		lineView.setBackgroundColor(Color.TRANSPARENT);
		bottomParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		container.addView(lineView, bottomParams);

		// 后退、前进、刷新
		backButton = new ImageView(context);
		backButton.setTag(backTag);
		forwardButton = new ImageView(context);
		forwardButton.setTag(forwardTag);
		ImageView reloadButton = new ImageView(context);
		reloadButton.setTag(reloadTag);
		LinearLayout toolbar = new LinearLayout(context);
		// The buttons get no images, only background colours: reload starts light grey
		// (0xFFC0C0C0), and back and forward start grey. Each button gets its own listener
		// instance. A width of 0 with weight 1 splits the toolbar into three equal parts, each
		// 32dp high.
		for (ImageView button : new ImageView[] { backButton, forwardButton, reloadButton }) {
			button.setBackgroundColor(button == reloadButton ? 0xFFC0C0C0 : Color.GRAY);
			button.setOnClickListener(new BrowserClickListener(this));
			toolbar.addView(button, new LinearLayout.LayoutParams(0, DensityUtils.dip2px(this.context, 32), 1));
		}
		addView(toolbar);
	}

	@Override
	public void load() {
		// The URL is baseUrl followed directly by model.id, then the screen dpi as a further
		// "&"-joined query parameter, then urlSuffix. The id must therefore fall where baseUrl
		// leaves off.
		this.webView.loadUrl(AppConfig.baseUrl+model.id + "&post.dpi=" + DensityUtils.dpi(this.context)+AppConfig.urlSuffix);
	}

	/**
	 * This goes back a step if history allows, then recolours the back button by whether more
	 * history is left. Light grey means the button can go back further, and grey means it cannot.
	 */
	public void navigateBack() {
		if (webView.canGoBack()) {
			webView.goBack();
		}
		if (webView.canGoBack()) {
			backButton.setBackgroundColor(0xFFC0C0C0);
		} else {
			backButton.setBackgroundColor(Color.GRAY);
		}
	}

	/**
	 * This mirrors navigateBack for forward history, using the same light-grey and grey colours.
	 */
	public void navigateForward() {
		if (webView.canGoForward()) {
			webView.goForward();
		}
		if (webView.canGoForward()) {
			forwardButton.setBackgroundColor(0xFFC0C0C0);
		} else {
			forwardButton.setBackgroundColor(Color.GRAY);
		}
	}

	public void reloadPage() {
		webView.reload();
	}

	public void exitBrowser() {
		// Closing is handed entirely to the callback; this view does not release its WebView here.
		this.callback.exit();
	}

	/**
	 * Under the Page contract this returns true when it used up the back action by stepping
	 * WebView history, and false so the caller can handle it. Unlike navigateBack, it does not
	 * recolour the back button.
	 */
	@Override
	public boolean goBack() {
		boolean canGoBack = false;
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
			canGoBack = true;
		}
		return canGoBack;

	}

}

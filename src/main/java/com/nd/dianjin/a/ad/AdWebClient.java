/*
 * Routes taps on links inside an ad WebView by scheme instead of letting the WebView navigate.
 * Each URL is lowercased and split on colons: tel, geo, pkg and video become system intents or a
 * download, and any other scheme opens in a dialog created once and then reused. When a listener
 * is present, finished pages pass their markup to a page-side handler and load errors are reported
 * to the listener.
 */
package com.nd.dianjin.a.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nd.dianjin.other.AdBannerListener;
import com.nd.dianjin.other.AdConfig;
import com.nd.dianjin.other.AdDownloadManager;
import com.nd.dianjin.other.WebDialog;

import java.util.Locale;

/**
 * AdWebClient 广告WebView客户端
 */
public class AdWebClient extends WebViewClient {

    private AdBannerListener listener;
    private AdConfig config;
    /**
     * Created lazily on the first link with an unrecognised scheme and reused afterwards, so later
     * links reload the same dialog rather than creating another.
     */
    private WebDialog dialog;

    public AdWebClient(AdBannerListener listener, AdConfig config) {
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (listener != null) {
            // Runs script in the page that hands the whole document markup to window.handler.show;
            // skipped when no listener was given.
            view.loadUrl("javascript:window.handler.show(document.documentElement.innerHTML);");
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (listener != null) {
            listener.onFailed("WebView onReceivedError!");
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Context context = view.getContext();
        String[] items = url.toLowerCase(Locale.getDefault()).split(":");
        if (items.length >= 2) {
            if ("tel".equals(items[0])) {// 拨打电话
                Uri uri = Uri.parse("tel:" + items[1]);
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            } else if ("geo".equals(items[0])) {
                // 地图页面
                String[] position = items[1].split(",");
                // The geo payload is taken as "lat,lng"; "geo:1.5,2.5" builds a map query ending
                // in "q=1.5,2.5".
                String uri = "http://maps.google.com/maps?q=" + position[0] + "," + position[1];
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if ("pkg".equals(items[0])) {
                // 应用下载或视频播放
                if (url.endsWith("mp4")) {
                    // The prefix is stripped from the original URL, so the player gets the payload
                    // with its case kept.
                    Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("pkg:", "")));
                    it.setDataAndType(Uri.parse(url.replace("pkg:", "")), "video/*");
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                } else {
                    // 开始下载
                    AdDownloadManager.getInstance(context).download(url.replace("pkg:", ""));
                }
            } else if ("video".equals(items[0])) {
                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("video:", "")));
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.setDataAndType(Uri.parse(url.replace("video:", "")), "video/*");
                context.startActivity(it);
            } else {
                if (dialog == null) {
                    dialog = new WebDialog(context, config);
                }
                dialog.loadUrl(url);
                dialog.show();
            }
        }
        // Always true, so the WebView never navigates on its own, even when no branch matched.
        return true;
    }
}

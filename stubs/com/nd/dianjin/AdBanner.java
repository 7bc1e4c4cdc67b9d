/*
 * Stand-in for the ad SDK's HTML ad banner, which the first commit lacks (outside code).
 * A WebView that loads the AdConfig's ad page through AdWebClient (message 101). When the page
 * hands its HTML to the "handler" script interface, the banner shows (message 102); when the load
 * fails or the page is empty, AdBannerCallback loads it again 30 s later. The host may set an
 * AdListener to hear of both. Once detached from its window, the banner stops.
 */
package com.nd.dianjin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.nd.dianjin.a.ad.AdWebClient;
import com.nd.dianjin.other.AdBannerCallback;
import com.nd.dianjin.other.AdBannerListener;
import com.nd.dianjin.other.AdConfig;

public class AdBanner extends FrameLayout
{
    public interface AdListener
    {
        void onReceiveSucceed();

        void onReceiveFailed();
    }

    /** The "handler" object of the ad page's script. */
    public class ScriptHandler
    {
        @JavascriptInterface
        public void show(final String html)
        {
            Handler h = handler;
            if (h != null)
            {
                h.post(new Runnable()
                {
                    public void run()
                    {
                        if (html != null && html.trim().length() > 0)
                            callback.onSucceed();
                        else
                            callback.onFailed("empty ad page");
                    }
                });
            }
        }
    }

    private final WebView webView;
    private final AdConfig config;
    private final AdBannerListener callback = new AdBannerCallback(this);
    private Handler handler = new Handler(Looper.getMainLooper())
    {
        public void handleMessage(Message msg)
        {
            if (msg.what == 101)
                webView.loadUrl(config.getUrl());
            else if (msg.what == 102)
                webView.setVisibility(View.VISIBLE);
        }
    };
    private AdListener listener;
    private int failCount;

    public AdBanner(Context context, AdConfig config)
    {
        super(context);
        this.config = config;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new ScriptHandler(), "handler");
        webView.setWebViewClient(new AdWebClient(callback, config));
        webView.setVisibility(View.INVISIBLE);
        addView(webView, new FrameLayout.LayoutParams(-1, -1));
        handler.sendEmptyMessage(101);
    }

    public void setAdListener(AdListener listener)
    {
        this.listener = listener;
    }

    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    public static Handler getHandler(AdBanner banner)
    {
        return banner.handler;
    }

    public static AdListener getListener(AdBanner banner)
    {
        return banner.listener;
    }

    public static int getFailCount(AdBanner banner)
    {
        return banner.failCount;
    }

    public static void setFailCount(AdBanner banner, int count)
    {
        banner.failCount = count;
    }
}

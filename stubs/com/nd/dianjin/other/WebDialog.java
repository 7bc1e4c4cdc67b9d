/*
 * Stand-in for the ad SDK's in-app browser, which the first commit lacks (outside code).
 * A dialog with a WebView over a toolbar of five buttons: back, forward, reload, open in the
 * system browser and exit. Links open inside it; downloads go to AdDownloadManager.
 */
package com.nd.dianjin.other;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class WebDialog extends Dialog
{
    /** Told when the dialog has closed through its exit button. */
    public interface CloseListener
    {
        void onClose();
    }

    private static final String[] ICONS = { "dianjin_new_preview_off.png", "dianjin_new_next_off.png",
            "dianjin_new_refresh.png", "dianjin_new_out.png", "dianjin_new_exit.png" };

    final Context context;
    final WebView webView;
    final float buttonSize;
    /** The host may set its own; the default does nothing. */
    public CloseListener closeListener = new CloseListener()
    {
        public void onClose()
        {
        }
    };

    public WebDialog(Context context, AdConfig config)
    {
        super(context, android.R.style.Theme_NoTitleBar);
        this.context = context;
        buttonSize = 36 * context.getResources().getDisplayMetrics().density;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new WebDownloadListener(this));
        LinearLayout toolbar = new LinearLayout(context);
        for (String icon : ICONS)
        {
            toolbar.addView(new ToolbarButtonView(this, context, icon));
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(webView, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(toolbar, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    public void loadUrl(String url)
    {
        webView.loadUrl(url);
    }

    Drawable loadDrawable(String name)
    {
        return ThemeResource.getDrawable(context, name);
    }

    void exit()
    {
        webView.stopLoading();
        new Handler(Looper.getMainLooper()).post(new DismissDialogTask(this));
    }
}

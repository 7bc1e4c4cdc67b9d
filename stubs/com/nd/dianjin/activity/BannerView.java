/*
 * Stand-in for the offer banner's page, which the first commit lacks (outside code):
 * one offer's icon and name, in the BannerConfig's colours.
 */
package com.nd.dianjin.activity;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.dianjin.other.AppInfo;
import com.nd.dianjin.other.BannerConfig;
import com.nd.dianjin.other.DensityUtil;
import com.nd.dianjin.other.ImageLoader;

public class BannerView extends LinearLayout
{
    /** The offer shown. */
    public AppInfo app;
    private final ImageView icon;
    private final TextView name;

    public BannerView(Context context)
    {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = DensityUtil.dipToPx(context, 40);
        icon = new ImageView(context);
        addView(icon, new LinearLayout.LayoutParams(size, size));
        name = new TextView(context);
        addView(name, new LinearLayout.LayoutParams(0, -2, 1f));
    }

    public void setBannerInfo(AppInfo app, BannerConfig config)
    {
        this.app = app;
        setBackgroundColor(config.backgroundColor);
        name.setTextColor(config.textColor);
        name.setText(app.getName());
        ImageLoader.getInstance(getContext(), "dianjin_default_img.png").display(app.getIconUrl(), icon);
    }
}

/*
 * Stand-in for the offer-wall SDK's rotating offer banner, which the first commit lacks (outside
 * code). A ViewSwitcher of two BannerViews shows the offers of one category (1 必备应用, 2 精品游戏)
 * one at a time. Its OfferBannerHandler moves on every mRefreshInterval, skips installed apps and,
 * past the last offer, asks OfferService again when AppInstaller's cache is missing or expired.
 * A tap on the shown offer downloads it through AdDownloadManager. It stops when detached.
 */
package com.nd.dianjin;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import com.nd.dianjin.activity.BannerView;
import com.nd.dianjin.other.AppInfo;
import com.nd.dianjin.other.AppInstaller;
import com.nd.dianjin.other.BannerConfig;
import com.nd.dianjin.other.AdDownloadManager;
import com.nd.dianjin.other.OfferBannerHandler;
import com.nd.dianjin.other.OfferBannerResponseListener;
import com.nd.dianjin.other.OfferResponse;
import com.nd.dianjin.other.OfferService;

public class OfferBanner extends FrameLayout
{
    /** The offers asked for at a time. */
    private static final int PAGE_SIZE = 10;

    /** Index of the offer shown; -1 before the first. */
    public int mPlayingIndex = -1;
    public int mRequestType;
    public ViewSwitcher mBannersSwitcher;
    public BannerConfig mBannerConfig = new BannerConfig();
    public long mRefreshInterval;
    private final Handler handler = new OfferBannerHandler(this);

    public OfferBanner(Context context, int requestType, long refreshInterval)
    {
        super(context);
        if (DianJinPlatform.sContext == null)
            DianJinPlatform.sContext = context.getApplicationContext();
        AppInstaller.init(context);
        mRequestType = requestType;
        mRefreshInterval = refreshInterval;
        mBannersSwitcher = new ViewSwitcher(context);
        mBannersSwitcher.addView(new BannerView(context));
        mBannersSwitcher.addView(new BannerView(context));
        addView(mBannersSwitcher);
        playDelayed(0);
    }

    /** Asks for the first page; the answer stamps the cache and plays on. */
    public void requestAppInfo()
    {
        OfferService.requestFirstPage(PAGE_SIZE, mRequestType, new OfferBannerResponseListener(this)
        {
            public void onBannerInfo(int code, OfferResponse response)
            {
                if (code == 0)
                    AppInstaller.setTotalCount(mRequestType, response.getTotalCount());
                super.onBannerInfo(code, response);
            }
        });
    }

    public void stopPlay()
    {
        handler.removeMessages(0);
    }

    public void playDelayed(long delay)
    {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delay);
    }

    /** The offer after the one shown, in the list of that category. */
    public AppInfo getAppBean(int type)
    {
        return (AppInfo) AppInstaller.getAppsByType(type).get(mPlayingIndex + 1);
    }

    public void registerShowView(final BannerView view)
    {
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                AdDownloadManager.getInstance(getContext()).download(view.app.getDownloadUrl());
            }
        });
    }

    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        stopPlay();
    }
}

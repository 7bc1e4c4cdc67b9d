package com.nd.dianjin.other;

import android.os.Handler;
import android.os.Message;

import com.nd.dianjin.OfferBanner;
import com.nd.dianjin.activity.BannerView;

public class OfferBannerHandler extends Handler {
    public OfferBannerHandler(OfferBanner offerBanner) {
        this.banner = offerBanner;
    }

    /**
     * Each message moves the banner forward by one app.
     */
    @Override // android.os.Handler
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Past the last app, it refetches and stops when the cache is expired or missing.
        // Otherwise it wraps to the first app and plays again at once.
        if (this.banner.mPlayingIndex + 1 >= AppInstaller.getAppsByType(this.banner.mRequestType).size()) {
            if (AppInstaller.isExpired(this.banner.mRequestType) || !AppInstaller.hasCache(this.banner.mRequestType)) {
                this.banner.requestAppInfo();
                this.banner.stopPlay();
                return;
            }
            this.banner.mPlayingIndex = -1;
        } else {
            AppInfo appInfo = this.banner.getAppBean(this.banner.mRequestType);
            this.banner.mPlayingIndex++;
            // Installed apps are skipped and the next one is played at once
            if (!AppChecker.isInstalled(this.banner.getContext(), appInfo.getPackageName())) {
                BannerView nextView = (BannerView) this.banner.mBannersSwitcher.getNextView();
                nextView.setBannerInfo(appInfo, this.banner.mBannerConfig);
                this.banner.registerShowView(nextView);
                this.banner.mBannersSwitcher.showNext();
                // The shown banner stays up for mRefreshInterval before the next message.
                this.banner.playDelayed(this.banner.mRefreshInterval);
                return;
            }
        }
        this.banner.playDelayed(0);
    }

    final OfferBanner banner;
}

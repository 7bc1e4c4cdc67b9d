/*
 * Relays the outcome of a banner fetch to an AdBanner: it tells the banner's listener, updates the
 * banner's fail counter and posts a message to the banner's handler. Nothing happens while the
 * banner has no handler.
 */
package com.nd.dianjin.other;

import com.nd.dianjin.AdBanner;

public class AdBannerCallback implements AdBannerListener {
    final AdBanner banner;

    public AdBannerCallback(AdBanner adBanner) {
        this.banner = adBanner;
    }

    @Override // com.nd.dianjin.other.AdBannerListener
    public void onSucceed() {
        if (AdBanner.getHandler(this.banner) != null) {
            if (AdBanner.getListener(this.banner) != null) {
                AdBanner.getListener(this.banner).onReceiveSucceed();
            }
            AdBanner.setFailCount(this.banner, 0);
            AdBanner.getHandler(this.banner).sendEmptyMessage(102);
        }
    }

    @Override // com.nd.dianjin.other.AdBannerListener
    public void onFailed(String reason) {
        DebugLog.print(reason);
        if (AdBanner.getHandler(this.banner) != null) {
            if (AdBanner.getListener(this.banner) != null) {
                AdBanner.getListener(this.banner).onReceiveFailed();
            }
            // Failures add one per call, so three failures in a row leave the count at 3; the next
            // success sets it back to 0.
            AdBanner.setFailCount(this.banner, AdBanner.getFailCount(this.banner) + 1);
            // Message 101 is posted 30 s later, while success posts 102 at once.
            AdBanner.getHandler(this.banner).sendEmptyMessageDelayed(101, 30000L);
        }
    }
}

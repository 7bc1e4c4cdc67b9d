/*
 * Whatever the web service returns, it schedules the banner's next play after its refresh
 * interval. Neither the code nor the OfferResponse is inspected.
 */
package com.nd.dianjin.other;

import com.nd.dianjin.OfferBanner;
import com.nd.dianjin.webservice.WebServiceListener;

public class OfferBannerResponseListener extends WebServiceListener {
    public OfferBannerResponseListener(OfferBanner offerBanner) {
        this.banner = offerBanner;
    }

    @Override // com.nd.dianjin.webservice.WebServiceListener
    public void onResponse(int code, Object result) {
        // The result is cast to OfferResponse, so a result of any other type throws
        // ClassCastException here.
        onBannerInfo(code, (OfferResponse) result);
    }

    public void onBannerInfo(int code, OfferResponse response) {
        this.banner.playDelayed(this.banner.mRefreshInterval);
    }

    final OfferBanner banner;
}

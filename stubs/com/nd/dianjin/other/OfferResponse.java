/*
 * Stand-in for the offer-wall SDK's page answer (missing from the first commit): one page of
 * offers and the number of offers in the category.
 */
package com.nd.dianjin.other;

import java.util.List;

public class OfferResponse {
    private final int totalCount;
    private final List appList;

    public OfferResponse(int totalCount, List appList) {
        this.totalCount = totalCount;
        this.appList = appList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List getAppList() {
        return appList;
    }
}

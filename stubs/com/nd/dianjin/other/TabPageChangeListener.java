/*
 * Stand-in for the offer-wall SDK's tab change listener (missing from the first commit): moves
 * the tab indicator and loads the first page of a tab's list when it is still empty.
 */
package com.nd.dianjin.other;

import android.support.v4.view.ViewPager;
import android.util.SparseArray;

import com.nd.dianjin.activity.pager.ViewPagerTitleIndicator;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    private final SparseArray<OfferListController> controllers;
    private final ViewPagerTitleIndicator indicator;

    public TabPageChangeListener(SparseArray<OfferListController> controllers,
            ViewPagerTitleIndicator indicator) {
        this.controllers = controllers;
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        indicator.setScroll(position, 0);
        OfferListController controller = controllers.get(position);
        if (controller.getOfferAdapter().getCount() == 0) {
            controller.loadMore();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

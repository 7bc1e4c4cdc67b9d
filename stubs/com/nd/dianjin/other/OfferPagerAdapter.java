/*
 * Stand-in for the offer-wall SDK's tab pager adapter (missing from the first commit): one offer
 * list per page, with the page titles.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nd.dianjin.ui.widget.xlist.XListView;

public class OfferPagerAdapter extends PagerAdapter {
    private final XListView[] lists;
    private final String[] titles;

    public OfferPagerAdapter(XListView[] lists, String[] titles, Context context) {
        this.lists = lists;
        this.titles = titles;
    }

    public String[] getTitles() {
        return titles;
    }

    @Override
    public int getCount() {
        return lists.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(lists[position]);
        return lists[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

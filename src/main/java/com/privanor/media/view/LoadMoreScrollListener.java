package com.privanor.media.view;

import android.view.View;
import android.widget.AbsListView;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // scrollState 0 is idle, so layout passes never start a load; only real user scrolling
        // does.
        if (!listView.loading && listView.scrollState != SCROLL_STATE_IDLE) {
            // True when the last visible row is the last row. Example: first 7, visible 3, total
            // 10.
            if (firstVisibleItem + visibleItemCount - 1 == totalItemCount - 1) {
                // The footer text is hidden even when there is nothing more to load.
                listView.footerText.setVisibility(View.GONE);
                if (listView.controller.hasMore()) {
                    listView.startLoading();
                }
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int state) {
        // Remembered so onScroll can tell user scrolling from layout passes.
        listView.scrollState = state;
    }

    LoadMoreScrollListener(LoadMoreListView loadMoreListView) {
        listView = loadMoreListView;
    }
    final LoadMoreListView listView;
}

package com.privanor.media.view;

import android.view.View;
import android.widget.TextView;

final class LoadMoreClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Guards against starting a second load while one is running.
        if (!listView.loading) {
            ((TextView) view).setText("正在加载");
            listView.startLoading(); 
        }
    }

    LoadMoreClickListener(LoadMoreListView loadMoreListView) {
        listView = loadMoreListView;
    }
    final LoadMoreListView listView;
}

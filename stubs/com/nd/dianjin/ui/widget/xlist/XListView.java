/*
 * Stand-in for the offer-wall SDK's pull list (missing from the first commit): a ListView whose
 * header is pulled down to refresh and whose footer is tapped to load more, telling its
 * XListViewListener either way.
 */
package com.nd.dianjin.ui.widget.xlist;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.dianjin.other.DensityUtil;

public class XListView extends ListView {
    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private XListViewListener listener;
    private final LinearLayout header;
    private final TextView headerHint;
    private final TextView headerTime;
    private final TextView footer;
    /** Pulled further than this, the header refreshes when let go. */
    private final int refreshHeight;
    private int headerHeight;
    private float lastY = -1;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean refreshing;
    private boolean loadingMore;
    /** 0 when idle; 2 while the first page loads. */
    private int loadingState;
    private int totalItemCount;
    private int currentItemCount;

    public XListView(Context context) {
        super(context);
        refreshHeight = DensityUtil.dipToPx(context, 60);
        LinearLayout frame = new LinearLayout(context);
        // Never quite empty, so that the list counts it as shown while at the top.
        frame.setMinimumHeight(1);
        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);
        headerHint = new TextView(context);
        headerHint.setTextColor(Color.DKGRAY);
        headerTime = new TextView(context);
        headerTime.setTextColor(Color.GRAY);
        headerTime.setTextSize(11);
        header.addView(headerHint);
        header.addView(headerTime);
        frame.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(frame, null, false);

        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.DKGRAY);
        int pad = DensityUtil.dipToPx(context, 12);
        footer.setPadding(0, pad, 0, pad);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pullLoadEnabled && !loadingMore && listener != null) {
                    loadingMore = true;
                    showFooter();
                    listener.onLoadMore();
                }
            }
        });
        addFooterView(footer, null, false);
        setPullLoadEnable(false);
    }

    public void setXListViewListener(XListViewListener l) {
        listener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        showFooter();
    }

    public void stopRefresh() {
        refreshing = false;
        loadingState = 0;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loadingMore = false;
        loadingState = 0;
        showFooter();
    }

    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    public void setListViewIsLoading(int state) {
        loadingState = state;
        showFooter();
    }

    public boolean isLoading() {
        return loadingState != 0;
    }

    public void setTotalItemCount(int count) {
        totalItemCount = count;
        showFooter();
    }

    public void setCurrentItemCount(int count) {
        currentItemCount = count;
        showFooter();
    }

    private void showFooter() {
        if (loadingMore || loadingState != 0) {
            footer.setText("正在加载...");
        } else if (pullLoadEnabled) {
            footer.setText("查看更多 (" + currentItemCount + "/" + totalItemCount + ")");
        } else {
            footer.setText(currentItemCount > 0 ? "已全部加载" : "");
        }
    }

    private void setHeaderHeight(int height) {
        headerHeight = Math.max(height, 0);
        if (!refreshing) {
            headerHint.setText(headerHeight > refreshHeight ? "松开刷新" : "下拉刷新");
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) header.getLayoutParams();
        lp.height = headerHeight;
        header.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            float dy = ev.getRawY() - lastY;
            lastY = ev.getRawY();
            if (pullRefreshEnabled && !refreshing && !canScrollVertically(-1)
                    && (headerHeight > 0 || dy > 0)) {
                setHeaderHeight(headerHeight + (int) (dy / 1.8f));
                return true;
            }
            break;
        default:
            lastY = -1;
            if (headerHeight > refreshHeight && !refreshing && listener != null) {
                refreshing = true;
                headerHint.setText("正在刷新...");
                setHeaderHeight(refreshHeight);
                listener.onRefresh();
            } else if (!refreshing) {
                setHeaderHeight(0);
            }
            break;
        }
        return super.onTouchEvent(ev);
    }
}

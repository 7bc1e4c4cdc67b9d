package com.privanor.media.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privanor.m.download.LoadMoreController;

public final class LoadMoreListView extends ListView {
    /**
     * The scroll listener is attached here; initFooter must still be called before the list is
     * used.
     */
    public LoadMoreListView(Context context, LoadMoreController loadMoreController) {
        super(context);
        progressBar = null;
        loading = false;
        footerText = null;
        this.context = context;
        controller = loadMoreController;
        setOnScrollListener(new LoadMoreScrollListener(this));        
    }

    //无更多数据时隐藏Footer文字
    private void updateFooter() {
        // Reads footerText, so initFooter must have run first.
        if (!controller.hasMore()) {
            footerText.setVisibility(View.GONE);//如果无数据，则设置文字内容不可见
        }
    }

    //初始化Footer
    public final void initFooter() {
        LinearLayout footer = new LinearLayout(context);
        // Vertical layout (1) with centered content (17).
        footer.setOrientation(LinearLayout.VERTICAL);
        footer.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 15);

        progressBar.setIndeterminate(true);
        footer.addView(progressBar, progressParams);
        // The spinner stays hidden (8) until startLoading shows it.
        progressBar.setVisibility(View.GONE);
        
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setTextSize(25F);
        footerText.setText("点击获取更多");
        footerText.setOnClickListener(new LoadMoreClickListener(this));
        
        LinearLayout.LayoutParams footerTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        footer.addView(footerText, footerTextParams);
        updateFooter();
        // Not selectable, so only the text's own click listener reacts to taps.
        addFooterView(footer, null, false);
    }

    //点击显示正在加载
    public final void startLoading() {
        if (!loading) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // Set before loadMore so nothing can start a second load; the controller must call
            // finishLoading to allow another.
            loading = true;
            controller.loadMore();
        }
    }

    //意思是现在已经加载完成，显示下次的提示
    public final void finishLoading() {
        // Puts back the prompt that the click listener had replaced with the loading text, and shows
        // it again where the scroll listener had hidden it; refreshAdapter hides it if nothing is left.
        if(footerText != null) {
            footerText.setText("点击获取更多");
            footerText.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        loading = false;
    }

    //刷新适配器
    public final void refreshAdapter() {
        ((BaseAdapter) ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
        updateFooter();
    }

    private ProgressBar progressBar;
    boolean loading;
    int scrollState;
    LoadMoreController controller;
    TextView footerText;
    private Context context;
}

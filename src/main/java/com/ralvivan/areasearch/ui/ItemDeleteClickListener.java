/*
 * Click handler for the delete icon of one white-list row. It only asks the activity to confirm
 * deleting the entry bound to that row.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;

import com.ralvivan.areasearch.model.SearchHistory;

/** 删除图标的点击事件，交由界面确认删除 */
final class ItemDeleteClickListener implements View.OnClickListener
{
    /** 操作的对象 */
    final WhiteListAdapter adapter;

    /** 一次操作的对象 */
    private final SearchHistory item;

    ItemDeleteClickListener(WhiteListAdapter adapter, SearchHistory item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        // The actual delete happens later, in the confirm dialog's handler.
        adapter.activity.confirmDelete(item);
    }
}

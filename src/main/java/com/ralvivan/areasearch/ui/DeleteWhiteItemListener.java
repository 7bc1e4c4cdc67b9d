/*
 * Confirm button handler that deletes one white-list entry. It removes the entry from the
 * in-memory list, refreshes the adapter, deletes the stored row keyed by the entry's saved time,
 * and updates the empty view.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

import com.ralvivan.areasearch.model.SearchHistory;

/** 确认删除白名单项目的监听器 */
final class DeleteWhiteItemListener implements DialogInterface.OnClickListener
{

    /** 操作的对象 */
    final SaoraoWhiteActivity activity;

	/** 一次操作的对象 */
	private final SearchHistory item;

    /** 要操作的对象放在构造方法中 */
    DeleteWhiteItemListener(SaoraoWhiteActivity activity, SearchHistory item)
    {
        this.activity = activity;
		this.item = item;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The list is changed first because the adapter's getCount and getView read
        // activity.entries directly.
        activity.entries.remove(item);
        // Without this call the list view would still show the removed row.
        activity.adapter.notifyDataSetChanged();
        
        // 从数据库删除
        activity.whiteDao.delete(item.getSavedAt());
        
        // 数据改变，需要重新刷新显示数据项
        activity.updateEmptyView();
    }
}

/*
 * Toggles select-all on ThreeWayActivity. It rebuilds selectedItems from scratch, flips the
 * allSelected flag, then refreshes the list and the button text so they match the new state.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;

/** 全选点击监听 */
final class ThreeWaySelectAllClickListener implements View.OnClickListener
{
	/** 操作的对象 */
    final ThreeWayActivity activity;

   ThreeWaySelectAllClickListener(ThreeWayActivity target)
    {
        this.activity = target;
    }

    @Override
    public void onClick(View v)
    {
        // 全选
        activity.selectedItems.clear();
        // The list is always cleared first. If everything was selected it stays empty, otherwise
        // every position from 0 to size-1 is added.
        if (!activity.allSelected)
        {
            // Positions are added as boxed Integers 0..size-1. With 3 items, selectedItems becomes
            // [0, 1, 2].
            for (int i = 0; i < activity.items.size(); i++)
            {
                activity.selectedItems.add(i);
            }
        }

        // 更新
        activity.adapter.notifyDataSetChanged();

        // 标志
        activity.allSelected = !activity.allSelected;

        // 修改文字
        activity.updateSelectAllText();
    }
}

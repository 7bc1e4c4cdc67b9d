/*
 * Caches the title and delete icon of one white-list row so WhiteListAdapter finds them once per
 * inflated row.
 */
package com.ralvivan.areasearch.ui;

import android.widget.ImageView;
import android.widget.TextView;

/** 白名单列表holder */
final class WhiteListViewHolder
{
    
    /**
     * 标题
     */
    TextView title;
    
    /**
     * 删除图标
     */
    ImageView icon;

    /** 操作的对象 */
    WhiteListViewHolder(WhiteListAdapter adapter)
    {
        // Stores the adapter that created this holder.
        this.adapter = adapter;
    }
    
    /** 操作的对象 */
    final WhiteListAdapter adapter;

}

/*
 * Caches the icon, name, number and date views of one area list row. AreaListAdapter then looks
 * them up once per inflated row and reads them back from the row's tag.
 */
package com.ralvivan.areasearch.ui;

import android.widget.ImageView;
import android.widget.TextView;

/** 列表项的holder：状态图标、名称、号码、日期 */
final class AreaListViewHolder
{
    /**
     * 状态图标
     */
    ImageView icon;
    
    /**
     * 名称（为空时隐藏）
     */
    TextView title;
    
    /**
     * 号码
     */
    TextView subtitle;
    
    /**
     * 日期或时间
     */
    TextView date;

    /** 操作的对象 */
    AreaListViewHolder(AreaListAdapter adapter)
    {
        // Stores the adapter that created this holder.
        this.adapter = adapter;
    }
    /** 操作的对象 */
    final AreaListAdapter adapter;

}

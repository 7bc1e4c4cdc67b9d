/*
 * Shows the white-list entries of SaoraoWhiteActivity, reading activity.entries directly on each
 * call. Each row gets a title built from the entry's label, the contact name or the bare number,
 * and a delete icon wired to confirm deleting that entry. Rows are recycled through a
 * WhiteListViewHolder kept in the row's tag.
 */
package com.ralvivan.areasearch.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.model.SearchHistory;

/** 白名单列表 */
final class WhiteListAdapter extends BaseAdapter
{
    /** 操作的对象 */
    final SaoraoWhiteActivity activity;

    WhiteListAdapter(SaoraoWhiteActivity activity)
    {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount()
    {
        // entries must be set before the list asks for a count. A null list would throw here.
        return activity.entries.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        
        // 还没有布局
        WhiteListViewHolder viewholder;
        if (convertView == null)
        {
           // A row is inflated and its views looked up only when there is no recycled view to
           // reuse.
           convertView = activity.getLayoutInflater().inflate(R.layout.white_list_item, null);
           viewholder = new WhiteListViewHolder(this);
           // The row layout must use the platform ids text1 and icon for these lookups to find
           // their views.
           viewholder.title = (TextView) convertView.findViewById(android.R.id.text1);
           viewholder.icon = (ImageView) convertView.findViewById(android.R.id.icon);
           
           // 关联holder
           convertView.setTag(viewholder);
        }
        else
        {
            viewholder = (WhiteListViewHolder) convertView.getTag();
        }
        
        // Title rule: a non-empty source wins, then the name contactNames holds for the number, else
        // the bare number. For example, source "Work" and number "123" give "Work [123]".
        SearchHistory item  = (SearchHistory) activity.entries.get(position);
        // A null entry skips all binding for this row.
        if (item != null)
        {
            String number = item.getNumber();
            String source = item.getLabel();
            
            // 有来源
            if (!TextUtils.isEmpty(source))
            {
                viewholder.title.setText(source + " [" + number + "]");
            }
            else
            {
                // 数据对象
                String name = AreaSearchApp.contactNames == null ? null : AreaSearchApp.contactNames.get(number);
                
                // 显示
                if (!TextUtils.isEmpty(name))
                {
                    viewholder.title.setText(name + " [" + number + "]");
                }
                else
                {
                    viewholder.title.setText(number);
                }
            }
            
            // 关联绑定删除事件
            viewholder.icon.setOnClickListener(new ItemDeleteClickListener(this, item));
        }
        
        // The returned view carries its holder in the tag for the next reuse.
        return convertView;
    }
    
}

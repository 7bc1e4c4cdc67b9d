/*
 * Binds a list of AreaDetail records to list rows for the second add-way page. Each row shows an
 * icon picked by type, the name (hidden when empty), the number and a short time or date. getView
 * reuses recycled rows through AreaListViewHolder, which is kept in the row's tag. getCount reads
 * the list given to the constructor, so later changes to that list show up on the next refresh.
 */
package com.ralvivan.areasearch.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.model.AreaDetail;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class AreaListAdapter extends BaseAdapter
{
    /**
     * 需要显示的数据项
     */
    List items;
    
    /**
     * 布局加载器
     */
    LayoutInflater inflater;
    
    // 构建器
    public AreaListAdapter(Context context, List items)
    {
        this.items = items;
        // The inflater comes from the context given here, so the adapter depends on that context
        // for as long as it builds rows.
        this.inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount()
    {
        // A null list gives an empty list view instead of an exception.
        return items != null ? items.size() : 0;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position)
    {
        // Rows are bound straight from items by position in getView, so callers get no item object
        // from here.
        return null;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position)
    {
        // Every row reports the same id, 0, so ids cannot tell rows apart.
        return 0;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // 启用viewholder模式来构建view
        AreaListViewHolder holder;
        // A new row is inflated only when there is no recycled view. Its child views are then
        // looked up once and cached in the holder.
        if (convertView == null)
        {
            holder = new AreaListViewHolder(this);
            // The row is inflated without a parent, so layout params from the list view are not
            // applied at inflate time.
            convertView = inflater.inflate(R.layout.area_list_item, null);
            convertView.setTag(holder);
            
            // 初始化组件
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
            holder.date = (TextView) convertView.findViewById(R.id.date);
        }
        else
        {
            // A recycled row brings its holder in the tag, which avoids findViewById on every
            // bind.
            holder = (AreaListViewHolder)convertView.getTag();
        }
        
        // 获取数据对象
        AreaDetail detail = (AreaDetail) items.get(position);
        
        if (detail != null)
        {
            // 根据类型决定其显示的图标
            int type = detail.getType();
            // type 1, 2, 3 pick green, half green and gray. Any other type leaves the icon
            // unchanged.
            switch (type)
            {
                case 1:
                    holder.icon.setImageResource(R.drawable.green);
                break;
                case 2:
                    holder.icon.setImageResource(R.drawable.halfgreen);
                break;
                case 3:
                    holder.icon.setImageResource(R.drawable.gray);
                break;
                
            }
            
            // 标题处理
            String title = detail.getName();
            // Because rows are recycled, the visible state must be set in both branches. Otherwise
            // a row that once hid its title would keep it hidden.
            if (TextUtils.isEmpty(title))
            {
                holder.title.setVisibility(View.GONE);
            }
            else
            {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(title);
            }
            
            // 副标题处理
            String subtitle = detail.getNumber();
            holder.subtitle.setText(subtitle);
            
            // 日期显示，当天只显示时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Both strings use the pattern yyyy-MM-dd HH:mm, so their first 10 characters are the
            // yyyy-MM-dd part, which is compared to tell whether the record is from today.
            String today = sdf.format(new Date()).substring(0, 10);
            String date = sdf.format(new Date(detail.getTimestamp()));
            if (today.equals(date.substring(0, 10)))
            {
                // For today the date part is cut off and " HH:mm" remains, including its leading
                // space.
                date = date.substring(10);
            }
            else
            {
                if (date.contains("-"))
                {
                    // For other days the text runs from after the first dash up to the space, so a
                    // value in the form yyyy-MM-dd HH:mm becomes MM-dd.
                    date = date.substring(date.indexOf("-") + 1, date.indexOf(" "));
                }
            }
            holder.date.setText(date);
        }
        
        // 返回viewholder包装的convertview
        return convertView;
    }

}

/*
 * Feeds the IP list on the settings screen. Each row shows one number string and a checkbox that
 * is checked only for the row at the activity's selectedPosition, which gives single selection.
 */
package com.ralvivan.areasearch.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvivan.areasearch.R;

import java.util.List;

/**
 * 
 * IP设置页面IP列表数据适配器
 * 
 */
public final class IpListAdapter extends BaseAdapter {
    LayoutInflater inflater;

    IpSettingActivity activity;
    List items;

    public IpListAdapter(Context context, List items) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        // The context must be an IpSettingActivity, or this cast throws.
        this.activity = (IpSettingActivity) context;
    }

    @Override
    public final int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Both getItem and getItemId return the position itself rather than the stored string.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        IpListViewHolder holder = null;
        // A row is inflated only when no recycled view is given, with its holder kept as the tag.
        if (convertView == null) {
            holder = new IpListViewHolder();
            convertView = this.inflater.inflate(R.layout.ipitem, null);
            holder.text = (TextView) convertView.findViewById(R.id.ipnumbertext);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.ipnumbercb);
            convertView.setTag(holder);
        } else {
            holder = (IpListViewHolder) convertView.getTag();
        }
        // 绑定数据
        String ip = (String) this.items.get(position);
        holder.text.setText(ip);
        // The check is reset on every bind so a recycled row never keeps an old check. When
        // selectedPosition is -1, no row is checked.
        if (activity.selectedPosition == position) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        return convertView;
    }
}

/*
 * Adapter for the icon grid menu. Each cell shows a label taken from items and an icon chosen only
 * by position, so the labels list must follow the same order as the icon switch below.
 */
package com.ralvivan.areasearch.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivan.areasearch.R;

import java.util.List;

/**
 * 
 * MultiIcon菜单的适配器
 * 
 */
public final class IconMenuAdapter extends BaseAdapter {

    LayoutInflater inflater;

    List items;

    public IconMenuAdapter(Context context, List items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * getItem returns null and getItemId returns 0, so callers must identify cells by position
     * alone.
     */
    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        IconMenuViewHolder holder;
        // A cell is inflated only when no recycled view is given, and its icon and label views are
        // cached in the tag holder.
        if (convertView == null) {
            holder = new IconMenuViewHolder();
            convertView = inflater.inflate(R.layout.iconmenuitem, null);
            holder.icon = ((ImageView) convertView.findViewById(R.id.icon));
            holder.label = ((TextView) convertView.findViewById(R.id.text));
            convertView.setTag(holder);
        } else {
            holder = (IconMenuViewHolder) convertView.getTag();
        }

        // 绑定数据
        switch (position) {
        case 0:
            holder.icon.setImageResource(R.drawable.menuicon_area);
            break;
        case 1:
            holder.icon.setImageResource(R.drawable.menuicon_friendlocation);
            break;
        case 2:
            holder.icon.setImageResource(R.drawable.menuicon_ip);
            break;
        case 3:
            holder.icon.setImageResource(R.drawable.menuicon_permission);
            break;
        case 4:
            holder.icon.setImageResource(R.drawable.menuicon_email);
            break;
        case 5:
            holder.icon.setImageResource(R.drawable.menuicon_update);
            break;
        case 6:
            holder.icon.setImageResource(R.drawable.menuicon_about);
            break;
        default:
            holder.icon.setImageResource(R.drawable.menuicon_update);
            break;
        }
        // Each label must be a CharSequence such as a String, because any other element type fails
        // this cast.
        holder.label.setText((CharSequence) items.get(position));
        return convertView;
    }
}

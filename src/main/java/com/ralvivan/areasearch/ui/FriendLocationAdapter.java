/*
 * Feeds the friend location list. Each row shows a RegionInfo's name and number, plus a checkbox
 * whose state comes from the activity's selectedPositions, so the selection survives row
 * recycling. The activity is reached by casting the constructor's context, so only a
 * FriendLocationListActivity can build this adapter.
 */
package com.ralvivan.areasearch.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.model.RegionInfo;

import java.util.List;

/**
 * 
 * 好友地址列表展示适配器
 * 
 */
public final class FriendLocationAdapter extends BaseAdapter {
    LayoutInflater inflater;
    FriendLocationListActivity activity;
    List items;

    public FriendLocationAdapter(Context context, List items) {
        this.inflater = LayoutInflater.from(context);

        this.items = items;

        // A context of any other type makes this cast throw a ClassCastException.
        this.activity = (FriendLocationListActivity) context;
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * getItem returns null and getItemId returns 0, so row data is read straight from items in
     * getView.
     */
    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FriendLocationViewHolder holder = null;
        // A row is inflated only when no recycled view is given, and the holder kept as its tag
        // saves repeated findViewById calls.
        if (convertView == null) {
            holder = new FriendLocationViewHolder();
            convertView = this.inflater.inflate(R.layout.friendlocationitem, null);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.flregionname);
            holder.phoneText = (TextView) convertView
                    .findViewById(R.id.flregionphone);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.flregioncb);
            convertView.setTag(holder);
        } else {
            holder = (FriendLocationViewHolder) convertView.getTag();
        }
        RegionInfo model = (RegionInfo) this.items.get(position);
        // A null entry keeps whatever text the recycled row showed before.
        if (model != null) {
            String name = model.getName();
            // A null or empty name hides the name line, while the number line is always set.
            if (TextUtils.isEmpty(name)) {
                holder.nameText.setVisibility(View.GONE);
            } else {
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText(model.getName());
            }
            holder.phoneText.setText(model.getNumber());
        }
        // The checked state is set on every bind, both on and off, because a recycled row may
        // still carry the previous row's check.
        if (activity.selectedPositions.contains(position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        return convertView;
    }
}

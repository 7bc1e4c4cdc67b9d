/*
 * Adapter for the contact list in ThreeWayActivity. Each row shows a RegionInfo's labelled name
 * and number. The checkbox appears only while the activity's batchMode is on, and its state then
 * comes from selectedItems. The activity comes from casting the constructor's context, so only a
 * ThreeWayActivity can build this adapter.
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
 * ThreeWayActivity中联系人列表的适配器
 * 
 */
public final class ThreeWayContactAdapter extends BaseAdapter {

    List items;

    ThreeWayActivity activity;
    LayoutInflater inflater;

    public ThreeWayContactAdapter(Context context, List items) {
        this.items = items;
        this.activity = (ThreeWayActivity) context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * getItem returns null and getItemId returns 0, so rows read items directly.
     */
    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ThreeWayViewHolder holder = null;
        if (convertView == null) {
            holder = new ThreeWayViewHolder();
            convertView = inflater.inflate(R.layout.three_way_item, null);
            // Setting the tag before filling the holder's fields works because the tag holds the
            // same holder object.
            convertView.setTag(holder);
            holder.nameText = ((TextView) convertView
                    .findViewById(R.id.contactname));
            holder.phoneText = ((TextView) convertView
                    .findViewById(R.id.contactphone));
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.contactcheckbox);

        } else {
            holder = (ThreeWayViewHolder) convertView.getTag();
        }

        // Outside batch mode the checkbox is hidden and its checked state is left as it was. The
        // state is set again on the next bind in batch mode.
        if (activity.batchMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // Example: if selectedItems holds 2, row 2 shows checked and every other row shows
            // unchecked.
            if (activity.selectedItems.contains(position)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        RegionInfo model = (RegionInfo) items.get(position);
        // A null entry leaves the row's earlier text in place.
        if (model != null) {
            String name = model.getName();
            // The name line is hidden when getName is null or empty; the number line
            // always shows.
            if (TextUtils.isEmpty(name)) {
                holder.nameText.setVisibility(View.GONE);
            } else {
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText("[姓名]：" + name);
            }
            // A number N shows as "[号码]：" followed by N.
            holder.phoneText.setText("[号码]：" + model.getNumber());
        }
        return convertView;
    }
}

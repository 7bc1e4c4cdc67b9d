/*
 * Renders activity.calls as checkable rows, with the same label and date text as the plain call
 * list and a checkbox whose state comes from selectedPositions. Rows are recycled through an
 * OperateViewHolder kept as the view tag.
 */
package com.ralvivan.areasearch.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.PhoneUtils;
import com.ralvivan.areasearch.model.CallInfo;

import java.text.SimpleDateFormat;

final class OperateListAdapter extends BaseAdapter {
	final SaoraoCallOperateActivity activity;
	
	OperateListAdapter(SaoraoCallOperateActivity activity) {
		super();
		this.activity = activity;
	}

	public final int getCount() {
		return activity.calls.size();
	}

	/**
	 * Placeholders; selection and deletion work on positions in calls and selectedPositions
	 * instead.
	 */
	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
        OperateViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new OperateViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(R.layout.calllist_item, null);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.call_date);
            viewHolder.areaView = (TextView) convertView.findViewById(R.id.call_area);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.call_checkbox);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OperateViewHolder) convertView.getTag();
        }
        // The layout is shared with the plain call list, so the checkbox is forced visible here;
        // it is cleared first because a recycled row may still be checked from another position.
        viewHolder.checkBox.setVisibility(View.VISIBLE);
        viewHolder.checkBox.setChecked(false);
        if (activity.selectedPositions.contains(position)) {
            viewHolder.checkBox.setChecked(true);
        }
        CallInfo callInfo = activity.calls.get(position);
        if (callInfo != null) {
            String contactName = callInfo.getContactName();
            String phoneNumber = callInfo.getPhoneNumber();
            String normalizeNumber = PhoneUtils.normalizeNumber(phoneNumber);
            // Label text is the contactNames value for the normalized number, or the raw number
            // when the map is null or has no entry.
            String text = AreaSearchApp.contactNames == null ? null : AreaSearchApp.contactNames.get(normalizeNumber);
            if (TextUtils.isEmpty(text)) {
                text = phoneNumber;
            }
            if (TextUtils.isEmpty(contactName)) {
                contactName = "未知";
            }
            // A record whose contact name equals its number shows the text alone; otherwise it
            // gets a prefix, as in [未知] 12345 when the name is empty.
            if (contactName.equals(phoneNumber)) {
                viewHolder.areaView.setText(text);
            } else {
                viewHolder.areaView.setText("[" + contactName + "] " + text);
            }
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(callInfo.getStartTime());
            viewHolder.dateView.setText("(" + date + ")");
        }
        return convertView;
	}
}

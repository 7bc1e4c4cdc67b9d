/*
 * Renders the activity's selectedCalls list, one row per record, each showing a label line and the
 * call start time; rows are recycled through a CallViewHolder kept as the view tag.
 */
package com.ralvivan.areasearch.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.PhoneUtils;
import com.ralvivan.areasearch.model.CallInfo;

import java.text.SimpleDateFormat;

final class CallListAdapter extends BaseAdapter {
	final SaoraoCallActivity activity;
	
	CallListAdapter(SaoraoCallActivity activity) {
		super();
		this.activity = activity;
	}

	public final int getCount() {
		return activity.selectedCalls.size();
	}

	/**
	 * getItem and getItemId return placeholders; the click listeners read selectedCalls by
	 * position instead.
	 */
	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
        CallViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered, and its TextViews are looked up
        // once into the holder.
        if (convertView == null) {
            viewHolder = new CallViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(R.layout.calllist_item, null);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.call_date);
            viewHolder.areaView = (TextView) convertView.findViewById(R.id.call_area);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CallViewHolder) convertView.getTag();
        }
        CallInfo item = activity.selectedCalls.get(position);
        if (item != null) {
            String contactName = item.getContactName();
            String phoneNumber = item.getPhoneNumber();
            String normalizedNumber = PhoneUtils.normalizeNumber(phoneNumber);
            // The text is the value stored for the normalized number in
            // AreaSearchApp.contactNames, falling back to the raw number when the map is null or
            // has no entry.
            String text = AreaSearchApp.contactNames == null ? null : AreaSearchApp.contactNames.get(normalizedNumber);
            if (TextUtils.isEmpty(text)) {
                text = phoneNumber;
            }
            if (TextUtils.isEmpty(contactName)) {
                contactName = "未知";
            }
            // Example: an empty contact name with number 12345 and no map entry gives the label
            // [未知] 12345; a contact name equal to the number shows the text alone.
            if (contactName.equals(phoneNumber)) {
                viewHolder.areaView.setText(text);
            } else {
                String namePrefix = "[" + contactName + "] ";
                viewHolder.areaView.setText(namePrefix + text);
            }
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(item.getStartTime());
            viewHolder.dateView.setText("(" + date + ")");
        }
        return convertView;
	}
}

/*
 * Makes the IP list single-select. A tap checks the tapped row, unchecks the row checked before,
 * and records the new position and checkbox on the activity.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.ralvivan.areasearch.R;

/**
 * 
 * IP地址项目单击事件
 * 
 */
final class IpItemClickListener implements AdapterView.OnItemClickListener {
    final IpSettingActivity activity;

    IpItemClickListener(IpSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        CheckBox cb = (CheckBox) view.findViewById(R.id.ipnumbercb);
        cb.setChecked(true);
        // The uncheck is skipped when the same row is tapped again, so that row stays checked.
        // notifyDataSetChanged then redraws every visible row from selectedPosition.
        if (activity.checkBox != null && activity.selectedPosition != pos) {
            activity.checkBox.setChecked(false);
        }
        activity.selectedPosition = pos;
        activity.checkBox = cb;
        activity.ipAdapter.notifyDataSetChanged();
    }

}

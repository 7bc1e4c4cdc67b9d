/*
 * Toggles a row's checkbox on tap, mirrors it in selectedPositions, checks select-all exactly when
 * every row is selected, then updates the delete button.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.ralvivan.areasearch.R;

final class OperateItemClickListener implements AdapterView.OnItemClickListener {
	final SaoraoCallOperateActivity activity;
	
	OperateItemClickListener(SaoraoCallOperateActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.call_checkbox);
        checkBox.setChecked(!checkBox.isChecked());
        if (checkBox.isChecked()) {
            activity.selectedPositions.add(position);
        } else {
            // Integer.valueOf forces remove(Object); a plain int would remove by index, e.g. index
            // 5 rather than the value 5.
            activity.selectedPositions.remove(Integer.valueOf(position));
        }
        if (activity.selectedPositions.size() == activity.calls.size()) {
            activity.selectAllToggle.setChecked(true);
        } else {
            activity.selectAllToggle.setChecked(false);
        }
        activity.updateDeleteButton();
	}
}

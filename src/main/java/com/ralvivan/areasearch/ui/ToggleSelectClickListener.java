/*
 * Applies the select-all control: a checked state selects every row and an unchecked one clears
 * the selection, read when the click is delivered.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;

final class ToggleSelectClickListener implements View.OnClickListener {
	final SaoraoCallOperateActivity activity;
	
	ToggleSelectClickListener(SaoraoCallOperateActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
        if (activity.selectAllToggle.isChecked()) {
            activity.selectAll();
        } else {
            activity.deselectAll();
        }
	}
}

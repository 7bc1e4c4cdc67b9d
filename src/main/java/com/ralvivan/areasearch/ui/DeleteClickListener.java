/*
 * Asks for delete confirmation only when at least one row is selected; with nothing selected the
 * click does nothing.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
	final SaoraoCallOperateActivity activity;
	
	DeleteClickListener(SaoraoCallOperateActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
        if (activity.selectedPositions.size() > 0) {
            activity.showDeleteConfirm();
        }
	}
}

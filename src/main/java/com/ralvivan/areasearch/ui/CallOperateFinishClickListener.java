package com.ralvivan.areasearch.ui;

import android.view.View;

/**
 * Closes the screen without touching the selection or the data.
 */
final class CallOperateFinishClickListener implements View.OnClickListener {
	final SaoraoCallOperateActivity activity;
	
	CallOperateFinishClickListener(SaoraoCallOperateActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}

/*
 * Finishes a bulk delete on code 1: closes the progress dialog, resets the delete button label,
 * refreshes the list and resyncs the select-all toggle.
 */
package com.ralvivan.areasearch.ui;

import android.os.Handler;
import android.os.Message;

final class OperateHandler extends Handler {
	final SaoraoCallOperateActivity activity;
	
	OperateHandler(SaoraoCallOperateActivity activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				activity.progressDialog.cancel();
				activity.deleteButton.setText("删除");
				activity.adapter.notifyDataSetChanged();
				// Checked only when every remaining row is selected; the non-zero test keeps it
				// unchecked once the list is empty.
				if (activity.selectedPositions.size() == activity.calls.size() && activity.selectedPositions.size() != 0) {
					activity.selectAllToggle.setChecked(true);
				} else {
					activity.selectAllToggle.setChecked(false);
				}
				break;
				
			default:
				break;
		}
		
		super.handleMessage(msg);
	}
}

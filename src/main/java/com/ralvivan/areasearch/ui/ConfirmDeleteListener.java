/*
 * On confirmation, shows a non-cancelable, indeterminate progress dialog, then starts the delete
 * through SaoraoCallOperateActivity.postDelete; OperateHandler cancels the dialog when code 1
 * arrives.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final SaoraoCallOperateActivity activity;
	
	ConfirmDeleteListener(SaoraoCallOperateActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
        activity.progressDialog.setTitle("提示");
        activity.progressDialog.setMessage("数据操作中,请稍候...");
        activity.progressDialog.setIndeterminate(true);
        // Without cancel, the user cannot dismiss it before the delete ends.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        SaoraoCallOperateActivity.postDelete(activity);
	}
}

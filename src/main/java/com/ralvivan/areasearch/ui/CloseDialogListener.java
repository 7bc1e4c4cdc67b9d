/*
 * Dialog button handler that only cancels the dialog it belongs to. The settings activity it holds
 * is not read in onClick.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

/** 关闭对话框 */
final class CloseDialogListener implements DialogInterface.OnClickListener
{

    /** 操作的对象 */
    final ShowAreaSettingActivity activity;

    CloseDialogListener(ShowAreaSettingActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // cancel runs any OnCancelListener set on the dialog and then dismisses it.
        dialog.cancel();
    }
    
}

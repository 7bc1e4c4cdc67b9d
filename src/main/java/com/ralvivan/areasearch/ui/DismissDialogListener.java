/*
 * Dialog button handler that only cancels its dialog. The settings activity it holds is not read
 * in onClick.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

/** 设置窗口关闭点击 */
final class DismissDialogListener implements DialogInterface.OnClickListener
{

    /** 操作的对象 */
    final ShowAreaSettingActivity activity;

    DismissDialogListener(ShowAreaSettingActivity activity) {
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

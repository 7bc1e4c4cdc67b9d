/*
 * Cancels whichever dialog its button is attached to. The ShowAreaSettingActivity it is given is
 * held in a field, and which button was pressed makes no difference.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

/** 取消按钮的监听 */
final class ShowTimeCancelListener implements DialogInterface.OnClickListener
{

    /** 操作的对象 */
    final ShowAreaSettingActivity activity;

    ShowTimeCancelListener(ShowAreaSettingActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // cancel rather than dismiss, so any OnCancelListener set on the dialog also runs.
        dialog.cancel();
    }
    
}

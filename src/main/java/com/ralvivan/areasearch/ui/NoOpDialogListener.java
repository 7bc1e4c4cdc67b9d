/*
 * Dialog button handler that does nothing when clicked. It can be set as a button that only closes
 * the dialog.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

/** 点击后什么也不做 */
final class NoOpDialogListener implements DialogInterface.OnClickListener
{

    /** 操作的对象 */
    final SaoraoWhiteActivity activity;

    /**
     * Stores the activity, which onClick never uses.
     */
    NoOpDialogListener(SaoraoWhiteActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
    
}

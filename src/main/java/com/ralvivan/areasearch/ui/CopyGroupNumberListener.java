/*
 * Dialog button handler that puts a fixed group number on the clipboard, shows a long toast saying
 * it was copied, and closes the dialog.
 */
package com.ralvivan.areasearch.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;
import android.widget.Toast;

/** 点击确认则复制交流群号码的监听 */
final class CopyGroupNumberListener implements DialogInterface.OnClickListener
{

    /** 操作的对象 */
    final AreaSearchActivity activity;

    CopyGroupNumberListener(AreaSearchActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Uses the text-only ClipboardManager from android.text, whose setText replaces whatever
        // the clipboard held.
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText("100000001");
        Toast.makeText(activity, "群号码已复制,你可以立即加入参与交流", Toast.LENGTH_LONG).show();
        // The dialog is closed only after the copy and the toast, so it stays open if either call
        // throws.
        dialog.cancel();
    }
    
}

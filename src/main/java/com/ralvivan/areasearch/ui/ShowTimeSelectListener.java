/*
 * Saves the display time picked in a dialog. Index 0 stores 15 and index 1 stores 18, along with
 * the index itself, under keys prefixed with in_ when direction is 0 and with out_ otherwise. The
 * dialog is then closed.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/** 显示时间选择的监听 */
final class ShowTimeSelectListener implements DialogInterface.OnClickListener
{

    /** 操作的对象 */
    final ShowAreaSettingActivity activity;

	/** 来电还是拨号 */
	private final int direction;

    ShowTimeSelectListener(ShowAreaSettingActivity activity, int direction) {
		this.activity = activity;
		this.direction = direction;
	}

	/* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // 不同选项设置不同的显示时间 15 18
        int showTime = 0;
        
        // Any index other than 0 or 1 leaves showTime at 0, which is still saved.
        switch (which)
        {
            case 0:
            {
                showTime = 15;
            }
            break;
            case 1:
            {
                showTime = 18;
            }
            break;
            default:
            break;
        }
        // 存储设置到偏好文件
        SharedPreferences.Editor edit = activity.prefs.edit();
        // Direction 0 writes the incoming-call keys, and every other value writes the outgoing
        // keys.
        if (direction == 0)
        {
            edit.putInt("in_showtime", showTime);
            // The index is stored next to the value under the matching _pos key.
            edit.putInt("in_showtime_pos", which);
        }
        else
        {
            edit.putInt("out_showtime", showTime);
            edit.putInt("out_showtime_pos", which);
        }
        // commit writes the preferences synchronously before the dialog closes.
        edit.commit();
        
        // 点击后窗口消失 
        dialog.cancel();
    }
    
}

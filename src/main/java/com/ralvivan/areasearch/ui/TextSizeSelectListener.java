/*
 * Saves the text size picked in a dialog. Index 0, 1 and 2 store 14, 18 and 22, along with the
 * index, under keys prefixed with in_ when direction is 0 and with out_ otherwise. The dialog is
 * then closed.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/** 文字大小选择监听 */
final class TextSizeSelectListener implements DialogInterface.OnClickListener
{

    /** 操作的对象 */
    final ShowAreaSettingActivity activity;

	/** 来电还是拨号 */
	private final int direction;

    /**
     * 操作的对象 
     */
    TextSizeSelectListener(ShowAreaSettingActivity target, int direction)
    {
        this.activity = target;
        this.direction = direction;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // 不同选项设置不同的大小 14 18 22
        int size = 0;
        
        // For example, index 1 stores 18 under in_size and 1 under in_size_pos. Any index other
        // than 0 to 2 stores a size of 0.
        switch (which)
        {
            case 0:
            {
                // 小号
                size = 14;
            }
            break;
            case 1:
            {
                // 中号
                size = 18;
            }
            break;
            case 2:
            {
                // 大号
                size = 22;
            }
            break;
        }
        // 存储设置到偏好文件 0-小号 1-中号 2-大号
        SharedPreferences.Editor edit = activity.prefs.edit();
        // Direction 0 writes the incoming-call keys, and every other value writes the outgoing
        // keys.
        if (direction == 0)
        {
            edit.putInt("in_size", size);
            edit.putInt("in_size_pos", which);
        }
        else
        {
            edit.putInt("out_size", size);
            edit.putInt("out_size_pos", which);
        }
        // commit writes the preferences synchronously before the dialog closes.
        edit.commit();
        
        // 点击后窗口消失 
        dialog.cancel();
    }
    
}

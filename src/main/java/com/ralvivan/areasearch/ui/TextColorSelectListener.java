/*
 * Saves the text color picked in a dialog. Index 0, 1 or 2 stores a color resource id, along with
 * the index, under keys prefixed with in_ when direction is 0 and with out_ otherwise. The dialog
 * is then closed.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.ralvivan.areasearch.R;

/** 字体颜色选择的监听 */
final class TextColorSelectListener implements DialogInterface.OnClickListener
{

    /** 操作的对象 */
    final ShowAreaSettingActivity activity;

	/** 来电还是拨号 */
	private final int direction;

    /**
     * 操作的对象 
     */
    TextColorSelectListener(ShowAreaSettingActivity target, int direction)
    {
        this.activity = target;
        this.direction = direction;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // 不同选项对应不同的颜色资源
        int color = 0;
        
        // The value saved is a resource id from R.color, not a color value, so readers must
        // resolve it through resources. Any other index saves 0.
        switch (which)
        {
            case 0:
            {
                // 橙色
                color = R.color.orange;
            }
            break;
            case 1:
            {
                // 红色
                color = R.color.holo_red_light;
            }
            break;
            case 2:
            {
                // 黑色
                color = R.color.black;
            }
            break;
        }
        // 存储设置到偏好文件
        SharedPreferences.Editor edit = activity.prefs.edit();
        // Direction 0 writes the incoming-call keys, and every other value writes the outgoing
        // keys.
        if (direction == 0)
        {
            edit.putInt("in_color", color);
            edit.putInt("in_color_pos", which);
        }
        else
        {
            edit.putInt("out_color", color);
            edit.putInt("out_color_pos", which);
        }
        // commit writes the preferences synchronously before the dialog closes.
        edit.commit();
        
        // 点击后窗口消失 
        dialog.cancel();
    }
    
}

/*
 * Handles message 1, sent when loading ends. It marks the row holding the saved selectedIp as
 * selected and attaches a new IpListAdapter over the loaded numbers. All other messages are
 * ignored.
 */
package com.ralvivan.areasearch.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 
 * IP地址相关UI操作事件监听处理
 * 
 */
final class IpSettingHandler extends Handler {
    final IpSettingActivity activity;

    IpSettingHandler(IpSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        // IP号加载完成，显示IP号列表
        case 1:
            // The loop never breaks, so if a number appears twice, the last match wins. When
            // nothing matches, selectedPosition keeps its earlier value.
            for (int i = 0; i < activity.ipNumbers.size(); i++) {
                if (activity.ipNumbers.get(i).equals(activity.selectedIp)) {
                    activity.selectedPosition = i;
                }
            }
            activity.ipAdapter = new IpListAdapter(activity, activity.ipNumbers);
            activity.ipList.setAdapter(activity.ipAdapter);
            break;
        default:
            break;
        }
    }
}

/*
 * Reads the typed number when the add dialog is confirmed, stores it through the activity's
 * ipNumberDao, passes the tag "add_auto_ip" to an external call, and reloads the list with
 * fetchIpList.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * 
 * IP地址页添加新IP地址后点击确认按钮的响应事件
 * 
 */
final class AddIpConfirmListener implements DialogInterface.OnClickListener {
    final AddIpClickListener owner;
    private final EditText et;

    AddIpConfirmListener(AddIpClickListener owner, EditText et) {
        this.owner = owner;
        this.et = et;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String ip = et.getText().toString();
        // An empty field adds nothing, sends no tag and skips the reload.
        if (!TextUtils.isEmpty(ip)) {
            owner.activity.ipNumberDao.addIp(ip);
            com.umeng.a.a.a(owner.activity, "add_auto_ip");
            // The reload runs after the add so that the list shows the new entry.
            owner.activity.fetchIpList();
        }
    }

}

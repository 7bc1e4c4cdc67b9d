/*
 * Handles a click on the IP settings screen by showing a dialog that asks for a new IP number. The
 * confirm button's listener receives this dialog's own EditText, and the cancel button gets a
 * CancelClickListener built on this listener.
 */
package com.ralvivan.areasearch.ui;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

/**
 * 
 * IP设置页添加IP地址点击事件
 * 
 */
final class AddIpClickListener implements View.OnClickListener {
    final IpSettingActivity activity;

    AddIpClickListener(IpSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditText et = new EditText(this.activity);
        // The phone input type brings up a phone-style keypad for typing the digits.
        et.setInputType(InputType.TYPE_CLASS_PHONE);
        new AlertDialog.Builder(this.activity)
                .setTitle("添加IP号码")
                .setView(et)
                .setPositiveButton("确认",
                        new AddIpConfirmListener(this, et))
                .setNegativeButton("取消",
                        new CancelClickListener(this)).show();
    }

}

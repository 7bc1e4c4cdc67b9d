/*
 * Builds the long-press context menu for an IP row, with an actions header and a single delete
 * item. No listener is attached to that item here.
 */
package com.ralvivan.areasearch.ui;

import android.view.ContextMenu;
import android.view.View;

/**
 * 
 * IP地址上的长按事件
 * 
 */
final class IpContextMenuListener implements View.OnCreateContextMenuListener {
    final IpSettingActivity activity;

    IpContextMenuListener(IpSettingActivity parent) {
        this.activity = parent;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle("操作");
        menu.add("删除");
    }

}

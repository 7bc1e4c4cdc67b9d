/*
 * Holds the name, number and checkbox views of one friend location row, cached as the row's tag.
 */
package com.ralvivan.areasearch.ui;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 
 * 好友地址列表项目的容器
 * 
 */

final class FriendLocationViewHolder {
    TextView nameText;
    TextView phoneText;
    CheckBox checkBox;
}

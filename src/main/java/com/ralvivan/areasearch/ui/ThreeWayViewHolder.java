/*
 * Caches the name, number and checkbox views of one contact row, stored as the row's tag.
 */
package com.ralvivan.areasearch.ui;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 
 * 联系人列表项目的容器
 * 
 */

final class ThreeWayViewHolder {
    TextView nameText;
    TextView phoneText;
    CheckBox checkBox;
}

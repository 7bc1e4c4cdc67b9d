/*
 * Caches the number text and checkbox of one IP row.
 */
package com.ralvivan.areasearch.ui;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 
 * IP地址选项容器
 * 
 */

final class IpListViewHolder {
    TextView text;
    CheckBox checkBox;
}

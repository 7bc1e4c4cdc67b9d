/*
 * Caches the icon and label views of one menu cell.
 */
package com.ralvivan.areasearch.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 * IconMenu--Item的容器
 * 
 */

final class IconMenuViewHolder {
    ImageView icon;
    TextView label;
}

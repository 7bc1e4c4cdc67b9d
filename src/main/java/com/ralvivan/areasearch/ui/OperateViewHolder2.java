package com.ralvivan.areasearch.ui;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Holds an operate row's child views so they are looked up once per inflated row.
 */
final class OperateViewHolder2
{
  public CheckBox checkBox;
  public TextView contentView;
  public TextView nameView;
  public TextView timeView;
  final OperateMmsAdapter adapter;
  
  OperateViewHolder2(OperateMmsAdapter adapter)
  {
    this.adapter = adapter;
  }
}

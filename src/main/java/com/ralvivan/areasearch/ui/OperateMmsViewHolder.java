/*
 * The four view fields are public and stay unset until the adapter assigns them. The holder also
 * keeps the adapter it was made for.
 */
package com.ralvivan.areasearch.ui;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Holds an operate row's child views so they are looked up once per inflated row.
 */
final class OperateMmsViewHolder
{
  public CheckBox checkBox;
  public TextView contentView;
  public TextView nameView;
  public TextView timeView;
  final OperateMmsAdapter adapter;
  
  OperateMmsViewHolder(OperateMmsAdapter adapter)
  {
    this.adapter = adapter;
  }
}

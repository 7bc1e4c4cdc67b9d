/*
 * Holds the row views that MmsListAdapter.getView finds once, so a recycled row can be bound again
 * without calling findViewById.
 */
package com.ralvivan.areasearch.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

final class MmsViewHolder
{
  public LinearLayout detailLayout;
  public TextView deleteButton;
  public TextView nameView;
  public TextView contentView;
  public TextView optionsButton;
  public TextView timeView;
  final MmsListAdapter adapter;
  
  MmsViewHolder(MmsListAdapter adapter)
  {
    this.adapter = adapter;
  }
}

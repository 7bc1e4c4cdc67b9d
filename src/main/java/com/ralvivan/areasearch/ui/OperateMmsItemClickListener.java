/*
 * Handles a tap anywhere on an operate row. It flips the row's checkbox, records or drops the row
 * position in the activity's selected collection, updates the select-all toggle and lets the
 * activity update its action button.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

/**
 * Toggles a row's checkbox and keeps the selection set in step with it.
 */
final class OperateMmsItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SaoraoMmsOperateActivity activity;

  OperateMmsItemClickListener(SaoraoMmsOperateActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // The checkbox is found by the platform id android.R.id.checkbox, so the row layout must give
    // its checkbox that id, or the next line fails on null.
    CheckBox checkBox = (CheckBox)view.findViewById(android.R.id.checkbox);
    checkBox.setChecked(!checkBox.isChecked());
    if (checkBox.isChecked()) {
      this.activity.selected.add(Integer.valueOf(position));
    } else {
      // Boxing makes this a removal by value; a List's remove(int) would remove by index.
      this.activity.selected.remove(Integer.valueOf(position));
    }
    // Select-all is ticked only when every row is selected.
    if (this.activity.selected.size() == this.activity.messages.size()) {
      this.activity.selectAllToggle.setChecked(true);
    } else {
      this.activity.selectAllToggle.setChecked(false);
    }
    this.activity.updateActionButton();
  }
}

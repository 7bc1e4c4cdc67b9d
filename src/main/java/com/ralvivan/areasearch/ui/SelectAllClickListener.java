/*
 * Reads the toggle's checked state after the click has flipped it: checked selects every row, and
 * unchecked clears the selection on SaoraoMmsOperateActivity.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;

final class SelectAllClickListener
  implements View.OnClickListener
{
  final SaoraoMmsOperateActivity activity;

  SelectAllClickListener(SaoraoMmsOperateActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (this.activity.selectAllToggle.isChecked())
    {
      this.activity.selectAll();
      return;
    }
    this.activity.deselectAll();
  }
}

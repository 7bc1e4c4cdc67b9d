/*
 * Starts the confirmation for the activity's current operation, but only when at least one row is
 * selected; with nothing selected, a click does nothing.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;

final class OperateActionClickListener
  implements View.OnClickListener
{
  final SaoraoMmsOperateActivity activity;

  OperateActionClickListener(SaoraoMmsOperateActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (this.activity.selected.size() > 0) {
      this.activity.showOperateConfirm(this.activity.operation);
    }
  }
}

/*
 * Closes SaoraoMmsOperateActivity when its attached view is clicked, leaving the selection screen
 * without running an operation.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;

final class OperateFinishClickListener
  implements View.OnClickListener
{
  final SaoraoMmsOperateActivity activity;

  OperateFinishClickListener(SaoraoMmsOperateActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}

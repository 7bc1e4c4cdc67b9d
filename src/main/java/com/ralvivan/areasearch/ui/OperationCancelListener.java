/*
 * Negative button of the operation confirmation; it does nothing, so the dialog just closes and
 * the selection stays as it was.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

final class OperationCancelListener
  implements DialogInterface.OnClickListener
{
  final SaoraoMmsOperateActivity activity;

  OperationCancelListener(SaoraoMmsOperateActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}

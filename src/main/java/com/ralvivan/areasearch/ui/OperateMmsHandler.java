/*
 * Turns the batch operations' completion codes into UI updates on SaoraoMmsOperateActivity. Each
 * code closes the progress dialog, resets the action button's label, refreshes the list and brings
 * the select-all toggle back in line with the selection. Code 2 and code 1 differ only in the
 * label they set.
 */
package com.ralvivan.areasearch.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Receives completion codes from the batch runnables and updates the operate screen.
 */
final class OperateMmsHandler
  extends Handler
{
  final SaoraoMmsOperateActivity activity;

  OperateMmsHandler(SaoraoMmsOperateActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void handleMessage(Message msg)
  {
    // Any code other than 1 or 2 falls to the default branch and changes nothing on screen.
    switch (msg.what)
    {
    // Code 2 is sent after a restore and code 1 after a delete. Both close the progress dialog and
    // refresh the list.
    case 2:
      this.activity.progressDialog.cancel();
      // After a restore the label goes back to 恢复. Case 1 sets 删除 instead.
      this.activity.actionButton.setText("恢复");
      this.activity.adapter.notifyDataSetChanged();
      // The size check stops an empty list from ticking select-all, since 0 equals 0.
      if ((this.activity.selected.size() == this.activity.messages.size()) && (this.activity.selected.size() != 0))
      {
        this.activity.selectAllToggle.setChecked(true);
        break;
      }
      this.activity.selectAllToggle.setChecked(false);
      break;
      
    case 1:
      this.activity.progressDialog.cancel();
      this.activity.actionButton.setText("删除");
      this.activity.adapter.notifyDataSetChanged();
      if ((this.activity.selected.size() == this.activity.messages.size()) && (this.activity.selected.size() != 0))
      {
        this.activity.selectAllToggle.setChecked(true);
        break;
      }
      this.activity.selectAllToggle.setChecked(false);
      break;

    default:
      break;
    }
    // The base Handler.handleMessage is called for every code, and it does nothing by itself.
    super.handleMessage(msg);
  }
}

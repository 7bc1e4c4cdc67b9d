/*
 * Shows a confirm-or-cancel dialog when a message row's delete control is clicked. The bind-time
 * position and message go to a MmsDeleteConfirmListener for the confirm button, and a
 * DeleteCancelListener handles the cancel button.
 */
package com.ralvivan.areasearch.ui;

import android.app.AlertDialog;
import android.view.View;

import com.ralvivan.areasearch.model.Message;

/**
 * Asks for confirmation before deleting one message; the position and message are kept for the
 * confirm step.
 */
final class MmsDeleteClickListener
  implements View.OnClickListener
{
  final MmsListAdapter adapter;
  private final int position;
  private final Message message;

  MmsDeleteClickListener(MmsListAdapter adapter, int position, Message message)
  {
    this.adapter = adapter;
    this.position = position;
    this.message = message;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The dialog is built on the adapter's activity field, so that field must already be set when
    // the row is clicked.
    new AlertDialog.Builder(this.adapter.activity).setTitle("提示").setMessage("确认删除此条信息？").setPositiveButton("确认", new MmsDeleteConfirmListener(this, this.position, this.message)).setNegativeButton("取消", new DeleteCancelListener(this)).show();
  }
}

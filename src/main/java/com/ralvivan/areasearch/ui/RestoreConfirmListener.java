/*
 * Positive button of the restore confirmation: it goes from MessageOptionsItemListener through
 * MessageOptionsClickListener and MmsListAdapter to SaoraoMmsActivity, and asks it to restore the
 * one message the dialog was built for.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

import com.ralvivan.areasearch.model.Message;

final class RestoreConfirmListener
  implements DialogInterface.OnClickListener
{
  final MessageOptionsItemListener parent;
  private final Message message;

  RestoreConfirmListener(MessageOptionsItemListener messageOptionsItemListener, Message message)
  {
    this.parent = messageOptionsItemListener;
    this.message = message;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.parent.parent.adapter.activity.restoreMessage(this.message);
  }
}

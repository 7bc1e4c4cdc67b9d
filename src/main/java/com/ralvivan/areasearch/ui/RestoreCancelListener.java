/*
 * Negative button of the restore confirmation in MessageOptionsItemListener; it does nothing, and
 * the dialog closes on the click, leaving the message in place.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

final class RestoreCancelListener
  implements DialogInterface.OnClickListener
{
  final MessageOptionsItemListener parent;

  RestoreCancelListener(MessageOptionsItemListener messageOptionsItemListener)
  {
    this.parent = messageOptionsItemListener;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}

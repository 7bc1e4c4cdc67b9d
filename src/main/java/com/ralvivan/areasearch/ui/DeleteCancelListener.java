/*
 * Negative button of the delete confirmation from MmsDeleteClickListener; it does nothing itself,
 * and the dialog closes on its own when a button is clicked.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

final class DeleteCancelListener
  implements DialogInterface.OnClickListener
{
  final MmsDeleteClickListener parent;

  DeleteCancelListener(MmsDeleteClickListener deleteClickListener)
  {
    this.parent = deleteClickListener;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}

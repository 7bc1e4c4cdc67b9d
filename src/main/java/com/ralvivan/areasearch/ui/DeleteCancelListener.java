package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

/**
 * Cancel button; it does nothing, and the button click closes the dialog.
 */
final class DeleteCancelListener
  implements DialogInterface.OnClickListener
{
  final DeleteClickListener2 parent;

  DeleteCancelListener(DeleteClickListener2 paramDeleteClickListener2)
  {
    this.parent = paramDeleteClickListener2;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {}
}

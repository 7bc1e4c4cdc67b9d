/*
 * Runs the confirmed deletion. It reaches the activity through the MmsDeleteClickListener that
 * created it, so the list, its adapter and the record store all come from that one activity.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

import com.ralvivan.areasearch.model.Message;

/**
 * Deletes the message once the user confirms.
 */
final class MmsDeleteConfirmListener
  implements DialogInterface.OnClickListener
{
  final MmsDeleteClickListener parent;
  private final int position;
  private final Message message;

  MmsDeleteConfirmListener(MmsDeleteClickListener deleteClickListener, int position, Message message)
  {
    this.parent = deleteClickListener;
    this.position = position;
    this.message = message;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Removes the row by its bind-time position, then deletes the stored record by its sent time.
    this.parent.adapter.activity.selectedMessages.remove(this.position);
    // Refreshes the activity's list view right after the removal, so the shown rows match
    // selectedMessages before the stored record is touched.
    this.parent.adapter.activity.adapter.notifyDataSetChanged();
    this.parent.adapter.activity.mmsRecordDao.delete(this.message.getSentAt());
  }
}

/*
 * Deletes each message whose row position is in SaoraoMmsOperateActivity's selected list, both
 * from storage and from the shown list, then signals the activity's handler with what 1.
 */
package com.ralvivan.areasearch.ui;

import com.ralvivan.areasearch.model.Message;

import java.util.ArrayList;
import java.util.Iterator;

final class DeleteMessagesRunnable
  implements Runnable
{
  final SaoraoMmsOperateActivity activity;

  DeleteMessagesRunnable(SaoraoMmsOperateActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    // All three lists are filled before anything is removed, because the selected positions index
    // the list as it stands; with rows 1 and 3 selected, removing row 1 first would make position
    // 3 point at the old row 4.
    ArrayList sentTimes = new ArrayList();
    ArrayList removedMessages = new ArrayList();
    ArrayList removedPositions = new ArrayList();
    Iterator iterator = this.activity.selected.iterator();
    while (iterator.hasNext())
    {
      int position = ((Integer)iterator.next()).intValue();
      Message message = (Message)this.activity.messages.get(position);
      sentTimes.add(Long.valueOf(message.getSentAt()));
      removedMessages.add(message);
      removedPositions.add(Integer.valueOf(position));
    }
    // Storage records are matched by sent time, and afterwards selected no longer holds any
    // removed position.
    this.activity.mmsRecordDao.delete(sentTimes);
    this.activity.messages.removeAll(removedMessages);
    this.activity.selected.removeAll(removedPositions);
    this.activity.handler.sendEmptyMessage(1);
  }
}

package com.ralvivan.areasearch.ui;

import com.ralvivan.areasearch.model.Message;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handles the selected messages for a restore, then sends code 2.
 */
final class RestoreMessagesRunnable
  implements Runnable
{
  final SaoraoMmsOperateActivity activity;

  RestoreMessagesRunnable(SaoraoMmsOperateActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    ArrayList messagesCopy = new ArrayList();
    // The messages are copied so selected indices still match the original order while rows are
    // removed below.
    messagesCopy.addAll(this.activity.messages);
    ArrayList selectedCopy = new ArrayList();
    // The selection is iterated over a copy because entries are removed from it inside the loop.
    selectedCopy.addAll(this.activity.selected);
    Iterator iterator = selectedCopy.iterator();
    while (iterator.hasNext())
    {
      int position = ((Integer)iterator.next()).intValue();
      Message message = (Message)messagesCopy.get(position);
      // restoreToInbox puts the message back into the SMS inbox; only a restored one leaves its record, and
      // a refused one stays in the list and stays selected.
      if (this.activity.mmsRecordDao.restoreToInbox(message) != null)
      {
        this.activity.mmsRecordDao.delete(message.getSentAt());
        this.activity.selected.remove(Integer.valueOf(position));
        this.activity.messages.remove(message);
      }
    }
    // Restored rows have left the list, so each refused one is selected again at its new row.
    for (int k = 0; k < this.activity.selected.size(); k++)
    {
      Object refused = messagesCopy.get(((Integer)this.activity.selected.get(k)).intValue());
      this.activity.selected.set(k, Integer.valueOf(this.activity.messages.indexOf(refused)));
    }
    this.activity.handler.sendEmptyMessage(2);
  }
}

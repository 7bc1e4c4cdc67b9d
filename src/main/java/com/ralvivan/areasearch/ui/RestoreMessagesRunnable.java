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
    ArrayList localArrayList1 = new ArrayList();
    // The messages are copied so selected indices still match the original order while rows are
    // removed below.
    localArrayList1.addAll(this.activity.messages);
    ArrayList localArrayList2 = new ArrayList();
    // The selection is iterated over a copy because entries are removed from it inside the loop.
    localArrayList2.addAll(this.activity.selected);
    Iterator localIterator = localArrayList2.iterator();
    while (localIterator.hasNext())
    {
      int i = ((Integer)localIterator.next()).intValue();
      Message localMessage = (Message)localArrayList1.get(i);
      // restoreToInbox puts the message back into the SMS inbox; only a restored one leaves its record, and
      // a refused one stays in the list and stays selected.
      if (this.activity.mmsRecordDao.restoreToInbox(localMessage) != null)
      {
        this.activity.mmsRecordDao.delete(localMessage.getSentAt());
        this.activity.selected.remove(Integer.valueOf(i));
        this.activity.messages.remove(localMessage);
      }
    }
    // Restored rows have left the list, so each refused one is selected again at its new row.
    for (int k = 0; k < this.activity.selected.size(); k++)
    {
      Object refused = localArrayList1.get(((Integer)this.activity.selected.get(k)).intValue());
      this.activity.selected.set(k, Integer.valueOf(this.activity.messages.indexOf(refused)));
    }
    this.activity.handler.sendEmptyMessage(2);
  }
}

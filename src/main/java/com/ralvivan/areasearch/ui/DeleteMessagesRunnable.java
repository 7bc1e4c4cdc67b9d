package com.ralvivan.areasearch.ui;

import com.ralvivan.areasearch.model.Message;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Deletes every selected message.
 */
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
    ArrayList localArrayList1 = new ArrayList();
    ArrayList localArrayList2 = new ArrayList();
    ArrayList localArrayList3 = new ArrayList();
    Iterator localIterator = this.activity.selected.iterator();
    // Collects records, messages and indices first, because removing rows in this loop would shift
    // the indices that are still to come.
    while (localIterator.hasNext())
    {
      int i = ((Integer)localIterator.next()).intValue();
      Message localMessage = (Message)this.activity.messages.get(i);
      localArrayList1.add(Long.valueOf(localMessage.getSentAt()));
      localArrayList2.add(localMessage);
      localArrayList3.add(Integer.valueOf(i));
    }
    // Deletes the stored records by sent time, then drops the rows and their selections, then
    // sends code 1.
    this.activity.mmsRecordDao.delete(localArrayList1);
    this.activity.messages.removeAll(localArrayList2);
    this.activity.selected.removeAll(localArrayList3);
    this.activity.handler.sendEmptyMessage(1);
  }
}

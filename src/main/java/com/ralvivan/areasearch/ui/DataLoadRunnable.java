/*
 * Runnable that loads every white-list entry through the activity's DAO and then posts message 101
 * so the activity's handler can show the list.
 */
package com.ralvivan.areasearch.ui;

/** 加载白名单数据 */
final class DataLoadRunnable implements Runnable
{

    /** 操作的对象 */
    final SaoraoWhiteActivity activity;

    DataLoadRunnable(SaoraoWhiteActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run()
    {
        // The activity's shared list is replaced directly. The message sent next is the signal
        // that the new list is ready.
        activity.entries = activity.whiteDao.queryAll();
        
        // 通知加载完成
        activity.handler.sendEmptyMessage(101);
    }
}

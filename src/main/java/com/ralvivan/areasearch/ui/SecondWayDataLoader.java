/*
 * Fills the second add-way page with call log records on a background thread. It refreshes the
 * app-wide contact map and call log cache when either one is missing or flagged as changed, gives
 * the activity its own list of records, and posts message 1 so the handler builds the adapter.
 */
package com.ralvivan.areasearch.ui;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.model.AreaDetail;
import com.ralvivan.areasearch.callfilter.PhoneUtils;

import java.util.ArrayList;

/** 第二种添加方式的数据加载 */
final class SecondWayDataLoader implements Runnable
{

    /** 操作的对象 */
    final SecondWayActivity activity;

    SecondWayDataLoader(SecondWayActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run()
    {
        // The changed flag is cleared before reading, so a change flagged while the read runs is
        // kept for the next load.
        if (AreaSearchApp.contactNames == null || AreaSearchApp.contactsChanged)
        {
            AreaSearchApp.contactsChanged = false;
            AreaSearchApp.contactNames = PhoneUtils.getContactNumbers(activity);
        }
        
        // 记录，无缓存或已改变时重新读取
        if (AreaSearchApp.callRecords == null || AreaSearchApp.callLogChanged)
        {
            AreaSearchApp.callLogChanged = false;
            // After a fresh read the activity keeps the read list, and the cache gets a separate
            // list with the same records.
            activity.items = PhoneUtils.getCallLogs(activity);
            AreaSearchApp.callRecords = new ArrayList<AreaDetail>();
            AreaSearchApp.callRecords.addAll(activity.items);
        }
        else
        {
            // From the cache the activity gets a new list, so removing or adding items on the page
            // does not change the cached list.
            activity.items = new ArrayList<AreaDetail>();
            activity.items.addAll(AreaSearchApp.callRecords);
        }
        
        // 发送数据
        activity.handler.sendEmptyMessage(1);
    }

    
}

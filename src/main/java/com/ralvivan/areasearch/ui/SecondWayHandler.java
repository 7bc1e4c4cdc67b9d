/*
 * Handler for the second add-way page. When the loader posts message 1, it builds an
 * AreaListAdapter over the loaded items and sets it on the list view.
 */
package com.ralvivan.areasearch.ui;

import android.os.Handler;
import android.os.Message;

/** 第二种添加方式页面的消息处理器 */
final class SecondWayHandler extends Handler
{

    /** 操作的对象 */
    final SecondWayActivity activity;

    SecondWayHandler(SecondWayActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            
            // 数据加载完毕
            case 1:
                // This runs on the handler's thread after the loader has assigned items, so the
                // adapter sees the full list.
                activity.adapter = new AreaListAdapter(activity, activity.items);
                activity.listView.setAdapter(activity.adapter);
            break;
            default:
                break;
        }
    }

    
}

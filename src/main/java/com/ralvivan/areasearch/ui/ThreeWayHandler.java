/*
 * Handler for the third add-way page. When the loader posts message 1, it builds a
 * ThreeWayContactAdapter over the sorted contacts and sets it on the list view.
 */
package com.ralvivan.areasearch.ui;

import android.os.Handler;
import android.os.Message;

/** handler， 转发数据加载结果 */
final class ThreeWayHandler extends Handler
{

    /** 操作的对象 */
    final ThreeWayActivity activity;

	ThreeWayHandler(ThreeWayActivity target) {
        this.activity = target;
    }

	/* (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                // This runs on the handler's thread after the loader has filled items and
                // indexMap.
                activity.adapter = new ThreeWayContactAdapter(activity, activity.items);
                activity.listView.setAdapter(activity.adapter);
            break;
            default:
                break;
        }
    }
}

/*
 * Handles a tap on a call log row on the second add-way page. It returns that row's number and
 * name to the caller as a RESULT_OK intent and closes the page.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvivan.areasearch.model.AreaDetail;

/** 第二种添加方式列表项的点击事件监听 */
final class SecondWayItemClickListener implements AdapterView.OnItemClickListener
{

    /** 操作的对象 */
    final SecondWayActivity activity;

    SecondWayItemClickListener(SecondWayActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // 获取点击的项目
        AreaDetail item = (AreaDetail) activity.items.get(position);
        // They go back as "number" and "name".
        String number = item.getNumber();
        String name = item.getName();
        
        // 返回
        Intent i = new Intent();
        // The extras use the keys "number" and "name", which the receiving onActivityResult must
        // read.
        i.putExtra("number", number);
        i.putExtra("name", name);
        // The result must be set before finish, or the caller gets no data.
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }

    
}

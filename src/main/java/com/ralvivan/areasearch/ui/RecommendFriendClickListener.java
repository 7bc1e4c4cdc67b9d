/*
 * Sends a fixed recommendation SMS to each contact the user selected on the contacts page, records
 * an analytics event for each one, shows a toast and closes the page. Nothing is sent if no
 * contact is selected.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;
import android.widget.Toast;

import com.ralvivan.areasearch.model.RegionInfo;
import com.ralvivan.areasearch.trancation.LocationSender;

import java.util.List;

/** 推荐朋友按钮的点击事件 */
final class RecommendFriendClickListener implements View.OnClickListener 
{

    /** 操作的对象 */
    final ThreeWayActivity activity;

    RecommendFriendClickListener(ThreeWayActivity target)
    {
        this.activity = target;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v)
    {
        // 发送信息给选择项
        if (activity.selectedItems == null || activity.selectedItems.size() == 0)
        {
            // A null or empty selection only shows a toast, and the page stays open.
            Toast.makeText(activity, "请选择联系人", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // 遍历对象
        for (int pos : (List<Integer>) activity.selectedItems)
        {
            // selectedItems holds positions into items. number is the phone number, so one SMS
            // goes to each selected contact.
            RegionInfo info = (RegionInfo) activity.items.get(pos);
            // The number is sent as stored, with no check that it is empty or valid.
            String number = info.getNumber();
                    // The same text goes to every selected contact.
                    String content = "最近发现个比较好用的软件，推荐给你试试看，也许会有意外的惊喜哦，请猛击  http://www.anzhi.com/search.php?search_key=sampledev 下载 最好玩的来电归属地";
                    // Each contact gets its own send call, so N selected positions send N
                    // messages.
                    LocationSender.sendSms(number, content);
                    
                    // 发送事件
                    com.umeng.a.a.a(activity, "recommand_friend");
        }
        
        // 提示
        Toast.makeText(activity, "推荐成功...", Toast.LENGTH_SHORT).show();
        
        // finish界面
        activity.finish();
        
    }
    
}

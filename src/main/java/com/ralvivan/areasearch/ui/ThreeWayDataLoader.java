/*
 * Builds the contact list for the third add-way page on a background thread. It refreshes the
 * app-wide contact map when it is missing or flagged as changed, and turns each entry into a
 * RegionInfo tagged with the upper-cased first letter of the name's pinyin, or "#". Entries with
 * letters A to Z are sorted first and the rest are appended after them. The loader then builds the
 * index map and posts message 1 to the handler.
 */
package com.ralvivan.areasearch.ui;

import android.text.TextUtils;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.model.RegionInfo;
import com.ralvivan.areasearch.callfilter.PhoneUtils;
import com.ralvivan.areasearch.callfilter.PinyinConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** 第三种添加方式的数据加载 */
final class ThreeWayDataLoader implements Runnable
{

    /** 操作的对象 */
    final ThreeWayActivity activity;

    ThreeWayDataLoader(ThreeWayActivity activity) {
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
        
        // 构造数据
        activity.items = new ArrayList<RegionInfo>();
        
        // 首字母不是字母的联系人
        List<RegionInfo> otherItems = new ArrayList<RegionInfo>();
        
        // 遍历数据
        Set<Map.Entry<String, String>> entrySet = AreaSearchApp.contactNames.entrySet();
        for (Map.Entry<String, String> entry : entrySet)
        {
            RegionInfo info = new RegionInfo();
            // contactNames maps number to name: the key becomes number and the value name.
            String name = entry.getValue();
            info.setName(name);
            info.setNumber(entry.getKey());
            
            // 获取名称首字母作为索引
            String letter = "#";
            // An empty or null name keeps "#", so it goes to the trailing group.
            if (!TextUtils.isEmpty(name))
            {
                // Only the first character of the name is converted. If the converter returns
                // "zhang", the letter becomes "Z".
                letter = PinyinConverter.toPinyin(name.charAt(0) + "");
                // 取首字母
                letter = letter.charAt(0) + "";
                letter = letter.toUpperCase();
            }
            
            // The letter is stored on each entry as its section tag, which the index built below
            // uses.
            info.setStreetName(letter);
            
            // 首字母是字母
            if (letter.matches("[A-Z]"))
            {
                // Only letters that match [A-Z] go to the main list. Digits, "#" and other symbols
                // go to otherItems.
                activity.items.add(info);
            }
            else
            {
                // 其余的放到单独的列表，排在最后
                otherItems.add(info);
            }
        }
        
        // 按名称排序
        Collections.sort(activity.items, new PinyinComparator(activity));
        // Sorting the other entries separately and appending them keeps every non-letter contact
        // after all lettered ones.
        if (otherItems.size() > 0)
        {
            Collections.sort(otherItems, new PinyinComparator(activity));
            // Inserting at size() appends to the end of the list.
            activity.items.addAll(activity.items.size(), otherItems);
        }
        
        // 建立索引
        activity.indexMap = ThreeWayActivity.buildIndex(activity.items);
        
        // 发送消息给handler
        activity.handler.sendEmptyMessage(1);
    }

    
}

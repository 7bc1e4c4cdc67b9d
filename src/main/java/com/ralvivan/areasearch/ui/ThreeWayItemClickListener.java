/*
 * Handles a tap on a contact row on the third add-way page. In batch mode the tap toggles the
 * row's checkbox, adds or removes its position in selectedItems, and updates the select-all flag
 * and text. Otherwise it returns the contact's number and name as a RESULT_OK intent and closes
 * the page.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.model.RegionInfo;

/** 第三种添加方式列表项的点击 */
final class ThreeWayItemClickListener implements AdapterView.OnItemClickListener
{

    /** 操作的对象 */
    final ThreeWayActivity activity;

    ThreeWayItemClickListener(ThreeWayActivity target) {
		this.activity = target;
	}

	/* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (activity.batchMode)
        {
            // The new state is read from the checkbox in the row view, so the row must have
            // R.id.contactcheckbox.
            CheckBox cb = (CheckBox) view.findViewById(R.id.contactcheckbox);
            boolean checked = !cb.isChecked();
            cb.setChecked(checked);

            // 加入链表，后续进行处理
            if (checked)
            {
                // The position is autoboxed and added as an Integer element.
                activity.selectedItems.add(position);
            }
            else
            {
                // Integer.valueOf makes this call remove(Object), which removes the element equal
                // to position. A plain int would call remove(int) and remove by index.
                activity.selectedItems.remove(Integer.valueOf(position));
            }

            // 若选定项目个数等于总数，设置选定标志
            if (activity.selectedItems.size() == activity.items.size())
            {
                // Select-all is set only when the count of selected positions equals the number of
                // items.
                activity.allSelected = true;
            }
            else
            {
                activity.allSelected = false;
            }

            // 刷新文字
            activity.updateSelectAllText();
        }
        else
        {
            // 获取点击的项目
            RegionInfo item = (RegionInfo) activity.items.get(position);
            String number = item.getNumber();
            String name = item.getName();

            // 返回
            Intent i = new Intent();
            // The extras use the keys "number" and "name", which the caller's onActivityResult
            // reads.
            i.putExtra("number", number);
            i.putExtra("name", name);
            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();
        }
    }
}

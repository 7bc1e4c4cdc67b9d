/*
 * Toggles a row's checkbox on each tap and keeps the activity's selectedPositions in step with it.
 * FriendLocationAdapter reads selectedPositions to restore the check on reused rows.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.ralvivan.areasearch.R;

/**
 * 
 * 好友位置页面列表点击事件监听
 * 
 */
final class FriendLocationItemClickListener implements AdapterView.OnItemClickListener {
    final FriendLocationListActivity activity;

    FriendLocationItemClickListener(FriendLocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        CheckBox cb = (CheckBox) view.findViewById(R.id.flregioncb);
        boolean result = !cb.isChecked();
        cb.setChecked(result);
        if (result) {
            activity.selectedPositions.add(pos);
        } else {
            // Passing a boxed Integer removes the position value itself, whereas on a List a plain
            // int would be taken as an index.
            Integer removePos = pos;
            activity.selectedPositions.remove(removePos);
        }
    }

}

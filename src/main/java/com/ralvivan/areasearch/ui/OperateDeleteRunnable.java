/*
 * Deletes the selected call rows from calls, selectedPositions and storage by start time, then
 * posts code 1.
 */
package com.ralvivan.areasearch.ui;

import com.ralvivan.areasearch.model.CallInfo;

import java.util.ArrayList;
import java.util.List;

final class OperateDeleteRunnable implements Runnable {
	final SaoraoCallOperateActivity activity;
	
	OperateDeleteRunnable(SaoraoCallOperateActivity activity) {
		this.activity = activity;
	}

	public final void run() {
        List<Long> dateList = new ArrayList<Long>();
        
        // The copy keeps indices stable while calls shrinks: calls [A,B,C] with positions 0 and 2
        // takes A then C from the copy, though calls is [B,C] after the first removal.
        List<CallInfo> copyCalls = new ArrayList<CallInfo>();
        //复制
        copyCalls.addAll(activity.calls);
        
        // Iterating a copy lets the loop remove from selectedPositions without a
        // ConcurrentModificationException.
        List<Integer> copySelectedPositions = new ArrayList<Integer>();
        copySelectedPositions.addAll(activity.selectedPositions);
        
        for (Integer position : copySelectedPositions) {
            CallInfo info = copyCalls.get(position);
            dateList.add(info.getStartTime());
            activity.calls.remove(info);
            activity.selectedPositions.remove(position);
        }
        activity.callRecordDao.delete(dateList);
        
        activity.handler.sendEmptyMessage(1);
	}
}

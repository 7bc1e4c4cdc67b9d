/*
 * Clears every message record: the stored ones through the DAO, the in-memory list and the screen,
 * which swaps the list for the empty view and shows a success toast.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import java.util.List;

final class MmsClearListener implements DialogInterface.OnClickListener {
	final SaoraoMmsActivity activity;
	
	MmsClearListener(SaoraoMmsActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Casting null picks the List overload of delete.
		activity.mmsRecordDao.delete((List<Long>) null);
		activity.selectedMessages.clear();
        activity.adapter.notifyDataSetChanged();
        activity.listView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
	}
}

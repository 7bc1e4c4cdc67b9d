/*
 * Clears all call records: the stored ones through the DAO, the in-memory list and the screen,
 * which switches from the list to the empty view.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import java.util.List;

final class CallClearListener implements DialogInterface.OnClickListener {
	final SaoraoCallActivity activity;
	
	CallClearListener(SaoraoCallActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
        // The cast selects the List overload of delete for the null argument.
        activity.callRecordDao.delete((List<Long>) null);
        activity.selectedCalls.clear();
        activity.adapter.notifyDataSetChanged();
        activity.callListView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
	}
}

/*
 * Handles taps on message rows: opening a row shows its full text and footer, marks an unread
 * message read on screen and in the store, and collapses whichever row was open before.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.model.Message;

final class MmsItemClickListener implements AdapterView.OnItemClickListener {
	final SaoraoMmsActivity activity;
	
	MmsItemClickListener(SaoraoMmsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Footer visibility decides expand or collapse. Only one row stays expanded, tracked by
	 * contentView, footerLayout and selectedPosition.
	 */
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView contentView = (TextView) view.findViewById(R.id.mms_content);
		LinearLayout footer = (LinearLayout) view.findViewById(R.id.footer_layout);
		
		if (footer.getVisibility() == View.GONE) {
			// Integer.MAX_VALUE lifts the line limit; collapsed rows go back to 2 lines.
			contentView.setMaxLines(Integer.MAX_VALUE);
			footer.setVisibility(View.VISIBLE);
			Message message = activity.selectedMessages.get(position);
			//设置已读
			if (message.getStatus() == 0) {
				TextView unreadView = (TextView) view.findViewById(R.id.unread_status);
				unreadView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sign_readed, 0, 0, 0);
				message.setStatus(1);
				//数据库同步设置为已读
				activity.mmsRecordDao.markRead(message.getSentAt());
			}
			
			// Skipped when the previous view is this same row, such as one just collapsed and now
			// reopened, since collapsing it would undo the expansion just made.
			if (activity.contentView != null && activity.contentView != contentView) {
				activity.contentView.setMaxLines(2);
				activity.footerLayout.setVisibility(View.GONE);
			}
			
			activity.selectedPosition = position;
			
		} else {
			activity.selectedPosition = -1;
			contentView.setMaxLines(2);
			footer.setVisibility(View.GONE);
		}
		
		// Stored on both paths, so the next expand on another row sets this row back to two lines
		// and a hidden footer.
		activity.contentView = contentView;
		activity.footerLayout = footer;
	}
}

/*
 * Applies background results to the message screen on the handler's thread: codes 1 and 2 end a
 * restore with a success or failure toast, and code 101, sent by MmsListLoader, shows or hides the
 * list for a fresh load.
 */
package com.ralvivan.areasearch.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

final class MmsHandler extends Handler {
	
	final SaoraoMmsActivity activity;
	
	MmsHandler(SaoraoMmsActivity activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				activity.adapter.notifyDataSetChanged();
				// Only success refreshes the adapter; both outcomes dismiss the progress dialog.
				activity.progressDialog.dismiss();
				Toast.makeText(activity, "恢复成功", Toast.LENGTH_SHORT).show();
				break;
				
			case 2:
				activity.progressDialog.dismiss();
				Toast.makeText(activity, "恢复失败", Toast.LENGTH_SHORT).show();
				break;
				
			case 101:
				if (activity.selectedMessages.size() == 0) {
					activity.listView.setVisibility(View.GONE);
				} else {
					activity.listView.setVisibility(View.VISIBLE);
				}
				activity.adapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
		
		super.handleMessage(msg);
	}
}

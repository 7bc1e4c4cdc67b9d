/*
 * Handler for SaoraoBlackActivity. On message 101, which LoadBlackListTask sends, it updates the
 * empty view and notifies the adapter. Other codes reach only the base handler.
 */
package com.ralvivan.areasearch.ui;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler{
	final SaoraoBlackActivity activity;
	
	RefreshHandler(SaoraoBlackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 101:
			activity.updateEmptyView();
			activity.adapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}
}

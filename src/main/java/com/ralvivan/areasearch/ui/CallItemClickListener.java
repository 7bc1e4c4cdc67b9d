/*
 * Opens an action menu for a tapped call row, titled with its phone number and wired to a
 * CallActionListener that receives the record and its row position.
 */
package com.ralvivan.areasearch.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ralvivan.areasearch.model.CallInfo;

final class CallItemClickListener implements AdapterView.OnItemClickListener {
	final SaoraoCallActivity activity;
	
	CallItemClickListener(SaoraoCallActivity activity) {
		this.activity = activity;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CallInfo info = activity.selectedCalls.get(position);
		String phone = info.getPhoneNumber();
		new AlertDialog.Builder(activity).setTitle(phone).setItems(activity.menuItems, new CallActionListener(this, info, position)).show();
	}
}

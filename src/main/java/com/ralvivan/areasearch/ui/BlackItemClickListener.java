/*
 * Opens an action dialog when a blacklist row is tapped. The dialog is titled with the row's label
 * or number and wired to a BlackItemActionListener for that row's record.
 */
package com.ralvivan.areasearch.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ralvivan.areasearch.model.PlaceRecord;

final class BlackItemClickListener implements OnItemClickListener {
	final SaoraoBlackActivity activity;

	BlackItemClickListener(SaoraoBlackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position indexes blackItems directly, so this list must be the same one the adapter
		// is drawing.
		final PlaceRecord record = (PlaceRecord) activity.blackItems.get(position);
		String title = record.getLabel();
		// Without a label, the dialog title falls back to the number.
		if (TextUtils.isEmpty(title)) {
			title = record.getNumber();
		}
		new AlertDialog.Builder(activity.getParent())
		.setTitle(title)
		.setItems(activity.actions, new BlackItemActionListener(this, record))
		.show();
	}

}

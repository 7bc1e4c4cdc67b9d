/*
 * Carries out the action picked in a blacklist entry's dialog: dial the record's number, text it,
 * ask to delete it, or open SaoraoAddBlackActivity with the record for editing.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ralvivan.areasearch.model.PlaceRecord;

final class BlackItemActionListener implements OnClickListener {
	final BlackItemClickListener owner;
	private final PlaceRecord record;
	
	BlackItemActionListener(BlackItemClickListener owner, PlaceRecord record) {
		this.owner = owner;
		this.record = record;
	}
		
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The index order must match activity.actions, the item list that BlackItemClickListener
		// passes to this dialog. Any other index does nothing.
		switch(which) {
		case 0:
			Uri telUri = Uri.parse("tel:" + record.getNumber());
			Intent dialIntent = new Intent(Intent.ACTION_DIAL, telUri);
			owner.activity.startActivity(dialIntent); 
			break;
		case 1:
			Uri smsUri = Uri.parse("smsto:" + record.getNumber());
			Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
			owner.activity.startActivity(smsIntent);
			break;
		case 2:
			owner.activity.confirmDelete(record);
			break;
		case 3:
			Intent intent = new Intent(owner.activity, SaoraoAddBlackActivity.class);
			Bundle bundle = new Bundle();
			// The record is passed under the key "black" and started from the parent with code
			// 111, the same code AddMenuClickListener uses for a new entry.
			bundle.putSerializable("black", record);
			intent.putExtras(bundle);
			owner.activity.getParent().startActivityForResult(intent, 111);
			break;
		}
	}

}

/*
 * Carries out the action picked from a call record's menu; the which index follows the order of
 * the activity's menuItems array, which CallItemClickListener passes to the dialog. Deleting opens
 * a second confirmation dialog whose positive button is a CallDeleteListener holding the same row
 * position and record. The other choices start SMS, dial or contact-insert intents, or write the
 * number to the black or white list DAOs.
 */
package com.ralvivan.areasearch.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.Intents;
import android.widget.Toast;

import com.ralvivan.areasearch.model.CallInfo;

final class CallActionListener implements DialogInterface.OnClickListener {
	final CallItemClickListener parent;
	private final CallInfo info;
	private final int position;
	
	CallActionListener(CallItemClickListener callItemClickListener, CallInfo info, int position) {
		this.parent = callItemClickListener;
		this.info = info;
		this.position = position;
	}

	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
			// delete record
			case 0:
				// Deletion waits for confirmation; the row position and record are forwarded so
				// CallDeleteListener can drop both the list entry and the stored row.
				new AlertDialog.Builder(parent.activity).setTitle("提示").setMessage("确认删除此条信息？")
					.setPositiveButton("确认", new CallDeleteListener(this, position, info))
						.setNegativeButton("取消", new DialogCancelListener(this)).show();
				break;
				
			// send SMS
			case 1:
				Uri smsUri = Uri.parse("smsto:" + info.getPhoneNumber());
				Intent sendSmsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
				parent.activity.startActivity(sendSmsIntent);
				break;
				
			// dial
			case 2:
				Uri callUri = Uri.parse("tel:" + info.getPhoneNumber());
	       	 	Intent callIntent = new Intent(Intent.ACTION_DIAL, callUri);
	       	 	parent.activity.startActivity(callIntent);
				break;
				
			// add to black list
			case 3:
				// The other list is checked first so a number never goes into both lists; a failed
				// insert shows no toast.
				if (parent.activity.whiteDao.isWhitelisted(info.getPhoneNumber())) {
					Toast.makeText(parent.activity, "该号码已存在白名单中,请先从白名单中移除", Toast.LENGTH_SHORT).show();
				} else if (parent.activity.blackDao.insert(info.getPhoneNumber(), "", 0)) {
					Toast.makeText(parent.activity, "添加成功", Toast.LENGTH_SHORT).show();
				}
				break;
				
			// add to white list
			case 4:
				if (parent.activity.blackDao.exists(info.getPhoneNumber())) {
					Toast.makeText(parent.activity, "该号码已存在黑名单中,请先从黑名单中移除", Toast.LENGTH_SHORT).show();
				} else if (parent.activity.whiteDao.addToWhitelist(info.getPhoneNumber(), "")) {
					Toast.makeText(parent.activity, "添加成功", Toast.LENGTH_SHORT).show();
				}
				break;
				
			// add to contacts
			case 5:
				// Opens the contact insert screen with the number filled in and an empty name.
				Intent intent = new Intent(Intents.Insert.ACTION);  
				intent.setType("vnd.android.cursor.dir/person");  
				intent.putExtra(Intents.Insert.NAME, "");  
				intent.putExtra(Intents.Insert.PHONE, info.getPhoneNumber());
				parent.activity.startActivity(intent);
				break;
				
			default:
				break;
		}
	}
}

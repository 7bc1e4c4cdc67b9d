/*
 * Carries out the option picked for one received message in SaoraoMmsActivity, which it reaches
 * through MessageOptionsClickListener and its adapter. Blacklist and whitelist stay exclusive:
 * adding a number to one is refused with a short toast while the number is on the other, and
 * nothing is written. Restore only asks for confirmation here, and RestoreConfirmListener does the
 * work. The remaining options hand the number to the system's SMS, dialer or contacts screens.
 */
package com.ralvivan.areasearch.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ralvivan.areasearch.model.Message;

final class MessageOptionsItemListener
  implements DialogInterface.OnClickListener
{
  final MessageOptionsClickListener parent;
  private final Message message;

  MessageOptionsItemListener(MessageOptionsClickListener messageOptionsClickListener, Message message)
  {
    this.parent = messageOptionsClickListener;
    this.message = message;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
	  // which is the index into menuItems: 0 blacklist, 1 whitelist, 2 restore, 3 SMS, 4 dial, 5
	  // add contact.
	  switch (which)
	  {
	    case 0:
	      if (this.parent.adapter.activity.whiteDao.isWhitelisted(this.message.getPhoneNumber()))
	      {
	        Toast.makeText(this.parent.adapter.activity, "该号码已存在白名单中,请先从白名单中移除", Toast.LENGTH_SHORT).show();
	        break;
	      }
	      this.parent.adapter.activity.blackDao.insert(this.message.getPhoneNumber(), "", 0);
	      break;

	    case 1:
	      if (this.parent.adapter.activity.blackDao.exists(this.message.getPhoneNumber()))
	      {
	        Toast.makeText(this.parent.adapter.activity, "该号码已存在黑名单中,请先从黑名单中移除", Toast.LENGTH_SHORT).show();
	        break;
	      }
	      this.parent.adapter.activity.whiteDao.addToWhitelist(this.message.getPhoneNumber(), "");
	      break;

	    case 2:
	      // Confirming calls restoreMessage on the activity through RestoreConfirmListener;
	      // cancelling does nothing.
	      new AlertDialog.Builder(this.parent.adapter.activity).setTitle("提示").setMessage("确认恢复到手机收件箱？").setPositiveButton("确定", new RestoreConfirmListener(this, this.message)).setNegativeButton("取消", new RestoreCancelListener(this)).show();
	      break;

	    case 3:
	    {
	      Uri smsUri = Uri.parse("smsto:" + this.message.getPhoneNumber());
	      // SENDTO with an smsto URI opens a message composer addressed to the number.
	      Intent smsIntent = new Intent("android.intent.action.SENDTO", smsUri);
	      this.parent.adapter.activity.startActivity(smsIntent);
	      break;
	    }

	    case 4:
	    {
	      Uri telUri = Uri.parse("tel:" + this.message.getPhoneNumber());
	      // DIAL only fills in the dialer, so the user still has to place the call.
	      Intent dialIntent = new Intent("android.intent.action.DIAL", telUri);
	      this.parent.adapter.activity.startActivity(dialIntent);
	      break;
	    }

	    case 5:
	    {
	      Intent contactIntent = new Intent("android.intent.action.INSERT");
	      // This is the legacy contacts directory type; the Intent opens a new-contact form with
	      // the phone filled in and the name empty.
	      contactIntent.setType("vnd.android.cursor.dir/person");
	      contactIntent.putExtra("name", "");
	      contactIntent.putExtra("phone", this.message.getPhoneNumber());
	      this.parent.adapter.activity.startActivity(contactIntent);
	      break;
	    }

	    default:
	      break;
	  }
  }
}

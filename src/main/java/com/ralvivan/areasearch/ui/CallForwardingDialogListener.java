/*
 * Handles the choice in the call-forwarding dialog of SaoraoSettingActivity by placing a call to a
 * fixed service code for items 0 to 3. Any other index returns early, so no Intent is built and no
 * call or result request happens.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class CallForwardingDialogListener
  implements DialogInterface.OnClickListener
{
  final SaoraoSettingActivity activity;

  CallForwardingDialogListener(SaoraoSettingActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int index)
  {
    // Dials the chosen call-forwarding code; the request code is 100 plus the item index
    Intent intent;
    switch (index)
    {
    default: 
      return;
    case 0: 
      intent = new Intent("android.intent.action.CALL");
      intent.setData(Uri.parse("tel:%23%2367%23"));
      break;
    case 1:
      intent = new Intent("android.intent.action.CALL");
      intent.setData(Uri.parse("tel:**67*13800000000%23"));
      break;
    case 2:
      intent = new Intent("android.intent.action.CALL");
      intent.setData(Uri.parse("tel:**67*+8610000000001%23"));
      break;
    case 3:
      intent = new Intent("android.intent.action.CALL");
      intent.setData(Uri.parse("tel:**67*+8610000000002%23"));
      break;
    }
    // The CALL action places the call without a dialer step; with the 100 offset, item 2 comes
    // back to the activity's onActivityResult as request code 102.
    this.activity.startActivityForResult(intent, index + 100);
  }
}

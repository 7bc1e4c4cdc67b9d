/*
 * Performs the action picked for one whitelist entry of SaoraoWhiteActivity. Dial and SMS pass the
 * entry's number to system screens that wait for the user. Delete goes through the activity's own
 * confirmation, and edit opens SaoraoAddWhiteActivity with the entry attached.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ralvivan.areasearch.model.SearchHistory;

final class WhiteItemOptionsListener
  implements DialogInterface.OnClickListener
{
  final WhiteItemClickListener parent;
  private final SearchHistory white;

  WhiteItemOptionsListener(WhiteItemClickListener whiteItemClickListener, SearchHistory searchHistory)
  {
    this.parent = whiteItemClickListener;
    this.white = searchHistory;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // which is the index into menuItems: 0 dial, 1 SMS, 2 delete after confirmation, 3 edit.
    switch (which)
    {
    case 0: 
      this.parent.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.white.getNumber())));
      break;
    case 1:
      this.parent.activity.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + this.white.getNumber())));
      break;
    case 2:
      this.parent.activity.confirmDelete(this.white);
      break;
    case 3:
      // The entry travels as a Serializable under "whiteBean"; starting from the parent activity
      // means request code 112 comes back to the parent's onActivityResult.
      Intent intent = new Intent(this.parent.activity, SaoraoAddWhiteActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("whiteBean", this.white);
      intent.putExtras(bundle);
      this.parent.activity.getParent().startActivityForResult(intent, 112);
      break;
    default:
      break;
    }
  }
}

/*
 * Opens the options dialog for a tapped whitelist entry, which it looks up by row position in the
 * activity's entries list. The choice goes to a WhiteItemOptionsListener bound to that entry.
 */
package com.ralvivan.areasearch.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ralvivan.areasearch.model.SearchHistory;

final class WhiteItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SaoraoWhiteActivity activity;

  WhiteItemClickListener(SaoraoWhiteActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    SearchHistory white = (SearchHistory)this.activity.entries.get(position);
    String title = white.getLabel();
    // If the entry has no label, the dialog title falls back to the number.
    if (TextUtils.isEmpty(title)) {
      title = white.getNumber();
    }
    // The dialog is built on the parent activity, so this screen must run embedded in another
    // activity for getParent to return one.
    new AlertDialog.Builder(this.activity.getParent()).setTitle(title).setItems(this.activity.menuItems, new WhiteItemOptionsListener(this, white)).show();
  }
}

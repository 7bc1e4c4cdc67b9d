package com.ralvivan.areasearch.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ralvivan.areasearch.model.SearchHistory;

/**
 * Shows the options dialog for a whitelist entry.
 */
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
    SearchHistory localSearchHistory = (SearchHistory)this.activity.entries.get(position);
    String str = localSearchHistory.getLabel();
    // If the entry has no label, the dialog title falls back to the number.
    if (TextUtils.isEmpty(str)) {
      str = localSearchHistory.getNumber();
    }
    // The dialog is built on getParent(), so this activity must be embedded in a parent activity.
    new AlertDialog.Builder(this.activity.getParent()).setTitle(str).setItems(this.activity.menuItems, new WhiteItemOptionsListener(this, localSearchHistory)).show();
  }
}

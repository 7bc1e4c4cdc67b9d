/*
 * Opens the options dialog for one message row of MmsListAdapter: the title is the message's
 * number, the entries come from the activity's menuItems, and the chosen index goes to a
 * MessageOptionsItemListener bound to the same message.
 */
package com.ralvivan.areasearch.ui;

import android.app.AlertDialog;
import android.view.View;

import com.ralvivan.areasearch.model.Message;

final class MessageOptionsClickListener
  implements View.OnClickListener
{
  final MmsListAdapter adapter;
  private final Message message;

  MessageOptionsClickListener(MmsListAdapter mmsListAdapter, Message message)
  {
    this.adapter = mmsListAdapter;
    this.message = message;
  }
  
  @Override
  public final void onClick(View view)
  {
    new AlertDialog.Builder(this.adapter.activity).setTitle(this.message.getPhoneNumber()).setItems(this.adapter.activity.menuItems, new MessageOptionsItemListener(this, this.message)).show();
  }
}

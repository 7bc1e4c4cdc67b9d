package com.ralvivan.areasearch.ui;

import android.app.AlertDialog;
import android.view.View;

import com.ralvivan.areasearch.model.Message;

/**
 * Opens the per-message options dialog, titled with the message's phone number.
 */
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
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.adapter.activity).setTitle(this.message.getPhoneNumber());
    // The item order in menuItems must match the cases in MessageOptionsItemListener.
    String[] arrayOfString = this.adapter.activity.menuItems;
    MessageOptionsItemListener localMessageOptionsItemListener = new MessageOptionsItemListener(this, this.message);
    localBuilder.setItems(arrayOfString, localMessageOptionsItemListener).show();
  }
}

/*
 * Refreshes SaoraoWhiteActivity on the thread that created this handler when a message with what
 * 101 arrives, updating the empty view before telling the adapter its data changed; other codes
 * only reach the base Handler.
 */
package com.ralvivan.areasearch.ui;

import android.os.Handler;
import android.os.Message;

final class WhiteHandler
  extends Handler
{
  final SaoraoWhiteActivity activity;

  WhiteHandler(SaoraoWhiteActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 101:
      this.activity.updateEmptyView();
      this.activity.adapter.notifyDataSetChanged();
      break;
    default:
      break;
    }
    super.handleMessage(msg);
  }
}

/*
 * Feeds the multi-select list of SaoraoMmsOperateActivity from its messages list, and checks a
 * row's checkbox when its position is in the activity's selected list. Rows are recycled through
 * an OperateMmsViewHolder kept in the view's tag, and the display name is resolved the same way as
 * in MmsListAdapter. Because selection is stored by position, any change to messages needs
 * selected updated to match before the list is drawn again.
 */
package com.ralvivan.areasearch.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.PhoneUtils;
import com.ralvivan.areasearch.model.Message;

import java.text.SimpleDateFormat;

final class OperateMmsAdapter
  extends BaseAdapter
{
  final SaoraoMmsOperateActivity activity;

  OperateMmsAdapter(SaoraoMmsOperateActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final int getCount()
  {
    if (this.activity.messages != null) {
      return this.activity.messages.size();
    }
    return 0;
  }
  
  @Override
  public final Object getItem(int position)
  {
    return null;
  }
  
  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    OperateMmsViewHolder holder;
    if (convertView == null)
    {
      holder = new OperateMmsViewHolder(this);
      convertView = this.activity.getLayoutInflater().inflate(R.layout.saorao_mms_operate_item, null);
      holder.nameView = ((TextView)convertView.findViewById(R.id.unread_status));
      holder.timeView = ((TextView)convertView.findViewById(R.id.mms_time));
      holder.contentView = ((TextView)convertView.findViewById(R.id.mms_content));
      holder.checkBox = ((CheckBox)convertView.findViewById(android.R.id.checkbox));
      convertView.setTag(holder);
    }
    else
    {
      holder = (OperateMmsViewHolder)convertView.getTag();
    }
    // The box is cleared first because a recycled view may still be checked from the row it showed
    // before.
    holder.checkBox.setChecked(false);
    if (this.activity.selected.contains(Integer.valueOf(position))) {
      holder.checkBox.setChecked(true);
    }
    Message message = (Message)this.activity.messages.get(position);
    if (message != null)
    {
      String sender = message.getSender();
      String phoneNumber = message.getPhoneNumber();
      String normalizedNumber = PhoneUtils.normalizeNumber(phoneNumber);
      // The contact cache is keyed by the normalized number; with no cache or no entry, the raw
      // number is shown.
      String area = AreaSearchApp.contactNames == null ? null : AreaSearchApp.contactNames.get(normalizedNumber);
      if (TextUtils.isEmpty(area)) {
        area = phoneNumber;
      }
      if (TextUtils.isEmpty(sender)) {
        sender = "未知";
      }
      // An empty sender has already become the placeholder text, and a sender that differs from
      // the number is shown in brackets before the name.
      if (sender.equals(message.getPhoneNumber())) {
        holder.nameView.setText(area);
      } else {
        holder.nameView.setText("[" + sender + "] " + area);
      }
      // Unlike the message list, this timestamp includes the year.
      String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(message.getReceivedAt()));
      holder.timeView.setText(time);
      holder.contentView.setText(message.getBody());
    }
    return convertView;
  }
}

package com.ralvivan.areasearch.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.callfilter.PhoneUtils;
import com.ralvivan.areasearch.model.Message;

import java.text.SimpleDateFormat;

/**
 * Adapter for the batch operate list; each row has a checkbox that reflects the activity's
 * selected indices.
 */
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
    // A null list counts as empty.
    if (this.activity.messages != null) {
      return this.activity.messages.size();
    }
    return 0;
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    return null;
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    return 0L;
  }
  
  /**
   * A recycled row keeps the previous row's check state and text, so each is set again below.
   */
  @Override
  public final View getView(int position, View convertView, ViewGroup arg0)
  {
    View localView = convertView;
    OperateMmsViewHolder holder;
    if (localView == null)
    {
      holder = new OperateMmsViewHolder(this);
      localView = this.activity.getLayoutInflater().inflate(2130903065, null);
      holder.nameView = ((TextView)localView.findViewById(2131165254));
      holder.timeView = ((TextView)localView.findViewById(2131165255));
      holder.contentView = ((TextView)localView.findViewById(2131165256));
      holder.checkBox = ((CheckBox)localView.findViewById(16908289));
      localView.setTag(holder);
    }
    else
    {
      holder = (OperateMmsViewHolder)localView.getTag();
    }
    // The checkbox is cleared first, then checked only if this position is selected.
    holder.checkBox.setChecked(false);
    if (this.activity.selected.contains(Integer.valueOf(position))) {
      holder.checkBox.setChecked(true);
    }
    Message localMessage = (Message)this.activity.messages.get(position);
    if (localMessage != null)
    {
      String str1 = localMessage.getSender();
      String str2 = localMessage.getPhoneNumber();
      String str3 = PhoneUtils.normalizeNumber(str2);
      // The area is looked up by the normalized number; with no cached area the raw number is
      // shown.
      String str4 = AreaSearchApp.areaCache == null ? null : AreaSearchApp.areaCache.get(str3);
      if (TextUtils.isEmpty(str4)) {
        str4 = str2;
      }
      // A missing sender gets a fixed placeholder, which then shows in brackets before the area.
      if (TextUtils.isEmpty(str1)) {
        str1 = "未知";
      }
      String str5;
      // If the sender equals the raw number, only the area or number shows; otherwise "[sender]
      // area".
      if (str1.equals(localMessage.getPhoneNumber())) {
        holder.nameView.setText(str4);
      } else {
        holder.nameView.setText("[" + str1 + "] " + str4);
      }
      // Unlike the message list, this format includes the year.
      str5 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(localMessage.getReceivedAt()));
      holder.timeView.setText(str5);
      holder.contentView.setText(localMessage.getBody());
    }
    return localView;
  }
}

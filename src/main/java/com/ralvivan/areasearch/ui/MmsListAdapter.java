/*
 * Feeds the message list of SaoraoMmsActivity, reading rows straight from its selectedMessages
 * list and expanding only the row at selectedPosition. getView reuses inflated rows through an
 * MmsViewHolder stored as the view's tag, resolves a display name from the app-wide contact name
 * cache, and attaches new delete and options listeners to each bound row. getItem and getItemId
 * return fixed values, so row data is read from the activity instead.
 */
package com.ralvivan.areasearch.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.PhoneUtils;
import com.ralvivan.areasearch.model.Message;

import java.text.SimpleDateFormat;

final class MmsListAdapter
  extends BaseAdapter
{
  final SaoraoMmsActivity activity;

  MmsListAdapter(SaoraoMmsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final int getCount()
  {
    // A null list counts as zero rows.
    if (this.activity.selectedMessages != null) {
      return this.activity.selectedMessages.size();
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
    MmsViewHolder holder;
    if (convertView == null)
    {
      holder = new MmsViewHolder(this);
      convertView = this.activity.getLayoutInflater().inflate(R.layout.saorao_mms_item, null);
      holder.nameView = ((TextView)convertView.findViewById(R.id.unread_status));
      holder.timeView = ((TextView)convertView.findViewById(R.id.mms_time));
      holder.contentView = ((TextView)convertView.findViewById(R.id.mms_content));
      holder.deleteButton = ((TextView)convertView.findViewById(R.id.mms_delete));
      holder.optionsButton = ((TextView)convertView.findViewById(R.id.mms_more));
      holder.detailLayout = ((LinearLayout)convertView.findViewById(R.id.footer_layout));
      convertView.setTag(holder);
    }
    else
    {
      holder = (MmsViewHolder)convertView.getTag();
    }
    // Only the selected row is expanded and shows its action buttons
    if (this.activity.selectedPosition != position)
    {
      // A collapsed row shows two lines of the body, and GONE removes the detail bar from the layout.
      holder.contentView.setMaxLines(2);
      holder.detailLayout.setVisibility(View.GONE);
    }
    else
    {
      // MAX_VALUE lifts the line limit, so the expanded row shows the whole body.
      holder.contentView.setMaxLines(Integer.MAX_VALUE);
      holder.detailLayout.setVisibility(View.VISIBLE);
    }
    Message message = this.activity.selectedMessages.get(position);
    if (message != null)
    {
      String sender = message.getSender();
      String phoneNumber = message.getPhoneNumber();
      String normalizedNumber = PhoneUtils.normalizeNumber(phoneNumber);
      // The cache is keyed by the normalized number; when the cache is null or has no name for it,
      // the raw number is shown instead.
      String cachedName = AreaSearchApp.contactNames == null ? null : AreaSearchApp.contactNames.get(normalizedNumber);
      if (TextUtils.isEmpty(cachedName)) {
        cachedName = phoneNumber;
      }
      if (TextUtils.isEmpty(sender)) {
        sender = "未知";
      }
      String time;
      // A sender equal to the number shows only the name; otherwise the sender is put in brackets
      // first, so sender "Bank" with number 5551234 and no cached name shows "[Bank] 5551234".
      if (sender.equals(message.getPhoneNumber())) {
        holder.nameView.setText(cachedName);
      } else {
        holder.nameView.setText("[" + sender + "] " + cachedName);
      }
      // Format.format takes the boxed received time as milliseconds since the epoch; this pattern
      // has no year.
      time = new SimpleDateFormat("MM-dd HH:mm:ss").format(Long.valueOf(message.getReceivedAt()));
      holder.timeView.setText(time);
      holder.contentView.setText(message.getBody());
      // Status 0 gets the unread marker, and every other status counts as read.
      if (message.getStatus() == 0) {
        holder.nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sign_unread, 0, 0, 0);
      } else {
        holder.nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sign_readed, 0, 0, 0);
      }
      // Listeners are set on every bind because a recycled row would otherwise keep the position
      // and message of the row it showed before.
      holder.deleteButton.setOnClickListener(new MmsDeleteClickListener(this, position, message));
      holder.optionsButton.setOnClickListener(new MessageOptionsClickListener(this, message));
    }
    return convertView;
  }
}

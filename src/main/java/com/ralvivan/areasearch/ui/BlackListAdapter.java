/*
 * Draws each entry of SaoraoBlackActivity.blackItems as a row with three parts: a title built from
 * the label, a cached contact name or the number; a subtitle naming the block mode; and a delete
 * icon. Rows are recycled through a ViewHolder kept in the view's tag. Each icon click goes to a
 * BlackDeleteClickListener for that row's record.
 */
package com.ralvivan.areasearch.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.model.PlaceRecord;

final class BlackListAdapter extends BaseAdapter {
	final SaoraoBlackActivity activity;
	
	BlackListAdapter(SaoraoBlackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final int getCount() {
		// The count comes straight from the activity's list, so blackItems must be set before the
		// list view first asks for rows.
		return activity.blackItems.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0l;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row inflates the layout once and caches its three child views in a ViewHolder. A
		// recycled row takes them back from its tag, skipping the findViewById calls.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = activity.getLayoutInflater().inflate(R.layout.blackac_item, null);
			holder.titleView = (TextView) convertView.findViewById(android.R.id.text1);
			holder.subtitleView = (TextView) convertView.findViewById(android.R.id.text2);
			holder.icon = (ImageView) convertView.findViewById(R.id.delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final PlaceRecord record = (PlaceRecord) activity.blackItems.get(position);
		// A null entry leaves the recycled view showing whatever it last held.
		if (record != null) {
			String modeLabel = "拦截来电和信息";
			// Mode 0 blocks calls and messages, 1 calls only, 2 messages only,
			// as SaoraoAddBlackActivity writes it. Any other value
			// shows the label for both.
			switch (record.getMode()) {
			case 0:
				modeLabel = "拦截来电和信息";
				break;
			case 1:
				modeLabel = "拦截来电";
				break;
			case 2:
				modeLabel = "拦截信息";
				break;
			}
			holder.subtitleView.setText(modeLabel);
			
			String label = record.getLabel();
			String title = record.getNumber();
			// With a label the title is "label(number)". Otherwise a cached contact name
			// gives "name [number]", e.g. "Home [12345]". With neither, the title is the bare
			// number.
			if (!TextUtils.isEmpty(label)) {
				title = label + "(" + title + ")";
			} else {
				String name = AreaSearchApp.contactNames == null ? null : AreaSearchApp.contactNames.get(title);
				if (!TextUtils.isEmpty(name)) {
					title = name + " [" + title + "]";
				}
			}
			holder.titleView.setText(title);
			
			// A fresh listener is set on every bind, because a recycled icon would otherwise still
			// point at the record it showed before.
			holder.icon.setOnClickListener(new BlackDeleteClickListener(this, record));
		}
		return convertView;
	}
}

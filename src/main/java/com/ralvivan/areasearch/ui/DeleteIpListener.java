/*
 * Runs when a deletion is confirmed. It removes the number from storage and shifts the activity's
 * selected position to fit the shorter list. If the removed number was the selected one, it clears
 * the saved preference. Last, it drops the number from the in-memory list and refreshes the
 * adapter.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;
import android.widget.AdapterView;

/**
 * 
 * 删除IP地址
 * 
 */
final class DeleteIpListener implements DialogInterface.OnClickListener {
    private final String ip;
    private final AdapterView.AdapterContextMenuInfo info;
    final IpSettingActivity activity;

    DeleteIpListener(IpSettingActivity activity, String ip,
            AdapterView.AdapterContextMenuInfo info) {
        this.activity = activity;
        this.ip = ip;
        this.info = info;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.ipNumberDao.removeIp(this.ip);
        // Example: if the selection is at 4 and row 2 is deleted, the selection becomes 3.
        // Deleting the selected row itself sets -1, which no row matches in IpListAdapter.
        if (activity.selectedPosition == this.info.position) {
            activity.selectedPosition = -1;
        } else if (activity.selectedPosition > this.info.position) {
            activity.selectedPosition--;
        }

        if (this.ip.equals(activity.selectedIp)) {
            activity.prefs.edit().putString("ipnumber", null)
                    .commit();
        }

        activity.ipNumbers.remove(this.ip);
        activity.ipAdapter.notifyDataSetChanged();
    }

}

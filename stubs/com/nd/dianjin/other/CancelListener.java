/*
 * Stand-in for the offer-wall SDK's dialog cancel button (missing from the first commit).
 */
package com.nd.dianjin.other;

import android.content.DialogInterface;

import com.nd.dianjin.activity.ActionBar;

public class CancelListener implements DialogInterface.OnClickListener {
    final ActionBar actionBar;

    public CancelListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

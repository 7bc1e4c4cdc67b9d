/*
 * Stand-in for the offer-wall SDK's back button listener (missing from the first commit).
 */
package com.nd.dianjin.other;

import android.view.View;

import com.nd.dianjin.activity.OfferAppActivity;

public class BackClickListener implements View.OnClickListener {
    private final OfferAppActivity activity;

    public BackClickListener(OfferAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Stand-in for the offer-wall SDK's download-manager button listener (missing from the first
 * commit): opens the download manager in the wall's style and orientation.
 */
package com.nd.dianjin.other;

import android.content.Intent;
import android.view.View;

import com.nd.dianjin.activity.DownloadManagerActivity;
import com.nd.dianjin.activity.OfferAppActivity;

public class DownloadManagerClickListener implements View.OnClickListener {
    private final OfferAppActivity activity;

    public DownloadManagerClickListener(OfferAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DownloadManagerActivity.class);
        intent.putExtra("style", OfferAppActivity.getStyleOf(activity).ordinal());
        intent.putExtra("oriention", OfferAppActivity.getOrientationOf(activity));
        activity.startActivity(intent);
    }
}

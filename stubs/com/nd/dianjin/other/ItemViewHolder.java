/*
 * Stand-in for the offer-wall SDK's offer row holder (missing from the first commit).
 */
package com.nd.dianjin.other;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.dianjin.activity.DownloadBar;

class ItemViewHolder {
    RelativeLayout contentLayout;
    TextView appNameView;
    TextView summaryView;
    ImageView iconView;
    Button installButton;
    Button detailButton;
    Button cancelButton;
    LinearLayout buttonLayout;
    DownloadBar downloadBar;
}

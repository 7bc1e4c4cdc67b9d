/*
 * Stand-in for the offer-wall SDK's download-manager row holder (missing from the first commit).
 */
package com.nd.dianjin.other;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.dianjin.activity.DownloadBar;

class ChildViewHolder {
    TextView nameView;
    TextView summaryView;
    ImageView iconView;
    Button button;
    DownloadBar downloadBar;
}

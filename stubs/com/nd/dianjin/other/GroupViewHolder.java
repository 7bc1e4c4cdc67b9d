/*
 * Stand-in for the offer-wall SDK's download-manager group holder (missing from the first commit).
 */
package com.nd.dianjin.other;

import android.widget.TextView;

class GroupViewHolder {
    TextView titleView;
}

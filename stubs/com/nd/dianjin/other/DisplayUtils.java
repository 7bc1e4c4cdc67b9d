/*
 * Stand-in for the offer-wall SDK's display-text helper (missing from the first commit).
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.text.format.Formatter;

public class DisplayUtils {
    /** A byte count as the short text of the system, e.g. "3.50 MB". */
    public static String formatSize(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }
}

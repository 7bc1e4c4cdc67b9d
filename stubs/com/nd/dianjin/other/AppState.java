/*
 * Stand-in for the offer-wall SDK's install-state holder (missing from the first commit): the one
 * enum of an offer's install and download states, and the broadcast that tells of a change.
 */
package com.nd.dianjin.other;

public class AppState {
    /** Sent with the changed AppInfo in the extra "download". */
    public static final String ACTION_DOWNLOAD_CHANGED = "com.nd.dianjin.action.DOWNLOAD_CHANGED";

    public enum AppInstallState {
        APP_NOT_INSTALLED, APP_INSTALLED, APP_CAN_UPDATE, APP_DOWNLOADING, APP_DOWNLOAD_PAUSE,
        APP_DOWNLOAD_WAITING, APP_DOWNLOADED_NOT_INSTALL
    }
}

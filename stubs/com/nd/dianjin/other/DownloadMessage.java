/*
 * Stand-in for the ad SDK's download record, which the first commit lacks (outside code).
 * One download of AdDownloadManager: its URL, its file, the bytes received and whether it ended whole.
 */
package com.nd.dianjin.other;

import java.io.File;

public class DownloadMessage
{
    final String url;
    final File file;
    volatile long received;
    volatile boolean done;

    DownloadMessage(String url, File file)
    {
        this.url = url;
        this.file = file;
    }
}

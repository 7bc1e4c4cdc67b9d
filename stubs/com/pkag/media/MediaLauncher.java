/*
 * Stand-in for the media ad service's entry (an ad service, not rebuilt here).
 * It serves no ads: launch only counts the calls it gets.
 */
package com.pkag.media;

import android.content.Context;

public class MediaLauncher
{
    /** How many times launch was called. */
    public static int launches;

    public static void launch(Context context, String appKey, String channel)
    {
        launches++;
    }
}

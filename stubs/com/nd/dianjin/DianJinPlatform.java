/*
 * Stand-in for the offer-wall SDK's entry class, which the first commit lacks (outside code).
 * showOfferWall opens the SDK's own OfferAppActivity with the orientation and style given.
 */
package com.nd.dianjin;

import android.content.Context;
import android.content.Intent;

public class DianJinPlatform
{
    /** Set by the offer wall when it opens; read by the SDK's factories. */
    public static Context sContext;

    public enum OfferWallStyle
    {
        ORANGE, BROWN, PINK, BLUE
    }

    /** Ordinal 0 is landscape and 1 portrait; OfferAppActivity reads any other value as sensor. */
    public enum Oriention
    {
        LANDSCAPE, PORTRAIT, SENSOR
    }

    public static void showOfferWall(Context context, Oriention oriention, OfferWallStyle style)
    {
        Intent intent = new Intent();
        intent.setClassName(context, "com.nd.dianjin.activity.OfferAppActivity");
        intent.putExtra("oriention", oriention.ordinal());
        intent.putExtra("style", style.ordinal());
        if (sContext == null)
            sContext = context.getApplicationContext();
        context.startActivity(intent);
    }
}

/*
 * Stand-in for the offer banner's look, which the first commit lacks (outside code):
 * the colours a BannerView is drawn in. The host may change them on OfferBanner.mBannerConfig.
 */
package com.nd.dianjin.other;

import android.graphics.Color;

public class BannerConfig
{
    public int backgroundColor = Color.rgb(0x20, 0x30, 0x40);
    public int textColor = Color.WHITE;
}

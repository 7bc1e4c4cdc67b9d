/*
 * Stand-in for the ad SDK's page-load callback, which the first commit lacks (outside code).
 * AdBanner's AdBannerCallback hears through it whether an ad page came (onSucceed) or not.
 */
package com.nd.dianjin.other;

public interface AdBannerListener
{
    void onSucceed();

    void onFailed(String reason);
}

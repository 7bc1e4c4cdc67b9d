/*
 * Stand-in for the ad SDK's ad settings, which the first commit lacks (outside code).
 * It names the ad page: <server>/ad, where <server> is the "dianjin.server" setting (a system
 * property); the ad server itself is not rebuilt.
 */
package com.nd.dianjin.other;

public class AdConfig
{
    private final String url = System.getProperty("dianjin.server", "http://127.0.0.1:8080") + "/ad";

    public String getUrl()
    {
        return url;
    }
}

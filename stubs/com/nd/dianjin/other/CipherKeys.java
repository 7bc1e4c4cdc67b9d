/*
 * Stand-in for the offer-wall SDK's key holder (missing from the first commit): the app's id and
 * keys, set by the host app.
 */
package com.nd.dianjin.other;

public class CipherKeys {
    public static int appId;
    public static String appKey;
    public static String publicKey;
    public static String key;

    public static void setAppId(int id) {
        appId = id;
    }

    public static void setAppKey(String k) {
        appKey = k;
    }
}

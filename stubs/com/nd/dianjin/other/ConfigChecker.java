/*
 * Stand-in for the SDK's setup check, which the first commit lacks (outside code).
 * The SDK talks to its server only when the host app's manifest asks for INTERNET.
 */
package com.nd.dianjin.other;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class ConfigChecker
{
    public static boolean isValid(Context context)
    {
        return context.getPackageManager().checkPermission(Manifest.permission.INTERNET,
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }
}

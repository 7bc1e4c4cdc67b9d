/*
 * Stand-in for the SDK's native helper, which the first commit lacks (outside code; its native
 * library is missing too). It only declares the native methods that CryptoHelper calls and holds
 * none of their values, so CryptoHelper works only where that native library is present.
 */
package com.nd.dianjin.jni;

public class JniUtils
{
    static
    {
        try
        {
            System.loadLibrary("dianjin");
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public static native byte[] e();

    public static native byte[] f();

    public static native byte[] g();

    public static native int h();

    public static native int i();
}

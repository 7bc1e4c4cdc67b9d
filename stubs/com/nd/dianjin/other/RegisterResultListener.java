/*
 * Stand-in for the SDK's registration callback, which the first commit lacks (outside code).
 * It gets the register server's answer, or null when there was none.
 */
package com.nd.dianjin.other;

public interface RegisterResultListener
{
    void onDataReceived(byte[] data);
}

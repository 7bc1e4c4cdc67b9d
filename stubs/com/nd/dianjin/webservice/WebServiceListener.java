/*
 * Stand-in for the offer-wall SDK's answer callback (missing from the first commit). Code 0 means
 * success; the result's type depends on the request.
 */
package com.nd.dianjin.webservice;

public abstract class WebServiceListener {
    public abstract void onResponse(int code, Object result);
}

/*
 * Process-wide holder for a registration result. The first request starts a registration through a
 * retry handler, and later callers queue behind it. Once data arrives, it is cached and handed to
 * every queued listener. Requests after that get the cached bytes at once.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.os.Handler;

import java.util.Iterator;
import java.util.LinkedList;

public class RegisterManager {
    private static RegisterManager instance;
    public static boolean loading;
    /**
     * Listeners waiting for the current attempt.
     */
    private LinkedList pendingCallbacks = new LinkedList();
    Context context = null;
    String appKey = null;
    byte[] cachedData = null;
    Handler retryHandler = null;
    int retryCount = 0;

    private RegisterManager() {
    }

    public static RegisterManager getInstance() {
        if (instance == null) {
            synchronized (RegisterManager.class) {
                if (instance == null) {
                    instance = new RegisterManager();
                }
            }
        }
        return instance;
    }

    private void notifyCallbacks(byte[] data) {
        Iterator it = this.pendingCallbacks.iterator();
        while (it.hasNext()) {
            RegisterResultListener callback = (RegisterResultListener) it.next();
            callback.onDataReceived(data);
        }
        // Cleared only after every listener has run, so each queued listener is called once per
        // notification.
        this.pendingCallbacks.clear();
    }

    final RegisterResultListener newCallback() {
        return new RegisterCallback(this);
    }

    static void notifyCallbacks(RegisterManager manager, byte[] data) {
        manager.notifyCallbacks(data);
    }

    public void init(Context context, String appKey) {
        // Only the first init with non-null arguments and a passing ConfigChecker takes effect.
        // Once appKey is set, later calls are ignored.
        if (context != null && appKey != null && this.appKey == null && ConfigChecker.isValid(context)) {
            this.context = context;
            this.appKey = appKey;
            this.pendingCallbacks.clear();
        }
    }

    public void request(RegisterResultListener registerResultListener) {
        loading = false;
        if (this.cachedData != null) {
            registerResultListener.onDataReceived(this.cachedData);
            return;
        }
        this.pendingCallbacks.add(registerResultListener);
        // Only the first waiting listener starts an attempt; a second request made before the
        // result simply joins the queue.
        if (this.pendingCallbacks.size() == 1) {
            // A new retry handler is made on each fresh start, while retryCount lives on this
            // manager.
            this.retryHandler = new RegisterRetryHandler(this);
            this.retryHandler.sendEmptyMessage(0);
        }
    }
}

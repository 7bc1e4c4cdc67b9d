/*
 * Each message starts one registration through RegisterClient with a fresh callback, unless
 * loading is set or retryCount has reached 10.
 */
package com.nd.dianjin.other;

import android.os.Handler;
import android.os.Message;

final class RegisterRetryHandler extends Handler {
    RegisterRetryHandler(RegisterManager registerManager) {
        super();
        this.registry = registerManager;
    }

    public final void handleMessage(Message msg) {
        if (!RegisterManager.loading && this.registry.retryCount < 10) {
            RegisterResultListener callback = this.registry.newCallback();
            RegisterClient.register(this.registry.context, this.registry.appKey, callback);
        }
    }

    final RegisterManager registry;
}

package com.nd.dianjin.other;

final class RegisterCallback implements RegisterResultListener {
    @Override // com.nd.dianjin.other.RegisterResultListener
    public final void onDataReceived(byte[] data) {
        // Non-empty data resets the retry count, is cached and goes to every waiting listener.
        // Null or empty data schedules another attempt after 30 s; the tenth failure in a row
        // resets the count and gives every waiting listener null, so a later request starts over.
        if (data != null && data.length > 0) {
            this.registry.retryCount = 0;
            this.registry.cachedData = data;
            RegisterManager.notifyCallbacks(this.registry, data);
            return;
        }
        DebugLog.debug("test", "注册失败");
        if (++this.registry.retryCount == 10) {
            this.registry.retryCount = 0;
            RegisterManager.notifyCallbacks(this.registry, null);
            return;
        }
        this.registry.retryHandler.sendEmptyMessageDelayed(0, 30000L);
    }

    RegisterCallback(RegisterManager registerManager) {
        this.registry = registerManager;
    }

    final RegisterManager registry;
}

/*
 * Runnable that dismisses a WebDialog and then notifies that dialog's close listener, in that
 * order.
 */
package com.nd.dianjin.other;

final class DismissDialogTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        this.dialog.dismiss();
        this.dialog.closeListener.onClose();
    }

    DismissDialogTask(WebDialog webDialog) {
        this.dialog = webDialog;
    }

    final WebDialog dialog;
}

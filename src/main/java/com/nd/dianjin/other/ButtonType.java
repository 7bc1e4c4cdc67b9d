/*
 * Enumerates the button kinds that OfferWallButtonFactory.createButton switches on to pick a
 * builder.
 */
package com.nd.dianjin.other;

public enum ButtonType {
    BACK,
    ENTER_DOWNLOAD_MANAGER,
    INSTALL,
    APP_DETAIL,
    DOWNLOAD_EDIT;
}

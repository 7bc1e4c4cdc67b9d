/*
 * Enumerates the TextView kinds that TextViewFactory.createView switches on to choose a creator.
 */
package com.nd.dianjin.other;

public enum TextViewType {
    TITLE,
    OFFERWALL_ITEM_APPNAME,
    REMAIN_FILE_SIZE,
    APPSUMMARY,
    DETAIL_MODULE_TITLE
}

package com.ralvivan.areasearch;

/**
 * XML resource IDs, type 0x05; appwidget_provider is 0x7f050000.
 */
public final class R$xml {
    public static final int appwidget_provider = 2131034112;
}

package com.ralvivan.areasearch;

/**
 * Style IDs, type 0x0a; tabhost_title is 0x7f0a0000 and btn_gray is 0x7f0a0005.
 */
public final class R$style {
    public static final int btn_black = 2131361796;
    public static final int btn_gray = 2131361797;
    public static final int btn_green = 2131361795;
    public static final int btn_green_big = 2131361794;
    public static final int listview = 2131361793;
    public static final int tabhost_title = 2131361792;
}

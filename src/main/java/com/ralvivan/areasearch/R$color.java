package com.ralvivan.areasearch;

/**
 * Color resource IDs, type 0x06. They run from red (0x7f060000) to block_black_item_edit_text
 * (0x7f060016) in name order, not value order.
 */
public final class R$color {
    public static final int black = 2131099655;
    public static final int block_black_item_edit_hint = 2131099669;
    public static final int block_black_item_edit_text = 2131099670;
    public static final int block_list_empty = 2131099661;
    public static final int blue = 2131099653;
    public static final int btn_black_shadow = 2131099668;
    public static final int btn_shadow = 2131099664;
    public static final int btn_text_dialog = 2131099667;
    public static final int btn_text_pressed = 2131099666;
    public static final int dark = 2131099662;
    /**
     * gray (0x7f060002) and grey (0x7f06000f) are separate entries. Swapping one name for the
     * other picks a different color.
     */
    public static final int gray = 2131099650;
    public static final int green = 2131099656;
    public static final int grey = 2131099663;
    public static final int grey_disable = 2131099665;
    public static final int lightgray = 2131099651;
    public static final int pink = 2131099652;
    public static final int red = 2131099648;
    public static final int tab_text = 2131099659;
    public static final int tab_text_selected = 2131099660;
    public static final int transparent = 2131099657;
    public static final int white = 2131099649;
    public static final int xx_blue = 2131099658;
    public static final int yellow = 2131099654;
}

package com.ralvivan.areasearch;

/**
 * Array resource IDs, type 0x09; text_size_array is entry 0x7f090000.
 */
public final class R$array {
    public static final int UMageList = 2131296259;
    public static final int UMgenderList = 2131296260;
    public static final int show_time_array = 2131296258;
    public static final int text_color_array = 2131296257;
    public static final int text_size_array = 2131296256;
}

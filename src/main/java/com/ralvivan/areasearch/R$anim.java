package com.ralvivan.areasearch;

/**
 * Animation resource IDs, type byte 0x04; slide_right is 0x7f040001.
 */
public final class R$anim {
    public static final int layout_bottom_to_top_slide = 2130968576;
    public static final int slide_right = 2130968577;
}

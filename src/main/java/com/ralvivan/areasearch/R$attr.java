package com.ralvivan.areasearch;

/**
 * Attribute IDs, type 0x01; dotCount through dotType also fill R$styleable.PageIndicator.
 */
public final class R$attr {
    public static final int activeDot = 2130771970;
    public static final int dotCount = 2130771969;
    public static final int dotDrawable = 2130771971;
    public static final int dotSpacing = 2130771972;
    public static final int dotType = 2130771974;
    public static final int gdPageIndicatorStyle = 2130771968;
    public static final int gravity = 2130771973;
}

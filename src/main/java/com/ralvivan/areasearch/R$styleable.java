package com.ralvivan.areasearch;

/**
 * Each PageIndicator_ constant is an index into PageIndicator, not a resource ID. For example,
 * PageIndicator_dotType = 5 selects 2130771974, which equals R$attr.dotType.
 */
public final class R$styleable {
    public static final int PageIndicator_activeDot = 1;
    public static final int PageIndicator_dotCount = 0;
    public static final int PageIndicator_dotDrawable = 2;
    public static final int PageIndicator_dotSpacing = 3;
    public static final int PageIndicator_dotType = 5;
    public static final int PageIndicator_gravity = 4;
    /**
     * Kept in ascending attribute-ID order, as obtainStyledAttributes requires.
     * gdPageIndicatorStyle is not in this array.
     */
    public static final int[] PageIndicator = {2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974};
}

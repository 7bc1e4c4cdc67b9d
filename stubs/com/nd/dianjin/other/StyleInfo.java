/*
 * Stand-in for the offer-wall SDK's style record (missing from the first commit): the title-bar
 * background and tab indicator images of a wall style, and its text colour for the current tab.
 */
package com.nd.dianjin.other;

public class StyleInfo {
    private final String backgroundName;
    private final String indicatorImageName;
    private final int selectedColor;

    StyleInfo(String backgroundName, String indicatorImageName, int selectedColor) {
        this.backgroundName = backgroundName;
        this.indicatorImageName = indicatorImageName;
        this.selectedColor = selectedColor;
    }

    public String getBackgroundName() {
        return backgroundName;
    }

    public String getIndicatorImageName() {
        return indicatorImageName;
    }

    public int getSelectedColor() {
        return selectedColor;
    }
}

/*
 * Holds the settings used to draw maps: scale in pixels per cM, spacing and margin in pixels,
 * whether bootstrap probabilities are shown, and two fonts. Setters store values as given, with no
 * range check.
 */
package org.minofen.bioinfo.antmapgui;

import java.awt.Font;

public class DrawMapOptionBean {

    private Font fontGroupName;
    private Font fontMarkerInfo;

    private int mapSpacing;
    private int marginSize;

    private double scaleFactor = 4.0;

    private boolean showBootstrapValue;

    /**
     * Defaults are 4.0 pixels per cM, 20-pixel spacing and margin, bootstrap values hidden, a bold
     * 14-point font for group names and a plain 12-point font for marker info.
     */
    public DrawMapOptionBean() {
        mapSpacing = 20;
        marginSize = 20;

        showBootstrapValue = false;

        fontGroupName = new Font("Default", Font.BOLD, 14);
        fontMarkerInfo = new Font("Default", Font.PLAIN, 12);
    }

    public Font getFontGroupName() {
        return fontGroupName;
    }

    public Font getFontMarkerInfo() {
        return fontMarkerInfo;
    }

    public int getMapSpacing() {
        return mapSpacing;
    }

    public int getMarginSize() {
        return marginSize;
    }

    public double getScaleFactor() {
        return scaleFactor;
    }

    public boolean isShowBootstrapValue() {
        return showBootstrapValue;
    }

    public void setFontGroupName(Font font) {
        fontGroupName = font;
    }

    public void setFontMarkerInfo(Font font) {
        fontMarkerInfo = font;
    }

    public void setMapSpacing(int mapSpacing) {
        this.mapSpacing = mapSpacing;
    }

    public void setMarginSize(int marginSize) {
        this.marginSize = marginSize;
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setShowBootstrapValue(boolean showBootstrapValue) {
        this.showBootstrapValue = showBootstrapValue;
    }
}

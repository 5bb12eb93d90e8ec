/*
 * Provides a form for editing DrawMapOptionBean, with one row each for scale factor, map spacing,
 * margin size, a Yes/No choice for showing bootstrap probability, and the two fonts. The widgets
 * are filled from the held bean at start-up or by setDrawMapOptionBean. getDrawMapOptionBean
 * copies the widgets' current values back into that bean.
 */
package org.minofen.bioinfo.antmapgui;

import java.awt.GridLayout;

import javax.swing.JPanel;

public class DrawMapOptionPanel extends JPanel {

    DblParamPanel dppScaleFactor;
    FontChooserPanel fcpGroupName;
    FontChooserPanel fcpMarkerInfo;
    GridLayout gridLayout1 = new GridLayout();
    IntParamPanel ippMapSpacing;
    IntParamPanel ippMarginSize;
    RadioButtonPanel rbpBootstrapProb = new RadioButtonPanel();

    /**
     * Starts as a default bean, so the form first shows the defaults; setDrawMapOptionBean
     * replaces it.
     */
    private DrawMapOptionBean drawMapOptionBean = new DrawMapOptionBean();

    public DrawMapOptionPanel() {

        // These widgets must exist before jbInit, which configures and adds them.
        dppScaleFactor = new DblParamPanel();
        ippMapSpacing = new IntParamPanel();
        ippMarginSize = new IntParamPanel();
        fcpGroupName = new FontChooserPanel();
        fcpMarkerInfo = new FontChooserPanel();

        try {
            jbInit();
        } catch(Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Writes into and returns the held instance, not a copy, so a bean returned earlier or passed
     * to setDrawMapOptionBean reflects the form as it is at this call.
     */
    public DrawMapOptionBean getDrawMapOptionBean() {
        drawMapOptionBean.setScaleFactor(dppScaleFactor.getValue());
        drawMapOptionBean.setMapSpacing(ippMapSpacing.getValue());
        drawMapOptionBean.setMarginSize(ippMarginSize.getValue());
        drawMapOptionBean.setShowBootstrapValue(isShowBootstrapValue());
        drawMapOptionBean.setFontGroupName(fcpGroupName.getSelectedFont());
        drawMapOptionBean.setFontMarkerInfo(fcpMarkerInfo.getSelectedFont());

        return drawMapOptionBean;
    }

    public boolean isShowBootstrapValue() {
        // Index 0 is Yes because jbInit adds Yes first; any other index counts as No.
        if(rbpBootstrapProb.getSelectedIndex() == 0) {
            return true;
        } else {
            return false;
        }
    }

    void jbInit() throws Exception {

        dppScaleFactor.setText("Scale factor (pixel/cM): ");
        dppScaleFactor.setValue(drawMapOptionBean.getScaleFactor());
        dppScaleFactor.setRange(DblParamPanel.VR_POSITIVE);

        ippMapSpacing.setText("Map spacing (pixels): ");
        ippMapSpacing.setValue(drawMapOptionBean.getMapSpacing());
        // The integer fields are given DblParamPanel's range codes, so they use the positive-only
        // rule.
        ippMapSpacing.setRange(DblParamPanel.VR_POSITIVE);

        ippMarginSize.setText("Margin size (pixels): ");
        ippMarginSize.setValue(drawMapOptionBean.getMarginSize());
        ippMarginSize.setRange(DblParamPanel.VR_POSITIVE);

        rbpBootstrapProb.setText("Show bootstrap probability: ");
        rbpBootstrapProb.addItem("Yes");
        rbpBootstrapProb.addItem("No");
        if(drawMapOptionBean.isShowBootstrapValue()) {
            rbpBootstrapProb.setSelectedIndex(0);
        } else {
            rbpBootstrapProb.setSelectedIndex(1);
        }

        fcpGroupName.setText("Font for group name: ");
        fcpGroupName.setSelectedFont(drawMapOptionBean.getFontGroupName());

        fcpMarkerInfo.setText("Font for marker infomation: ");
        fcpMarkerInfo.setSelectedFont(drawMapOptionBean.getFontMarkerInfo());

        gridLayout1.setColumns(1);
        // Seven rows for six components leave the last row empty.
        gridLayout1.setRows(7);

        this.setLayout(gridLayout1);

        add(dppScaleFactor, null);
        add(ippMapSpacing, null);
        add(ippMarginSize, null);
        add(rbpBootstrapProb, null);
        add(fcpGroupName, null);
        add(fcpMarkerInfo, null);
    }

    /**
     * Pushes every bean value into the widgets; later calls to getDrawMapOptionBean write into
     * this same bean.
     */
    public void setDrawMapOptionBean(DrawMapOptionBean drawMapOptionBean) {
        this.drawMapOptionBean = drawMapOptionBean;

        dppScaleFactor.setValue(this.drawMapOptionBean.getScaleFactor());
        ippMapSpacing.setValue(this.drawMapOptionBean.getMapSpacing());
        ippMarginSize.setValue(this.drawMapOptionBean.getMarginSize());
        setShowBootstrapValue(this.drawMapOptionBean.isShowBootstrapValue());
        fcpGroupName.setSelectedFont(this.drawMapOptionBean.getFontGroupName());
        fcpMarkerInfo.setSelectedFont(this.drawMapOptionBean.getFontMarkerInfo());
    }

    public void setShowBootstrapValue(boolean showBootstrapValue) {
        if(showBootstrapValue) {
            rbpBootstrapProb.setSelectedIndex(0);
        } else {
            rbpBootstrapProb.setSelectedIndex(1);
        }
    }
}

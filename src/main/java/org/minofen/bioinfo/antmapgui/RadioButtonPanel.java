/*
 * Keeps its radio buttons both in a list and in a ButtonGroup: the group makes selecting one
 * button clear the others, and the list gives each button its index. The label, set with setText,
 * is added first in jbInit, so the buttons follow it in the flow.
 */
package org.minofen.bioinfo.antmapgui;

import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A labelled row of radio buttons of which one at most is selected; indexes follow the order of
 * addItem.
 */
public class RadioButtonPanel extends JPanel {

    ButtonGroup buttonGroup1 = new ButtonGroup();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    /**
     * List order is the order of addItem calls, which is the index that getSelectedIndex and
     * setSelectedIndex use.
     */
    ArrayList<JRadioButton> radioButtons = new ArrayList<JRadioButton>();

    public RadioButtonPanel() {
        try {
            jbInit();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void addItem(String item) {
        JRadioButton radioButton = new JRadioButton(item);
        radioButtons.add(radioButton);
        buttonGroup1.add(radioButton);
        add(radioButton, null);
    }

    /**
     * Returns -1 when no button is selected.
     */
    public int getSelectedIndex() {
        for(int i = 0; i < radioButtons.size(); i++) {
            if(radioButtons.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    void jbInit() throws Exception {
        setLayout(flowLayout1);
        add(jLabel1, null);
    }

    public void setSelectedIndex(int index) {
        // An index outside 0 to size - 1, such as -1, throws IndexOutOfBoundsException from
        // ArrayList.get.
        radioButtons.get(index).setSelected(true);
    }

    public void setText(String text) {
        jLabel1.setText(text);
    }
}

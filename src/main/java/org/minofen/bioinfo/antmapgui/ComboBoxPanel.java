/*
 * Builds a labelled drop-down: a label showing text and a combo box placed in a row, with methods
 * that pass item and selection calls straight to the combo box. Each constructor creates the two
 * widgets, sets the text, then calls jbInit; any exception there is printed and the panel is kept.
 */
package org.minofen.bioinfo.antmapgui;

import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ComboBoxPanel extends JPanel {

    FlowLayout flowLayout1;
    JComboBox jComboBox1;
    JLabel jLabel1;

    /**
     * Stays "NA" when the no-argument constructor is used.
     */
    private String text = "NA";

    public ComboBoxPanel(String text, Object[] itemArray) {
        jLabel1 = new JLabel();

        flowLayout1 = new FlowLayout();
        jComboBox1 = new JComboBox<>();
        // text must be set before jbInit, which copies it into the label.
        this.text = text;

        try {
            jbInit();
            // Items are added after the widgets are placed; a null array throws inside the try, so
            // the panel is still built but has no items.
            addItems(itemArray);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public ComboBoxPanel(String text) {
        jLabel1 = new JLabel();

        flowLayout1 = new FlowLayout();
        jComboBox1 = new JComboBox<>();
        this.text = text;

        try {
            jbInit();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public ComboBoxPanel() {
        jLabel1 = new JLabel();

        flowLayout1 = new FlowLayout();
        jComboBox1 = new JComboBox<>();

        try {
            jbInit();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void addItem(Object item) {
        jComboBox1.addItem(item);
    }

    public void addItems(Object[] itemArray) {
        for(int i = 0; i < itemArray.length; i++) {
            jComboBox1.addItem(itemArray[i]);
        }
    }

    public int getSelectedIndex() {
        return jComboBox1.getSelectedIndex();
    }

    public Object getSelectedItem() {
        return jComboBox1.getSelectedItem();
    }

    public String getText() {
        return text;
    }

    void jbInit() throws Exception {
        jLabel1.setText(text);
        setLayout(flowLayout1);
        add(jLabel1, null);
        add(jComboBox1, null);
    }

    public void removeAllItems() {
        jComboBox1.removeAllItems();
    }

    public void removeItemAt(int index) {
        jComboBox1.removeItemAt(index);
    }

    public void setSelectedIndex(int index) {
        jComboBox1.setSelectedIndex(index);
    }

    public void setSelectedItem(Object item) {
        jComboBox1.setSelectedItem(item);
    }

    /**
     * Updates both the field and the label so getText matches what is shown.
     */
    public void setText(String text) {
        this.text = text;
        jLabel1.setText(text);
    }
}

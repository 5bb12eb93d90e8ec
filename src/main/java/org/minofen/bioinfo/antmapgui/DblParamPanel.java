/*
 * Provides a labelled editor for one double value: a name label, a label with the current value, a
 * text field and an Alter button. Pressing Alter, through the adapter class, parses the field and
 * checks it against the panel's range code with isInRange. Only a value that passes replaces the
 * current one, and the field is cleared either way.
 */
package org.minofen.bioinfo.antmapgui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DblParamPanel extends JPanel {

    /**
     * Range codes for isInRange; VR_ALL, like any code not listed, accepts every value.
     */
    public static final int VR_ALL = 0;
    public static final int VR_POSITIVE_AND_ZERO = 1;
    public static final int VR_POSITIVE = 2;
    public static final int VR_NEGATIVE_AND_ZERO = 3;
    public static final int VR_NEGATIVE = 4;

    JButton jButtonAlter;
    JLabel jLabelText;
    JLabel jLabelValue;
    JTextField jTextField;

    private int range = VR_ALL;
    private String text = "NA";
    /**
     * Holds the last accepted value; text typed into the field has no effect until Alter accepts
     * it.
     */
    private double value = 0;

    public DblParamPanel(String name, double value, int range) {
        jLabelText = new JLabel();
        jLabelValue = new JLabel();
        jTextField = new JTextField();
        jButtonAlter = new JButton();

        this.text = name;
        this.value = value;
        this.range = range;

        try {
            jbInit();
            // jbInit shows "0.0", so the real value is written over it afterwards.
            jLabelValue.setText(Double.toString(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DblParamPanel() {
        jLabelText = new JLabel();
        jLabelValue = new JLabel();
        jTextField = new JTextField();
        jButtonAlter = new JButton();

        try {
            jbInit();
            jLabelValue.setText(Double.toString(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getRange() {
        return range;
    }

    public String getText() {
        return text;
    }

    public double getValue() {
        return value;
    }

    /**
     * Example with VR_POSITIVE: "0" is refused with a message and the value stays; "2.5" becomes
     * the value; "abc" makes parseDouble throw, and the exception is shown in an error dialog.
     */
    void jButtonAlter_actionPerformed(ActionEvent e) {
        try {
            double tempValue = Double.parseDouble(jTextField.getText());

            if (isInRange(this, tempValue, range)) {
                value = tempValue;
                jLabelValue.setText(Double.toString(value));
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex, "Invalid input", JOptionPane.ERROR_MESSAGE);
        }
        jTextField.setText("");
    }

    /**
     * Shows the range rule's message and returns false when the value breaks it. IntParamPanel
     * shares this rule.
     */
    static boolean isInRange(Component parent, double tempValue, int range) {
        // Zero is accepted by the _AND_ZERO codes and refused by VR_POSITIVE and VR_NEGATIVE; the
        // first failed check shows its message and falls through to return false.
        if (range == VR_POSITIVE_AND_ZERO && tempValue < 0) {
            JOptionPane.showMessageDialog(parent, "Value must be positive or zero", "Invalid input",
                JOptionPane.ERROR_MESSAGE);
        } else if (range == VR_POSITIVE && tempValue <= 0) {
            JOptionPane.showMessageDialog(parent, "Value must be positive", "Invalid input",
                JOptionPane.ERROR_MESSAGE);
        } else if (range == VR_NEGATIVE_AND_ZERO && tempValue > 0) {
            JOptionPane.showMessageDialog(parent, "Value must be negative or zero", "Invalid input",
                JOptionPane.ERROR_MESSAGE);
        } else if (range == VR_NEGATIVE && tempValue >= 0) {
            JOptionPane.showMessageDialog(parent, "Value must be negative", "Invalid input",
                JOptionPane.ERROR_MESSAGE);
        } else {
            return true;
        }
        return false;
    }

    private void jbInit() throws Exception {
        jLabelText.setText(text);

        jLabelValue.setText("0.0");

        jTextField.setPreferredSize(new Dimension(60, 21));
        jTextField.setText("");

        jButtonAlter.setText("Alter");
        jButtonAlter.addActionListener(new DblParamPanel_jButtonAlter_actionAdapter(this));

        add(jLabelText, null);
        add(jLabelValue, null);
        add(jTextField, null);
        add(jButtonAlter, null);

    }

    public void setRange(int range) {
        this.range = range;
    }

    public void setText(String text) {
        this.text = text;
        this.jLabelText.setText(text);
    }

    /**
     * Sets the value directly, without the range check that Alter applies.
     */
    public void setValue(double value) {
        this.value = value;
        this.jLabelValue.setText(Double.toString(value));
    }
}

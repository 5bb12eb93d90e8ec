/*
 * Shows a caption, the current int value, a text field and an Alter button in the panel's default
 * flow layout. Alter parses the typed text, asks DblParamPanel.isInRange whether it fits the range
 * code, and only then stores and shows it; the field is cleared in every case. Callers read the
 * value with getValue, and setValue sets it directly.
 */
package org.minofen.bioinfo.antmapgui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The int twin of DblParamPanel: a labelled value that changes only through the Alter button, and
 * only when the typed value passes the range rule. Range codes are DblParamPanel's VR_ constants.
 */
public class IntParamPanel extends JPanel {

    JButton jButtonAlter;
    JLabel jLabelText;
    JLabel jLabelValue;
    JTextField jTextField;

    /**
     * The range code Alter checks against; it stays DblParamPanel.VR_ALL until setRange changes
     * it.
     */
    private int range = DblParamPanel.VR_ALL;
    private String text = "NA";
    private int value = 0;

    public IntParamPanel() {
        jLabelText = new JLabel();
        jLabelValue = new JLabel();
        jTextField = new JTextField();
        jButtonAlter = new JButton();

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getValue() {
        return value;
    }

    void jButtonAlter_actionPerformed(ActionEvent e) {
        try {
            // parseInt throws on empty or non-integer text such as "2.5", and the catch below
            // shows that exception in an error dialog.
            int tempValue = Integer.parseInt(jTextField.getText());

            // A value outside the range leaves both the stored value and the label unchanged.
            if (DblParamPanel.isInRange(this, tempValue, range)) {
                value = tempValue;
                jLabelValue.setText(Integer.toString(value));
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex, "Invalid input", JOptionPane.ERROR_MESSAGE);
        }
        // Cleared after an accepted value, a rejected one, or a parse error alike.
        jTextField.setText("");
    }

    private void jbInit() throws Exception {
        jLabelText.setText(text);
        jLabelValue.setText(Integer.toString(value));

        jTextField.setPreferredSize(new Dimension(60, 21));
        jTextField.setText("");

        jButtonAlter.setText("Alter");
        jButtonAlter.addActionListener(new IntParamPanel_jButtonAlter_actionAdapter(this));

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
     * Sets the value without the range check.
     */
    public void setValue(int value) {
        this.value = value;
        this.jLabelValue.setText(Integer.toString(value));
    }
}

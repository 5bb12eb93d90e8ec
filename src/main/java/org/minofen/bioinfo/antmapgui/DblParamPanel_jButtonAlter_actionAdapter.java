/*
 * Forwards the Alter button's action events to the package-private handler of the DblParamPanel it
 * was built with.
 */
package org.minofen.bioinfo.antmapgui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DblParamPanel_jButtonAlter_actionAdapter implements ActionListener {

    DblParamPanel adaptee;

    DblParamPanel_jButtonAlter_actionAdapter(DblParamPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonAlter_actionPerformed(e);
    }
}

/*
 * An action listener that passes each event it receives to jButtonAlter_actionPerformed of the
 * IntParamPanel it was built with.
 */
package org.minofen.bioinfo.antmapgui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IntParamPanel_jButtonAlter_actionAdapter
    implements ActionListener {
  IntParamPanel adaptee;

  IntParamPanel_jButtonAlter_actionAdapter(IntParamPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAlter_actionPerformed(e);
  }
}

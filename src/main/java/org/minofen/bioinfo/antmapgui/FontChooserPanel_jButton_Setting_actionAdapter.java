/*
 * An action listener that passes each event it receives to jButton_Setting_actionPerformed of the
 * FontChooserPanel it was built with.
 */
package org.minofen.bioinfo.antmapgui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontChooserPanel_jButton_Setting_actionAdapter
    implements ActionListener {
  FontChooserPanel adaptee;

  FontChooserPanel_jButton_Setting_actionAdapter(FontChooserPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton_Setting_actionPerformed(e);
  }
}

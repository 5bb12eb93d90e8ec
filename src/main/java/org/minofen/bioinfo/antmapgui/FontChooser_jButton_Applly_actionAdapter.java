/*
 * An action listener that passes each event it receives to jButton_Applly_actionPerformed of the
 * FontChooser it was built with.
 */
package org.minofen.bioinfo.antmapgui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontChooser_jButton_Applly_actionAdapter
    implements ActionListener {
  FontChooser adaptee;

  FontChooser_jButton_Applly_actionAdapter(FontChooser adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton_Applly_actionPerformed(e);
  }
}

/*
 * Forwards the Bootstrap Test menu item's ActionEvent to MainFrame's bootstrap handler, keeping
 * only the frame it was built with.
 */
package org.minofen.bioinfo.antmapgui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jMenuItem_Anal_Boot_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuItem_Anal_Boot_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_Anal_Boot_actionPerformed(e);
  }
}

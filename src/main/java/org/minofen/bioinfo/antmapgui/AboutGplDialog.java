package org.minofen.bioinfo.antmapgui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Modal dialog showing the GNU General Public License notice, which AntMapInfo's notice points to.
 */
public class AboutGplDialog extends JDialog {
  JButton jButton_Close = new JButton();
  JPanel jPanel1 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea jTextArea1 = new JTextArea();

  public AboutGplDialog() {
    // The cast picks the JDialog(Frame, String, boolean) constructor, since a bare null would fit
    // the Dialog overload too; true makes the dialog modal and it has no owner window.
    super((Frame) null, "About GPL", true);
    try {
      jbInit();
      // pack runs after jbInit so the size comes from the scroll pane's 480 by 260 preferred size
      // plus the button row.
      pack();
    }
    catch (Exception ex) {
      // A failure while building is only printed, so the dialog still exists, possibly without
      // some of its content.
      ex.printStackTrace();
    }
  }

  void jButton_Close_actionPerformed(ActionEvent e) {
    // Disposing the window ends the modal setVisible(true) call that showDialog is blocked in.
    dispose();
  }

  private void jbInit() throws Exception {
    AntMapInfo ami = new AntMapInfo();
    jTextArea1.setText(
      ami.getName() + " Ver. " + ami.getVersion() + "\n" +
      "Copyright: " + ami.getCopyright() + "\n\n" +
      "This program is free software; you can redistribute it and/or modify it under the terms " +
      "of the GNU General Public License as published by the Free Software Foundation; either " +
      "version 2 of the License, or (at your option) any later version.\n\n" +
      "This program is distributed in the hope that it will be useful, but WITHOUT ANY " +
      "WARRANTY; without even the implied warranty of MERCHANTABILITY or FITNESS FOR A " +
      "PARTICULAR PURPOSE. See the GNU General Public License for more details.\n\n" +
      "You should have received a copy of the GNU General Public License along with this " +
      "program; if not, write to the Free Software Foundation, Inc., 51 Franklin Street, " +
      "Fifth Floor, Boston, MA 02110-1301 USA.");
    jTextArea1.setEditable(false);
    // With line wrap on, the long paragraphs wrap to the viewport's width, so the text only needs
    // to scroll vertically.
    jTextArea1.setLineWrap(true);
    jTextArea1.setWrapStyleWord(true);
    jScrollPane1.setPreferredSize(new Dimension(480, 260));
    jButton_Close.setText("Close");
    jButton_Close.addActionListener(new AboutGplDialog_jButton_Close_actionAdapter(this));
    getContentPane().add(jScrollPane1, BorderLayout.CENTER);
    getContentPane().add(jPanel1, BorderLayout.SOUTH);
    // Adding to the viewport makes the text area the scroll pane's view.
    jScrollPane1.getViewport().add(jTextArea1, null);
    jPanel1.add(jButton_Close, null);
  }

  /**
   * Centers the dialog on the parent, or on the screen when parent is null, and blocks until it
   * closes.
   */
  public void showDialog(Component parent) {
    setLocationRelativeTo(parent);
    setVisible(true);
  }
}


/**
 * Forwards the Close button's action to the dialog's package-private handler.
 */
class AboutGplDialog_jButton_Close_actionAdapter implements ActionListener {
  AboutGplDialog adaptee;

  AboutGplDialog_jButton_Close_actionAdapter(AboutGplDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton_Close_actionPerformed(e);
  }
}

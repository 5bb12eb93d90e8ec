package org.minofen.bioinfo.antmapgui;

/**
 * The start of the program: creates the main window, places it at the center of the screen and
 * shows it.
 */
public class AntMap {

  public AntMap() {
    MainFrame frame = new MainFrame();
    frame.validate();
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }

  public static void main(String[] args) {
    new AntMap();
  }
}

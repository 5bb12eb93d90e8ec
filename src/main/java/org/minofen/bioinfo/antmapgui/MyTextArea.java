package org.minofen.bioinfo.antmapgui;

import java.io.File;
import java.io.FileWriter;

import javax.swing.JTextArea;

/**
 * A text area that can save its text to a file.
 */
public class MyTextArea extends JTextArea {

  /**
   * Writes the whole text to the file, replacing what the file held.
   */
  public void saveText(File file) throws Exception {
    FileWriter fw = new FileWriter(file);
    fw.write(getText());
    fw.close();
  }
}

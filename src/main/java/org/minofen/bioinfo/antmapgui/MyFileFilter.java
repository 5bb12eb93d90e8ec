package org.minofen.bioinfo.antmapgui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for one extension, e.g. "txt" shows folders and files ending in ".txt".
 */
public class MyFileFilter extends FileFilter {
  private String extension;
  private String description;

  public MyFileFilter(String extension, String description) {
    this.extension = extension;
    this.description = description;
  }

  public boolean accept(File file) {
    return file.isDirectory() || file.getName().endsWith("." + extension);
  }

  public String getDescription() {
    return description;
  }

  public String getExtension() {
    return extension;
  }
}

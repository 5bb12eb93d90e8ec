package org.minofen.bioinfo.antmapgui;

import javax.swing.JLabel;

/**
 * One flag shared by the engine and its background threads: set while a calculation is in
 * service. Clearing it sets the status label to "ready ...".
 */
public class ThreadIndicator {
  private boolean inService = false;
  private JLabel statusLabel;

  public synchronized boolean isInService() {
    return inService;
  }

  /**
   * Sets the flag and returns true, or returns false when a calculation is already in service; one
   * step, so two threads cannot both take it.
   */
  public synchronized boolean takeService() {
    if (inService) {
      return false;
    }
    inService = true;
    return true;
  }

  public synchronized void setInService(boolean inService) {
    this.inService = inService;
    if (!inService) {
      // statusLabel must be set before the flag is first cleared, or this throws
      // NullPointerException.
      statusLabel.setText("ready ...");
    }
  }

  public void setStatusLabel(JLabel statusLabel) {
    this.statusLabel = statusLabel;
  }
}

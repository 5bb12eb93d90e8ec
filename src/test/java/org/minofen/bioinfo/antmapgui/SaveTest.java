/*
 * Exercises the save handlers of the main window and the load and save buttons of the ACO
 * parameters panel by calling their action methods with a null event. Each file chooser is first
 * replaced by one from TestData that returns a fixed file without showing a dialog. The written
 * file is then read back, the image through Image I/O and text through Files, and compared with
 * what was drawn or set.
 */
package org.minofen.bioinfo.antmapgui;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.minofen.bioinfo.antmap.MapData;

/**
 * File > Save > Map and Log, and the Save and Load buttons of the ACO parameters.
 */
public class SaveTest {

  MainFrame frame = new MainFrame();

  /** A name in a new folder; the save adds the extension of its filter. */
  File target(String name) throws Exception {
    // A new temporary folder for each call keeps one test from reading another's file.
    return new File(Files.createTempDirectory("antmap").toFile(), name);
  }

  @Test
  public void savesTheMapAsJpegOfItsSize() throws Exception {
    // Three markers with a symmetric 3 by 3 matrix whose diagonal is zero.
    MapData map = new MapData(new int[] {0, 1, 2}, new int[] {0, 2, 1}, new String[] {"M1", "M2", "M3"},
      new double[][] {{0, 0.3, 0.1}, {0.3, 0, 0.2}, {0.1, 0.2, 0}});
    map.setName("Group1");
    frame.drawMapPanel.drawMap(new MapData[] {map});
    File file = target("map");
    frame.jFileChooser1 = TestData.chooser(file);

    frame.jMenuItem_Save_Map_actionPerformed(null);

    // Saved under "map", the file is read back with ".jpg" appended.
    BufferedImage image = ImageIO.read(new File(file.getPath() + ".jpg"));
    assertEquals(frame.drawMapPanel.getPanelWidth(), image.getWidth());
    assertEquals(frame.drawMapPanel.getPanelHeight(), image.getHeight());
  }

  @Test
  public void savesTheLogText() throws Exception {
    frame.myTextArea_log.append("open \"a.raw\" ... ok\n    # markers: 3\n");
    // The test reads this file back under the name as given, with nothing appended.
    File file = target("log.txt");
    frame.jFileChooser1 = TestData.chooser(file);

    frame.jMenuItem_Save_Log_actionPerformed(null);

    assertEquals(frame.myTextArea_log.getText(), Files.readString(file.toPath()));
  }

  @Test
  public void savesAndLoadsAcoParameters() throws Exception {
    // A panel apart from the frame; the saved and loaded panels share only the file.
    AcoParamsPanel saved = new AcoParamsPanel();
    saved.dppAlpha.setValue(2.5);
    saved.dppRho.setValue(0.25);
    saved.ippNAnt.setValue(7);
    saved.dppInitTau.setValue(1.0E-6);
    File file = target("aco.txt");
    saved.jFileChooser1 = TestData.chooser(file);
    saved.jButton_Save_actionPerformed(null);

    AcoParamsPanel loaded = new AcoParamsPanel();
    loaded.jFileChooser1 = TestData.chooser(file);
    loaded.jButton_Load_actionPerformed(null);

    // dppAlpha is read from the field itself; rho, ant count and initial tau are read through the
    // bean.
    assertEquals(2.5, loaded.dppAlpha.getValue(), 0);
    assertEquals(0.25, loaded.getAcoParamsBean().getRho(), 0);
    assertEquals(7, loaded.getAcoParamsBean().getN_ant());
    assertEquals(1.0E-6, loaded.getAcoParamsBean().getInit_tau(), 0);
    // Q is never set, so the default of the saved panel must survive the round trip as well.
    assertEquals(saved.getAcoParamsBean().getQ(), loaded.getAcoParamsBean().getQ(), 0);
  }
}

package org.minofen.bioinfo.antmapgui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.minofen.bioinfo.antmap.MapData;

/**
 * Locus ordering and the bootstrap test through the engine of the main window, with the settings
 * of its option panel.
 */
public class LocusOrderingTest {

  MainFrame frame = new MainFrame();
  AntMapEngine engine = frame.antMapEngine;
  AntMapOptionPanel options = frame.antMapOptionPanel;

  /** Waits until the background thread has logged its run time and freed the indicator. */
  void waitForThread(int runs) throws InterruptedException {
    // 600 polls of 100 ms give about a minute before the test fails.
    for (int i = 0; i < 600; i++) {
      String log = frame.myTextArea_log.getText();
      // A limit of -1 keeps the trailing piece, so the length is one more than the number of "run
      // time:" lines. The flag is checked too, because the line may be logged before the indicator
      // is freed.
      if (log.split("run time:", -1).length > runs && !engine.threadIndicator.isInService()) {
        return;
      }
      Thread.sleep(100);
    }
    throw new AssertionError("no end of the analysis in the log:\n" + frame.myTextArea_log.getText());
  }

  String[] names(MapData map) {
    String[] name = new String[map.getNMarker()];
    for (int i = 0; i < name.length; i++) {
      name[i] = map.getMarkerName(i);
    }
    return name;
  }

  @Test
  public void ordersGroupsThenBootstraps() throws Exception {
    // Small iteration and bootstrap counts keep each background run short.
    options.acoParamsPanel.ippNIteration.setValue(100);
    options.orderingOptionPanel.ippNBootstrap.setValue(5);
    engine.loadData(TestData.twoChromosomes());
    engine.linkageGrouping(options.getGroupingOptionBean());
    options.setOrderingGroupNames(new String[] {"Group1", "Group2"});

    // the second group alone
    options.orderingOptionPanel.cbpGroup.setSelectedIndex(2);
    engine.locusOrdering(options.getOrderingOptionBean(), options.getAcoParamsBean());
    waitForThread(1);
    // Only the chosen group gets a map; the slot of the other group stays null.
    assertNull(engine.mapData[0]);
    assertEquals("Group2", engine.mapData[1].getName());

    // every group: the true order, in one direction or the other, at growing positions
    options.orderingOptionPanel.cbpGroup.setSelectedIndex(0);
    engine.locusOrdering(options.getOrderingOptionBean(), options.getAcoParamsBean());
    waitForThread(2);
    String[] order = names(engine.mapData[0]);
    // Both directions of the order are correct, so a reversed result is flipped before the single
    // check.
    if (order[0].equals("C1M5")) {
      java.util.Collections.reverse(java.util.Arrays.asList(order));
    }
    assertArrayEquals(new String[] {"C1M1", "C1M2", "C1M3", "C1M4", "C1M5"}, order);
    for (int i = 1; i < 5; i++) {
      assertTrue(engine.mapData[0].getMarkerLocation(i) > engine.mapData[0].getMarkerLocation(i - 1));
    }
    String result = frame.myTextArea_result.getText();
    // The 48.9 cM length depends on the seed in TestData; changing that data changes this value.
    assertTrue(result.contains("\n    1    C1M1        ") && result.contains("\n    Length: 48.9 cM\n"));

    // a new grouping with one group leaves no map of the two before it
    options.groupingOptionPanel.dppThreshold.setValue(1.0);
    assertEquals(1, engine.linkageGrouping(options.getGroupingOptionBean()));
    engine.locusOrdering(options.getOrderingOptionBean(), options.getAcoParamsBean());
    waitForThread(3);
    assertEquals(1, engine.mapData.length);
    assertEquals(9, engine.mapData[0].getNMarker());

    engine.bootstrapTest(options.getOrderingOptionBean(), options.getAcoParamsBean());
    waitForThread(4);
    double sum = 0;
    for (int i = 0; i < 9; i++) {
      double p = engine.mapData[0].getMarkerBootProb(i);
      // Each bootstrap value is a probability, and a sum above zero shows that at least one was
      // set.
      assertTrue(p >= 0 && p <= 1);
      sum += p;
    }
    assertTrue(sum > 0);
  }
}

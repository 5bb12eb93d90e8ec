/*
 * Drives the engine of a new main window: each test writes a MAPMAKER file through TestData, loads
 * it, and checks the engine's segregation data bean, the log and result text areas, or the group
 * extractor after grouping. JUnit makes a new instance for each test method, so every test gets
 * its own frame and engine. Grouping settings come either from the option panel of the frame or
 * from a bean built in the test.
 */
package org.minofen.bioinfo.antmapgui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.minofen.bioinfo.antmap.GroupingOptionBean;
import org.minofen.bioinfo.antmap.LGFactory;
import org.minofen.bioinfo.segregation.SegType;

/**
 * Loading, segregation test and linkage grouping through the engine of the main window.
 */
public class AntMapEngineTest {

  MainFrame frame = new MainFrame();
  AntMapEngine engine = frame.antMapEngine;
  /**
   * Returns the whole log; the checks read only its end, which holds the messages of the last
   * load.
   */
  String log() { return frame.myTextArea_log.getText(); }

  @Test
  public void opensEachPopulationType() throws Exception {
    // Each row holds the data type of the header and then the marker lines; the dh row writes M2
    // in lower case with spaces and splits M3 over two lines.
    String[][] cases = {
      {"f2 intercross", "*M1 AHBAHB", "*M2 DBDDB-", "*M3 CACC-A"},
      {"f2 backcross", "*M1 AHAHAH", "*M2 AAHH-H", "*M3 HHAA-A"},
      {"ri self", "*M1 ABABAB", "*M2 AABB-B", "*M3 BBAA-A"},
      {"dh", "*M1 ABABAB", "*M2 a b b a - b", "*M3 BB", "AA-A"},
    };
    // segType[i] is the type expected for cases[i], in the same order.
    int[] segType = {SegType.ST_F2, SegType.ST_BC, SegType.ST_RIL, SegType.ST_DH};
    for (int i = 0; i < cases.length; i++) {
      // Drops the data type at index 0 and keeps the marker lines.
      String[] lines = java.util.Arrays.copyOfRange(cases[i], 1, cases[i].length);
      // Every case declares 6 individuals and 3 markers in its header.
      engine.loadData(TestData.write(cases[i][0], 6, 3, lines));
      assertEquals(segType[i], engine.segDataBean.getSegType());
      assertArrayEquals(new String[] {"M1", "M2", "M3"}, engine.segDataBean.getMarkerName());
    }
    // lower case and spaced calls are read as upper case, and a marker may span two lines
    assertEquals("ABBA-B", new String(engine.segDataBean.getGenotypeData()[1]));
    // Row 2 is M3 of the dh case, whose lines "BB" and "AA-A" are joined into one row of six
    // calls.
    assertEquals("BBAA-A", new String(engine.segDataBean.getGenotypeData()[2]));
    assertTrue(log().endsWith("verify data ... ok\n"));
  }

  @Test
  public void refusesDataItsTypeDoesNotAllow() throws Exception {
    // Each file holds one error, and message[i] is the log line expected for bad[i].
    String[] bad = {
      // a call of another population type
      TestData.write("f2 backcross", 4, 2, "*M1 AHAH", "*M2 AHBA"),
      // a marker that the header declares and the file lacks
      TestData.write("dh", 4, 3, "*M1 ABAB", "*M2 ABBA"),
      // a marker with fewer calls than individuals
      TestData.write("ri self", 4, 2, "*M1 ABAB", "*M2 AB"),
    };
    String[] message = {
      "Marker M2, individual 3: 'B' is not a call of BC data",
      "Marker #3: not found (3 markers are declared)",
      "Marker M2: only 2 of 4 calls are found",
    };
    for (int i = 0; i < bad.length; i++) {
      try {
        engine.loadData(bad[i]);
        // Reached only when the load did not throw.
        fail("loaded " + message[i]);
      } catch (AntMapEngineException e) {
        // The log is the assertion message, so a failure shows it; the error line follows the
        // count line after a four-space indent.
        assertTrue(log(), log().endsWith("1 error(s) found in segregation data\n    " + message[i] + "\n"));
        // A refused load leaves the engine with no segregation data.
        assertNull(engine.segDataBean);
      }
    }
  }

  @Test
  public void segregationTestGivesRatioChiSquareAndP() throws Exception {
    // 30 A, 20 H and 2 missing calls make the 52 that the header declares; N counts only the 50
    // called individuals.
    String calls = "A".repeat(30) + "H".repeat(20) + "--";
    engine.loadData(TestData.write("f2 backcross", 52, 2, "*M1 " + calls, "*M2 " + "-".repeat(52)));
    engine.testSegregation();
    // 30:20 against 1:1 gives chi-square 2.0 and P 0.1573 with one degree of freedom; a marker
    // with no call has no test, and both are -1
    assertTrue(frame.myTextArea_result.getText().endsWith(
      "Marker       N       Ratio    Chi^2   P\n"
      + "M1           50      30:20    2.000   0.1573 \n"
      + "M2           0       0:0      -1.000  -1.0000 \n"));
  }

  @Test
  public void groupsWithTheSettingsOfThePanel() throws Exception {
    // Indices 0 to 4 are the five C1 markers in file order, and 5 to 8 are C2M1 to C2M4.
    engine.loadData(TestData.twoChromosomes());
    GroupingOptionPanel panel = frame.antMapOptionPanel.groupingOptionPanel;
    // The combo box indices match the LGFactory constants.
    panel.cbpMethod.setSelectedIndex(LGFactory.ME_ALL);
    panel.cbpCriterion.setSelectedIndex(LGFactory.CR_LOD);
    panel.dppThreshold.setValue(3.0);
    panel.ippMinNMarker.setValue(4);

    // At a LOD threshold of 3.0 the unlinked chromosomes fall apart into groups of five and four
    // markers, both at or above the minimum of 4.
    assertEquals(2, engine.linkageGrouping(frame.antMapOptionPanel.getGroupingOptionBean()));
    assertArrayEquals(new int[] {0, 1, 2, 3, 4}, engine.groupExtractor.getMarkerIndices(0));
    assertArrayEquals(new int[] {5, 6, 7, 8}, engine.groupExtractor.getMarkerIndices(1));
    String result = frame.myTextArea_result.getText();
    // The result text repeats the settings taken from the panel.
    assertTrue(result.contains("Grouping method: all combinations\nGrouping criterion: LOD\n"
      + "Grouping threshold: 3.0\nMinimum number of markers for each group: 4\n"));
  }

  @Test
  public void aMarkerWithNoCallJoinsNoGroup() throws Exception {
    GroupingOptionBean bean = new GroupingOptionBean();
    bean.setMethod(LGFactory.ME_ALL);
    // With a minimum of one, even a single marker may form a group.
    bean.setMinNMarker(1);
    // Each pair is a data type and the calls shared by M1 and M2; the second load replaces the
    // first.
    for (String[] data : new String[][] {{"f2 intercross", "AHBAHB"}, {"ri self", "ABBABA"}}) {
      engine.loadData(TestData.write(data[0], 6, 3, "*M1 " + data[1], "*M2 " + data[1], "*M3 ------"));
      // Two groups, and group 0 holds only M1 and M2, so M3 is not placed with them.
      assertEquals(data[0], 2, engine.linkageGrouping(bean));
      assertArrayEquals(new int[] {0, 1}, engine.groupExtractor.getMarkerIndices(0));
    }
  }

  /**
   * The timeout fails the test if the nearest-neighbour chain never ends.
   */
  @Test(timeout = 10000)
  public void nearestNeighbourGroupingEndsWithEveryMarkerTaken() throws Exception {
    engine.loadData(TestData.twoChromosomes());
    GroupingOptionBean bean = new GroupingOptionBean();
    bean.setMethod(LGFactory.ME_NNL);
    bean.setCriterion(LGFactory.CR_LOD);
    // every LOD above zero links, so the chain runs out of markers
    bean.setThreshold(0);
    // All nine markers, from both chromosomes, end in the one group.
    assertEquals(1, engine.linkageGrouping(bean));
    assertEquals(9, engine.groupExtractor.getN_marker(0));
  }
}

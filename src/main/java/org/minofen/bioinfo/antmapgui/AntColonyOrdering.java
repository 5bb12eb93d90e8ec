/*
 * Builds linkage maps on a separate thread. For every group, or only the group chosen in
 * orderingOptionBean, it computes recombination fractions among the group's markers, orders them
 * with BootstrapTest.getBestOrder under the ACO parameters, stores the resulting MapData in the
 * shared mapData array and writes it to the result area. The progress bar moves one step per
 * group. The work runs only when threadIndicator.takeService() grants it, and the indicator is
 * released after the map panel has drawn all groups.
 */
package org.minofen.bioinfo.antmapgui;

import java.text.DecimalFormat;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import org.minofen.bioinfo.antmap.AcoParamsBean;
import org.minofen.bioinfo.antmap.GroupExtractor;
import org.minofen.bioinfo.antmap.MapData;
import org.minofen.bioinfo.antmap.MarkerBean;
import org.minofen.bioinfo.antmap.OrderingOptionBean;
import org.minofen.bioinfo.antmap.PartialExtractor;
import org.minofen.bioinfo.antmap.RMatrixFactory;
import org.minofen.bioinfo.antmap.SegDataBean;
import org.minofen.bioinfo.common.StringFormat;

/**
 * Orders the loci of each targeted linkage group on a background thread, stores the maps in
 * mapData, then draws them and logs the run time. Swing components are updated directly from this
 * thread, as in BootstrapTest.
 */
public class AntColonyOrdering extends Thread {

    AcoParamsBean acoParamsBean;
    GroupExtractor groupExtractor;
    JTextArea log;
    DrawMapPanel map;
    /**
     * One slot per group of groupExtractor; only the targeted slots are replaced.
     */
    MapData[] mapData;
    OrderingOptionBean orderingOptionBean;
    JProgressBar progress;
    JTextArea result;
    SegDataBean segDataBean;
    ThreadIndicator threadIndicator;

    public AntColonyOrdering(JTextArea log, JTextArea result, DrawMapPanel map,
        JProgressBar progress, MapData[] mapData, SegDataBean segDataBean,
        GroupExtractor groupExtractor, OrderingOptionBean orderingOptionBean,
        AcoParamsBean acoParamsBean, ThreadIndicator threadIndicator) {

        this.log = log;
        this.result = result;
        this.map = map;
        this.progress = progress;
        this.mapData = mapData;
        this.segDataBean = segDataBean;
        this.groupExtractor = groupExtractor;
        this.orderingOptionBean = orderingOptionBean;
        this.acoParamsBean = acoParamsBean;
        this.threadIndicator = threadIndicator;
    }

    /**
     * Orders the group's markers as the bootstrap test orders a replicate, and returns them as a
     * map whose positions grow from the first marker.
     */
    private MapData getBestMap(int[] markerIndex) {

        // r holds only the markers in markerIndex, in that order; the same matrix goes to both the
        // ordering and setMarkers, so positions come from the fractions the order was chosen on.
        double[][] r = new RMatrixFactory().getR(segDataBean, markerIndex);
        int[] order = BootstrapTest.getBestOrder(r, markerIndex, segDataBean, orderingOptionBean,
            acoParamsBean);

        MapData mapData = new MapData(orderingOptionBean.getMapFunction());
        mapData.setMarkers(markerIndex, order,
            new PartialExtractor().extractParitalArray(segDataBean.getMarkerName(), markerIndex), r);
        return mapData;
    }

    private void order() {

        int nGroup = mapData.length;
        int groupIndex = orderingOptionBean.getGroupIndex();
        // -1 is what OrderingOptionPanel returns for its "All" item.
        boolean target_all = (groupIndex == -1);

        DecimalFormat decimalFormat = new DecimalFormat("##0.0");
        StringFormat stringFormat = new StringFormat();

        progress.setMinimum(0);
        // The maximum is the number of groups, and the value becomes i + 1 after each group,
        // whether or not it was ordered, so with one targeted group the bar still fills by the
        // end.
        progress.setMaximum(nGroup);
        for (int i = 0; i < nGroup; i++) {
            if (target_all || groupIndex == i) {

                log.append("    Group" + (i + 1) + ": ");
                // Moving the caret to the end scrolls the area to the newest line.
                log.setCaretPosition(log.getText().length());

                mapData[i] = getBestMap(groupExtractor.getMarkerIndices(i));
                mapData[i].setName("Group" + (i + 1));

                log.append(mapData[i].getNMarker() + " markers\n");
                log.setCaretPosition(log.getText().length());

                result.append("------------\n");
                result.append("Group" + (i + 1) + ": " + "\n");
                for (int j = 0; j < mapData[i].getNMarker(); j++) {
                    MarkerBean marker = mapData[i].getMarker(j);

                    result.append("    ");
                    // Each marker is one line of fixed-width columns: index padded to 5, name to
                    // 12, and position to 8 with the opposite flag; for example, a location of
                    // 12.345 becomes "12.3" through the pattern "##0.0".
                    result.append(stringFormat.format(Integer.toString(marker.getIndex()), 5, true));
                    result.append(stringFormat.format(marker.getName(), 12, true));
                    result.append(stringFormat.format(
                        decimalFormat.format(marker.getLocation()), 8, false));
                    result.append("\n");
                }
                result.append("    Length: " + decimalFormat.format(mapData[i].getLength()) + " cM\n");
                result.setCaretPosition(result.getText().length());
            }
            progress.setValue(i + 1);
        }
    }

    public void run() {
        // When takeService returns false, the thread ends at once without touching the log, maps
        // or progress bar.
        if (threadIndicator.takeService()) {

            long start = System.currentTimeMillis();

            order();
            // The whole array is drawn, so groups that were not targeted this time show the maps
            // they already held.
            map.drawMap(mapData);

            long stop = System.currentTimeMillis();

            log.append("    ...ok\n");
            // Milliseconds divided by 1000; for example, 2345 ms is logged as 2.345 sec.
            log.append("    run time: " + ((double) (stop - start) / 1000) + " sec\n");
            log.setCaretPosition(log.getText().length());

            // The bar is reset before the indicator is released, so a new run starts from an empty
            // bar.
            progress.setValue(0);
            threadIndicator.setInService(false);
        }
    }
}

/*
 * Estimates, for each selected linkage group, how often each marker keeps its original place when
 * the ordering is redone on bootstrapped data, and reports this in the result area and on the
 * drawn map. run only starts the work if the thread indicator allows it. bootstrap walks the
 * groups, and testOrder repeats resampling and ordering nBootstrap times. Each trial goes through
 * getBootstrapMap, which passes a resampled r matrix to getBestOrder; that method runs the ant
 * colony until the best tour length repeats. The per-marker probabilities are written back into
 * each MapData before the map is redrawn, so drawing must follow bootstrap.
 */
package org.minofen.bioinfo.antmapgui;

import java.text.DecimalFormat;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import org.minofen.bioinfo.antmap.ACOFactory;
import org.minofen.bioinfo.antmap.AcoParamsBean;
import org.minofen.bioinfo.antmap.AntColonyOptimizer;
import org.minofen.bioinfo.antmap.LDMatrixFactory;
import org.minofen.bioinfo.antmap.MapData;
import org.minofen.bioinfo.antmap.MarkerBean;
import org.minofen.bioinfo.antmap.NMatrixFactory;
import org.minofen.bioinfo.antmap.OrderAligner;
import org.minofen.bioinfo.antmap.OrderingCriterion;
import org.minofen.bioinfo.antmap.OrderingOptionBean;
import org.minofen.bioinfo.antmap.RMatrixFactory;
import org.minofen.bioinfo.antmap.SegDataBean;
import org.minofen.bioinfo.antmap.TourBean;
import org.minofen.bioinfo.common.StringFormat;

public class BootstrapTest extends Thread {

    AcoParamsBean acoParamsBean;
    JTextArea log;
    DrawMapPanel map;
    /**
     * Indexed by group; bootstrap skips null entries.
     */
    MapData[] mapData;
    OrderingOptionBean orderingOptionBean;
    JProgressBar progress;
    JTextArea result;
    SegDataBean segDataBean;
    /**
     * Guards the run: nothing is done unless takeService returns true, and setInService(false) is
     * called once the work finishes.
     */
    ThreadIndicator threadIndicator;

    public BootstrapTest(JTextArea log, JTextArea result, DrawMapPanel map, JProgressBar progress,
        MapData[] mapData, SegDataBean segDataBean, OrderingOptionBean orderingOptionBean,
        AcoParamsBean acoParamsBean, ThreadIndicator threadIndicator) {

        this.log = log;
        this.result = result;
        this.map = map;
        this.progress = progress;
        this.mapData = mapData;
        this.segDataBean = segDataBean;
        this.orderingOptionBean = orderingOptionBean;
        this.acoParamsBean = acoParamsBean;
        this.threadIndicator = threadIndicator;
    }

    private void bootstrap() {

        int nGroup = mapData.length;
        int groupIndex = orderingOptionBean.getGroupIndex();
        // A group index of -1 selects every group; any other value selects only the group at that
        // index, so an index outside 0..nGroup-1 processes nothing.
        boolean target_all = (groupIndex == -1);

        for (int i = 0; i < nGroup; i++) {
            if ((target_all || groupIndex == i) && mapData[i] != null) {

                log.append("    Group" + (i + 1) + ": ");
                log.setCaretPosition(log.getText().length());

                result.append("------------\n");
                result.append("Group" + (i + 1) + ": " + "\n");
                result.setCaretPosition(result.getText().length());

                // testOrder stores each marker's bootstrap probability in this group's MapData,
                // and the loop below reads it back through getBootProb.
                testOrder(mapData[i]);

                log.append(orderingOptionBean.getNBootstrap() + "trials\n");
                log.setCaretPosition(log.getText().length());

                // The probability is printed as a percentage with one decimal, e.g. a bootProb of
                // 0.875 prints as 87.5.
                DecimalFormat decimalFormat = new DecimalFormat("##0.0");
                StringFormat stringFormat = new StringFormat();

                for (int j = 0; j < mapData[i].getNMarker(); j++) {
                    MarkerBean marker = mapData[i].getMarker(j);

                    result.append("    ");
                    result.append(stringFormat.format(Integer.toString(marker.getIndex()), 5, true));
                    result.append(stringFormat.format(marker.getName(), 12, true));
                    result.append(stringFormat.format(
                        decimalFormat.format(marker.getBootProb() * 100), 8, false));
                    result.append("\n");
                }
                result.setCaretPosition(result.getText().length());

            } //end if
        } //end for

    }

    /**
     * Each call resamples r for the same markers and orders it with this run's option and colony
     * settings; testOrder uses the returned values as indices from 0 to nMarker-1.
     */
    private int[] getBootstrapMap(int[] markerIndex) {

        RMatrixFactory rMatrixFactory = new RMatrixFactory();
        double[][] r = rMatrixFactory.getBootStrappedR(segDataBean, markerIndex);

        return getBestOrder(r, markerIndex, segDataBean, orderingOptionBean, acoParamsBean);
    }

    /**
     * Picks a distance matrix for r by the ordering criterion, keeps the shortest tour found by
     * the colony and returns its order aligned against r. AntColonyOrdering orders each group
     * through this too.
     */
    static int[] getBestOrder(double[][] r, int[] markerIndex, SegDataBean segDataBean,
        OrderingOptionBean orderingOptionBean, AcoParamsBean acoParamsBean) {

        double[][] dist;

        // the LL criterion works on the matrix converted from r and n; otherwise r is used directly
        if (orderingOptionBean.getCriterion() == OrderingCriterion.OC_LL) {
            NMatrixFactory nMatrixFactory = new NMatrixFactory();
            int[][] n = nMatrixFactory.getN(segDataBean, markerIndex);

            LDMatrixFactory ldMatrixFactory = new LDMatrixFactory();
            dist = ldMatrixFactory.convertRN2LD(r, n);
        } else {
            dist = r;
        }

        ACOFactory acoFactory = new ACOFactory();
        AntColonyOptimizer aco = acoFactory.getAntColonyOptimizer(acoParamsBean, dist);

        TourBean bestTour = new TourBean();
        TourBean tempTour;
        // count is the number of tours matching the best length since that length last improved; a
        // longer tour neither adds to it nor resets it. With nConfirm 3, an improvement followed
        // by three matching tours stops the loop; otherwise maxIteration bounds it.
        int count = 0;
        for (int i = 0; i < orderingOptionBean.getMaxIteration(); i++) {
            tempTour = aco.findBestTour();

            if (bestTour.getTourLength() == tempTour.getTourLength()) {
                count++;
            } else if (bestTour.getTourLength() > tempTour.getTourLength()) {
                bestTour = tempTour;
                count = 0;
            }

            if (count == orderingOptionBean.getNConfirm()) {
                break;
            }
        }

        OrderAligner orderAligner = new OrderAligner();
        // Aligns the best tour's order against r before that order is returned.
        orderAligner.align(bestTour.getTourOrder(), r);

        return bestTour.getTourOrder();
    }

    public void run() {
        if (threadIndicator.takeService()) {

            long start = System.currentTimeMillis();

            bootstrap();
            map.drawMap(mapData);

            long stop = System.currentTimeMillis();

            log.append("    ...ok\n");
            log.append("    run time: " + ((double) (stop - start) / 1000) + " sec\n");
            log.setCaretPosition(log.getText().length());

            // testOrder ranged the bar from 0 to nBootstrap; it is cleared once the whole run is
            // done.
            progress.setValue(0);
            threadIndicator.setInService(false);
        }
    }

    private int[][] testOrder(MapData mapData) {
        int[] markerIndex = mapData.getMarkerIndexArray();
        int nMarker = markerIndex.length;

        // count[j][k] tallies trials in which position j held marker k; only the diagonal feeds
        // the probability.
        int[][] count = new int[nMarker][nMarker];

        int nBootstrap = orderingOptionBean.getNBootstrap();

        progress.setMinimum(0);
        progress.setMaximum(nBootstrap);
        for (int i = 0; i < nBootstrap; i++) {
            int[] bestOrder = getBootstrapMap(markerIndex);

            //count the occurence of each marker in each place
            for (int j = 0; j < bestOrder.length; j++) {
                // A marker counts as in place when its location equals the location of the marker
                // originally at that position, so markers sharing a location may swap without
                // loss. Example: if markers 2 and 3 share a location and a trial gives
                // bestOrder[2]=3, count[2][2] still increases.
                if (mapData.getMarkerLocation(j) != mapData.getMarkerLocation(bestOrder[j])) {
                    //for out of order markers
                    count[j][bestOrder[j]] = count[j][bestOrder[j]] + 1;
                } else {
                    //for the in-order markers
                    count[j][j] = count[j][j] + 1;
                }
            }

            progress.setValue(i + 1);
        }

        for (int i = 0; i < nMarker; i++) {
            // The probability is the share of trials in which the position was kept, e.g. 87 of
            // 100 gives 0.87; with nBootstrap 0 the double division yields NaN.
            mapData.setMarkerBootProb(i, ((double) count[i][i]) / nBootstrap);
        }

        return count;
    }
}

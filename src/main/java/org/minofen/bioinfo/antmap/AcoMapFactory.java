package org.minofen.bioinfo.antmap;

/**
 * The AcoMapFactory class implements the core GM-Map algorithm. A population of
 * artificial ants communicate through a common pheromone matrix, ant find
 * permutation of the markers that minimizes the recombination fraction for a
 * particular linkage group.
 */
public class AcoMapFactory {

    /**
     * Shared with every optimizer this factory creates; later changes to the bean affect later
     * runs.
     */
    private AcoParamsBean acoParams; // Ant Colony Optimization parameter

    /**
     * Creates a AcoMapFactory with the specified parameters.
     * 
     * @param acoParams -
     *            the specified parameters
     */
    public AcoMapFactory(AcoParamsBean acoParams) {
        this.acoParams = acoParams;
    }

    /**
     * Returns the AcoParamsBean of this AcoMapFactory.
     * 
     * @return the AcoParamsBean of this AcoMapFactory
     */
    public AcoParamsBean getAcoParams() {
        return this.acoParams;
    }

    /**
     * Finds the best map for the specified segregation data and the specified
     * marker index array.
     * 
     * @param segDataBean -
     *            the specified segregation data
     * @param markerIndex -
     *            the specified marker index array
     * @param maxIteration -
     *            the maximum number of sessions
     * @param n_confirm -
     *            specifies the number of sessions to confirm that the currently
     *            available best solution is really the best solution
     * @return the best map for the specified segregation data
     */
    public MapData getBestMap(SegDataBean segDataBean, int[] markerIndex,
            int maxIteration, int n_confirm) {

        // estimate distance matrix
        double[][] r =
            (new RMatrixFactory()).getR(segDataBean, markerIndex);

        // create an AntColonyOptimizer
        AntColonyOptimizer aco =
            (new ACOFactory()).getAntColonyOptimizer(acoParams, r);

        // create an TourBean for the best solution
        TourBean bestTour = new TourBean();

        // perform a few sessions to find a better solution
        int count = 0;
        // Each session runs a full ACO search. A fresh TourBean starts the best tour, so the first
        // session is compared against the TourBean's default length.
        for (int i = 0; i < maxIteration; i++) {

            // perform a session
            TourBean tempTour = aco.findBestTour();

            // Printed for every session, so output grows with maxIteration.
            System.out.println("Tour Length " + (i + 1) + ": "
                    + tempTour.getTourLength());

            // potentially update the best solution
            if (bestTour.getTourLength() == tempTour.getTourLength()) {
                // Counts sessions that tie the best length, including ties after an improvement;
                // count is never reset. With n_confirm 3, three equal results in total end the
                // loop.
                count++;
            } else if (bestTour.getTourLength() > tempTour.getTourLength()) {
                // The returned object is kept by reference, not copied. AntColony returns its own
                // bestTour each time, so later sessions of the same colony can change it.
                bestTour = tempTour;
            }

            // exit if we have reached the confirm count
            if (count == n_confirm) break;
        }

        // align all the elements above the diagonal
        new OrderAligner().align(bestTour.getTourOrder(), r);

        // create the map
        MapData mapData =
            new MapData(markerIndex, bestTour.getTourOrder(),
                    (new PartialExtractor()).extractParitalArray(segDataBean
                            .getMarkerName(), markerIndex), r);

        // The order is aligned in place against r before the map is built from it.
        return mapData;
    }

    /**
     * Finds the best map for the marker assumed to come from the same linkage
     * group by performing resampling and bagging using the specified
     * segregation data and the specified marker index array.
     * 
     * @param segDataBean -
     *            the specified segregation data
     * @param markerIndex -
     *            the specified marker index array for potentially highly linked
     *            markers
     * @param maxIteration -
     *            the maximum number of sessions
     * @param n_confirm -
     *            specifies the number of sessions to confirm that the currently
     *            available best solution is really the best solution
     * @return the best map for the specified segregation data
     */
    public TourBean getBootStrapMap(SegDataBean segDataBean, int[] markerIndex,
            int maxIteration, int n_confirm) {

        // estimate distance matrix
        double[][] r =
            (new RMatrixFactory()).getBootStrappedR(segDataBean, markerIndex);

        // create an AntColonyOptimizer
        AntColonyOptimizer aco =
            (new ACOFactory()).getAntColonyOptimizer(acoParams, r);

        // create an TourBean for the best solution
        TourBean bestTour = new TourBean();

        // perform a few sessions to find a better solution
        int count = 0;
        // Same stopping rule as getBestMap, but run on a bootstrapped distance matrix and without
        // printing.
        for (int i = 0; i < maxIteration; i++) {

            // perform a session
            TourBean tempTour = aco.findBestTour();

            // potentially update the best solution
            if (bestTour.getTourLength() == tempTour.getTourLength())
                count++;
            else if (bestTour.getTourLength() > tempTour.getTourLength())
                bestTour = tempTour;

            // exit if we have reached the confirm count
            if (count == n_confirm) break;
        }

        // align all the elements above the diagonal
        new OrderAligner().align(bestTour.getTourOrder(), r);

        // Returns the aligned tour only; the resampled matrix r is discarded.
        return bestTour;
    }

    /**
     * Sets the AcoParamsBean of this AcoMapFactory with the specified AcoParamsBean.
     * 
     * @param bean -
     *            the specified AcoParamsBean
     */
    public void setAcoParams(AcoParamsBean bean) {
        this.acoParams = bean;
    }
}

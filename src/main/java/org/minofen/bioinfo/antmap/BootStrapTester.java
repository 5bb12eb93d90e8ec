/*
 * Estimates how stable each position of a map is. The tour is rebuilt bootStrapIteration times
 * through getBootStrapMap, matches are tallied per position, and each marker's share of matches is
 * written back to mapData as its bootstrap probability.
 */
package org.minofen.bioinfo.antmap;

public class BootStrapTester {
  AcoMapFactory acoMapFactory;

  public BootStrapTester(AcoMapFactory acoMapFactory){
    this.acoMapFactory = acoMapFactory;
  }

  public int[][] testOrder(SegDataBean segDataBean, MapData mapData,
                           int maxIteration, int n_confirm, int bootStrapIteration){
    int[] markerIndex = mapData.getMarkerIndexArray();
    int n_marker = markerIndex.length;
    int[][] count = new int[n_marker][n_marker];
    for(int i = 0 ; i < bootStrapIteration ; i++){
      TourBean bestTour = acoMapFactory.getBootStrapMap(segDataBean, markerIndex,
                                                        maxIteration, n_confirm);
      int[] bestOrder = bestTour.getTourOrder();
      for(int j = 0 ; j < bestOrder.length ; j++){
        // A position counts as a match when the marker the new tour puts there has the same
        // location in mapData as the marker already at that position; matches add to the diagonal
        // and mismatches to the cell of the marker that moved in.
        if(mapData.getMarkerLocation(j) != mapData.getMarkerLocation(bestOrder[j])){
        count[j][bestOrder[j]]++;
        }else{
          count[j][j]++;
        }
      }
    }

    for(int i = 0 ; i < n_marker ; i++){
      // For example, 80 matches in 100 iterations give 0.8; with zero iterations this is 0.0/0,
      // which is NaN.
      mapData.setMarkerBootProb(i, (double)count[i][i] / bootStrapIteration);
    }
    return count;
  }


}

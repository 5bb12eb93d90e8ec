/*
 * Maps tour positions back to original marker indices. For example, markerIndex {7,2,9} with
 * tourOrder {2,0,1} gives {9,7,2}, and a length mismatch returns an all-zero array.
 */
package org.minofen.bioinfo.antmap;

public class IndexConverter {
  public IndexConverter() {
  }

  public int[] getOrderedIndex(int[] markerIndex, int[] tourOrder){
    int array_size = markerIndex.length;
    int[] orderedIndex = new int[array_size];
    if(array_size == tourOrder.length){
      for(int i = 0 ; i < array_size ; i++){
        orderedIndex[i] = markerIndex[tourOrder[i]];
      }
      return orderedIndex;
    }else{
      return orderedIndex;
    }
  }
}

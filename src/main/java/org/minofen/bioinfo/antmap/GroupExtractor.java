/*
 * Turns a per-marker array of group numbers into lists of marker indices, one list for each group
 * number from 0 to the largest. Lists shorter than n_min (3 by default) are dropped. Because small
 * groups are dropped, list position n need not equal group number n. The getters take the list
 * position and return null or 0 for a position past the end.
 */
package org.minofen.bioinfo.antmap;

import java.util.ArrayList;

/**
 * Class to extract groups from the array of group indices.
 */
public class GroupExtractor {
  ArrayList groupList = new ArrayList();

  public GroupExtractor(int[] groupingIndex, int n_min) {
    storeData(groupingIndex, n_min);
  }
  
  public GroupExtractor(int[] groupingIndex){
    storeData(groupingIndex, 3);
  }
  
  private int[] convertArrayListToIntArray(ArrayList al) {
    int[] ia = new int[al.size()];
    for (int i = 0; i < ia.length; i++) {
      ia[i] = ((Integer) al.get(i)).intValue();
    }
    return ia;
  }

  public int[] getMarkerIndices(int n) {
    if (n >= groupList.size()) {
      return null;
    }
    ArrayList al = (ArrayList) groupList.get(n);
    return convertArrayListToIntArray(al);
  }

  private int getMaxIndex(int[] groupingIndex) {
    int maxIndex = 0;
    for (int i = 0; i < groupingIndex.length; i++) {
      if (groupingIndex[i] > maxIndex) {
        maxIndex = groupingIndex[i];
      }
    }
    return maxIndex;
  }

  public int getN_group() {
    return groupList.size();
  }

  public int getN_marker(int n) {
    if (n >= groupList.size()) {
      return 0;
    }
    return ((ArrayList) groupList.get(n)).size();
  }

  private void storeData(int[] groupingIndex, int n_min) {
    // initialization
    int maxIndex = getMaxIndex(groupingIndex);
    // extract the numbers
    for (int i = 0; i <= maxIndex; i++) {
      // Markers are added in ascending index order, so each list is sorted.
      ArrayList markerList = new ArrayList(groupingIndex.length);
      for (int j = 0; j < groupingIndex.length; j++) {
        if (groupingIndex[j] == i) {
          markerList.add(new Integer(j));
        }
      }
      if (markerList.size() >= n_min) {
        groupList.add(markerList);
      }
    }
  }
}

/*
 * Splits markers into linkage groups from a pairwise matrix and a threshold, writing a group
 * number from 1 upward into groupingIndex, where 0 means not yet assigned. Both public methods
 * reset the shared fields and then call a group builder until it reports no new group or every
 * marker is counted. Each builder seeds a group with the first unassigned marker. With upper true
 * a pair is linked when its value is below the threshold, otherwise when it is above it.
 */
package org.minofen.bioinfo.antmap;

public class GroupDivider {
  private int n_marker, n_group;
  private double[][] mat;
  private double thresh;
  private boolean upper;
  private int[] groupingIndex;

  public int[] getGroupingIndex(double[][] mat, double thresh, boolean upper) {
    this.mat = mat;
    this.thresh = thresh;
    this.upper = upper;
    n_marker = mat.length;
    groupingIndex = new int[n_marker];
    n_group = 0;
    int n_assigned, n_assigned_total = 0;
    while (true) {
      n_assigned = makeGroup();
      if (n_assigned != 0) {
        n_assigned_total += n_assigned;
        if (n_assigned_total < n_marker) {
          continue;
        }
      }
      break;
    }
    return groupingIndex;
  }
  
  public int[] getGroupingIndexNNL(double[][] mat, double thresh, boolean upper) {
    this.mat = mat;
    this.thresh = thresh;
    this.upper = upper;
    n_marker = mat.length;
    groupingIndex = new int[n_marker];
    n_group = 0;
    int n_assigned, n_assigned_total = 0;
    while (true) {
      n_assigned = makeGroupNNL();
      if (n_assigned != 0) {
        n_assigned_total += n_assigned;
        if (n_assigned_total < n_marker) {
          continue;
        }
      }
      break;
    }
    return groupingIndex;
  }
  
  
  /**
   * Builds a single-linkage group: after seeding, it sweeps the later markers again and again,
   * adding any unassigned marker linked to any member (value <= thresh, or >= thresh when upper is
   * false), until a sweep adds nothing. Only markers after the seed need scanning because all
   * earlier ones are already assigned. Returns the group size, or 0 when no marker is left.
   */
  private int makeGroup() {
    // get the next nongrouped marker
    int group_size = 0, i_start = 0;
    for (int i = 0; i < n_marker; i++) {
      if (groupingIndex[i] == 0) {
        n_group++;
        groupingIndex[i] = n_group;
        group_size++;
        i_start = i + 1;
        break;
      }
    }
    if (group_size == 0) {
      return group_size;
    }

    // construct a group
    int last_size;
    do {
      last_size = group_size;
      for (int i = i_start; i < n_marker; i++) {
        if (groupingIndex[i] == 0) {
          // check the assignment to the group
          for (int j = 0; j < n_marker; j++) {
            if (upper){
            if (groupingIndex[j] == n_group && mat[i][j] <= thresh) {
              groupingIndex[i] = n_group;
              group_size++;
              break;
            }
            }else{
              if (groupingIndex[j] == n_group && mat[i][j] >= thresh) {
              groupingIndex[i] = n_group;
              group_size++;
              break;
              }
            }
          }
        }
      }
    } while (group_size != last_size);
    return group_size;
  }
  
  /**
   * Builds a group as a chain grown from the seed: each walk moves to the unassigned marker with
   * the smallest value from the current end (strictly below thresh), or with the largest value
   * (strictly above thresh) when upper is false. The second walk starts again from the seed. Only
   * the seed is counted, so this returns 1 for each group and 0 once every marker is assigned,
   * which ends the caller's loop.
   */
  private int makeGroupNNL() {
        // get the next nongrouped marker
    int group_size = 0, i_start = 0;
    int loc_l = 0, loc_r = 0;
    for (int i = 0; i < n_marker; i++) {
      if (groupingIndex[i] == 0) {
        n_group++;
        groupingIndex[i] = n_group;
        group_size++;
        i_start = i + 1;
        loc_l = loc_r = i;
        break;
      }
    }
    if (group_size == 0) {
      return group_size;
    }

    // construct a group
    if(upper){
      while (true) {
        double minDist = Double.MAX_VALUE;
        int minIndex = 0;
        for (int i = i_start; i < n_marker; i++) {
          if (groupingIndex[i] == 0) {
            if (mat[loc_l][i] < minDist) {
              minDist = mat[loc_l][i];
              minIndex = i;
            }
          }
        }
        // Example with thresh 0.3: from seed 0, mat[0][3]=0.1 adds 3; from 3, mat[3][5]=0.2 adds
        // 5; if the smallest value left from 5 is 0.4, the walk stops. With no candidate, minDist
        // stays MAX_VALUE and the walk stops.
        if (minDist < thresh) {
          groupingIndex[minIndex] = n_group;
          loc_l = minIndex;
        } else {
          break;
        }
      }

      while (true) {
        double minDist = Double.MAX_VALUE;
        int minIndex = 0;
        for (int i = i_start; i < n_marker; i++) {
          if (groupingIndex[i] == 0) {
            if (mat[loc_r][i] < minDist) {
              minDist = mat[loc_r][i];
              minIndex = i;
            }
          }
        }
        if (minDist < thresh) {
          groupingIndex[minIndex] = n_group;
          loc_r = minIndex;
        } else {
          break;
        }
      }
    }else{
      while (true) {
        // Double.MIN_VALUE is the smallest positive double, so only a positive value can be
        // picked.
        double maxDist = Double.MIN_VALUE;
        int maxIndex = 0;
        for (int i = i_start; i < n_marker; i++) {
          if (groupingIndex[i] == 0) {
            if (mat[loc_l][i] > maxDist) {
              maxDist = mat[loc_l][i];
              maxIndex = i;
            }
          }
        }
        // With no ungrouped candidate, maxIndex stays at marker 0, which the first group holds.
        if (maxDist > thresh && groupingIndex[maxIndex] == 0) {
          groupingIndex[maxIndex] = n_group;
          loc_l = maxIndex;
        } else {
          break;
          }
      }

      while (true) {
        double maxDist = Double.MIN_VALUE;
        int maxIndex = 0;
        for (int i = i_start; i < n_marker; i++) {
          if (groupingIndex[i] == 0) {
            if (mat[loc_r][i] > maxDist) {
              maxDist = mat[loc_r][i];
              maxIndex = i;
            }
          }
        }
      if (maxDist > thresh && groupingIndex[maxIndex] == 0) {
        groupingIndex[maxIndex] = n_group;
        loc_r = maxIndex;
      } else {
        break;
        }
      }
    }
    return group_size;
  }
}

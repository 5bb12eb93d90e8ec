package org.minofen.bioinfo.segregation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The two-point statistics of F2 marker pairs, which the LOD and p value criteria of linkage
 * grouping read.
 */
public class TwoPointAnalysisTest {

  TwoPointAnalysis tpa = new TwoPointAnalysis();

  /** Two marker rows: pair[k] is a call of the first marker and of the second, count[k] times. */
  static char[][] rows(String[] pair, int[] count) {
    // The pairs are appended in array order, and each one repeats count[k] times in a row.
    StringBuilder lt = new StringBuilder(), lp = new StringBuilder();
    for (int k = 0; k < pair.length; k++) {
      lt.append(String.valueOf(pair[k].charAt(0)).repeat(count[k]));
      lp.append(String.valueOf(pair[k].charAt(1)).repeat(count[k]));
    }
    return new char[][] {lt.toString().toCharArray(), lp.toString().toCharArray()};
  }

  RecombinationBean f2(String[] pair, int[] count, int t1, int t2) {
    char[][] l = rows(pair, count);
    return tpa.getRecombinationBean_F2(l[0], l[1], t1, t2);
  }

  @Test
  public void chiSquareIsPearsonsLinkagePart() {
    // Pearson's statistic against 1:2:1 x 1:2:1 less that of each marker alone, from the counts
    // by hand: 8.25 for codominant pairs, 1.08 for codominant and dominant (1:2:1 x 3:1)
    String[] cc = {"AA", "AH", "AB", "HA", "HH", "HB", "BA", "BH", "BB"};
    // The nine counts total 32 individuals.
    assertEquals(8.25, f2(cc, new int[] {5, 3, 1, 4, 9, 2, 1, 3, 4}, 0, 0).getChi2(), 1e-9);
    String[] cd = {"AD", "AB", "HD", "HB", "BD", "BB"};
    assertEquals(1.08, f2(cd, new int[] {6, 1, 9, 4, 3, 2}, 0, 1).getChi2(), 1e-9);
    // two dominant markers: (20 - 3*4 - 3*5 + 9*3)^2 / (9 * 32)
    String[] dd = {"DD", "DB", "BD", "BB"};
    // 20 - 12 - 15 + 27 = 20, squared is 400, and 9 * 32 = 288, giving about 1.389.
    assertEquals(400.0 / 288, f2(dd, new int[] {20, 4, 5, 3}, 1, 1).getChi2(), 1e-9);
  }

  @Test
  public void lodOfUnlinkedCodominantPairIsZero() {
    // counts in the 1:2:1 x 1:2:1 proportions: r = 0.5, the likelihood of free recombination
    String[] cc = {"AA", "AH", "AB", "HA", "HH", "HB", "BA", "BH", "BB"};
    // Each count is the product of the marginal 1:2:1 ratios, over 16 individuals.
    RecombinationBean rb = f2(cc, new int[] {1, 2, 1, 2, 4, 2, 1, 2, 1}, 0, 0);
    // A delta of 0 requires the estimate to be exactly 0.5.
    assertEquals(0.5, rb.getValue(), 0);
    assertEquals(0.0, rb.getLod(), 1e-12);
  }
}

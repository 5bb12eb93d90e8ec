/*
 * Computes pairwise two-point linkage statistics (count, recombination rate, chi-square, p value
 * and LOD) for every marker pair of a SegDataBean, choosing the TwoPointAnalysis routine by
 * population type. The work is lazy: each getter runs execute on first use, and setSegDataBean
 * clears the flag so the next getter recomputes. Until then the matrices are 1x1 placeholders.
 */
package org.minofen.bioinfo.antmap;

import org.minofen.bioinfo.segregation.RecombinationBean;
import org.minofen.bioinfo.segregation.SegType;
import org.minofen.bioinfo.segregation.TwoPointAnalysis;

/**
 * Numerical linkage data from segregation data.
 */
public class LinkageAnalyzer {
  /** Segregation data. */
  private SegDataBean seg;
  /** Number of data points. */
  private int[][] n = new int[1][1];
  private double[][] r = new double [1][1];
  private double[][] chi2 = new double[1][1];
  private double[][] p = new double[1][1];
  private double[][] lod = new double[1][1];

  private TwoPointAnalysis tpa = new TwoPointAnalysis();
  /**
   * True once the matrices match seg; each getter tests it before returning.
   */
  private boolean execute = false;

  public LinkageAnalyzer(SegDataBean seg) {
    setSegDataBean(seg);
  }

  /**
   * Fills only pairs i<j through the type-specific routine, then mirrors them into the lower
   * triangle, so every matrix is symmetric, and the diagonal stays 0 from array creation. A
   * segregation type matching none of the four branches leaves all values 0. Each call allocates
   * new matrices, so arrays returned earlier keep their old values.
   */
  public void execute() {
    // get data
    int segType = seg.getSegType();
    char[][] segData = seg.getGenotypeData();
    int n_marker = segData.length;
    // initialization
    n = new int[n_marker][n_marker];
    r = new double[n_marker][n_marker];
    chi2 = new double[n_marker][n_marker];
    p = new double[n_marker][n_marker];
    lod = new double[n_marker][n_marker];
    // execute an anlysis
    if (segType == SegType.ST_BC) { // backcross
      twoPoint_BC(segData);
    }else if (segType == SegType.ST_F2) { // F2
      // The F2 routine also needs each marker's type, passed for every pair.
      int[] markerType = seg.getMarkerType();
      twoPoint_F2(segData, markerType);
    }else if (segType == SegType.ST_DH) { // doubled haploid
      twoPoint_DH(segData);
    }else if (segType == SegType.ST_RIL) { // recombinant inbred lines
      twoPoint_RIL(segData);
    }
    // copy to the another triangle
    for (int i = 0; i < n_marker; i++) {
      for (int j = i + 1; j < n_marker; j++) {
        n[j][i] = n[i][j];
        r[j][i] = r[i][j];
        chi2[j][i] = chi2[i][j];
        p[j][i] = p[i][j];
        lod[j][i] = lod[i][j];
      }
    }
    execute = true;
  }

  /**
   * Returns the stored array itself, so a caller changing it changes what later getters return.
   */
  public double[][] getLod() {
    if (!execute)execute();
    return lod;
  }

  public int[][] getN() {
    if (!execute)execute();
    return n;
  }

  public double[][] getP() {
    if (!execute)execute();
    return p;
  }

  public double[][] getR() {
    if (!execute)execute();
    return r;
  }

  /**
   * Also triggers the analysis, though the analysis does not change seg.
   */
  public SegDataBean getSeg() {
    if (!execute)execute();
    return seg;
  }

  public void setSegDataBean(SegDataBean seg) {
    this.seg = seg;
    execute = false;
  }

  private void twoPoint_BC(char[][] segData) {
    int n_marker = segData.length;
    for (int i = 0; i < n_marker; i++) {
      r[i][i] = 0.0;
      for (int j = i + 1; j < n_marker; j++) {
        // Each of the n_marker*(n_marker-1)/2 pairs is analysed once; for example, 10 markers give
        // 45 calls.
        RecombinationBean rb = tpa.getRecombinationBean_BC(segData[i], segData[j]);
        n[i][j] = rb.getN();
        r[i][j] = rb.getValue();
        chi2[i][j] = rb.getChi2();
        p[i][j] = rb.getP();
        lod[i][j] = rb.getLod();
      }
    }
  }

  private void twoPoint_DH(char[][] segData) {
    int n_marker = segData.length;
    for (int i = 0; i < n_marker; i++) {
      r[i][i] = 0.0;
      for (int j = i + 1; j < n_marker; j++) {
        RecombinationBean rb = tpa.getRecombinationBean_DH(segData[i], segData[j]);
        n[i][j] = rb.getN();
        r[i][j] = rb.getValue();
        chi2[i][j] = rb.getChi2();
        p[i][j] = rb.getP();
        lod[i][j] = rb.getLod();
      }
    }
  }

  private void twoPoint_F2(char[][] segData, int[] markerType) {
    int n_marker = segData.length;
    for (int i = 0; i < n_marker; i++) {
      r[i][i] = 0.0;
      for (int j = i + 1; j < n_marker; j++) {
        RecombinationBean rb = tpa.getRecombinationBean_F2(segData[i], segData[j],
            markerType[i], markerType[j]);
        n[i][j] = rb.getN();
        r[i][j] = rb.getValue();
        chi2[i][j] = rb.getChi2();
        p[i][j] = rb.getP();
        lod[i][j] = rb.getLod();
      }
    }
  }

  private void twoPoint_RIL(char[][] segData) {
    int n_marker = segData.length;
    for (int i = 0; i < n_marker; i++) {
      r[i][i] = 0.0;
      for (int j = i + 1; j < n_marker; j++) {
        RecombinationBean rb = tpa.getRecombinationBean_RIL(segData[i], segData[j]);
        n[i][j] = rb.getN();
        r[i][j] = rb.getValue();
        chi2[i][j] = rb.getChi2();
        p[i][j] = rb.getP();
        lod[i][j] = rb.getLod();
      }
    }
  }
}

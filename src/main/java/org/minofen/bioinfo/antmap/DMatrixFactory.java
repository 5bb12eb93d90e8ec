package org.minofen.bioinfo.antmap;

import org.minofen.bioinfo.segregation.MapFunction;

public class DMatrixFactory {

  /**
   * Converts a recombinatoin rate matrix(symmetric) into a distance matrix.
   */
  public double[][] convertR2D(double[][] r, int mapFunction) {
    MapFunction mf = new MapFunction(mapFunction);
    double[][] dist = new double[r.length][r[0].length];
    for (int i = 0; i < r.length; i++) {
      dist[i][i] = 0;
      for (int j = i + 1; j < r[0].length; j++) {
        dist[i][j] = mf.getDistance(r[i][j]);
        dist[j][i] = dist[i][j];
      }
    }
    return dist;
  }

  /**
   * Converts a recombinatoin rate matrix(symmetric) into a distance matrix with the last
   * line and column as terminal with a constant weight as r_thresh.
   */
  public double[][] convertR2D_terminal(double[][] r, double r_thresh, int mapFunction) {
    MapFunction mf = new MapFunction(mapFunction);
    double[][] dist = new double[r.length + 1][r[0].length + 1];
    for (int i = 0; i < r.length; i++) {
      dist[i][i] = 0;
      for (int j = i + 1; j < r[0].length; j++) {
        dist[i][j] = mf.getDistance(r[i][j]);
        dist[j][i] = dist[i][j];
      }
    }
    for (int i = 0; i < r.length; i++) {
      dist[i][r.length] = r_thresh;
      dist[r.length][i] = r_thresh;
    }
    return dist;
  }

}

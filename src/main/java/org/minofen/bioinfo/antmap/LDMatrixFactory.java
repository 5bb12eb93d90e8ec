/*
 * Builds a symmetric matrix in which each pair is -n(r ln r + (1-r) ln(1-r)), using the upper
 * triangles of r and n. For example, r=0.1 and n=100 give about 32.5; r at or above 0.5 gives n ln
 * 2, and r at or below 0 gives 0.
 */
package org.minofen.bioinfo.antmap;

public class LDMatrixFactory {

  public double[][] convertRN2LD(double[][] r, int[][] n){
    double[][] ld = new double[r.length][r[0].length];
    for(int i = 0 ; i < r.length ; i++){
      ld[i][i] = 0;
      for(int j = i + 1 ; j < r[0].length ; j++){
        if(r[i][j] >= 0.5){
            ld[i][j] = -n[i][j] * Math.log(0.5);
        }else if(r[i][j] <= 0.0){
            ld[i][j]= 0.0;
        }else{
            ld[i][j] = -n[i][j] * (r[i][j] * Math.log(r[i][j])
            + (1.0-r[i][j]) * Math.log(1.0-r[i][j]));
        }
        ld[j][i] = ld[i][j];
      }
    }
    return ld;
  }
}

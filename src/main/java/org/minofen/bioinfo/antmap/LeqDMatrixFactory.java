/*
 * Builds a symmetric matrix from the upper triangle of r, where each pair is -r ln r - (1-r)
 * ln(1-r). Values are capped at ln 2 (about 0.693) for r of 0.5 or more, and r of 0 or less gives
 * 0.
 */
package org.minofen.bioinfo.antmap;

public class LeqDMatrixFactory {

  public double[][] convertR2LeqD(double[][] r){
    double[][] leqD = new double[r.length][r[0].length];
    for(int i = 0 ; i < r.length ; i++){
      leqD[i][i] = 0;
      for(int j = i + 1 ; j < r[0].length ; j++){
        if(r[i][j] >= 0.5){
            leqD[i][j] = -Math.log(0.5);
        }else if(r[i][j] <= 0){
            leqD[i][j]= 0.0;
        }else{
            leqD[i][j] = -r[i][j] * Math.log(r[i][j])
            - (1-r[i][j]) * Math.log(1-r[i][j]);
        }
        leqD[j][i] = leqD[i][j];
      }
    }
    return leqD;
  }
}

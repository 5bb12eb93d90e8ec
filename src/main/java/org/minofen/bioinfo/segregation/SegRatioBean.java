/*
 * Holds the result of a chi-square segregation test for one marker: its genotype characters, total
 * and missing counts, observed and expected class counts, the statistic and its p-value. The
 * setters store the given arrays themselves and the getters return those same arrays, so changes
 * made by the caller show up here. Before any count arrays are set, both hold one zero, so the
 * ratio strings read "0" and "0.0".
 */
package org.minofen.bioinfo.segregation;

import java.io.Serializable;

/** Chi-square test result bean */
public class SegRatioBean implements Serializable {
	private static final long serialVersionUID = -8588974661439856657L;
	private char[] genotype;
    private int markerType = MarkerType.MT_NA;
    private int n_data = 0;						// total # of data. includes missing.
    private int n_miss = 0;						// # of missing data
    private int segType = SegType.ST_NA;
    private int[] n_obs = new int[1];
    private double[] n_exp = new double[1];
    private double chiSqr = 0.0;
    private double p = 0;

    public SegRatioBean() {
    }
    public double getChiSqr() {
        return chiSqr;
    }
    /**
     * Joins the expected counts with ':' as doubles; e.g. {25.0, 50.0, 25.0} gives
     * "25.0:50.0:25.0".
     */
    public String getExpRatio() {
        String expRatio = ""+n_exp[0];
        for ( int i=1; i<n_exp.length; i++ )
            expRatio = expRatio.concat(":"+n_exp[i]);
        return expRatio;
    }
    public char[] getGenotype() {
        return genotype;
    }
    public int getMarkerType() {
        return markerType;
    }
    public int getN_data() {
        return n_data;
    }
    public double[] getN_exp() {
        return n_exp;
    }
    public int getN_miss() {
        return n_miss;
    }
    public int[] getN_obs() {
        return n_obs;
    }
    /**
     * The number of valid samples is the total minus the missing ones; e.g. 100 with 8 missing
     * gives 92.
     */
    public int getN_valid() {
        return n_data - n_miss;
    }
    /**
     * Joins the observed counts with ':'; e.g. {23, 52, 25} gives "23:52:25".
     */
    public String getObsRatio() {
        String obsRatio = ""+n_obs[0];
        for ( int i=1; i<n_obs.length; i++ )
            obsRatio = obsRatio + ":"+n_obs[i];
        return obsRatio;
    }
    public double getP() {
        return this.p;
    }
    public int getSegType() {
        return segType;
    }
    /**
     * Star levels are strict upper bounds: p = 0.004 gives "**", and a p of exactly 0.05 gives no
     * star.
     */
    public String getSigStars() {
        if ( p < 0 )    // -1: no test was possible
            return "";
        else if ( p < 0.001 )
            return "***";
        else if ( p < 0.01 )
            return "**";
        else if ( p < 0.05)
            return "*";
        else
            return "";
    }
    public void setChiSqr(double chiSqr) {
        this.chiSqr = chiSqr;
    }
    public void setGenotype(char[] genotype) {
        this.genotype = genotype;
    }
    public void setMarkerType(int markerType) {
        this.markerType = markerType;
    }
    public void setN_data(int n_data) {
        this.n_data = n_data;
    }
    public void setN_exp(double[] n_exp) {
        this.n_exp = n_exp;
    }
    public void setN_miss(int n_miss) {
        this.n_miss = n_miss;
    }
    public void setN_obs(int[] n_obs) {
        this.n_obs = n_obs;
    }
    public void setP(double p) {
        this.p = p;
    }
    public void setSegType(int segType) {
        this.segType = segType;
    }

}

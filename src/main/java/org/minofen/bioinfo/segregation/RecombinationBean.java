package org.minofen.bioinfo.segregation;

import java.io.Serializable;

/**
 * Recombination Fraction score bean
 */
public class RecombinationBean implements Serializable {
	private static final long serialVersionUID = 1319605142840402266L;

	/**
     * Chi-square value
     */
    private double chi2;

    /**
     * Error or Success
     */
    private boolean error;

    /**
     * LOD score for r
     */
    private double lod;

    /**
     * Total # of valid samples.
     */
    private int n;

    /**
     * P-value
     */
    private double p;
    /**
     * Ratio score; unknown (NaN) until set, so a pair left with an error links in no grouping
     */
    private double value = Double.NaN;

    /**
     * constructor
     */
    public RecombinationBean() {
	// A fresh bean reads as not significant: chi2 0, p 1 and LOD 0. n starts at 0 and value at
	// NaN.
	chi2 = 0.0;
	p = 1.0;
	lod = 0.0;
	// Callers must set the error flag themselves; it is never raised here.
	error = false;
    }

    /**
     * gets chi2 value
     * 
     * @return double
     */
    public double getChi2() {
	return chi2;
    }

    /**
     * gets LOD score value
     * 
     * @return double
     */
    public double getLod() {
	return lod;
    }

    /**
     * gets total # of valid samples.
     * 
     * @return int
     */
    public int getN() {
	return n;
    }

    /**
     * gets p-value
     * 
     * @return double
     */
    public double getP() {
	return p;
    }

    /**
     * gets recombination ratio
     * 
     * @return double
     */
    public double getValue() {
	// NaN until setValue is called, and any < or > comparison against NaN is false.
	return value;
    }

    /**
     * is error or success
     * 
     * @return boolean
     */
    public boolean isError() {
	return error;
    }

    /**
     * sets chi2 value
     * 
     * @param chi2
     *            double
     */
    public void setChi2(double chi2) {
	this.chi2 = chi2;
    }

    /**
     * sets error or success
     * 
     * @param error
     *            boolean
     */
    public void setError(boolean error) {
	this.error = error;
    }

    /**
     * sets LOD score value
     * 
     * @param lod
     *            double
     */
    public void setLod(double lod) {
	this.lod = lod;
    }

    /**
     * sets total # of valid samples.
     * 
     * @param n
     *            int
     */
    public void setN(int n) {
	this.n = n;
    }

    /**
     * sets p-value
     * 
     * @param p
     *            double
     */
    public void setP(double p) {
	this.p = p;
    }

    /**
     * set recombination rate value.
     * 
     * @param d
     *            double
     */
    public void setValue(double d) {
	// Passing NaN returns the score to its unknown state.
	value = d;
    }
}

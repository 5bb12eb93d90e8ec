package org.minofen.bioinfo.segregation;

/**
 * Genetic Map function
 */
public class MapFunction {
    public static final int MF_HALDANE = 0;
    public static final int MF_KOSAMBI = 1;
    /**
     * Returned for r >= 0.5, where the log formulas would be infinite or undefined.
     */
    public static final double MAX_DIST = 1000.0;
    public static final String MF_HALDANE_NAME = "Haldane";
    public static final String MF_KOSAMBI_NAME = "Kosambi";
    /**
     * Any value other than MF_KOSAMBI is treated as Haldane here and in getFunctionName.
     */
    private int function = MF_HALDANE;

    /**
     * constructor
     * 
     * @param function
     *            int by MapFunction constants
     */
    public MapFunction(int function) {
	this.function = function;
    }

    public MapFunction() {
    }

    /**
     * returns distance corresponding to given recombination rate
     * 
     * @param r
     *            double recombination rate
     * @return double distance
     */
    public double getDistance(double r) {
	double answer;
	if (function == MF_KOSAMBI) {
	    answer = getKosambiDistance(r);
	} else {
	    answer = getHaldaneDistance(r);
	}
	return answer;
    }

    /**
     * returns the number of map function
     * 
     * @return int
     */
    public int getFunction() {
	return function;
    }

    /**
     * gets map function name
     * 
     * @param function
     *            int
     * @return String
     */
    public static String getFunctionName(int function) {
	if (function == MF_KOSAMBI) {
	    return MF_KOSAMBI_NAME;
	} else {
	    return MF_HALDANE_NAME;
	}
    }

    /**
     * returns the distance corresponding to the Haldane recombination rate;
     * return very large double value if r is equal to or more than 0.5
     * 
     * @param r
     *            double recombination rate
     * @return double distance
     */
    public double getHaldaneDistance(double r) {
	if (r >= 0.5) {
	    return MAX_DIST;
	} else {
	    // Example: r = 0.2 gives -0.5*ln(0.6) ≈ 0.255.
	    return -0.5 * Math.log(1.0 - 2.0 * r);
	}
    }

    /**
     * gets Haldane's recombination rate
     * 
     * @param x
     *            double
     * @return double
     */
    public double getHaldaneRate(double x) {
	// Inverse of getHaldaneDistance. For example, 0.255 gives back about 0.2, and large x
	// approaches but never exceeds 0.5.
	return 0.5 * (1.0 - Math.exp(-2.0 * x));
    }

    /**
     * gets Kosambi's distance
     * 
     * @param r
     *            double
     * @return double
     */
    public double getKosambiDistance(double r) {
	if (r >= 0.5) {
	    return MAX_DIST;
	} else {
	    // Example: r = 0.2 gives 0.25*ln(1.4/0.6) ≈ 0.212.
	    return 0.25 * Math.log((1.0 + 2.0 * r) / (1.0 - 2.0 * r));
	}
    }

    /**
     * gets the Kosambi's recombination rate
     * 
     * @param x
     *            double
     * @return double
     */
    public double getKosambiRate(double x) {
	// Inverse of getKosambiDistance, e.g. 0.5*tanh(0.424) ≈ 0.2.
	return 0.5 * tanh(2.0 * x);
    }

    /**
     * gets recombination fraction
     * 
     * @param x
     *            double
     * @return double
     */
    public double getRate(double x) {
	double r;
	if (function == MF_KOSAMBI) {
	    r = getKosambiRate(x);
	} else {
	    r = getHaldaneRate(x);
	}
	return r;
    }

    /**
     * set map function
     * 
     * @param function
     *            int by MapFunction constants
     */
    public void setFunction(int function) {
	// Not checked, so an unknown code silently behaves as Haldane.
	this.function = function;
    }

    /**
     * computes hyperbolic tangent.
     * 
     * @param x
     *            double
     * @return double
     */
    private double tanh(double x) {
	// Each branch passes exp a non-positive argument so it cannot overflow for large |x|. Near
	// zero, the series x - x^3/3 avoids the cancellation of subtracting from 1; its error at 1e-3
	// is about 1e-16.
	double EPS5 = 1.0E-3; // below this, a Taylor series approximation is used
	if (x > EPS5) {
	    return 2.0 / (1.0 + Math.exp(-2.0 * x)) - 1.0;
	} else if (x < -EPS5) {
	    return 1.0 - 2.0 / (Math.exp(2.0 * x) + 1.0);
	} else {
	    return x * (1.0 - x * x / 3);
	}
    }
}

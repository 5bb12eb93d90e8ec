package org.minofen.bioinfo.common;

import java.io.Serializable;

/*
 * Bisection method (二分法)による方程式の解の計算.
 */
public class BisectionBean implements Serializable {
    private static final long serialVersionUID = -5493080134283787024L;

    /**
     * Zero counts with the negatives, not the positives. Callers return before a zero value
     * reaches this test.
     */
    private static boolean isSameSign(double a, double b) {
	int as = a > 0 ? 1 : 0;
	int bs = b > 0 ? 1 : 0;
	return as == bs;
    };

    /**
     * Finds a root of f between a and b by halving the bracket. The bounds may come in either
     * order, a negative precision counts as 0, and an Error is thrown when f(a) and f(b) have the
     * same sign.
     */
    public static double solve(Function f, double a, double b, double precision) {
	if (precision < 0)
	    precision = 0.0;

	// 1. initialization 初期化
	if (b < a) {
	    double w = a;
	    a = b;
	    b = w;
	} // ranking data ...the solution is computed on (a,b)
	double fa = f.of(a);
	if (fa == 0.0)
	    return a; // solution found!
	double fb = f.of(b);
	if (fb == 0.0)
	    return b; // solution found!
	if (isSameSign(fa, fb)) {
	    // the solution does not exist on (a,b)
	    throw new Error("The function f has the same sign both on a and b");
	} else { // 2. bisection main 2 分法
	    double x = (a + b) / 2.0;
	    // Stops once the midpoint is within precision of either end. With precision 0 it still
	    // ends, because the midpoint eventually rounds onto an endpoint.
	    while (x - a > precision && b - x > precision) { // repeat until (a,b) is
		// shorter than precision
		double fx = f.of(x);
		if (fx == 0.0)
		    return x; // solution found
		if (isSameSign(fx, fa)) {
		    a = x;
		    fa = fx;
		} else {
		    b = x;
		    fb = fx;
		}
		x = (a + b) / 2.0;
	    }
	    return x;
	}
    }

    public interface Function {
	public double of(double x);
    }
}

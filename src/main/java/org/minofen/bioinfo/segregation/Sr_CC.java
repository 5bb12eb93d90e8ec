package org.minofen.bioinfo.segregation;

import org.minofen.bioinfo.common.BisectionBean;

/**
 * Function passed to the bisection search; it is built from nine counts, m[0] through m[8], and an
 * input array with fewer entries throws.
 */
class Sr_CC  implements BisectionBean.Function {
	
	/***
	 * 
	 * While this class implements Function (the interface), that merely indicates that it contains    
	 * a method of with a prescribed shape: double of(double).
	 * When calling the bisection method, we do that, passing an instance of Sr_CC, and 
	 * the bisection can delegate the actual function to the Sr_CC method.
	 * The bisection method doesn't need to know which implementing class it's calling --- only that it's
	 * calling double of(double) .
	 */
	private double aa;
	private double bb;
	private double cc;
	private double dd;
	
	public Sr_CC(int m[]) {
		super();
		// The nine counts are pooled into four sums, and only these sums enter the function.
		aa = m[0] + m[8];
		bb = m[1] + m[3] + m[5] + m[7];
		cc = m[2] + m[6];
		dd = m[4];
	}
	
	public double of(double theta) {
		// At theta 0 the cc/theta term would divide by zero, so the largest double is returned and
		// the sign stays positive.
		if(theta == 0.0) return Double.MAX_VALUE;

		return ((- (2.0 * aa + bb) / (1.0 - theta)) + (bb + 2.0 * cc) / theta + (4.0 * theta - 2.0) * dd / (1.0 - 2.0 * theta + 2.0 * theta * theta));
	}
}

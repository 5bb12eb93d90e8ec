/*
 * Builds five weighted counts from entries 0 to 5 of m and evaluates a rational function of theta
 * from them, for use through BisectionBean.Function.
 */
package org.minofen.bioinfo.segregation;

import org.minofen.bioinfo.common.BisectionBean;

class Sr_CD implements BisectionBean.Function {
	private double aa;
	private double bb;
	private double cc;
	private double dd;
	private double ee;
	
	public Sr_CD(int m[]) {
		super();
		aa = m[0] + m[3] + 2 * m[5];
		bb =  m[0];
		cc = m[3] + m[4] + 2 * m[1];
		dd = m[4];
		ee = m[2];
	}
	
	public double of(double theta) {
		// Only theta of exactly zero is guarded, because cc / theta would divide by zero.
		if(theta == 0.0) return Double.MAX_VALUE;

		return (- aa / (1.0 - theta) + bb / (1.0 + theta) + cc / theta - dd / (2.0 - theta) + (2.0 * theta - 1.0) * ee / (1.0 - theta + theta * theta));
	}
}

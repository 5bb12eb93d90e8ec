/*
 * Uses the same grouping of m as Sr_DD_Cup but a different function of theta. It returns MAX_VALUE
 * at exactly zero, where cc / theta would divide by zero.
 */
package org.minofen.bioinfo.segregation;

import org.minofen.bioinfo.common.BisectionBean;

class Sr_DD_Rep implements BisectionBean.Function {
	private double aa;
	private double bb;
	private double cc;

	public Sr_DD_Rep(int m[]) {
		super();
		aa = m[0];
		bb =  m[1] + m[2];
		cc = m[3];
	}

	public double of(double theta) {
		if(theta == 0.0) return Double.MAX_VALUE;

		return(2.0 * theta * aa / (2.0 + theta * theta) - 2.0 * theta * bb / (1.0 - theta * theta) + 2.0 * cc / theta);
	}
}

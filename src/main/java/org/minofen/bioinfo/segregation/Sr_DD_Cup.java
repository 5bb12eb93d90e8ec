/*
 * Groups entries 0 to 3 of m into three counts, with entries 1 and 2 pooled, and evaluates a
 * function of theta from them for BisectionBean.
 */
package org.minofen.bioinfo.segregation;

import org.minofen.bioinfo.common.BisectionBean;

class Sr_DD_Cup  implements BisectionBean.Function {
	private double aa;
	private double bb;
	private double cc;
	
	public Sr_DD_Cup(int m[]) {
		super();
		aa = m[0];
		bb =  m[1] + m[2];
		cc = m[3];
	}
	
	public double of(double theta) {
		if(theta == 0.0) return Double.MAX_VALUE;

		return (-2.0 * (1.0 - theta) * aa / (3.0 - 2.0 * theta + theta * theta) + 2.0 * (1.0 - theta) * bb / (theta * (2.0 - theta)) - 2.0 * cc / (1.0 - theta));
	}
}

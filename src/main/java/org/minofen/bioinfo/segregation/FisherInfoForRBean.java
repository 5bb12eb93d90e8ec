/*
 * Gives Fisher information for the recombination fraction r from n individuals under several
 * population designs and marker-pair types, and each standard error as 1 over the square root of
 * that information. Except for the F2 dominant repulsion case, whose formula stays finite at r =
 * 0, each information method returns Double.MAX_VALUE at r = 0 instead of dividing by zero, so the
 * matching standard error is about 7.5e-155. Example for a backcross with n = 100 and r = 0.1:
 * information is 100 / 0.09 ≈ 1111.1, and the standard error is 1/33.33 ≈ 0.03. Doubled haploid
 * reuses the backcross formula.
 */
package org.minofen.bioinfo.segregation;

import java.io.Serializable;

/*
 * Fisher's information for estimate r (recombination rate)
 */

public class FisherInfoForRBean implements Serializable {
	private static final long serialVersionUID = -8079902472884678348L;
	
	
	public double getFisherInfo_BC(double n, double r) {
		if (r==0.0) return Double.MAX_VALUE;
		else return n / ( r*(1.0-r) );
	}

	public double getFisherInfo_DH(double n, double r) {
		return getFisherInfo_BC(n, r);
	}

	public double getFisherInfo_F2_CC(double n, double r) {
		if (r==0.0) return Double.MAX_VALUE;
		else return n*2.0*(1.0 - 3.0*r + 3.0*r*r)/(r*(1.0-r)*(1.0 - 2.0*r + 2.0*r*r));
	}

	public double getFisherInfo_F2_CD(double n, double r) {
		if (r==0.0) return Double.MAX_VALUE;
		else return 0.25*n*( (3.0+r)/(1.0-r) + (1.0-r)/(1.0+r) + (4.0-r)/r + r/(2.0-r)
					+ 2.0*(2.0*r*r-2.0*r-1.0)/(1.0-r+r*r) );
	}

	public double getFisherInfo_F2_DD_Cup(double n, double r) {
		if (r==0.0) return Double.MAX_VALUE;
		else return 2.0*n*(3.0-4.0*r+2.0*r*r)/(r*(2.0-r)*(3.0-2.0*r+r*r));
	}

	public double getFisherInfo_F2_DD_Rep(double n, double r) {
		return 2.0*n*(1.0 + 2.0*r*r)/((1.0-r*r)*(2.0+r*r));
	}

	public double getFisherInfo_RIL(double n, double r) {
		if (r==0.0) return Double.MAX_VALUE;
		else return 2.0*n/(r*(1.0+2.0*r)*(1.0+2.0*r));
	}

	public double getStd_BC(double n, double r) {
		return 1.0 / Math.sqrt(getFisherInfo_BC(n, r));
	}
	public double getStd_DH(double n, double r) {
		return getStd_BC(n, r);
	}

	public double getStd_F2_CC(double n, double r) {
		return 1.0 / Math.sqrt(getFisherInfo_F2_CC(n, r));
	}
	public double getStd_F2_CD(double n, double r) {
		return 1.0 / Math.sqrt(getFisherInfo_F2_CD(n, r));
	}
	public double getStd_F2_DD_Cup(double n, double r) {
		return 1.0 / Math.sqrt(getFisherInfo_F2_DD_Cup(n, r));
	}
	public double getStd_F2_DD_Rep(double n, double r) {
		return 1.0 / Math.sqrt(getFisherInfo_F2_DD_Rep(n, r));
	}
	public double getStd_RIL(double n, double r) {
		return 1.0 / Math.sqrt(getFisherInfo_RIL(n, r));
	}
}

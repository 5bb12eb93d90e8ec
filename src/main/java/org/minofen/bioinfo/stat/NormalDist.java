package org.minofen.bioinfo.stat;

import org.apache.commons.math3.special.Erf;

/**
 This is a class for the standard normal distribution.
*/
public class NormalDist
{
	/**
	 * Upper tail probability P(Z > z), e.g. 0.025 for z = 1.96.
	 */
	public static double getUpperProb(double z)
	{
		// Negative z gives values above 0.5, e.g. 0.975 for z = -1.96.
		return 0.5 * Erf.erfc(z / Math.sqrt(2.0));
	}
}

/*
 * Computes chi-square upper-tail probabilities with finite series, building odd degrees of freedom
 * on the normal tail and even ones on exp(-chi2/2); the lower tail is one minus the upper.
 */
package org.minofen.bioinfo.stat;

import static java.lang.Math.PI;
import static java.lang.Math.exp;
import static java.lang.Math.sqrt;

/**
 This is a class for Chi Square distribution.
*/
public class ChiSquareDist
{
	public static double getLowerProb(int df, double chi2)
	{
		return 1 - getUpperProb(df, chi2);
	}

	public static double getUpperProb(int df, double chi2)
	{
		double s, t;
		int k;

		if (((df & 1) != 0))
		{
			double  chi = sqrt(chi2);
			if (df == 1)
				return 2 * NormalDist.getUpperProb(chi);
			else
			{
				s = chi * exp(-0.5 * chi2) / sqrt(2 * PI);
				for(t = s, k = 3; k < df; k += 2)
					s += t *= chi2 / k;
				return  2 *(NormalDist.getUpperProb(chi) + s);
			}
		}
		else
		{
			s = exp(-0.5 * chi2);
			// Each pass multiplies the term by chi2/k, so df=4 gives exp(-chi2/2)(1+chi2/2).
			for(t = s, k = 2; k < df; k += 2)
				s += t *= chi2 / k;
			return s;
		}
	}
}

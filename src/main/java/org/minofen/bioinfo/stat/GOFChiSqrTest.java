package org.minofen.bioinfo.stat;

/**
 This is a class for Goodness of Fit Test for Chi Square.
*/
public class GOFChiSqrTest
{
	private int    n_class;
	private int[]  n_obs;
	private double[] n_exp;
	private double chiSqr = 0;
	private boolean calcChiSqr= false;

	public GOFChiSqrTest(int [] _n_obs, double[] _n_exp)
	{
		n_class = _n_obs.length;
		n_obs = _n_obs;
		n_exp = _n_exp;
	}

	public double getChiSqr()
	{
		chiSqr = 0;
		for(int i=0; i<n_class; i++)
		{
			// A zero expected count returns -1 and leaves calcChiSqr unset, so getP recomputes.
			if (n_exp[i] == 0)
				return -1;
			else
				chiSqr += (n_obs[i]-n_exp[i])*(n_obs[i]-n_exp[i])/n_exp[i];
		}
		calcChiSqr = true;
		return chiSqr;
	}

	public double getP()
	{
		if (!calcChiSqr)
			chiSqr = getChiSqr();
		// getChiSqr's -1 for a zero expected count has no probability, so P is -1 too.
		if (chiSqr < 0)
			return -1;

		// Degrees of freedom are classes minus one, e.g. four classes gives df 3.
		return ChiSquareDist.getUpperProb(n_class - 1, chiSqr);
	}
}

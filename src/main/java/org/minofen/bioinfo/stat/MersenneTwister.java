package org.minofen.bioinfo.stat;

/**
 * Mersenne Twister pseudo-random number generator. The generator is the one of Commons Math;
 * nextDouble and nextInt(int) come from it.
 */
public class MersenneTwister extends org.apache.commons.math3.random.MersenneTwister
{
	/**
	 * Seeds the generator from the current time.
	 */
	public MersenneTwister()
	{
		// Seeding from the time makes runs differ; pass a seed to repeat them.
		super();
	}

	public MersenneTwister(long seed)
	{
		super(seed);
	}
}

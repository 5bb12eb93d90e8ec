package org.minofen.bioinfo.antmap;

/**
 * A C-coded JNI Ant Colony Optimizer for Windows Systems.
 */
public class AntColonyJNI implements AntColonyOptimizer
{
    private AcoParamsBean params;   // Ant Colony Optimization Parameter

    private double [] dist_1d;      // distances between cities in one-dimension
    private int n_city;

    private long seed;

	/**
	 * Must match the name ACOFactory checks for the DLL file.
	 */
	private static String libname = "org_minofen_bioinfo_antmap_AntColonyJNI";
	
	static {
		// Loading happens once, when the class is first used. A missing library fails here with an
		// UnsatisfiedLinkError.
		System.loadLibrary(libname);
	}

    /**
     * Creates an AntColonyJNI with the specified parameters, distance matrix
     * and seed.
     * 
     * @param params
     * @param dist
     * @param seed
     */
    public AntColonyJNI (AcoParamsBean params, double [][] dist, long seed)
    {
        this.seed = seed;
        this.params = params;
        // The matrix is flattened row-major when the optimizer is built; later changes to dist are
        // not seen.
        this.dist_1d = convertDoubleArray2DTo1D (dist);
        n_city = dist.length;
    }


    /**
     * Creates an AntColonyJNI with the specified parameters, distance matrix
     * and System time as a seed.
     * 
     * @param params
     * @param dist
     */
    public AntColonyJNI (AcoParamsBean params, double [][] dist)
    {
        this (params, dist, System.currentTimeMillis());
    }


    /**
     * Returns the 1D distance array by reading the 2D distance array.
     * 
     * @param da_2d
     * @return the 1D distance array
     */
    private double [] convertDoubleArray2DTo1D (double [][] da_2d)
    {
        // Sizes the array from the first row, so every row is assumed to have the same length. An
        // empty matrix throws here.
        double [] da_1d = new double [da_2d.length * da_2d[0].length];

        for (int i=0; i<da_2d.length; i++)
            for (int j=0; j<da_2d[0].length; j++)
            {
                // Entry (i, j) goes to i*cols + j; in a 3×3 matrix, (1,2) maps to 5.
                da_1d[i*da_2d[0].length + j] = da_2d[i][j];
            }

        return da_1d;
    }


    /**
     * Returns the best tour on each iteration.
     * 
     * @return the best tour path on each iteration
     */
    public TourBean findBestTour ()
    {
        // create space to hold the best tourOrder
        int [] bestOrder = new int [n_city];

        // find the best tour
        double bestLength =
            findBestTour (params.getAlpha(), params.getBeta(), 
                params.getRho(), params.getQ(),
                params.getN_iteration(), params.getN_ant(), 
                params.getInit_tau(),
                params.getP_fancy(), params.getWeight(), 
                dist_1d, bestOrder);
    
        // The seed field is not passed to the native call.
        return new TourBean (bestLength, bestOrder);
    }


    /**
     * Returns the best tour length found.
     *
     * @param alpha
     * @param beta
     * @param rho
     * @param q
     * @param nIteration
     * @param nAnt
     * @param initTau
     * @param pFancy
     * @param weight
     * @param dist1d
     * @param bestOrder
     * @return the best tour length found
     */
    private native double findBestTour (double alpha, double beta, 
        double rho, double q, int nIteration, 
        int nAnt, double initTau, double pFancy, double weight,
        double [] dist1d, int [] bestOrder);


    /**
     * Returns the seed.
     * 
     * @return the seed
     */
    public long getSeed ()
    {
        return seed;
    }


    /**
     * Sets the seed.
     * 
     * @param seed
     */
    public void setSeed (long seed)
    {   
        this.seed = seed; 
    }
}

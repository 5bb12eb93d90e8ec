package org.minofen.bioinfo.antmap;

import org.minofen.bioinfo.stat.MersenneTwister;

/**
 * The AntColony class implements Ant Colony iterations.
 */
public class AntColony implements AntColonyOptimizer
{
    /**
     * The same object is mutated and returned by every findBestTour call, so it holds the best
     * tour across sessions.
     */
    TourBean bestTour;
    private double [][] dist;               // distances among cities
    private double [][] tau;                // traces
    private double [][] choice_info;        // matrix associated with tau and eta_beta
    private double [][] eta_beta;           // power of goodness

    /**
     * Stands in for zero or negative distances so 1/dist stays finite. With beta 5 the weight is
     * 1e40.
     */
    private final double MINIMUM_DIST = 1.0e-08;

    private MersenneTwister rand;   // Mersenne Twister
    private AcoParamsBean params;   // Ant Colony Otimization Parameter

    private int n_city;             // the number of cities
    int n_ant;                      // the number of ants
    private Ant [] ant;


    /**
     * Creates an AntColony with the specified parameters, distance matrix, and
     * the specified seed.
     *  
     * @param params
     * @param dist
     * @param seed
     */
    public AntColony (AcoParamsBean params, 
        double [][] dist, long seed)
    {

        this.bestTour = new TourBean();
        this.rand = new MersenneTwister (seed);
        this.params = params;
        this.dist = dist;

        // dist must be square. The diagonal of dist is never read.
        n_city = dist.length;        
        tau = new double [n_city][n_city];
        choice_info = new double [n_city][n_city];
        eta_beta = new double [n_city][n_city];

        // initialze pheromone trails
        double init_tau = params.getInit_tau();
        for (int i=0; i<n_city; i++)
            for (int j=i; j<n_city; j++)
            {
                tau [i][j] = init_tau;
                tau [j][i] = init_tau;
            }

        // initialize power of goodness
        double beta = params.getBeta();  
        for (int i=0; i<n_city; i++)
        {
            // Kept zero; the start weights come from tau alone in computeChoiceInfo.
            eta_beta[i][i] = 0.0;
        
            for (int j=i+1; j<n_city; j++)
            {
                if(dist[i][j] >  0.0)
                    eta_beta[i][j] = Math.pow (1.0/dist[i][j], beta);
                else
                    eta_beta[i][j] = Math.pow (1.0/MINIMUM_DIST, beta);
                
                eta_beta[j][i] = eta_beta[i][j];            
            }
        }

        // initialize ants
        n_ant = params.getN_ant();
        ant = new Ant [n_ant];
        // All ants share this colony's generator.
        for (int i=0; i<n_ant; i++)
            ant [i] = new Ant (params, n_city, rand);
    }


    /**
     * Creates an AntColony with the specified parameters and distance
     * matrix.
     *
     * @param params
     * @param dist
     */
    public AntColony (AcoParamsBean params, double [][] dist)
    {
        this (params, dist, System.currentTimeMillis());
    }


    
    
    /**
     * Replaces choice_info with the new value calculated on each iteration 
     * of ACO.
     */
    private void computeChoiceInfo ()
    {
        double alpha = params.getAlpha();

        for (int i=0; i<n_city; i++)
        {
            // The diagonal has no eta factor, so start choice depends on pheromone only.
            choice_info[i][i] = Math. pow (tau[i][i], alpha);

            for (int j=i+1; j<n_city; j++)
            {
                choice_info[i][j] = 
                    Math.pow (tau[i][j], alpha) * eta_beta[i][j];

                // copy to the other half
                choice_info[j][i] = choice_info[i][j];
            }
        }
    }


    /**
     * Returns the best tour on each iteration.
     * 
     * @return the best tour path on each iteration
     */
    public TourBean findBestTour ()
    {
        // Each call continues from the current tau and bestTour instead of starting again.
        int n_iteration = params.getN_iteration();


        for (int i=0; i<n_iteration; i++)
        {
            // (1) compute choice_info
            computeChoiceInfo();

            // (2) send artificial ants on a journey
            TourBean tempBest = sendAntsOnJourney ();

            // (3) potentially update global best path
            if (tempBest.getTourLength() < bestTour.getTourLength())
            {
                // Copies the values into the kept bean rather than replacing it, so earlier
                // references see the update.
                bestTour.setTourOrder (tempBest.getTourOrder());
                bestTour.setTourLength (tempBest.getTourLength());
            }

            // (4) update pherome levels
            updatePheromoneLevel ();
        }

        return bestTour;
    }


    /**
     * Returns the length of the tour by reading the input the tourOrder,
     * a tour represented by the order of visiting cities.
     *
     * @param tourOrder
     * @return the length of the tour
     */
    private double getTourLength (int [] tourOrder)
    {
        double tourLength = 0.0;

        // Open path length: there is no edge from the last city back to the first.
        for (int i=1; i<n_city; i++)
            tourLength += dist [tourOrder[i]][tourOrder[i-1]];
        return tourLength;
    }


    /**
     * Leaves trace by the best ant.
     */
    private void markBestTour ()
    {
        double weight = params.getWeight();

        // weight = 0.0 means the mechanism off
        if (weight <= 0.0)
            return ;

        double delta_tau = 0.0;
        double tourLength = bestTour.getTourLength();
        int [] tourOrder = bestTour.getTourOrder();

        // Get the delta_tau to change tau
        if (tourLength > 0.0)
            delta_tau = params.getQ() / tourLength;

        for (int i=1; i<tourOrder.length; i++)    
        {
            // The best tour gets weight times the normal deposit, for example 2 × Q/length.
            tau [tourOrder[i-1]] [tourOrder[i]] += delta_tau * weight;
            tau [tourOrder[i]] [tourOrder[i-1]] += delta_tau * weight;
        }

        // back to start point
        tau [tourOrder[0]][tourOrder[0]] += 
            delta_tau * weight;
        // tourOrder must hold n_city entries; the diagonal ends reinforce its endpoints as start
        // points.
        tau [tourOrder[n_city-1]][tourOrder[n_city-1]] += 
            delta_tau * weight;
    }


    /**
     * Sends ants to explore the space.
     *
     * @return the tour that has minimum length
     */
    private TourBean sendAntsOnJourney ()
    {
        TourBean tempBest = new TourBean();

        // set ants at start points
        for (int i=0; i<n_ant; i++)
        {
            // The reset must come before depart, or n_leg would overrun tourOrder.
            ant[i].prepareForJourney ();
            ant[i].depart (choice_info);
        }

        // ants tour all the cities
        for (int i=1; i<n_city; i++)
            for (int j=0; j<n_ant; j++)
                ant[j].move (choice_info);

        // calculate tour length
        for (int i=0; i<n_ant; i++)
        {
            int [] tourOrder = ant[i].getTourOrder();

            // The order is a copy, so tempBest keeps its own array.
            double tourLength = getTourLength (tourOrder);
            ant[i].setTourLength (tourLength);

            // update candidate best tour
            if (tourLength < tempBest.getTourLength())
            {
                tempBest.setTourOrder (tourOrder);
                tempBest.setTourLength (tourLength);
            }
        }

        return tempBest;
        
    }


    /**
     * Updates pheromone level by evaporating all the visited edge and
     * secreting by the column.
     *
     */
    private void updatePheromoneLevel ()
    {
        // rho is multiplied in, so it is the fraction kept: 0.5 halves every tau, diagonal
        // included.
        double rho = params.getRho();

        for (int i=0; i<n_city; i++)
            for (int j=0; j<n_city; j++)
            {
                // evaporation by one time epoch
                tau [i][j] = tau [i][j] * rho;
            }

        // secrete pheromone by the colony of ants
        for (int i=0; i<n_ant; i++)
            ant[i].secretePheromone (tau);

        // decide last
        markBestTour();
    }
}

package org.minofen.bioinfo.antmap;

import org.minofen.bioinfo.stat.MersenneTwister;

/**
 * The Ant class implements an ant. ants move in a two-dimensional space and
 * leaves pheromone. An ant decides the next city to visit, probabilistically
 * basing on the pheromone level on the edge.
 */
public class Ant
{
    /**
     * Parameters are read on every step, so changes take effect on the next tour.
     */
    private AcoParamsBean params;   // Ant Colony Otimization Parameter

    /**
     * Shared with the colony and all other ants, so the draw order affects every result for a
     * given seed.
     */
    private MersenneTwister rand;   // Mersenne Twister



    /**
     * Reset by prepareForJourney; must be cleared before each depart.
     */
    private boolean [] visited;     // to indicate whether a city has been 
                                    // visited

    private double [] p;            // city selection weight
    private int [] tourOrder;
    /**
     * Index of the next free slot in tourOrder. It equals the number of cities placed so far.
     */
    private int n_leg;              // number of legs the ant has traveled

    private double tourLength;

    private int currentCity;
    private int n_city;             // number of cities


    /**
     * Creates an Ant with the specified parameters, a MersenneTwister, and 
     * the specified number of cities.
     *
     * @param params
     * @param n_city
     * @param rand
     */
    public Ant (AcoParamsBean params, int n_city, MersenneTwister rand)
    {
        this.params = params;
        this.rand = rand;

        this.n_city = n_city;
        visited = new boolean [n_city];
        p = new double [n_city];
        tourOrder = new int [n_city];
 
        // The start is chosen again in depart; this value is never used for a tour.
        currentCity=0;
    }



    /**
     * Sets the ant in the specified choice information into the tour.
     *
     * @param choice_info
     */
    public void depart (double [][] choice_info)
    {
   
        // chose a starting point
        if(params.isRandomize()) {
        
            // With probability p_fancy the start is uniform; otherwise it is weighted by the
            // diagonal of choice_info.
            if (rand.nextDouble() < params.getP_fancy())
                currentCity = selectStartPointRandomly();
            else
                currentCity = selectStartPoint (choice_info);
        }
        else
            currentCity = selectStartPoint (choice_info);
    
        // adding to tourOrder
        tourOrder [n_leg] = currentCity;

        // marking this city visited
        visited [currentCity] = true;

        n_leg++;
    }


    /**
     * Returns the last city that needs to be vistied.
     *
     * @return the last city that needs to be vistied
     */
    private int getRemainder ()
    {
        // Used when one city is left, so it finds the single unvisited city without sampling.
        for (int i=0; i<n_city; i++)
            if (visited[i] == false)
                return i;

        // Reached only if every city is visited already.
        return 0;
    }


    /**
     * Returns the tourOrder array.
     *
     * @return the tourOrder array
     */
    public int [] getTourOrder () 
    {  
        // create a new array
        int [] order = new int [tourOrder.length];

        // copy the values
        for (int i=0; i<order.length; i++)
            order[i] = tourOrder[i];

        return order;
    }


    /**
     * Moves ants in the specified choice information.
     *
     * @param choice_info
     */
    public void move (double [][] choice_info)
    {
        // Must be called exactly n_city-1 times after depart; another call would write past
        // tourOrder.
        if (params.isRandomize()) {
        
            if (rand.nextDouble() < params.getP_fancy())
                currentCity = selectNextStopRandomly();
            else 
                currentCity = selectNextStop (choice_info);
        }
        else
            currentCity = selectNextStop (choice_info);

        // adding to tourOrder
        tourOrder [n_leg] = currentCity;

        // marking this city visited
        visited [currentCity] = true;

        n_leg ++;
    }


   
    /**
     * Initializes tour information and visited status.
     */
    public void prepareForJourney()
    {
        // clearing visit status
        for (int i=0; i<n_city; i++)
            visited[i] = false;

        // n_leg must be zero before depart writes slot 0.
        n_leg = 0;
        tourLength = 0.0;
    }
   

    /**
     * Secretes pheromone.
     * 
     * @param tau
     */
    public void secretePheromone (double [][] tau)
    {
        double delta_tau = 0.0;

		// Get the delta_tau to change tau
        if (tourLength > 0.0)
        	delta_tau = params.getQ() / tourLength;


        // Adds Q/length to both directions of each consecutive pair, keeping tau symmetric. A zero
        // length deposits nothing.
        for (int i=1; i<n_city; i++)    
        {
            tau [tourOrder[i-1]] [tourOrder[i]] += delta_tau;
            tau [tourOrder[i]] [tourOrder[i-1]] += delta_tau;
        }
        // The tour ends are marked on the diagonal, which selectStartPoint uses as start weights.
        tau [tourOrder[0]][tourOrder[0]] += delta_tau;
        tau [tourOrder[n_city-1]][tourOrder[n_city-1]] += delta_tau;
    }


    /**
     * Returns an int representing the next city.
     *
     * @param choice_info
     * @return an int representing the next city
     */
    private int selectNextStop (double [][] choice_info)
    {
        // With one city left, the draw is skipped.
        if (n_leg == n_city - 1)
            return getRemainder();

        // calculate selection weights --- denominator
        double sum = 0.0;
        for (int i=0; i<n_city; i++)
        {
            if (visited[i] == false)
                sum += choice_info [currentCity][i];
        }

        // Roulette wheel: city i is picked with probability choice_info[current][i] over the sum.
        // If all weights are 0, value is 0 and the first unvisited city is picked.
        double value = sum * rand.nextDouble();

        sum = 0;
        for (int i=0; i<n_city; i++)
        {
            if (visited[i] == false)
            {
                sum += choice_info [currentCity][i];

                if (sum >= value)
                    return i;
            }
        }

        // Reached only if rounding leaves value above the final sum.
        return 0;
    }


    /**
     * Returns an int representing the next stop randomly.
     *
     * @return an int representing the next stop randomly
     */
    private int selectNextStopRandomly ()
    {
        if (n_leg == n_city - 1)
            return getRemainder();

    
        // Counts unvisited cities so each one is chosen with equal probability.
        double sum = 0.0;
        for (int i=0; i<n_city; i++)
        {
            if (visited[i] == false)
                sum ++;
        }
    
        // The loop retries after a miss. sum is reset to 0 for the running count, so value is
        // never rescaled from a zero total.
        while (true) {
    
            double value = sum * rand.nextDouble();
    
            sum = 0;

            for (int i=0; i<n_city; i++)
            {
                if (visited[i] == false)
                {
                    sum ++;

                    if (sum >= value)
                        return i;
                }
            }
        } 
    }
   

    /**
     * Returns an int representing a start point of this tour.
     *
     * @param choice_info
     * @return an int representing a start point of this tour
     */
    private int selectStartPoint (double [][] choice_info)
    {
        double sum = 0.0;
        for (int i=0; i<n_city; i++)
        {
          // The diagonal of choice_info acts as each city's start weight; it is tau on the
          // diagonal, raised to alpha.
          p [i] = choice_info [i][i];
          sum += p[i];
        }

        // Loops until a city is hit. With value in [0, sum), the first pass normally returns.
        while (true) {

            double value = sum * rand.nextDouble();
    
            sum = 0;
            
            for (int i=0; i<n_city; i++)
            {
                sum += p[i];
    
                if (sum >= value)
                    return i;
            }
        }
    }



    /**
     * Returns an int representing a randomly chosen start point for
     * this tour.
     *
     * @return an int representing a randomly chosen start point for
     * this tour
     */
    private int selectStartPointRandomly ()
    {

        // Equal weights give a uniform start; for 4 cities each has probability 0.25.
        double sum = 0.0;
        for (int i=0; i<n_city; i++)
        {
            p [i] = 1.0;
            sum += p[i];
        }
   
        while (true) {
    
            double value = sum * rand.nextDouble();
    
            sum = 0;
            
            for (int i=0; i<n_city; i++)
            {
                sum += p[i];
    
                if (sum >= value)
                    return i;
            }
        }
    }


    /**
     * Sets the length of the tours into the specified tourlength.
     * 
     * @param tourlength
     */
    public void setTourLength (double tourlength)
    {
        this.tourLength = tourlength;
    }
}

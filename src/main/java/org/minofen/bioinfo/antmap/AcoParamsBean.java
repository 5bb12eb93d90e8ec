package org.minofen.bioinfo.antmap;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

/**
 * The AcoParamsBean class contains parameters for the Ant Colony Optimization.
 */
public class AcoParamsBean implements Serializable {

    /**
     * Fixed so that serialized beans stay readable when the class changes.
     */
    private final static long serialVersionUID = 1666077872937285707L;
    /**
     * The field initializers are defaults. The constructor overwrites them from aco.properties in
     * declaration order.
     */
    private double alpha = 1.0; // alpha: power parameter for pheromone
    
    private double beta = 5.0; // beta: power parameter for goodness, 1/dist

    private double rho = 0.5; // rho: trail pheromone decay coefficient

    private double q = 10.0; // Q: weight for pheromone added by ant

    private int n_iteration = 1000; // the number of cycles of ACO process

    private int n_ant = 20; // the number of ants

    /**
     * Start value for every tau entry, diagonal included; kept small so early deposits dominate.
     */
    private double init_tau = 1.0e-8; // initial value of tau on every arc

    /**
     * At 0.0 isRandomize is false and ants never draw the extra random number for a fanciful step.
     */
    private double p_fancy = 0.005; // p_fancy: probability of fanciful choice
                                    // of next stop

    private double weight = 2.0; // weight for the best tour

    /**
     * Creates an AcoParamsBean by reading pre-specified parameter values from
     * "aco.properties".
     */
    public AcoParamsBean() {
        // If any property is missing or unparsable, parsing stops at that key. Fields assigned
        // before it keep the file values, and the rest keep their defaults.
        try (InputStream in = getClass().getResourceAsStream("aco.properties")) {
            Properties prop = new Properties();
            prop.load(in);
            
            // The keys are case sensitive here, unlike in AcoParamsReader.
            alpha = Double.valueOf(prop.getProperty("alpha")).doubleValue();
            beta = Double.valueOf(prop.getProperty("beta")).doubleValue();
            rho = Double.valueOf(prop.getProperty("rho")).doubleValue();
            q = Double.valueOf(prop.getProperty("q")).doubleValue();
            n_iteration =
                Integer.valueOf(prop.getProperty("n_iteration")).intValue();
            n_ant = Integer.valueOf(prop.getProperty("n_ant")).intValue();
            init_tau = Double.valueOf(prop.getProperty("init_tau"))
                    .doubleValue();
            p_fancy = Double.valueOf(prop.getProperty("p_fancy"))
                    .doubleValue();
            weight = Double.valueOf(prop.getProperty("weight")).doubleValue();
            
        } catch (Exception e) {
            ; // ignore
        }
    }

    /**
     * Returns the alpha parameter.
     * 
     * @return the alpha parameter
     */
    public double getAlpha() {
        return alpha;
    }

    /**
     * Returns the beta parameter.
     * 
     * @return the beta parameter
     */
    public double getBeta() {
        return beta;
    }

    /**
     * Returns the initial value of tau on every arc.
     * 
     * @return the initial value of tau on every arc
     */
    public double getInit_tau() {
        return init_tau;
    }

    /**
     * Returns the number of ants.
     * 
     * @return the number of ants
     */
    public int getN_ant() {
        return n_ant;
    }

    /**
     * Returns the number of cycles of ACO process.
     * 
     * @return the number of cycles of ACO process
     */
    public int getN_iteration() {
        return n_iteration;
    }

    /**
     * Returns the probability of fanciful choice of next stop.
     * 
     * @return the probability of fanciful choice of next stop
     */
    public double getP_fancy() {
        return p_fancy;
    }

    /**
     * Returns the weight for pheromone added by ant.
     * 
     * @return the weight for pheromone added by ant
     */
    public double getQ() {
        return q;
    }

    /**
     * Returns the trail pheromone decay coefficient.
     * 
     * @return the trail pheromone decay coefficient
     */
    public double getRho() {
        return rho;
    }

    /**
     * Returns the weight for the best tour
     * 
     * @return the weight for the best tour
     */
    public double getWeight() {
        return weight;
    }

    /**
     * Returns true if the p_fancy is not zero; returns false, otherwise.
     * 
     * @return true if the p_fancy is not zero; returns false, otherwise
     */
    public boolean isRandomize() {
        // Exact comparison: any nonzero value, even a negative one, turns randomizing on.
        if (p_fancy == 0.0)
            return false;
        else
            return true;
    }

    /**
     * Sets the alpha.
     * 
     * @param d -
     *            new value of alpha
     */
    public void setAlpha(double d) {
        alpha = d;
    }

    /**
     * Sets the beta.
     * 
     * @param d -
     *            new value of beta
     */
    public void setBeta(double d) {
        beta = d;
    }

    /**
     * Sets the initial value of tau on every arc.
     * 
     * @param d -
     *            new value of initial tau on every arc
     */
    public void setInit_tau(double d) {
        init_tau = d;
    }

    /**
     * Sets the number of ants.
     * 
     * @param i -
     *            new number of ants
     */
    public void setN_ant(int i) {
        n_ant = i;
    }

    /**
     * Sets the number of cycles of ACO process.
     * 
     * @param i -
     *            new number of cycles of ACO process
     */
    public void setN_iteration(int i) {
        n_iteration = i;
    }

    /**
     * Sets the probability of fanciful choice of next stop.
     * 
     * @param d -
     *            new value of the probability of fanciful choice of next stop.
     */
    public void setP_fancy(double d) {
        p_fancy = d;
    }

    /**
     * Sets the weight for pheromone added by ant.
     * 
     * @param d -
     *            new weight for pheromone added by ant
     */
    public void setQ(double d) {
        q = d;
    }

    /**
     * Sets the trail pheromone decay coefficient.
     * 
     * @param d -
     *            new trail pheromone decay coefficient
     */
    public void setRho(double d) {
        rho = d;
    }

    /**
     * Sets the weight for the best tour.
     * 
     * @param d -
     *            new weight for the best tour
     */
    public void setWeight(double d) {
        weight = d;
    }

    /**
     * Displays the Aco parameter values.
     */
    public void show() {
        System.out.println("alpha=" + alpha);
        System.out.println("beta=" + beta);
        System.out.println("rho=" + rho);
        System.out.println("q=" + q);
        System.out.println("n_iteration=" + n_iteration);
        System.out.println("n_ant=" + n_ant);
        System.out.println("init_tau=" + init_tau);
        System.out.println("p_fancy=" + p_fancy);
        System.out.println("weight=" + weight);
    }
}

package org.minofen.bioinfo.antmap;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

/**
 * Factory for ACO Implementations.
 */
public class ACOFactory {
    /**
     * Base name of the native library; the factory looks for this name plus ".dll" in the working
     * directory before choosing the JNI optimizer.
     */
    private static String libname = "org_minofen_bioinfo_antmap_AntColonyJNI";
    private boolean useJni = false;

    /**
     * Initializes an ACOFactory.
     */
    public ACOFactory() {
        // Any failure here, including a missing properties file (null stream) or an absent key,
        // leaves useJni false, so the pure Java optimizer is the default.
        try (InputStream in =
                getClass().getResourceAsStream("aco.properties")) {
            Properties prop = new Properties();
            prop.load(in);
            // Boolean.valueOf is true only for "true" in any case; a missing or misspelled value
            // means false.
            useJni = Boolean.valueOf(prop.getProperty("use_jni"))
                    .booleanValue();
        } catch (Exception e) {
            ; // ignore
        }
    }

    /**
     * Retrieves an AntColonyOptimizer.
     * 
     * @param params
     *            representing ACO Parameters.
     * @param dist
     *            representing the DistanceMatrix for this problem.
     * @param seed
     *            value of the seed.
     * @return the requested AntColonyOptimizer
     */
    public AntColonyOptimizer getAntColonyOptimizer(AcoParamsBean params,
            double[][] dist, long seed) {
        // All three checks must pass: the flag, a Windows OS name, and the DLL present relative to
        // the current directory. Otherwise the Java colony is used.
        if (useJni && System.getProperty("os.name").startsWith("Windows")
                && (new File(libname + ".dll")).exists()) {
            // Does JNI work?
            return new AntColonyJNI(params, dist, seed);
        } else {
            return new AntColony(params, dist, seed);
        }
    }

    /**
     * Retrieves an AntColonyOptimizer using System time as a seed.
     * 
     * @param params
     *            representing ACO Parameters.
     * @param dist
     *            representing the DistanceMatrix for this problem.
     * @return the requested AntColonyOptimizer
     */
    public AntColonyOptimizer getAntColonyOptimizer(AcoParamsBean params,
            double[][] dist) {
        // Same selection rule as the seeded overload; both overloads must be kept in step.
        if (useJni && System.getProperty("os.name").startsWith("Windows")
                && (new File(libname + ".dll")).exists()) {
            // Does JNI work?
            return new AntColonyJNI(params, dist);
        } else {
            return new AntColony(params, dist);
        }
    }
}

/*
 * Reads a text file of key=value lines into an AcoParamsBean; it parses the format that
 * AcoParamsWriter produces. The bean starts from its own defaults and each recognised key
 * overrides one value, so a file naming only some keys still gives a full parameter set.
 */
package org.minofen.bioinfo.antmap;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.StringTokenizer;

/**
 * Reads ACO parameters from external file.
 */
public class AcoParamsReader {

    /**
     * Creates an AcoParamsReader.  Does nothing.
     */
    public AcoParamsReader() {
    }

    /**
     * Loads an AcoParamsBean created for a given filename.
     * 
     * @param fileName
     * @return the AcoParamsBean created for the given filename
     */
    public AcoParamsBean loadAcoParamsBean(String fileName) throws Exception {

        FileReader fr = new FileReader(fileName);
        // Created before parsing so that any key missing from the file keeps the value set by the
        // bean's constructor.
        AcoParamsBean acoParamsBean = new AcoParamsBean();

        try {
            BufferedReader br = new BufferedReader(fr);

            while (br.ready()) {
                String line = br.readLine();

                // Blank lines and "#" lines, such as the writer's headers and date, are skipped.
                if (line.length() == 0) continue;
                if (line.startsWith("#")) continue;
                // "rho=0.5" splits into "rho" and "0.5"; tokens are not trimmed, so "rho = 0.5"
                // gives the key "rho ", which matches nothing.
                StringTokenizer st = new StringTokenizer(line, "=");
                String key = st.nextToken();

                // Keys match case-insensitively and unknown keys are ignored. A known key with no
                // value, or a non-numeric value, throws and ends the load.
                if (key.equalsIgnoreCase("alpha"))
                    acoParamsBean.setAlpha(new Double(st.nextToken())
                            .doubleValue());
                else if (key.equalsIgnoreCase("beta"))
                    acoParamsBean
                            .setBeta(new Double(st.nextToken()).doubleValue());
                else if (key.equalsIgnoreCase("rho"))
                    acoParamsBean
                            .setRho(new Double(st.nextToken()).doubleValue());
                else if (key.equalsIgnoreCase("q"))
                    acoParamsBean.setQ(new Double(st.nextToken()).doubleValue());
                else if (key.equalsIgnoreCase("n_iteration"))
                    acoParamsBean.setN_iteration(new Integer(st.nextToken())
                            .intValue());
                else if (key.equalsIgnoreCase("n_ant"))
                    acoParamsBean.setN_ant(new Integer(st.nextToken())
                            .intValue());
                else if (key.equalsIgnoreCase("init_tau"))
                    acoParamsBean.setInit_tau(new Double(st.nextToken())
                            .doubleValue());
                else if (key.equalsIgnoreCase("p_fancy"))
                    acoParamsBean.setP_fancy(new Double(st.nextToken())
                            .doubleValue());
                else if (key.equalsIgnoreCase("weight"))
                    acoParamsBean.setWeight(new Double(st.nextToken())
                            .doubleValue());
            } // while
        } finally {
            // Closing the FileReader on success or failure also frees the BufferedReader built on
            // it.
            fr.close();
        }
        return acoParamsBean;
    }
}

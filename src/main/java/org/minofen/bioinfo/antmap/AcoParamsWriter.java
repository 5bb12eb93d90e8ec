/*
 * Writes every AcoParamsBean value to a text file as key=value lines under a header with the save
 * time. Each line has a "#" description before it, and a blank line separates entries.
 * AcoParamsReader parses this format, so a saved file loads back to the same values.
 */
package org.minofen.bioinfo.antmap;

import java.io.FileWriter;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes ACO parameters to the external file.
 */
public class AcoParamsWriter {

    /**
     * Creates an AcoParamsWriter. Does nothing.
     */
    public AcoParamsWriter() {
    }

    /**
     * Saves an acoParamsBean into fileName.
     * 
     * @param fileName
     * @param acoParamsBean
     * @throws Exception
     */
    public void saveAcoParamsBean(String fileName, AcoParamsBean acoParamsBean)
            throws Exception {

        FileWriter fw = new FileWriter(fileName);
        // The whole file is built in one string and written with a single call at the end.
        String buf = "# Ant Colony Optimization Parameters\n";

        // A US locale gives an English header on any platform; the reader skips it as a comment
        // line.
        DateFormat dateFormat =
            DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.LONG,
                    Locale.US);

        buf += "# " + dateFormat.format(new Date()) + "\n\n";

        // alpha
        buf += "# alpha\n";
        buf += "alpha=" + acoParamsBean.getAlpha() + "\n\n";

        // beta
        buf += "# beta\n";
        buf += "beta=" + acoParamsBean.getBeta() + "\n\n";

        // rho 
        buf += "# rho - trail pheromone decay coefficient\n";
        buf += "rho=" + acoParamsBean.getRho() + "\n\n";

        // Q
        buf += "# Q - weight for pheromone added by ant\n";
        // Written as uppercase "Q"; the reader matches keys case-insensitively, so this still sets
        // q.
        buf += "Q=" + acoParamsBean.getQ() + "\n\n";

        // n_iteration
        buf += "# n_iteration - the number of cycles of ACO process\n";
        buf += "n_iteration=" + acoParamsBean.getN_iteration() + "\n\n";

        // n_ant
        buf += "# n_ant - the number of ants\n";
        buf += "n_ant=" + acoParamsBean.getN_ant() + "\n\n";

        // initial tau
        buf += "# init_tau - initial value of tau, tau(0)\n";
        buf += "init_tau=" + acoParamsBean.getInit_tau() + "\n\n";

        // p_fancy
        buf += "# p_fancy - probability of fanciful choice of next stop\n";
        buf += "p_fancy=" + acoParamsBean.getP_fancy() + "\n\n";

        // weight
        buf += "# weight - weight for the best tour\n";
        buf += "weight=" + acoParamsBean.getWeight() + "\n";

        // FileWriter replaces any existing file of that name.
        fw.write(buf);
        fw.close();
    }
}

package org.minofen.bioinfo.antmap;

import java.util.ArrayList;

import org.minofen.bioinfo.segregation.SegType;

/**
 * Checks segregation data for what SegDataReader leaves unchecked.
 */
public class SegDataVerifier {

    /**
     * Calls each segregation type allows, indexed by SegType code; '-' is a missing call.
     */
    private static final String[] VALID_CALLS = {"ABHCD-", "AH-", "AB-", "AB-"};

    /**
     * Returns the errors found: an unknown segregation type, a marker the header declares but the
     * file lacks, a marker with fewer calls than individuals, and calls its type does not allow.
     * 
     * @param segDataBean
     * @return the error messages; empty when the data are sound
     */
    public String[] verify(SegDataBean segDataBean) {
        ArrayList<String> error = new ArrayList<String>();
        int segType = segDataBean.getSegType();
        char[][] genotypeData = segDataBean.getGenotypeData();
        String[] markerName = segDataBean.getMarkerName();

        if (segType < SegType.ST_F2 || segType > SegType.ST_DH) {
            error.add("Unknown segregation type: " + segType);
            return error.toArray(new String[0]);
        }

        for (int i = 0; i < genotypeData.length; i++) {
            // A marker the file never reached keeps a null name and no calls.
            if (markerName[i] == null) {
                error.add("Marker #" + (i + 1) + ": not found (" + genotypeData.length
                        + " markers are declared)");
                continue;
            }
            for (int j = 0; j < genotypeData[i].length; j++) {
                char c = genotypeData[i][j];
                // Calls the file did not reach stay '\0'.
                if (c == '\0') {
                    error.add("Marker " + markerName[i] + ": only " + j + " of "
                            + genotypeData[i].length + " calls are found");
                    break;
                }
                if (VALID_CALLS[segType].indexOf(c) < 0) {
                    error.add("Marker " + markerName[i] + ", individual " + (j + 1)
                            + ": '" + c + "' is not a call of " + SegType.getSegTypeName(segType)
                            + " data");
                }
            }
        }
        return error.toArray(new String[0]);
    }
}

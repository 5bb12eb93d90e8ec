package org.minofen.bioinfo.antmap;

import java.text.DecimalFormat;

import org.minofen.bioinfo.common.StringFormat;
import org.minofen.bioinfo.segregation.SegRatioBean;
import org.minofen.bioinfo.segregation.SegRatioTest;

/**
 * Tests the segregation ratio of every marker in segregation data.
 */
public class SegRatioTester {

    /**
     * Returns one line a marker, in the columns of the header
     * "Marker       N       Ratio    Chi^2   P": name, number of valid calls, observed ratio,
     * chi-square, and P value followed by its significance stars.
     * 
     * @param segDataBean
     * @return one line a marker
     */
    public String[] testAllLoci(SegDataBean segDataBean) {
        char[][] genotypeData = segDataBean.getGenotypeData();
        String[] markerName = segDataBean.getMarkerName();
        String[] message = new String[genotypeData.length];

        SegRatioTest segRatioTest = new SegRatioTest();
        StringFormat stringFormat = new StringFormat();
        DecimalFormat chiFormat = new DecimalFormat("0.000");
        DecimalFormat pFormat = new DecimalFormat("0.0000");

        for (int i = 0; i < genotypeData.length; i++) {
            SegRatioBean bean = segRatioTest.test(segDataBean.getSegType(), genotypeData[i]);
            // Each column is padded to its header's width less one, then a space keeps columns
            // apart even when a value is wider.
            message[i] =
                stringFormat.format(markerName[i], 12, true) + " "
                + stringFormat.format(Integer.toString(bean.getN_valid()), 7, true) + " "
                + stringFormat.format(bean.getObsRatio(), 8, true) + " "
                + stringFormat.format(chiFormat.format(bean.getChiSqr()), 7, true) + " "
                + pFormat.format(bean.getP()) + " " + bean.getSigStars();
        }
        return message;
    }
}

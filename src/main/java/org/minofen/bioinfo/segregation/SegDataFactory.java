/*
 * Collects chromosomes and renders simulated progeny as text lines. The first line holds the
 * SegType data type code, the second the progeny count, the total marker count and a 0, and the
 * third is blank. Each marker then gets a line with its name prefixed by '*' and padded to ten
 * characters, followed by one genotype character per progeny. The marker total is summed as each
 * chromosome is added, so it reflects the counts at that time.
 */
package org.minofen.bioinfo.segregation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.minofen.bioinfo.common.StringFormat;

/** Factory of segregation data */
public class SegDataFactory {

    private List chromoArray;
    private int nChromo;
    private int nMarker;

    public SegDataFactory() {
	chromoArray = new ArrayList();
	nChromo = 0;
	nMarker = 0;
    }

    public void addChromosome(Chromosome chr) {
	chromoArray.add(chr);
	nChromo++;
	nMarker += chr.getNMarker();
    }

    public List getSegData(int nProgeny, int segType, double missingRate) {
	List segData = new ArrayList();

	segData.add("data type " + SegType.getSegTypeCode(segType));
	segData.add(nProgeny + " " + nMarker + " " + " 0");
	segData.add("");

	Iterator iterator = chromoArray.iterator();
	while (iterator.hasNext()) {
	    Chromosome chromo = (Chromosome) iterator.next();
	    char[][] segDataMatrix = getSegDataMatrix(nProgeny, chromo, segType,
		    missingRate);
	    String[] markerName = chromo.getMarkerNameArray();

	    for (int i = 0; i < chromo.getNMarker(); i++) {
		// Rows longer than 60 progeny continue on indented lines aligned with the name column;
		// e.g. 130 progeny give rows of 60, 60 and 10.
		String buf = new StringFormat().format("*" + markerName[i], 10,
			true);
		for (int j = 0; j < nProgeny; j++) {
		    // wrap every 60 progeny, indented past the marker name column
		    if (j > 0 && j % 60 == 0)
			buf += "\n          ";
		    buf += segDataMatrix[i][j];
		}
		segData.add(buf);
	    }
	}
	return segData;
    }

    private char[][] getSegDataMatrix(int nProgeny, Chromosome chromo,
	    int segType, double missingRate) {
	// The rows are markers and the columns are progeny. Each column is one individual from one
	// getPhenotype call, coded 1 A, 2 B, 3 H, 4 C, 5 D, and '-' for missing or any other value.
	char[][] segDataMatrix = new char[chromo.getNMarker()][nProgeny];
	for (int i = 0; i < nProgeny; i++) {
	    int[] tmp = chromo.getPhenotype(segType, missingRate);
	    for (int j = 0; j < tmp.length; j++) {
		char code;
		switch (tmp[j]) {
		case 1:
		    code = 'A';
		    break;
		case 2:
		    code = 'B';
		    break;
		case 3:
		    code = 'H';
		    break;
		case 4:
		    code = 'C';
		    break;
		case 5:
		    code = 'D';
		    break;
		default:
		    code = '-';
		    break;
		}
		segDataMatrix[j][i] = code;
	    }
	}
	return segDataMatrix;
    }
}

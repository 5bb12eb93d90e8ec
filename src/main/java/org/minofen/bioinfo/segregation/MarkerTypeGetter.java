/*
 * Infers a marker type from its genotype characters: the first 'H', 'D' or 'C' decides codominant,
 * dominant P1 or dominant P2.
 */
package org.minofen.bioinfo.segregation;

/**
 * Utility Class for Marker Type.
 */
public class MarkerTypeGetter {

    public MarkerTypeGetter() {
    }

    /**
     * With no such character the result is codominant; e.g. "A-DB" stops at 'D' and gives
     * MT_DOM_P1.
     */
    public int getMarkerType(char[] l) {
	int markerType = MarkerType.MT_CODOM;
	for (int i = 0; i < l.length; i++) {
	    if (l[i] == 'H') { // heterozygote means codominant
		markerType = MarkerType.MT_CODOM;
		break;
	    }
	    if (l[i] == 'D') {
		markerType = MarkerType.MT_DOM_P1;
		break;
	    }
	    if (l[i] == 'C') {
		markerType = MarkerType.MT_DOM_P2;
		break;
	    }
	}
	return markerType;
    }

    public int[] getMarkerTypeArray(char[][] ls) {
	int[] markerTypeArray = new int[ls.length];
	for (int i = 0; i < ls.length; i++) {
	    markerTypeArray[i] = getMarkerType(ls[i]);
	}
	return markerTypeArray;
    }
}

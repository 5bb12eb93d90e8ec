/*
 * Keeps a chromosome's markers sorted by location and simulates progeny from them. getGamete walks
 * the markers in order and switches parental origin by chance at each step; getZygote joins one or
 * two gametes according to the SegType population; getPhenotype turns zygote codes into observed
 * codes by marker dominance and can blank some as missing. All of these draw from the one Random
 * held by the chromosome, so each call yields a new simulated individual, and separate calls don't
 * describe the same individual.
 */
package org.minofen.bioinfo.segregation;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/** Chromosome */
public class Chromosome {
    /**
     * Ordered ascending by location by addMarker; nMarker counts additions and length holds the
     * largest location added, starting at 0.0.
     */
    private List markerArray;
    private String name;
    private int nMarker;
    private double length;
    private Random random;

    public Chromosome(String name) {
	this.name = name;
	nMarker = 0;
	markerArray = new LinkedList();
	random = new Random();
    }

    public Chromosome() {
	this("NA");
    }

    /**
     * Scans for the first marker lying beyond the new location and inserts before it, so equal
     * locations keep insertion order; e.g. existing 0.1 and 0.3 with new 0.2 gives index 1. The
     * marker's own location is overwritten.
     */
    public void addMarker(Marker marker, double location) {
	Iterator iterator = markerArray.iterator();
	int counter = 0;
	while (iterator.hasNext()) {
	    double l = ((Marker) iterator.next()).getLocation();
	    if (l > location)
		break;
	    counter++;
	}
	marker.setLocation(location);
	markerArray.add(counter, marker);
	if (location > length)
	    length = location;
	nMarker++;
    }

    public int[] getGamete() {
	Iterator iterator = markerArray.iterator();
	boolean[] boolGamete = new boolean[markerArray.size()];
	// The parental origin at the start of the chromosome is a fair coin toss.
	boolean prevState = random.nextBoolean();
	double prevLocation = 0.0;
	int counter = 0;
	while (iterator.hasNext()) {
	    Marker marker = (Marker) iterator.next();
	    // The distance from the previous marker, measured from 0.0 for the first marker, is used
	    // directly as the chance of a switch: 0.05 gives a 5% chance, and 1.0 or more always
	    // switches.
	    double distance = marker.getLocation() - prevLocation;
	    if (random.nextDouble() < distance) {
		// recombination event occurred!
		boolGamete[counter] = !prevState;
	    } else {
		boolGamete[counter] = prevState;
	    }
	    prevState = boolGamete[counter];
	    prevLocation = marker.getLocation();
	    counter++;
	}
	// Origin true is coded 1 and false is coded 2.
	int[] gamete = new int[boolGamete.length];
	for (int i = 0; i < boolGamete.length; i++) {
	     if (boolGamete[i]==true)
	         gamete[i]=1;
	     else
	         gamete[i]=2;
	}
	return gamete;
    }

    public double getLength() {
	return length;
    }

    public Marker[] getMarkerArray() {
	Marker[] marker = new Marker[markerArray.size()];
	Iterator iterator = markerArray.iterator();
	int counter = 0;
	while (iterator.hasNext()) {
	    marker[counter] = ((Marker) iterator.next());
	    counter++;
	}
	return marker;
    }

    public double[] getMarkerLocationArray() {
	double[] markerLocation = new double[markerArray.size()];
	Iterator iterator = markerArray.iterator();
	int counter = 0;
	while (iterator.hasNext()) {
	    markerLocation[counter] = ((Marker) iterator.next()).getLocation();
	    counter++;
	}
	return markerLocation;
    }

    public String[] getMarkerNameArray() {
	String[] markerName = new String[markerArray.size()];
	Iterator iterator = markerArray.iterator();
	int counter = 0;
	while (iterator.hasNext()) {
	    markerName[counter] = ((Marker) iterator.next()).getName();
	    counter++;
	}
	return markerName;
    }

    public int[] getMarkerTypeArray() {
	int[] markerType = new int[markerArray.size()];
	Iterator iterator = markerArray.iterator();
	int counter = 0;
	while (iterator.hasNext()) {
	    markerType[counter] = ((Marker) iterator.next()).getType();
	    counter++;
	}
	return markerType;
    }

    public int getNMarker() {
	return nMarker;
    }

    public String getName() {
	return name;
    }

    /**
     * In an F2, a dominant P1 marker shows 5 unless the zygote is 2, and a dominant P2 marker
     * shows 4 unless it is 1, so heterozygotes (3) are hidden. Other markers and other population
     * types keep the zygote code.
     */
    public int[] getPhenotype(int segType) {
	int[] zygote = getZygote(segType);
	int[] markerType = getMarkerTypeArray();
	int length = Math.min(zygote.length, markerType.length);
	int[] phenotype = new int[length];
	for (int i = 0; i < length; i++) {
	    if (segType == SegType.ST_F2) {
		if (markerType[i] == MarkerType.MT_DOM_P1) {
		    if (zygote[i] != 2)
			phenotype[i] = 5;
		    else
			phenotype[i] = 2;
		} else if (markerType[i] == MarkerType.MT_DOM_P2) {
		    if (zygote[i] != 1)
			phenotype[i] = 4;
		    else
			phenotype[i] = 1;
		} else {
		    phenotype[i] = zygote[i];
		}
	    } else {
		phenotype[i] = zygote[i];
	    }
	}
	return phenotype;
    }

    /**
     * Each entry is blanked to 0 on its own with chance missingRate; a rate of 1.0 or more blanks
     * every entry, and zero or less blanks none.
     */
    public int[] getPhenotype(int segType, double missingRate) {
	int[] phenotype = getPhenotype(segType);
	if (missingRate > 0.0) {
	    for (int i = 0; i < phenotype.length; i++) {
		if (random.nextDouble() <= missingRate)
		    phenotype[i] = 0; // missing
	    }
	    return phenotype;
	} else {
	    return phenotype;
	}
    }

    /**
     * F2 joins two gametes: matching codes stay 1 or 2 and differing ones become 3. Backcross
     * turns gamete code 2 into 3, giving only 1 or 3. Doubled haploid copies the gamete. Any other
     * segType gives all zeros.
     */
    public int[] getZygote(int segType) {
	int[] zygote = new int[markerArray.size()];
	if (segType == SegType.ST_F2) {
	    //
	    // F2 population
	    //
	    int[] gamete1 = getGamete();
	    int[] gamete2 = getGamete();
	    for (int i = 0; i < gamete1.length; i++) {
		if (gamete1[i] != gamete2[i]) {
		    zygote[i] = 3; // heterozygote
		} else {
		    zygote[i] = gamete1[i];
		}
	    }
	    return zygote;
	} else if (segType == SegType.ST_BC) {
	    //
	    // Backcross population
	    //
	    int[] gamete1 = getGamete();
	    zygote = new int[gamete1.length];
	    for (int i = 0; i < gamete1.length; i++) {
		if (gamete1[i] == 2) { // allele a
		    zygote[i] = 3; // heterozygote
		} else {
		    zygote[i] = gamete1[i];
		}
	    }
	    return zygote;
	} else if (segType == SegType.ST_DH) {
	    //
	    // Doubled haploid population
	    //
	    int[] gamete1 = getGamete();
	    zygote = new int[gamete1.length];
	    for (int i = 0; i < gamete1.length; i++) {
		zygote[i] = gamete1[i];
	    }
	}
	return zygote;
    }

    /**
     * Prints a 1-based index, name, type and location per marker, tab-separated, then the totals.
     */
    public void show() {
	Iterator iterator = markerArray.iterator();
	int counter = 0;
	while (iterator.hasNext()) {
	    counter++;
	    Marker marker = (Marker) iterator.next();
	    System.out.println(counter + "\t" + marker.getName() + "\t"
		    + marker.getType() + "\t" + marker.getLocation());
	}
	System.out.println("Total length: " + length);
	System.out.println("Total # markers: " + nMarker);
    }

    /**
     * Draws a new gamete, so it doesn't match one returned by an earlier call.
     */
    public void showGamete() {
	int[] gamete = getGamete();
	for (int i = 0; i < gamete.length; i++) {
	    System.out.print(gamete[i]);
	}
	System.out.println();
    }

    public void showPhenotype(int segType) {
	showPhenotype(segType, 0.0);
    }

    public void showPhenotype(int segType, double missingRate) {
	int[] phenotype = getPhenotype(segType, missingRate);
	for (int i = 0; i < phenotype.length; i++) {
	    System.out.print(phenotype[i]);
	}
	System.out.println();
    }

    public void showZygote(int segType) {
	int[] zygote = getZygote(segType);
	for (int i = 0; i < zygote.length; i++) {
	    System.out.print(zygote[i]);
	}
	System.out.println();
    }
}

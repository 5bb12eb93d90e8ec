package org.minofen.bioinfo.antmap;

import java.util.Arrays;

/**
 * This class offers order alignment functions.
 * 
 *
 */
public class OrderAligner {

	/**
	 * Constructor of {@link OrderAligner} class
	 */
	public OrderAligner() {
	}

	/**
	 * Aligns the direction of a tour and sorts markers sharing a location.
	 * 
	 * @param tourOrder
	 * @param r
	 */
	public void align( int[] tourOrder, double[][] r ) {
		// Ties are sorted first so that each run of zero-distance markers starts with its smallest
		// index before steps are counted.
		alignMarkersInSameLocation(tourOrder, r);
		int[] dummyOrder = new int[tourOrder.length];
		// A marker tied to its predecessor (r == 0) takes the run's first index, so the step out
		// of a run is compared against that index.
		dummyOrder[0] = tourOrder[0];
		for (int i = 1; i < tourOrder.length; i++) {
			if ( r[tourOrder[i]][tourOrder[i-1]] == 0 ) {
				dummyOrder[i] = dummyOrder[i-1];
			} else {
				dummyOrder[i] = tourOrder[i];
			}
		}
		// A negative net count means more descending than ascending steps, so the whole tour is
		// reversed; a zero count keeps it.
		if (count(dummyOrder, r) < 0) {
			reverse(tourOrder);
		}
		// Reversal leaves tied runs descending, so they are sorted again.
		alignMarkersInSameLocation(tourOrder, r);
	}

	/**
	 * Sorts each run of adjacent markers whose recombination fraction is 0.
	 * 
	 * @param tourOrder
	 * @param r
	 */
	private void alignMarkersInSameLocation( int[] tourOrder, double[][] r ) {
		int count=0;
		for ( int i = 1; i < tourOrder.length; i++ ) {
			if ( r[tourOrder[i]][tourOrder[i-1]] == 0 ) {
				count++;
			}
			if ( count > 0 && r[tourOrder[i]][tourOrder[i-1]] > 0 ) {
				// Sorts the run of count+1 markers ending at i-1. For example, zeros before
				// positions 2 and 3 and a positive r at position 4 sort positions 1 to 3.
				Arrays.sort( tourOrder, i-1-count, i );
				count = 0;
			}
		}
		// A tied run that reaches the end of the tour is sorted here.
		if ( count > 0 ) {
			Arrays.sort( tourOrder, tourOrder.length-1-count, tourOrder.length );
		}
	}


	/**
	 * Simple Align method without using recombination fraction matrix.
	 * 
	 * @param tourOrder
	 */
	public void align_simple( int[] tourOrder ) {
		if ( count( tourOrder ) < 0 ) {
			reverse( tourOrder );
		}
	}
	
	/**
	 * Counts ascending steps minus descending steps.
	 * 
	 * @param tourOrder
	 * @return the difference
	 */
	private int count(int[] tourOrder) {
		int count = 0;
		for (int i = 1; i < tourOrder.length; i++) {
			// Equal neighbours count as a descending step.
			if (tourOrder[i] > tourOrder[i-1]) {
				count++;
			} else {
				count--;
			}
		}
		return count;
	}

	/**
	 * Counts ascending steps minus descending steps, skipping steps
	 * whose recombination fraction is 0.
	 * 
	 * @param tourOrder
	 * @param r
	 * @return the difference
	 */
	private int count(int[] tourOrder, double[][] r) {
		int count = 0;
		for (int i = 1; i < tourOrder.length; i++) {
			if ( r[tourOrder[i]][tourOrder[i-1]] != 0 ) {
				if ( tourOrder[i] > tourOrder[i-1] ) {
					count++;
				} else {
					count--;
				}
			}
		}
		return count;
	}


	/**
	 * reverse method reverses a given integer array
	 * 
	 * @param values is an array to be reversed
	 */
	private void reverse(int[] values) {
		int[] rev = new int[values.length];
		for (int i = 0; i < values.length; i++){
			rev[i] = values[values.length - 1 - i];
		}
		for (int i = 0; i < values.length; i++){
			values[i] = rev[i];
		}
	}
}

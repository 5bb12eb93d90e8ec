/*
 * Copies chosen entries out of arrays and matrices, in the order given by an index array. The
 * result follows that order and may repeat or reorder entries.
 */
package org.minofen.bioinfo.antmap;

public class PartialExtractor {

	public PartialExtractor() {
	}

	public String[] extractParitalArray( String[] sa, int[] index ) {
		int size;
		String[] sa_ex;
	
		size = index.length;
		sa_ex = new String[size];
		for ( int i = 0; i < size; i++ ) {
			sa_ex[i] = sa[index[i]];
		}
	
		return sa_ex;
	}

	public int [] extractParitalArray( int [] ia, int[] index ) {
		int size;
		int[] ia_ex;
	
		size = index.length;
		ia_ex = new int[size];
		for ( int i = 0; i < size; i++ ) {
			ia_ex[i] = ia[index[i]];
		}
	
		return ia_ex;
	}

	public char[][] extractPartialGenotypeData( char[][] genotypeData, int[] index ) {
		int size;
		char[][] genotypeData_ex;	
	
		size = index.length;
		// Every row is assumed to be as long as row 0. Each chosen row is copied element by
		// element into a new array, so later writes to the result leave the source unchanged.
		genotypeData_ex = new char[size][genotypeData[0].length];
		for ( int i = 0; i < size; i++ ) {
			for ( int j = 0 ; j < genotypeData[0].length; j++ ) {
				genotypeData_ex[i][j] = genotypeData[index[i]][j];
			}
		}
		return genotypeData_ex;
	}

	public double[][] extractPartialMatrix( double[][] matrix, int[] index ) {
		int size;
		double[][] dm_ex;

		size = index.length;
		dm_ex = new double[size][size];

		for ( int i = 0; i < size; i++ ) {
			for ( int j = 0; j < size; j++ ) {
				// The same index picks both rows and columns, so a symmetric input stays
				// symmetric. For example, index {2,0} on a 3x3 matrix gives [[m22,m20],[m02,m00]].
				dm_ex[i][j] = matrix[index[i]][index[j]];
			}
		}

		return dm_ex;
	}

}

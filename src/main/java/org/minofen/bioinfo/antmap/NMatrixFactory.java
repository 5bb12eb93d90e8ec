/*
 * Builds a square count matrix from genotype rows, one row per marker and one column per
 * individual. getN can first narrow the rows to chosen markers through PartialExtractor.
 * convertSegData2N then tallies entries other than '-'.
 */
package org.minofen.bioinfo.antmap;

public class NMatrixFactory {

	public NMatrixFactory() {
	}

	/**
	 * Counts the non-missing genotypes of each marker (diagonal) and
	 * of each marker pair (off-diagonal).
	 * 
	 * @param genotypeData
	 * @return matrix of counts
	 */
	private int[][] convertSegData2N( char[][] genotypeData) {
		int n_marker, n_progeny;
		int[][] n;

		n_marker = genotypeData.length;
		n_progeny = genotypeData[0].length;
		n = new int[n_marker][n_marker];

		for ( int i = 0; i < n_marker; i++ ) {
			for ( int k = 0 ; k < n_progeny; k++ ) {
				if ( genotypeData[i][k] != '-' ) {
					n[i][i]++;
				}
			}
			// Only pairs with j > i are scanned, then mirrored into n[j][i]. For example, rows
			// "AB-" and "A-B" give n[0][0]=2, n[1][1]=2 and n[0][1]=n[1][0]=1.
			for (int j = i + 1; j < n_marker; j++ ) {
				for ( int k = 0 ; k < n_progeny; k++ ) {
					if ( genotypeData[i][k] != '-' && genotypeData[j][k] != '-' ) {
						n[i][j]++;
					}
				}
				n[j][i] = n[i][j];
			}
		}

		return n;
	}

	public int[][] getN( SegDataBean segDataBean, int[] markerIndex ) {
		char[][] genotypeData;
		int[][] n = new int[1][1];

		genotypeData = new PartialExtractor().extractPartialGenotypeData(segDataBean.getGenotypeData(), markerIndex);
		n = convertSegData2N(genotypeData);

		return n;
	}

	public int[][] getN( SegDataBean segDataBean ) {
		char[][] genotypeData;
		int[][] n = new int[1][1];

		genotypeData = segDataBean.getGenotypeData();
		n = convertSegData2N(genotypeData);
	
		return n;
	}

}

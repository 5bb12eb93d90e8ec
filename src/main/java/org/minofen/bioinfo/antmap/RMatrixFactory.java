/*
 * Turns genotype rows, one per marker with one column per individual, into a symmetric matrix of
 * pairwise values from TwoPointAnalysis. The per-pair method is chosen by the segregation type
 * stored in a SegDataBean. getR uses the data as given, while getBootStrappedR first resamples
 * individual columns through bootStrap. Each has a form that narrows the rows to chosen markers
 * with PartialExtractor. For F2 data, that form also narrows the marker types by the same index.
 */
package org.minofen.bioinfo.antmap;

import org.minofen.bioinfo.segregation.SegType;
import org.minofen.bioinfo.segregation.TwoPointAnalysis;
import org.minofen.bioinfo.stat.MersenneTwister;

public class RMatrixFactory {

	/**
	 * Static, so every factory instance and every bootstrap call draws from the same random
	 * stream.
	 */
	private static MersenneTwister rand = new MersenneTwister();

	/**
	 * Created per factory and reused for every marker pair.
	 */
	TwoPointAnalysis tpa;

	public RMatrixFactory() {
		tpa = new TwoPointAnalysis();
	}

	/**
	 * Generate a bootstapped dataset 
	 * 
	 * @param genotypeData
	 * @return char[][] is a bootstrapped dataset
	 */
	public char[][] bootStrap( char[][] genotypeData ) {
		char[][] bootData;
		int[] randomSelector;

		bootData = new char[genotypeData.length][genotypeData[0].length];
		// One column index is drawn for each individual, so a column may be picked several times
		// or not at all.
		randomSelector = new int[genotypeData[0].length];
		for (int i = 0; i < randomSelector.length; i++) {
			randomSelector[i] = rand.nextInt(genotypeData[0].length);
		}
		// The same column selection applies to every marker row, so each resampled individual
		// keeps its genotypes together across markers. For example, selector {2,2,0} turns row
		// "ABH" into "HHA".
		for (int i = 0; i < genotypeData.length; i++) {
			for (int j = 0; j < genotypeData[0].length; j++) {
				bootData[i][j] = genotypeData[i][randomSelector[j]];
			}
		}
		return bootData;
	}

	/**
	 * @param genotypeData
	 * @return double[][] gives elements of R matrix
	 */
	public double[][] convertSegData2R_BC( char[][] genotypeData ) {
		double[][] r;
		r = new double[genotypeData.length][genotypeData.length];

		// Only pairs with j > i are computed and then mirrored, so each pair is evaluated once and
		// the diagonal stays 0. The DH, F2 and RIL converters follow the same pattern.
		for (int i = 0; i < genotypeData.length; i++) {
			r[i][i] = 0.0D;
			for (int j = i + 1; j < genotypeData.length; j++) {
				r[i][j] = tpa.getR_BC(genotypeData[i], genotypeData[j]);
				r[j][i] = r[i][j];
			}
		}
		return r;
	}

	/**
	 * @param genotypeData
	 * @return double[][] gives elements of R matrix
	 */
	public double[][] convertSegData2R_DH( char[][] genotypeData ) {
		double[][] r;
	
		r = new double[genotypeData.length][genotypeData.length];
		for (int i = 0; i < genotypeData.length; i++) {
			r[i][i] = 0.0D;
			for (int j = i + 1; j < genotypeData.length; j++) {
				r[i][j] = tpa.getR_DH(genotypeData[i], genotypeData[j]);
				r[j][i] = r[i][j];
			}
		}
		return r;
	}

	/**
	 * @param genotypeData
	 * @param markerType
	 * @return double[][] gives elements of R matrix
	 */
	public double[][] convertSegData2R_F2( char[][] genotypeData, int[] markerType ) {
		double[][] r;

		r = new double[genotypeData.length][genotypeData.length];
		for ( int  i = 0; i < genotypeData.length; i++ ) {
			r[i][i] = 0.0D;
			for ( int j = i + 1; j < genotypeData.length; j++ ) {
				// markerType must be indexed in the same order as the genotype rows, since entry i
				// is passed with row i.
				r[i][j] = tpa.getR_F2( genotypeData[i], genotypeData[j], markerType[i], markerType[j] );
				r[j][i] = r[i][j];
			}
		}
		return r;
	}

	/**
	 * @param genotypeData
	 * @return double[][] gives elements of R matrix
	 */
	public double[][] convertSegData2R_RIL( char[][] genotypeData ) {
		double[][] r;

		r = new double[genotypeData.length][genotypeData.length];
		for ( int i = 0 ; i < genotypeData.length; i++ ) {
			r[i][i] = 0.0D;
			for ( int j = i + 1 ; j < genotypeData.length; j++ ) {
				r[i][j] = tpa.getR_RIL( genotypeData[i], genotypeData[j] );
				r[j][i] = r[i][j];
			}
		}
		return r;
	}

	// Segregation types: 0 = F2, 1 = BC, 2 = RIL, 3 = DH
	public double[][] getBootStrappedR( SegDataBean segDataBean, int[] markerIndex ) {
		int segType;
		char[][] genotypeData;
		// This 1x1 placeholder is returned unchanged when segType matches none of the four tested
		// types.
		double[][] r = new double[1][1];

		segType = segDataBean.getSegType();
		// Rows are narrowed before resampling, so all selected markers share one column selection.
		genotypeData = bootStrap( new PartialExtractor().extractPartialGenotypeData( segDataBean.getGenotypeData(), markerIndex ) );
		if ( segType == SegType.ST_BC ) {
			r = convertSegData2R_BC(genotypeData);
		} else if ( segType == SegType.ST_DH ) {
			r = convertSegData2R_DH(genotypeData);
		} else if ( segType == SegType.ST_RIL ) { 
			r = convertSegData2R_RIL(genotypeData);
		} else if ( segType == SegType.ST_F2 ) { 
			// Types are narrowed with the same markerIndex so each stays aligned with its row.
			// bootStrap only reorders columns, so the per-marker types need no resampling.
			int[] markerType = new PartialExtractor().extractParitalArray( segDataBean.getMarkerType(), markerIndex );
			r = convertSegData2R_F2(genotypeData, markerType);
		}
		return r;
	}

	public  double[][] getBootStrappedR( SegDataBean segDataBean ) {
		int segType;
		char[][] genotypeData;
		double[][] r = new double[1][1];
		segType = segDataBean.getSegType();
		genotypeData = bootStrap(segDataBean.getGenotypeData());
		if ( segType == SegType.ST_BC ) {
			r = convertSegData2R_BC(genotypeData);
		} else if ( segType == SegType.ST_DH ) {
			r = convertSegData2R_DH(genotypeData);
		} else if ( segType == SegType.ST_RIL ) {
			r = convertSegData2R_RIL(genotypeData);
		} else if ( segType == SegType.ST_F2 ) {
			r = convertSegData2R_F2(genotypeData, segDataBean.getMarkerType() );
		}
		
		return r;
	}

	public double[][] getR( SegDataBean segDataBean, int[] markerIndex) {
		int segType;
		char[][] genotypeData;
		double[][] r = new double[1][1];

		segType = segDataBean.getSegType();
		// Unlike getBootStrappedR, the selected rows are used as observed, without resampling.
		genotypeData = new PartialExtractor().extractPartialGenotypeData(segDataBean.getGenotypeData(), markerIndex);
		if ( segType == SegType.ST_BC ) {
			r = convertSegData2R_BC(genotypeData);
		} else if ( segType == SegType.ST_DH ) {
			r = convertSegData2R_DH(genotypeData);
		} else if ( segType == SegType.ST_RIL ) {
			r = convertSegData2R_RIL(genotypeData);
		} else if ( segType == SegType.ST_F2 ) {
			int[] markerType = new PartialExtractor().extractParitalArray(segDataBean.getMarkerType(), markerIndex);
			r = convertSegData2R_F2(genotypeData, markerType);
		}
		return r;
	}

	public double[][] getR( SegDataBean segDataBean ) {
		int segType;
		char[][] genotypeData;
		double[][] r = new double[1][1];

		segType = segDataBean.getSegType();
		// The bean's own array is read directly; only the returned matrix is new.
		genotypeData = segDataBean.getGenotypeData();
	
		if (segType == SegType.ST_BC) {
			r = convertSegData2R_BC(genotypeData);
		} else if (segType == SegType.ST_DH) { 
			r = convertSegData2R_DH(genotypeData);
		} else if (segType == SegType.ST_RIL) {
			r = convertSegData2R_RIL(genotypeData);
		} else if (segType == SegType.ST_F2 ) {
			r = convertSegData2R_F2(genotypeData, segDataBean.getMarkerType());
		}

		return r;

	}

}

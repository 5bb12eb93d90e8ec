/*
 * Holds one genotype data set: a character grid with one row per marker and one column per
 * individual, plus marker names, a segregation type code and, for F2 data, a type per marker. The
 * counts come from the grid's dimensions.
 */
package org.minofen.bioinfo.antmap;

import java.io.Serializable;

import org.minofen.bioinfo.segregation.SegType;

public class SegDataBean implements Serializable{

	private char[][] genotypeData;
	private String[] markerName;
	private int segType;
	/*
	 * for F2 data type
	 * markerType[i] represents which compound type i-th marker belongs to 
	 */
	private int[] markerType;

	/** serial version id */
	private static final long serialVersionUID = -9011231793710265656L;

	/**
	 * markerType stays null here, so F2 data needs setMarkerType before the F2 matrix methods
	 * index it.
	 */
	public SegDataBean( int segType, String[] markerName, char[][] genotypeData ) {
		this.genotypeData = genotypeData;
		this.segType      = segType;
		this.markerName   = markerName;
	}
	
	public SegDataBean() {
		genotypeData = new char[1][1];
		segType      = SegType.ST_NA;
		markerName   = new String[1];
		markerName[0]= "Marker0";
		markerType   = new int[1];
	}

	public char[][] getGenotypeData() {
		return genotypeData;
	}

	public String[] getMarkerName() {
		return markerName;
	}

	public int[] getMarkerType() {
		return markerType;
	}

	/**
	 * Reads row 0, so the grid needs at least one marker row.
	 */
	public int getN_individual() {
		return genotypeData[0].length;
	}

	public int getN_marker() {
		return genotypeData.length;
	}

	public int getSegType() {
		return segType;
	}

	/**
	 * Stores the caller's array itself; later changes to either side are shared.
	 */
	public void setGenotypeData( char[][] genotypeData ) {
		this.genotypeData = genotypeData;
	}

	public void setMarkerName( String[] markerName ) {
		this.markerName = markerName;
	}
	
	public void setMarkerType( int [] markerType ) {
		this.markerType = markerType;
	}

	public void setSegType( int segType ) {
		this.segType = segType;
	}
}

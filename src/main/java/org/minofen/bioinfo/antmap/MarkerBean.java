package org.minofen.bioinfo.antmap;

import java.io.Serializable;

/**
 * This class represents a marker 
 *
 */
public class MarkerBean implements Serializable, Comparable{

	/* Marker name */
	private String 		Name;
	/* Index of the marker */
	private int 		index;
	/* Location value of the marker */
	private double 		location;
	/* Bootstrap probability */
	private double 		bootProb;
	
	/** Serial version id */
	private static final long serialVersionUID = 6414497624917059021L;
	
	/**
	 * Defaults mark an unset marker: name "NA", index 0, and location and bootstrap probability 0.
	 */
	public MarkerBean() {
		index    = 0;
		Name     = "NA";
		location = 0.0D;
		bootProb = 0.0D;
	}
	
	/**
	 * compareTo method of MarkerBean class
	 * 
	 * This method compare two markers referring to their location values,
	 * and to their indexes when the locations are equal.
	 * 
	 * @param markerBean markers to be compared
	 * @return -1 if this marker comes first, 1 if it comes later,
	 *         0 if both have the same location and index.
	 */
	public int compareTo( MarkerBean markerBean ) {
		// Orders by location, then by index, so markers at one location keep a fixed order. A NaN
		// location is neither less nor greater, so it falls through to the index test.
		if ( location < markerBean.getLocation() ) {
			return -1;
		} else if ( location > markerBean.getLocation() ) {
			return 1;
		} else {
			if ( index < markerBean.getIndex() ) {
				return -1;
			} else if ( index > markerBean.getIndex() ) {
				return 1;
			} else {
				return 0;	
			}
		}
	}
	
	/**
	 * Casts, so a non-MarkerBean argument throws ClassCastException and null throws
	 * NullPointerException.
	 */
	public int compareTo(Object object) {
		return compareTo((MarkerBean) object);
	}
	
	public double getBootProb() {
		return bootProb;
	}
	
	public int getIndex() {
		return index;
	}
	
	public double getLocation() {
		return location;
	}
	
	public String getName() {
		return Name;
	}
	
	/**
	 * setBootProb method of MarkerBean class
	 * @param bootProb a bootstrap probability of this ordering
	 */
	public void setBootProb(double bootProb) {
		this.bootProb = bootProb;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public void setLocation(double location) {
		this.location = location;
	}

	public void setName(String name) {
		Name = name;
	}

}

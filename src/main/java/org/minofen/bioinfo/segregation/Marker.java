/*
 * Holds a marker's name, a MarkerType code and a location; the name defaults to "NA", the type to
 * MT_CODOM, and the location stays 0.0 until set, as Chromosome.addMarker does.
 */
package org.minofen.bioinfo.segregation;

/** Marker Class */
public class Marker {
    private String name;
    private int type;
    private double location;

    public Marker(String name, int type) {
	this.name = name;
	this.type = type;
    }

    public Marker(int type) {
	this("NA", type);
    }

    public Marker(String name) {
	this(name, MarkerType.MT_CODOM);
    }

    public Marker() {
	this("NA", MarkerType.MT_CODOM);
    }

    public double getLocation() {
	return location;
    }

    public String getName() {
	return name;
    }

    public int getType() {
	return type;
    }

    public void setLocation(double location) {
	this.location = location;
    }

    public void setName(String name) {
	this.name = name;
    }

    public void setType(int type) {
	this.type = type;
    }
}

/*
 * Integer dominance codes read by Chromosome.getPhenotype and MarkerTypeGetter; MT_NA marks an
 * unknown type.
 */
package org.minofen.bioinfo.segregation;

/** Marker Type Code Class */
public class MarkerType {
    public static final int MT_NA = -1;
    public static final int MT_CODOM = 0;
    public static final int MT_DOM_P1 = 1;
    public static final int MT_DOM_P2 = 2;
}

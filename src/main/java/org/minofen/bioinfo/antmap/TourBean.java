package org.minofen.bioinfo.antmap;

/**
 * The TourBean class holds one tour of the ant colony: its length and its order of cities.
 */
public class TourBean {

    /**
     * A new bean is longer than any real tour, so the first tour compared with it is kept.
     */
    private double tourLength = Double.MAX_VALUE;

    private int[] tourOrder = new int[0];

    /**
     * Creates a TourBean longer than any real tour.
     */
    public TourBean() {
    }

    /**
     * Creates a TourBean with the specified length and order of cities.
     * 
     * @param tourLength
     * @param tourOrder
     */
    public TourBean(double tourLength, int[] tourOrder) {
        this.tourLength = tourLength;
        this.tourOrder = tourOrder;
    }

    public double getTourLength() {
        return tourLength;
    }

    public int[] getTourOrder() {
        return tourOrder;
    }

    public void setTourLength(double tourLength) {
        this.tourLength = tourLength;
    }

    public void setTourOrder(int[] tourOrder) {
        this.tourOrder = tourOrder;
    }
}

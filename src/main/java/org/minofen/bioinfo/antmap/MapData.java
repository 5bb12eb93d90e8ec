/*
 * Holds a linkage map as an array of MarkerBean entries, each with an index, name, location in cM
 * and bootstrap probability, plus a MapFunction that converts recombination rates to distances.
 * setMarkers builds the entries from a tour and then sorts them. A map built without markers holds
 * a single blank marker and the name "NA". The indexed getters return a default for an index at or
 * past the end instead of throwing.
 */
package org.minofen.bioinfo.antmap;

import java.util.Arrays;

import org.minofen.bioinfo.segregation.MapFunction;

/**
 * Stores linkage map data.
 */
public class MapData {
  private MarkerBean[] marker;
  private MapFunction mf = new MapFunction();
  private String name;

  /**
   * Uses the default MapFunction, since no function can be set before setMarkers runs.
   */
  public MapData(int[] markerIndex, int[] bestOrder, String[] name, double[][] r) {
    setMarkers(markerIndex, bestOrder, name, r);
  }

  public MapData(int mapFunction) {
    setMapFunction(mapFunction);
    init();
  }

  public MapData() {
    init();
  }
  
  public void alignMarkers(){
    // The order comes from MarkerBean's own comparison.
    Arrays.sort(marker);
  }

  /**
   * Takes the location of the last entry in array order.
   */
  public double getLength(){
    return marker[marker.length - 1].getLocation();
  }

  public int getMapFunction() {
    return mf.getFunction();
  }

  public MarkerBean getMarker(int i){
    if(i < marker.length){
      return marker[i];
    }else{
      return new MarkerBean();
    }
  }

  public double getMarkerBootProb(int i){
    if(i < marker.length){
      return marker[i].getBootProb();
    }else{
      return 0;
    }
  }

  public int getMarkerIndex(int i){
    if(i < marker.length){
      return marker[i].getIndex();
    }else{
      return 0;
    }
  }

  public int[] getMarkerIndexArray(){
    int[] index = new int[marker.length];
    for(int i = 0 ; i < marker.length ; i++){
      index[i] = marker[i].getIndex();
    }
    return index;
  }

  public double getMarkerLocation(int i){
    if(i < marker.length){
      return marker[i].getLocation();
    }else{
      return 0;
    }
  }

  public String getMarkerName(int i) {
    if (i < marker.length) {
      return marker[i].getName();
    } else {
      return "NA";
    }
  }

  public int getNMarker() {
    return marker.length;
  }

  public String getName() {
    return name;
  }

  private void init() {
    marker = new MarkerBean[1];
    marker[0] = new MarkerBean();
    name = "NA";
  }

  /* Set map function as a class ID defined in MapFunction.
  */
  public void setMapFunction(int mapFunction) {
    this.mf.setFunction(mapFunction);
  }

  public boolean setMarkerBootProb(int i, double bootProb){
    if(i < marker.length){
      marker[i].setBootProb(bootProb);
      return true;
    }else{
      return false;
    }
  }

  /**
   * Compose markers in a map.
   * @param markerIndex an array of original marker data index
   * @param bestOrder an array of ant path
   */
  public void setMarkers(int[] markerIndex, int[] bestOrder, String[] name, double[][] r) {
    marker = null;
    marker = new MarkerBean[markerIndex.length];
    // orderedIndex[i] is the original index of the marker at tour position i.
    int[] orderedIndex = new IndexConverter().getOrderedIndex(markerIndex, bestOrder);
    double location = 0.0;
    // Locations accumulate along the tour: each step adds the distance between a marker and the
    // previous tour marker, times 100 for cM, so distances of 0.05 and 0.10 give locations 0, 5
    // and 15. Names and r are indexed by the values in bestOrder, so they must cover those
    // indices.
    for (int i = 0; i < marker.length; i++) {
      marker[i] = new MarkerBean();
      marker[i].setIndex(orderedIndex[i]);
      marker[i].setName(name[bestOrder[i]]);
      if(i > 0){
        location += mf.getDistance(r[bestOrder[i]][bestOrder[i-1]]) * 100.0;
      }
      marker[i].setLocation(location);
    }
    // After sorting, array positions no longer follow the tour order.
    alignMarkers();
  }
  
  public void setName(String newName){
    this.name = newName;
  }

  public void show(){
    for(int i= 0 ; i < marker.length ; i++){
      System.out.print("\t" + marker[i].getIndex());
      System.out.print("\t" + marker[i].getName());
      System.out.print("\t" + marker[i].getLocation());
      System.out.println("\t" + marker[i].getBootProb());
    }
  }

  public void showBootProb(){
    for(int i= 0 ; i < marker.length ; i++){
      System.out.print("\t" + marker[i].getIndex());
      System.out.print("\t" + marker[i].getName());
      System.out.println("\t" + marker[i].getBootProb());
    }
  }
  
  public void showLocation(){
    for(int i= 0 ; i < marker.length ; i++){
      System.out.print("\t" + marker[i].getIndex());
      System.out.print("\t" + marker[i].getName());
      System.out.println("\t" + marker[i].getLocation());
    }
  }
}

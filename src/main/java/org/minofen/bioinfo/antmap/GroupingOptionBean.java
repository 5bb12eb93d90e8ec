/*
 * Holds the settings for dividing markers into linkage groups: LGFactory criterion and method
 * codes, a MapFunction code, a threshold and a minimum group size. The defaults are the
 * recombination criterion, the Haldane map function, threshold 0.3, at least 3 markers and the
 * nearest-neighbouring-locus method. The setters store any value without checking it.
 */
package org.minofen.bioinfo.antmap;

import java.io.Serializable;

import org.minofen.bioinfo.segregation.MapFunction;

public class GroupingOptionBean implements Serializable {
  private int criterion;
  private int mapFunction;
  private int method = LGFactory.ME_NNL;
  private int minNMarker;
  private final static long serialVersionUID = 1170301808309260031L;
  private double threshold;

  public GroupingOptionBean(){
    criterion = LGFactory.CR_R;
    mapFunction = MapFunction.MF_HALDANE;
    threshold = 0.3;
    minNMarker = 3;
  }

  public int getCriterion() {
    return criterion;
  }

  public int getMapFunction() {
    return mapFunction;
  }

  public int getMethod() {
    return method;
  }

  public int getMinNMarker() {
    return minNMarker;
  }

  public double getThreshold() {
    return threshold;
  }

  public void setCriterion(int newCriterion) {
    criterion = newCriterion;
  }

  public void setMapFunction(int newMapFunction) {
    mapFunction = newMapFunction;
  }
  
  public void setMethod(int newMethod){
    method = newMethod;
  }

  public void setMinNMarker(int newMinNMarker) {
    minNMarker = newMinNMarker;
  }

  public void setThreshold(double newThreshold) {
    threshold = newThreshold;
  }
}

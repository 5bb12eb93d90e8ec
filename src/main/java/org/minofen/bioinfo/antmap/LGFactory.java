package org.minofen.bioinfo.antmap;

import org.minofen.bioinfo.segregation.MapFunction;

/**
 * Class for grouping markers.
 */
public class LGFactory{
  /**
   * Unknown criterion codes fall back to recombination, and unknown method codes to nearest
   * neighboring locus.
   */
  public final static int CR_R = 0, CR_DIST = 1, CR_P = 2, CR_LOD = 3;
  public final static int ME_NNL = 0, ME_ALL = 1;
  public final static String CR_R_NAME = "recombination",
                             CR_DIST_NAME = "distance (cM)",
                             CR_P_NAME = "p value",
                             CR_LOD_NAME = "LOD";
  public final static String ME_NNL_NAME = "nearest neighboring locus",
                             ME_ALL_NAME = "all combinations";
  /** Map function to convert from distance to recombinant frequency. */
  private MapFunction mapFunction = new MapFunction();

  public LGFactory() {
  }

  public String getCriterionName(int criterion){
    if(criterion == CR_DIST){
      return CR_DIST_NAME;
    }else if(criterion == CR_P){
      return CR_P_NAME;
    }else if(criterion == CR_LOD){
      return CR_LOD_NAME;
    }else{
      return CR_R_NAME;
    }
  }

  /**
   * Constructs GroupExtractor from SegDataBean.
   * @param segDataBean Segregation data.
   * @param method Method for making groups.
   * @param criterion Criterion for linkage group.
   * @param thresh Threshold for linkage group. Linkage distance must be entered in cM.
   * @param n_min Minimum number of  markers in a linkage group.
   * @return GroupExtractor having grouping data within it.
   */
  public GroupExtractor getGroupExtractor(SegDataBean segDataBean, int method,
                                          int criterion,
                                          double thresh, int n_min) {
    // Each call builds a new LinkageAnalyzer, so the full two-point analysis reruns every time.
    LinkageAnalyzer linkageAnalyzer = new LinkageAnalyzer(segDataBean);
    double[][] mat;
    boolean threshIsUpper;
    double new_thresh;
    // p and r values link when small and LOD when large, so only LOD reverses the threshold
    // direction.
    if(criterion == CR_P){
      mat = linkageAnalyzer.getP();
      threshIsUpper = true;
      new_thresh = thresh;
    }else if(criterion == CR_LOD){
      mat = linkageAnalyzer.getLod();
      threshIsUpper = false;
      new_thresh = thresh;
    }else if(criterion == CR_DIST){
      mat = linkageAnalyzer.getR();
      threshIsUpper = true;
      // The threshold is in cM; /100 gives Morgans, which the map function turns into a
      // recombination rate comparable with the r matrix. For example, 30 cM becomes 0.3 before
      // conversion.
      new_thresh = mapFunction.getRate(thresh/100.0);
    }else{ // criterion = CR_R (recombination)
      mat = linkageAnalyzer.getR();
      threshIsUpper = true;
      new_thresh = thresh;
    }
    int[] groupIndices;
    if(method == ME_ALL){
      groupIndices = new GroupDivider().getGroupingIndex(mat, new_thresh, threshIsUpper);
    }else{ // method = ME_NNL (nearest neighboring locus)
      groupIndices = new GroupDivider().getGroupingIndexNNL(mat, new_thresh,
                                                            threshIsUpper);
    }
    // Groups with fewer than n_min markers are dropped here.
    return new GroupExtractor(groupIndices, n_min);
  }

  public int getMapFunction(){
    return mapFunction.getFunction();
  }

  public String getMethodName(int method){
    if(method == ME_ALL){
      return ME_ALL_NAME;
    }else{
      return ME_NNL_NAME;
    }
  }

  public void setMapFunction(int function){
    mapFunction.setFunction(function);
  }
}

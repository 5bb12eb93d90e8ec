package org.minofen.bioinfo.antmapgui;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import org.minofen.bioinfo.antmap.AcoParamsBean;
import org.minofen.bioinfo.antmap.GroupExtractor;
import org.minofen.bioinfo.antmap.GroupingOptionBean;
import org.minofen.bioinfo.antmap.LGFactory;
import org.minofen.bioinfo.antmap.MapData;
import org.minofen.bioinfo.antmap.OrderingCriterion;
import org.minofen.bioinfo.antmap.OrderingOptionBean;
import org.minofen.bioinfo.antmap.SegDataBean;
import org.minofen.bioinfo.antmap.SegDataReader;
import org.minofen.bioinfo.antmap.SegDataVerifier;
import org.minofen.bioinfo.antmap.SegRatioTester;
import org.minofen.bioinfo.common.StringFormat;
import org.minofen.bioinfo.segregation.MapFunction;
import org.minofen.bioinfo.segregation.SegType;

/**
 * This class provides methods for all of the major functions of AntMap including:
 * <li>Loading segregation data
 * <li>Testing segregation ratio
 * <li>Linkage group identification
 * <li>Locus ordering
 * <li>Bootstrap test
 * <li>Redrawing map
 * <p>
 * Methods of this class allow different classes in the GUI to communicate with each 
 * other. 
 */
public class AntMapEngine{
  /**
   * Analysis state builds in steps: loadData sets this, linkageGrouping sets groupExtractor, and
   * locusOrdering creates mapData. loadData clears all three together, so groups and maps from an
   * earlier file never remain once a new one is opened, and linkageGrouping clears mapData, so
   * maps of an earlier grouping never remain either.
   */
  SegDataBean segDataBean;
  GroupExtractor groupExtractor;
  MapData[] mapData;
  JTextArea log, result;
  JProgressBar progress;
  DrawMapPanel map;
  JLabel status;
  /**
   * A single indicator is shared with every background thread. Each public method checks it first
   * and refuses to start while a calculation is in service.
   */
  ThreadIndicator threadIndicator = new ThreadIndicator();

  /**
   * Constructor.
   * Creates a GUI engine bound to the components of the main window.
   * @param mainFrame objtained from the main window AntMap
   */
  public AntMapEngine(MainFrame mainFrame){
    // The engine keeps references to the main window's own components, so everything written here
    // appears directly in that window.
    this.log = mainFrame.myTextArea_log;
    this.result = mainFrame.myTextArea_result;
    this.map = mainFrame.drawMapPanel;
    this.progress = mainFrame.jProgressBar;
    this.status = mainFrame.jLabel_Status;
    threadIndicator.setStatusLabel(mainFrame.jLabel_Status);
  }

  /**
   * Executes the bootstrap test in a separate thread.
   * @param orderingOptionBean parameters for locus ordering and bootstrapping
   * @param acoParamsBean parameters for ant colony optimization
   * @throws Exception 
   */
  public void bootstrapTest(OrderingOptionBean orderingOptionBean, AcoParamsBean acoParamsBean) throws Exception{

    // This refuses a second run while a thread is still working on the shared data.
    if(threadIndicator.isInService()) throw new AntMapEngineException("Please be patiant! Under calculation.");
    // Bootstrapping needs mapData, which only locusOrdering creates, so ordering must run first.
    if (mapData == null) throw new AntMapEngineException("Valid groups have not been identified");

    // log
    log.append("--------bootstrap test-------------------------------------\n");
    log.append("Bootstrap test ...\n");

    // result
    result.append("---------------------\n");
    result.append("Bootstrap test:\n");
    
    // locus ordering parameters
    result.append("Parameters for locus ordering\n");
    result.append("  Map function: "+MapFunction.getFunctionName(orderingOptionBean.getMapFunction())+"\n");
    result.append("  Ordering Criterion: "+OrderingCriterion.getCriterionName(orderingOptionBean.getCriterion())+"\n");
    result.append("  Max number of iterations: "+orderingOptionBean.getMaxIteration()+"\n");
    result.append("  Number of iterations to confirm order: "+orderingOptionBean.getNConfirm()+"\n");
    result.append("  # boostrap iterations: "+orderingOptionBean.getNBootstrap()+"\n");
    result.append("  Targeted group(s): ");
    int groupIndex = orderingOptionBean.getGroupIndex();
    // -1 selects all groups
    if(groupIndex == -1)
      result.append("All\n");
    else
      result.append("Group"+(groupIndex+1)+"\n");

    // ACO parameters
    result.append("Parameters for ant colony optimization\n");
    result.append("  Alpha: "+acoParamsBean.getAlpha()+"\n");
    result.append("  Beta: "+acoParamsBean.getBeta()+"\n");
    result.append("  Rho: "+acoParamsBean.getRho()+"\n");
    result.append("  Q: "+acoParamsBean.getQ()+"\n");
    result.append("  No of iterations: "+acoParamsBean.getN_iteration()+"\n");
    result.append("  No of ants: "+acoParamsBean.getN_ant()+"\n");
    result.append("  Initial value of tau: "+acoParamsBean.getInit_tau()+"\n");
    result.append("  Probability of fanciful choice: "+acoParamsBean.getP_fancy()+"\n");
    result.append("  Weight for the best tour: "+acoParamsBean.getWeight()+"\n");
    
    // set a flag to draw bootstrap values on a map
    map.getDrawMapOptionBean().setShowBootstrapValue(true);
    
    // This method returns as soon as the thread starts, and the thread writes its progress and
    // results to the log and result areas later.
    Thread thread = new BootstrapTest(
      log, result, map, progress, 
      mapData, segDataBean, orderingOptionBean, acoParamsBean,
      threadIndicator
    );
    thread.start();

  }
  
  /**
   * Perfroms linkage grouping
   * @param groupingOptionBean parameters for linkage grouping
   * @return number of groups found
   * @throws Exception
   */
  public int linkageGrouping(GroupingOptionBean groupingOptionBean) throws Exception{

    if(threadIndicator.isInService()) throw new AntMapEngineException("Please be patiant! Under calculation.");
    if (segDataBean == null) throw new AntMapEngineException("Valid data have not been loaded yet");
    
    // log
    log.append("--------linkage grouping-----------------------------------\n");
    log.append("linkage grouping ... ");

    int method = groupingOptionBean.getMethod();
    int criterion = groupingOptionBean.getCriterion();
    double threshold = groupingOptionBean.getThreshold();
    int mapFunction = groupingOptionBean.getMapFunction();
    int minNMarker = groupingOptionBean.getMinNMarker();

    // linkage grouping
    LGFactory lgFactory = new LGFactory();
    lgFactory.setMapFunction(mapFunction);
    // This replaces any earlier grouping and drops the maps made from it.
    groupExtractor = lgFactory.getGroupExtractor(segDataBean, method, criterion, threshold, minNMarker);
    mapData = null;
    lgFactory = null;
    int n_group = groupExtractor.getN_group();

    // log
    log.append("ok\n");
    log.append("    # of groups: "+n_group+"\n");


    // result
    result.append("---------------------\n");
    result.append("Linkage grouping:\n");
    // These fresh factories are used only to look up display names.
    result.append("Grouping method: "+new LGFactory().getMethodName(method)+"\n");
    result.append("Grouping criterion: "+new LGFactory().getCriterionName(criterion)+"\n");
    
    if(groupingOptionBean.getCriterion() == LGFactory.CR_DIST)
      result.append("Map function: "+MapFunction.getFunctionName(mapFunction)+"\n");
    
    result.append("Grouping threshold: "+threshold+"\n");
    result.append("Minimum number of markers for each group: "+minNMarker+"\n\n");
    
    result.append("No of groups: "+n_group+"\n");

    StringFormat stringFormat = new StringFormat();
    result.append("Groups    # markers\n");
    // The first loop prints a summary table of marker counts. The second prints each group's
    // marker indices.
    for (int i=0; i<n_group; i++){
      result.append(
        stringFormat.format(("Group"+(i+1)+":"), 10, true)+
        stringFormat.format(Integer.toString(groupExtractor.getN_marker(i)), 10, false)+"\n"
      );
    }
    for (int i=0; i<n_group; i++){
      int[] markerIndex = groupExtractor.getMarkerIndices(i);
      result.append(
        stringFormat.format("Group"+(i+1)+":", 10, true)+
        stringFormat.format(markerIndex.length + " markers", 12, true)+
        "\n"
      );
      // Indices go on one line separated by spaces, so a group with no markers prints an empty
      // line.
      for (int j=0; j<markerIndex.length; j++)
        result.append(" "+markerIndex[j]);
      result.append("\n");
    }
    return n_group;
  }

  
  /**
   * Loads data from a segregation file.
   * @param fileName name of a segregation file
   * @throws org.minofen.bioinfo.antmapgui.AntMapEngineException 
   */  
  public void loadData(String fileName) throws Exception{

    if(threadIndicator.isInService()) throw new AntMapEngineException("Please be patiant! Under calculation.");

    // clear old data
    segDataBean = null;
    groupExtractor = null;
    mapData = null;

    // log
    log.append("--------open and verify data-------------------------------\n");
    log.append("open \""+fileName+"\" ... ");

    // open a segregation file
    try{
      SegDataReader segDataReader = new SegDataReader(fileName);
      segDataBean = segDataReader.getSegData("Mapmaker");
    }catch(Exception e){
      // The error is logged and then rethrown unchanged, so the caller still receives it.
      log.append("\n    Error: "+e+"\n");
      throw e;
    }
  
    // log
    log.append("ok\n");
    log.append("    Generation: "+SegType.getSegTypeName(segDataBean.getSegType())+"\n");
    log.append("    # progenies: "+segDataBean.getN_individual()+"\n");
    log.append("    # markers: "+segDataBean.getN_marker()+"\n");

    // verify segregation data
    log.append("verify data ... ");
    // An empty array means the data passed verification.
    String error[] = (new SegDataVerifier()).verify(segDataBean);

    // if there's an error
    if(error.length > 0){
      log.append("\n    "+error.length+" error(s) found in segregation data\n");
      for(int i=0; i<error.length; i++)
        log.append("    "+error[i]+"\n");
      // Invalid data is dropped, so grouping and the segregation test refuse it instead of running
      // on it.
      segDataBean = null;
      throw new AntMapEngineException("Segregation data in "+fileName+" is in wrong format");
    }

    // log
    log.append("ok\n");

    // result
    Date date = new Date();
    // Fixing Locale.US keeps the timestamp in the result the same on any system locale.
    DateFormat dateFormat = DateFormat.getDateTimeInstance(
      DateFormat.FULL,DateFormat.LONG, Locale.US);
    result.append("--------------------------------------------------\n");
    result.append("Date and Time: "+dateFormat.format(date)+"\n");
    result.append("File Name: "+fileName+"\n");
    result.append("Generation: "+SegType.getSegTypeName(segDataBean.getSegType())+"\n");
    result.append("No of progenies: "+segDataBean.getN_individual()+"\n");
    result.append("No of markers: "+segDataBean.getN_marker()+"\n");

  }
  
  
  /**
   * Perfoms locus ordering in a separate thread.
   * @param orderingOptionBean parameters for locus ordering
   * @param acoParamsBean parameters for ant colony optimization
   * @throws Exception
   */
  public void locusOrdering(OrderingOptionBean orderingOptionBean, AcoParamsBean acoParamsBean) throws Exception{

    if(threadIndicator.isInService()) throw new AntMapEngineException("Please be patiant! Under calculation.");
    // Ordering requires linkage groups from linkageGrouping on the current data.
    if (groupExtractor == null) throw new AntMapEngineException("Valid groups have not been identified");

    // log
    log.append("--------locus ordering-------------------------------------\n");
    log.append("locus ordering ...\n");

    // result
    result.append("---------------------\n");
    result.append("Locus ordering:\n");
    result.append("Parameters for locus ordering\n");
    result.append("  Map function: "+MapFunction.getFunctionName(orderingOptionBean.getMapFunction())+"\n");
    result.append("  Ordering criterion: "+OrderingCriterion.getCriterionName(orderingOptionBean.getCriterion())+"\n");
    result.append("  Number of runs of locus ordering (to confirm the solution): "+orderingOptionBean.getMaxIteration()+"\n");
    
    result.append("  Targeted group(s): ");
    int groupIndex = orderingOptionBean.getGroupIndex();
    // -1 selects all groups
    if(groupIndex == -1)
      result.append("All\n");
    else
      result.append("Group"+(groupIndex+1)+"\n");
    
    result.append("Parameters for ant colony optimization\n");
    result.append("  Influence of pheromone on choosing a city (alpha): "+acoParamsBean.getAlpha()+"\n");
    result.append("  Influence of proximity on choosing a city (beta): "+acoParamsBean.getBeta()+"\n");
    result.append("  Persistence rates of pheromone trails (rho): "+acoParamsBean.getRho()+"\n");
    result.append("  Weighting parameter for depositing pheromone (Q): "+acoParamsBean.getQ()+"\n");
    result.append("  Number of iterations of ACO process (T): "+acoParamsBean.getN_iteration()+"\n");
    result.append("  Number of ants (m): "+acoParamsBean.getN_ant()+"\n");
    result.append("  Initial value of tau: "+acoParamsBean.getInit_tau()+"\n");
    result.append("  Random selection rate (r): "+acoParamsBean.getP_fancy()+"\n");
    result.append("  Weighting parameter for elite selection (sigma): "+acoParamsBean.getWeight()+"\n");

    int n_group = groupExtractor.getN_group();
    // The array has one slot per group. An existing array, made for the same grouping, is reused
    // rather than reallocated, so maps of groups not targeted now remain; loadData and
    // linkageGrouping reset it to null.
    if(mapData == null) mapData = new MapData[n_group];
    
    // This runs in the background like bootstrapTest. The thread gets the arrays and beans, and
    // this method returns right away.
    Thread thread =
      new AntColonyOrdering(
        log, result, map, progress, 
        mapData, segDataBean, groupExtractor, orderingOptionBean, acoParamsBean,
        threadIndicator
      );
    thread.start();

  }


  /** 
   * Draws a map.
   * @throws AntMapEngineException when map data is null
   */
  public void redrawMap() throws Exception{

    // Redrawing uses the existing mapData and does no new calculation. It runs on the calling
    // thread.
    if(threadIndicator.isInService()) throw new AntMapEngineException("Please be patiant! Under calculation.");
    if (mapData == null) throw new AntMapEngineException("Valid groups have not been identified");

    // log
    log.append("--------redraw map-----------------------------------------\n");
    log.append("Redraw map ... ");

    // draw a map
    map.drawMap(mapData);

    log.append("ok\n");

  }


  /**
   * Tests segregation ratio at each locus.
   * @throws org.minofen.bioinfo.antmapgui.AntMapEngineException when segregation data is null
   */
  public void testSegregation() throws Exception{

    if(threadIndicator.isInService()) throw new AntMapEngineException("Please be patiant! Under calculation.");
    if (segDataBean == null) throw new AntMapEngineException("Valid data have not been loaded yet");

    // log
    log.append("--------segregation test-----------------------------------\n");
    log.append("test segregation ... ");

    // result
    SegRatioTester sgrt = new SegRatioTester();
    // There is one message per tested locus, so the count logged below is the number of loci.
    String[] message = sgrt.testAllLoci(segDataBean);
    log.append("ok\n");
    log.append("    "+message.length+" loci are tested\n");
  
    result.append("---------------------\n");
    result.append("Segregation Test:\n");
    result.append("Marker       N       Ratio    Chi^2   P\n");
    
    for(int i=0; i<message.length; i++)
      result.append(message[i]+"\n");

  }

}

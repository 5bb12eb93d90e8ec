package org.minofen.bioinfo.antmapgui;

import javax.swing.JTabbedPane;

import org.minofen.bioinfo.antmap.AcoParamsBean;
import org.minofen.bioinfo.antmap.GroupingOptionBean;
import org.minofen.bioinfo.antmap.OrderingOptionBean;

/**
 * This class provides a panel for setting parameters for grouping, ordering,
 * leaning ACO, and drawing a map.
 * <p>
 * This class consists of four panels: 
 * <br>GroupingOptionPanel for grouping parameters, 
 * <br>OrderingOptionPanel for ordering parameters, 
 * <br>AcoParamsPanel for learning ACO parameters, and
 * <br>DrawMapOptionPanel for map drawing parameters.
 * 
 */
public class AntMapOptionPanel extends JTabbedPane{
  /**
   * Field initializers run before the constructor body, so all four panels exist before the add
   * calls. Tabs appear in the order they are added.
   */
  DrawMapOptionPanel drawMapOptionPanel;
  AcoParamsPanel acoParamsPanel;
  GroupingOptionPanel groupingOptionPanel = new GroupingOptionPanel();
  OrderingOptionPanel orderingOptionPanel = new OrderingOptionPanel();
  
  /**
   * Constructor.
   * Creates a panel for setting parameters for grouping, ordering,
   * leaning ACO, and drawing a map.
   */
  public AntMapOptionPanel(){
    acoParamsPanel = new AcoParamsPanel();
    drawMapOptionPanel = new DrawMapOptionPanel();
    add(groupingOptionPanel, "Grouping");
    add(orderingOptionPanel, "Ordering");
    add(acoParamsPanel, "Ant Colony Optimization");
    add(drawMapOptionPanel, "Draw map");
  }

  /**
   * Each getter and setter hands off to the tab that owns that bean. This panel keeps no copy of
   * its own.
   */
  public AcoParamsBean getAcoParamsBean(){
    return acoParamsPanel.getAcoParamsBean();
  }

  public DrawMapOptionBean getDrawMapOptionBean(){
    return drawMapOptionPanel.getDrawMapOptionBean();
  }

  public GroupingOptionBean getGroupingOptionBean(){
    return groupingOptionPanel.getGroupingOptionBean();
  }

  public OrderingOptionBean getOrderingOptionBean(){
    return orderingOptionPanel.getOrderingOptionBean();
  }

  public void setAcoParamsBean(AcoParamsBean bean){
    acoParamsPanel.setAcoParamsBean(bean);
  }

  public void setDrawMapOptionBean(DrawMapOptionBean bean){
    drawMapOptionPanel.setDrawMapOptionBean(bean);
  }

  public void setGroupingOptionBean(GroupingOptionBean bean){
    groupingOptionPanel.setGroupingOptionBean(bean);
  }

  /**
   * This passes the current group names to the ordering tab. There is no matching getter.
   */
  public void setOrderingGroupNames(String[] groupName){
    orderingOptionPanel.setGroupNames(groupName);
  }

  public void setOrderingOptionBean(OrderingOptionBean bean){
    orderingOptionPanel.setOrderingOptionBean(bean);
  }

}

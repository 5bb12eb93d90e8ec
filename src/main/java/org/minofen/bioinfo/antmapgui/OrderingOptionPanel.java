package org.minofen.bioinfo.antmapgui;

import java.awt.GridLayout;

import javax.swing.JPanel;

import org.minofen.bioinfo.antmap.OrderingCriterion;
import org.minofen.bioinfo.antmap.OrderingOptionBean;
import org.minofen.bioinfo.segregation.MapFunction;

/**
 * An editor for OrderingOptionBean: one row per setting in a single-column grid. Each combo box
 * lists its names in the order of their codes, so the selected index is the code.
 */
public class OrderingOptionPanel extends JPanel {

    ComboBoxPanel cbpCriterion;
    /**
     * "All" at index 0 stands for group index -1, and the group at index i + 1 for group index i.
     */
    ComboBoxPanel cbpGroup;
    ComboBoxPanel cbpMapFunction;
    GridLayout gridLayout1 = new GridLayout();
    IntParamPanel ippMaxIteration;
    IntParamPanel ippNBootstrap;
    IntParamPanel ippNConfirm;

    private OrderingOptionBean orderingOptionBean = new OrderingOptionBean();

    public OrderingOptionPanel() {

        cbpCriterion = new ComboBoxPanel("Ordering criterion: ",
            new String[] {OrderingCriterion.OC_LL_NAME, OrderingCriterion.OC_SARF_NAME});
        cbpMapFunction = new ComboBoxPanel("Map function: ",
            new String[] {MapFunction.MF_HALDANE_NAME, MapFunction.MF_KOSAMBI_NAME});
        ippMaxIteration = new IntParamPanel();
        ippNConfirm = new IntParamPanel();
        ippNBootstrap = new IntParamPanel();
        cbpGroup = new ComboBoxPanel("Targeted group: ");

        try {
            jbInit();
            setGroupNames(null);
            setOrderingOptionBean(orderingOptionBean);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the widget values into the same bean instance on each call and returns it.
     */
    public OrderingOptionBean getOrderingOptionBean() {
        orderingOptionBean.setCriterion(cbpCriterion.getSelectedIndex());
        orderingOptionBean.setMapFunction(cbpMapFunction.getSelectedIndex());
        orderingOptionBean.setMaxIteration(ippMaxIteration.getValue());
        orderingOptionBean.setNConfirm(ippNConfirm.getValue());
        orderingOptionBean.setNBootstrap(ippNBootstrap.getValue());
        orderingOptionBean.setGroupIndex(cbpGroup.getSelectedIndex() - 1);

        return orderingOptionBean;
    }

    void jbInit() throws Exception {

        ippMaxIteration.setText("Max number of iterations: ");
        ippMaxIteration.setRange(DblParamPanel.VR_POSITIVE);

        ippNConfirm.setText("Number of iterations to confirm the order: ");
        ippNConfirm.setRange(DblParamPanel.VR_POSITIVE);

        ippNBootstrap.setText("Number of bootstrap iterations: ");
        ippNBootstrap.setRange(DblParamPanel.VR_POSITIVE);

        gridLayout1.setColumns(1);
        gridLayout1.setRows(7);

        this.setLayout(gridLayout1);

        add(cbpCriterion, null);
        add(cbpMapFunction, null);
        add(ippMaxIteration, null);
        add(ippNConfirm, null);
        add(ippNBootstrap, null);
        add(cbpGroup, null);
    }

    /**
     * Lists "All" and then the given names; null leaves "All" alone. "All" is selected afterwards.
     */
    public void setGroupNames(String[] groupName) {
        cbpGroup.removeAllItems();
        cbpGroup.addItem("All");
        if (groupName != null) {
            cbpGroup.addItems(groupName);
        }
    }

    /**
     * Keeps a reference to the caller's bean, so later getOrderingOptionBean calls write into that
     * object.
     */
    public void setOrderingOptionBean(OrderingOptionBean orderingOptionBean) {
        this.orderingOptionBean = orderingOptionBean;

        cbpCriterion.setSelectedIndex(orderingOptionBean.getCriterion());
        cbpMapFunction.setSelectedIndex(orderingOptionBean.getMapFunction());
        ippMaxIteration.setValue(orderingOptionBean.getMaxIteration());
        ippNConfirm.setValue(orderingOptionBean.getNConfirm());
        ippNBootstrap.setValue(orderingOptionBean.getNBootstrap());
        cbpGroup.setSelectedIndex(orderingOptionBean.getGroupIndex() + 1);
    }
}

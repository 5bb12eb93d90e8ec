package org.minofen.bioinfo.antmapgui;

import java.awt.GridLayout;

import javax.swing.JPanel;

import org.minofen.bioinfo.antmap.GroupingOptionBean;
import org.minofen.bioinfo.antmap.LGFactory;
import org.minofen.bioinfo.segregation.MapFunction;

/**
 * An editor for GroupingOptionBean: one row per setting in a single-column grid. Each combo box
 * lists its names in the order of their codes, so the selected index is the code.
 */
public class GroupingOptionPanel extends JPanel {

    ComboBoxPanel cbpCriterion;
    ComboBoxPanel cbpMapFunction;
    ComboBoxPanel cbpMethod;
    DblParamPanel dppThreshold;
    GridLayout gridLayout1 = new GridLayout();
    IntParamPanel ippMinNMarker;

    private GroupingOptionBean groupingOptionBean = new GroupingOptionBean();

    public GroupingOptionPanel() {

        cbpMethod = new ComboBoxPanel("Grouping method: ",
            new String[] {LGFactory.ME_NNL_NAME, LGFactory.ME_ALL_NAME});
        cbpCriterion = new ComboBoxPanel("Grouping criterion: ",
            new String[] {LGFactory.CR_R_NAME, LGFactory.CR_DIST_NAME, LGFactory.CR_P_NAME,
                LGFactory.CR_LOD_NAME});
        dppThreshold = new DblParamPanel();
        cbpMapFunction = new ComboBoxPanel("Map function: ",
            new String[] {MapFunction.MF_HALDANE_NAME, MapFunction.MF_KOSAMBI_NAME});
        ippMinNMarker = new IntParamPanel();

        try {
            jbInit();
            setGroupingOptionBean(groupingOptionBean);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the widget values into the same bean instance on each call and returns it.
     */
    public GroupingOptionBean getGroupingOptionBean() {
        groupingOptionBean.setMethod(cbpMethod.getSelectedIndex());
        groupingOptionBean.setCriterion(cbpCriterion.getSelectedIndex());
        groupingOptionBean.setThreshold(dppThreshold.getValue());
        groupingOptionBean.setMapFunction(cbpMapFunction.getSelectedIndex());
        groupingOptionBean.setMinNMarker(ippMinNMarker.getValue());

        return groupingOptionBean;
    }

    void jbInit() throws Exception {

        // The threshold is in the unit of the criterion: r, cM, p value or LOD.
        dppThreshold.setText("Grouping threshold: ");
        dppThreshold.setRange(DblParamPanel.VR_POSITIVE);

        ippMinNMarker.setText("Minimum number of markers for each group: ");
        ippMinNMarker.setRange(DblParamPanel.VR_POSITIVE);

        gridLayout1.setColumns(1);
        gridLayout1.setRows(7);

        this.setLayout(gridLayout1);

        add(cbpMethod, null);
        add(cbpCriterion, null);
        add(dppThreshold, null);
        add(cbpMapFunction, null);
        add(ippMinNMarker, null);
    }

    /**
     * Keeps a reference to the caller's bean, so later getGroupingOptionBean calls write into that
     * object.
     */
    public void setGroupingOptionBean(GroupingOptionBean groupingOptionBean) {
        this.groupingOptionBean = groupingOptionBean;

        cbpMethod.setSelectedIndex(groupingOptionBean.getMethod());
        cbpCriterion.setSelectedIndex(groupingOptionBean.getCriterion());
        dppThreshold.setValue(groupingOptionBean.getThreshold());
        cbpMapFunction.setSelectedIndex(groupingOptionBean.getMapFunction());
        ippMinNMarker.setValue(groupingOptionBean.getMinNMarker());
    }
}

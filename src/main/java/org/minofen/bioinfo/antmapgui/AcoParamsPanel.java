/*
 * Edits the ant colony optimisation parameters as nine labelled rows stacked in one column,
 * DblParamPanel for real values and IntParamPanel for counts, with a Load and Save row last. The
 * panel holds one AcoParamsBean: setAcoParamsBean shows a bean's fields in the rows and keeps that
 * bean, and getAcoParamsBean writes the rows back into it. Load reads a bean with AcoParamsReader
 * and shows it; Save first collects the rows into the bean and then writes it with
 * AcoParamsWriter. Each button reaches its handler through its own adapter class.
 */
package org.minofen.bioinfo.antmapgui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.minofen.bioinfo.antmap.AcoParamsBean;
import org.minofen.bioinfo.antmap.AcoParamsReader;
import org.minofen.bioinfo.antmap.AcoParamsWriter;

/**
 * An editor for AcoParamsBean: one row per parameter in a single-column grid, and a row of Load
 * and Save buttons that keep the parameters in a file.
 */
public class AcoParamsPanel extends JPanel {

    DblParamPanel dppAlpha;
    DblParamPanel dppBeta;
    DblParamPanel dppInitTau;
    DblParamPanel dppPFancy;
    DblParamPanel dppQ;
    DblParamPanel dppRho;
    DblParamPanel dppWeight;
    GridLayout gridLayout1 = new GridLayout();
    IntParamPanel ippNAnt;
    IntParamPanel ippNIteration;
    JButton jButton_Load = new JButton();
    JButton jButton_Save = new JButton();
    JFileChooser jFileChooser1 = new JFileChooser();
    JPanel jPanel1 = new JPanel();

    /**
     * Starts as a default bean whose values the constructor shows; setAcoParamsBean, including
     * each successful Load, replaces it.
     */
    private AcoParamsBean acoParamsBean = new AcoParamsBean();

    public AcoParamsPanel() {

        // The rows must exist before jbInit, which sets their text and range and adds them;
        // otherwise jbInit would fail on null fields.
        dppAlpha = new DblParamPanel();
        dppBeta = new DblParamPanel();
        dppRho = new DblParamPanel();
        dppQ = new DblParamPanel();
        ippNIteration = new IntParamPanel();
        ippNAnt = new IntParamPanel();
        dppInitTau = new DblParamPanel();
        dppPFancy = new DblParamPanel();
        dppWeight = new DblParamPanel();

        try {
            jbInit();
            // Runs after jbInit so the laid-out rows show the default bean's values; if jbInit
            // throws, this step is skipped as well.
            setAcoParamsBean(acoParamsBean);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the widget values into the same bean instance on each call and returns it.
     */
    public AcoParamsBean getAcoParamsBean() {
        // Each row gives its stored value; for an IntParamPanel row, text typed but not applied
        // with Alter is not read.
        acoParamsBean.setAlpha(dppAlpha.getValue());
        acoParamsBean.setBeta(dppBeta.getValue());
        acoParamsBean.setRho(dppRho.getValue());
        acoParamsBean.setQ(dppQ.getValue());
        acoParamsBean.setN_iteration(ippNIteration.getValue());
        acoParamsBean.setN_ant(ippNAnt.getValue());
        acoParamsBean.setInit_tau(dppInitTau.getValue());
        acoParamsBean.setP_fancy(dppPFancy.getValue());
        acoParamsBean.setWeight(dppWeight.getValue());

        return acoParamsBean;
    }

    /**
     * Shows the parameters read from the chosen file; a file that cannot be read leaves them as
     * they were.
     */
    void jButton_Load_actionPerformed(ActionEvent e) {
        jFileChooser1.setDialogTitle("Load ACO parameters");
        // Cancelling the dialog leaves everything unchanged.
        if (jFileChooser1.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                // After a successful read, the panel keeps the new bean, so the bean it held
                // before is no longer written by getAcoParamsBean.
                setAcoParamsBean(new AcoParamsReader().loadAcoParamsBean(
                    jFileChooser1.getSelectedFile().getPath()));
            } catch (Exception ex) {
                // The exception itself is the message, so the dialog shows its toString.
                JOptionPane.showMessageDialog(this, ex, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    void jButton_Save_actionPerformed(ActionEvent e) {
        jFileChooser1.setDialogTitle("Save ACO parameters");
        // The chosen path is used as it is; no extension is added.
        if (jFileChooser1.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                // getAcoParamsBean copies the rows into the bean first, so the file receives the
                // values on screen.
                new AcoParamsWriter().saveAcoParamsBean(
                    jFileChooser1.getSelectedFile().getPath(), getAcoParamsBean());
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(this, ex, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    void jbInit() throws Exception {

        dppAlpha.setText("Influence of pheromone on choosing a city (alpha): ");
        // Alpha, beta, rho, r and sigma use VR_POSITIVE_AND_ZERO, while Q, T, m and the initial
        // tau use VR_POSITIVE; the range is checked only when a value is changed through Alter.
        dppAlpha.setRange(DblParamPanel.VR_POSITIVE_AND_ZERO);

        dppBeta.setText("Influence of proximity on choosing a city (beta): ");
        dppBeta.setRange(DblParamPanel.VR_POSITIVE_AND_ZERO);

        dppRho.setText("Persistence rates of pheromone trails (rho): ");
        dppRho.setRange(DblParamPanel.VR_POSITIVE_AND_ZERO);

        dppQ.setText("Weighting parameter for depositing pheromone (Q): ");
        dppQ.setRange(DblParamPanel.VR_POSITIVE);

        ippNIteration.setText("Number of iterations of ACO process (T): ");
        // IntParamPanel takes DblParamPanel's range codes.
        ippNIteration.setRange(DblParamPanel.VR_POSITIVE);

        ippNAnt.setText("Number of ants (m): ");
        ippNAnt.setRange(DblParamPanel.VR_POSITIVE);

        dppInitTau.setText("Initial value of tau: ");
        dppInitTau.setRange(DblParamPanel.VR_POSITIVE);

        dppPFancy.setText("Random selection rate (r): ");
        dppPFancy.setRange(DblParamPanel.VR_POSITIVE_AND_ZERO);

        // weight 0 turns the extra deposit on the best tour off
        dppWeight.setText("Weighting parameter for elite selection (sigma): ");
        dppWeight.setRange(DblParamPanel.VR_POSITIVE_AND_ZERO);

        jButton_Load.setText("Load");
        jButton_Load.addActionListener(new AcoParamsPanel_jButton_Load_actionAdapter(this));
        jButton_Save.setText("Save");
        jButton_Save.addActionListener(new AcoParamsPanel_jButton_Save_actionAdapter(this));

        gridLayout1.setColumns(1);
        // Ten rows: the nine parameter rows and then the button row, in the order they are added
        // below.
        gridLayout1.setRows(10);

        this.setLayout(gridLayout1);

        add(dppAlpha, null);
        add(dppBeta, null);
        add(dppRho, null);
        add(dppQ, null);
        add(ippNIteration, null);
        add(ippNAnt, null);
        add(dppInitTau, null);
        add(dppPFancy, null);
        add(dppWeight, null);
        add(jPanel1, null);
        // jPanel1 keeps JPanel's default FlowLayout, so Load and Save sit side by side.
        jPanel1.add(jButton_Load, null);
        jPanel1.add(jButton_Save, null);
    }

    /**
     * Keeps a reference to the caller's bean, so later getAcoParamsBean calls write into that
     * object.
     */
    public void setAcoParamsBean(AcoParamsBean acoParamsBean) {
        this.acoParamsBean = acoParamsBean;

        // The rows take these values through setValue, which in IntParamPanel skips the range
        // check, so counts read from a file are shown and returned as they are.
        dppAlpha.setValue(acoParamsBean.getAlpha());
        dppBeta.setValue(acoParamsBean.getBeta());
        dppRho.setValue(acoParamsBean.getRho());
        dppQ.setValue(acoParamsBean.getQ());
        ippNIteration.setValue(acoParamsBean.getN_iteration());
        ippNAnt.setValue(acoParamsBean.getN_ant());
        dppInitTau.setValue(acoParamsBean.getInit_tau());
        dppPFancy.setValue(acoParamsBean.getP_fancy());
        dppWeight.setValue(acoParamsBean.getWeight());
    }
}


/**
 * Each adapter forwards one button's action to the panel's package-private handler.
 */
class AcoParamsPanel_jButton_Load_actionAdapter implements ActionListener {
    AcoParamsPanel adaptee;

    AcoParamsPanel_jButton_Load_actionAdapter(AcoParamsPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton_Load_actionPerformed(e);
    }
}


class AcoParamsPanel_jButton_Save_actionAdapter implements ActionListener {
    AcoParamsPanel adaptee;

    AcoParamsPanel_jButton_Save_actionAdapter(AcoParamsPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton_Save_actionPerformed(e);
    }
}

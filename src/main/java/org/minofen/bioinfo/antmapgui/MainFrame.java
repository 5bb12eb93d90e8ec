/*
 * Builds the main window of the program: a menu bar whose items each reach a handler method here
 * through a small adapter class, a tabbed view of log, data, result, map and options, and a status
 * bar made of a label and a progress bar. Analysis handlers read parameter beans from the options
 * panel, call the one shared AntMapEngine, then bring the tab holding the output to the front and
 * scroll the log and result areas to their ends. Opening a file clears the group names offered for
 * ordering, and a grouping run that finds groups fills them again. One file chooser serves Open
 * and every Save item; each handler sets its filter before use and resets the filters afterwards.
 */
package org.minofen.bioinfo.antmapgui;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.minofen.bioinfo.antmap.AcoParamsBean;
import org.minofen.bioinfo.antmap.GroupingOptionBean;
import org.minofen.bioinfo.antmap.OrderingOptionBean;
import org.minofen.bioinfo.common.FileFormatException;

public class MainFrame extends JFrame {
  // status index for jTabbedPane
  private final int SI_LOG = 0;
  /**
   * The SI_ values are tab positions and are right only because jbInit adds the tabs in the order
   * Log, Data, Result, Map, Options; changing that order means changing these numbers. The Options
   * tab sits at index 4 and has no constant.
   */
  private final int SI_DATA = 1;
  private final int SI_RESULT = 2;
  private final int SI_MAP = 3;

  JPanel contentPane;
  BorderLayout borderLayout1 = new BorderLayout();
  JMenuBar jMenuBar = new JMenuBar();
  JMenu jMenu_File = new JMenu();
  JMenuItem jMenuItem_File_Open = new JMenuItem();
  JMenuItem jMenuItem_File_Exit = new JMenuItem();
  JMenu jMenu_Save = new JMenu();
  JMenuItem jMenuItem_Save_Result = new JMenuItem();
  JMenuItem jMenuItem_Save_Log = new JMenuItem();
  JMenu jMenu_Anal = new JMenu();
  JMenuItem jMenuItem_Anal_Seg = new JMenuItem();
  JMenuItem jMenuItem_Anal_Group = new JMenuItem();
  JMenuItem jMenuItem_Anal_Order = new JMenuItem();
  JMenuItem jMenuItem_Anal_Boot = new JMenuItem();
  JMenuItem jMenuItem_Anal_Full = new JMenuItem();
  JMenu jMenu_Help = new JMenu();
  JMenuItem jMenuItem_Help_About = new JMenuItem();
  JMenuItem jMenuItem_Help_Gpl = new JMenuItem();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * The log and result areas are MyTextArea so the Save menu can write their contents with
   * saveText; the data area is a plain JTextArea that only displays the opened file.
   */
  MyTextArea myTextArea_log = new MyTextArea();
  JScrollPane jScrollPane2 = new JScrollPane();
  JTextArea jTextArea_data = new JTextArea();
  JScrollPane jScrollPane3 = new JScrollPane();
  MyTextArea myTextArea_result = new MyTextArea();
  JScrollPane jScrollPane4 = new JScrollPane();
  DrawMapPanel drawMapPanel = new DrawMapPanel();
  /**
   * Shared by Open and all three Save handlers; each one sets title, selection and filter before
   * showing it. Because setFileFilter also adds the filter to the choosable list, each handler
   * calls resetChoosableFileFilters afterwards so filters from earlier dialogs are not kept.
   */
  JFileChooser jFileChooser1 = new JFileChooser();
  AntMapOptionPanel antMapOptionPanel = new AntMapOptionPanel();
  JSplitPane jSplitPane1 = new JSplitPane();
  JLabel jLabel_Status = new JLabel();
  JProgressBar jProgressBar = new JProgressBar();

  /**
   * The engine is given this frame during field initialization, before the constructor body and
   * jbInit have run, so at that point no menu or tab has been put together yet. Every analysis
   * handler uses this single engine instance.
   */
  AntMapEngine antMapEngine = new AntMapEngine(this);
  JMenuItem jMenuItem_Anal_Redraw = new JMenuItem();
  JMenuItem jMenuItem_Save_Map = new JMenuItem();


/**
 *  Creates and initializes the frame.
 */
  public MainFrame() {
    // Enabling window events lets processWindowEvent below receive WINDOW_CLOSING without a
    // registered listener.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit();
    }
    catch (Exception e) {
      // A failure in jbInit is only printed, so the frame still gets constructed but may be only
      // partly built.
      e.printStackTrace();
    }
  }


  private void jbInit() throws Exception  {
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(borderLayout1);
    this.setSize(new Dimension(640, 480));
    this.setTitle("Antmap");

    // Define event listeners
    jMenu_File.setText("File");
    jMenuItem_File_Open.setText("Open");
    // Each menu item gets its own adapter object, which keeps this frame and forwards the event to
    // the matching _actionPerformed handler further down.
    jMenuItem_File_Open.addActionListener(new MainFrame_jMenuItem_File_Open_actionAdapter(this));
    jMenuItem_File_Exit.setText("Exit");
    jMenuItem_File_Exit.addActionListener(new MainFrame_jMenuItem_File_Exit_actionAdapter(this));
    jMenu_Save.setText("Save");
    jMenuItem_Save_Result.setText("Result");
    jMenuItem_Save_Result.addActionListener(new MainFrame_jMenuItem_Save_Result_actionAdapter(this));
    jMenuItem_Save_Log.setText("Log");
    jMenuItem_Save_Log.addActionListener(new MainFrame_jMenuItem_Save_Log_actionAdapter(this));
    jMenu_Anal.setText("Analysis");
    jMenuItem_Anal_Seg.setText("Segregation Test");
    jMenuItem_Anal_Seg.addActionListener(new MainFrame_jMenuItem_Anal_Seg_actionAdapter(this));
    jMenuItem_Anal_Group.setText("Linkage Grouping");
    jMenuItem_Anal_Group.addActionListener(new MainFrame_jMenuItem_Anal_Group_actionAdapter(this));
    jMenuItem_Anal_Order.setText("Locus Ordering");
    jMenuItem_Anal_Order.addActionListener(new MainFrame_jMenuItem_Anal_Order_actionAdapter(this));
    jMenuItem_Anal_Boot.setText("Bootstrap Test");
    jMenuItem_Anal_Boot.addActionListener(new MainFrame_jMenuItem_Anal_Boot_actionAdapter(this));
    jMenuItem_Anal_Redraw.setText("Redraw Map");
    jMenuItem_Anal_Redraw.addActionListener(new MainFrame_jMenuItem_Anal_Redraw_actionAdapter(this));
    jMenuItem_Anal_Full.setText("Full Course");
    jMenuItem_Anal_Full.addActionListener(new MainFrame_jMenuItem_Anal_Full_actionAdapter(this));
    jMenu_Help.setText("Help");
    jMenuItem_Help_About.setText("About AntMap");
    jMenuItem_Help_About.addActionListener(new MainFrame_jMenuItem_Help_About_actionAdapter(this));
    jMenuItem_Help_Gpl.setText("About GPL");
    jMenuItem_Help_Gpl.addActionListener(new MainFrame_jMenuItem_Help_Gpl_actionAdapter(this));

    // All three text areas are read-only and wrap long lines, so only code can put text into them.
    jTextArea_data.setEditable(false);
    jTextArea_data.setText("");
    jTextArea_data.setLineWrap(true);
    myTextArea_log.setEditable(false);
    myTextArea_log.setText("");
    myTextArea_log.setLineWrap(true);
    myTextArea_result.setEditable(false);
    myTextArea_result.setText("");
    myTextArea_result.setLineWrap(true);
    jLabel_Status.setText("Please open a data file ...");
    jMenuItem_Save_Map.setText("Map");
    jMenuItem_Save_Map.addActionListener(new MainFrame_jMenuItem_Save_Map_actionAdapter(this));

    // Add components to panel
    jMenuBar.add(jMenu_File);
    jMenuBar.add(jMenu_Anal);
    jMenuBar.add(jMenu_Help);
    jMenu_File.add(jMenuItem_File_Open);
    jMenu_File.addSeparator();
    jMenu_File.add(jMenu_Save);
    jMenu_File.addSeparator();
    jMenu_File.add(jMenuItem_File_Exit);
    jMenu_Anal.add(jMenuItem_Anal_Seg);
    jMenu_Anal.add(jMenuItem_Anal_Group);
    jMenu_Anal.add(jMenuItem_Anal_Order);
    jMenu_Anal.add(jMenuItem_Anal_Full);
    jMenu_Anal.addSeparator();
    jMenu_Anal.add(jMenuItem_Anal_Boot);
    jMenu_Anal.addSeparator();
    jMenu_Anal.add(jMenuItem_Anal_Redraw);
    jMenu_Help.add(jMenuItem_Help_About);
    jMenu_Help.addSeparator();
    jMenu_Help.add(jMenuItem_Help_Gpl);
    contentPane.add(jTabbedPane1, BorderLayout.CENTER);
    jTabbedPane1.add(jScrollPane1,  "Log");
    jTabbedPane1.add(jScrollPane2,  "Data");
    jTabbedPane1.add(jScrollPane3,  "Result");
    jTabbedPane1.add(jScrollPane4,  "Map");
    jTabbedPane1.add(antMapOptionPanel,  "Options");
    // The status label sits on the left of the split pane along the bottom edge and the progress
    // bar on the right; the divider set at 200 pixels gives the label that much width.
    contentPane.add(jSplitPane1, BorderLayout.SOUTH);
    jSplitPane1.add(jLabel_Status, JSplitPane.LEFT);
    jSplitPane1.add(jProgressBar, JSplitPane.RIGHT);
    // Each component is shown through its scroll pane's viewport, so long text or a large map
    // scrolls inside the tab instead of making the window larger.
    jScrollPane4.getViewport().add(drawMapPanel, null);
    jScrollPane3.getViewport().add(myTextArea_result, null);
    jScrollPane2.getViewport().add(jTextArea_data, null);
    jScrollPane1.getViewport().add(myTextArea_log, null);
    jMenu_Save.add(jMenuItem_Save_Result);
    jMenu_Save.add(jMenuItem_Save_Log);
    jMenu_Save.add(jMenuItem_Save_Map);
    this.setJMenuBar(jMenuBar);
    jSplitPane1.setDividerLocation(200);
  }


/**
 *  Overrides processWindowEvent to close application properly.
 */
  protected void processWindowEvent(WindowEvent e) {
    // The superclass runs its normal window handling first; on WINDOW_CLOSING the whole JVM then
    // exits, which also ends any work still running in other threads.
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      System.exit(0);
    }
  }


/**
 *  Checks and adds the extention to the file path,
 *  if the file path does not have the suitable extention.
 *
 *  @param path   The file path to be checked. (eg. "c:\abc")
 *  @param filter The filter for the file type.
 *  @return       The file path which has a suitable extention. (eg. "c:\abc.txt")
 */
  private String checkExtension(String path, MyFileFilter filter) {
    File file = new File(path);
    // A path the filter rejects gets a dot and the filter's extension appended to the whole path,
    // so any other extension it already has is kept rather than replaced; an accepted path comes
    // back unchanged. The save handlers call this before confirmOverwrite, so the overwrite check
    // looks at the name that will really be written.
    if (! filter.accept(file)) {
      path = file.getPath() + "." + filter.getExtension();
    }
    return path;
  }


/**
 *  Confirms the overwriting of an existing file.
 *
 *   @param file  The file which may be overwritten.
 *   @return      true if a new file can be saved, otherwise false.
 */
  private boolean confirmOverwrite(File file) {
    // A file that does not exist yet returns true at once, with no dialog.
    if (file.exists()) {
      int r = JOptionPane.showConfirmDialog(
        this,
        file.getName() + " already exists.\n" +
        "Overwrite " + file.getName() + " ?",
        "Confirmation",
        JOptionPane.YES_NO_OPTION,
        JOptionPane.QUESTION_MESSAGE);
      // Only an explicit Yes overwrites; No or closing the dialog (CLOSED_OPTION) cancels the save.
      if (r != JOptionPane.YES_OPTION) {
        JOptionPane.showMessageDialog(
          this,
          "Stop saving your data to " + file.getName() + ".\n" +
          "Please try again.",
          "Confirmation",
          JOptionPane.INFORMATION_MESSAGE);
        return false;
      }
    }
    return true;
  }


/**
 *  Opens a data file.
 *
 *  @param  e ActionEvent
 */
  void jMenuItem_File_Open_actionPerformed(ActionEvent e) {
    // The Log tab comes to the front first so messages written during loading can be seen. The
    // status text returns to "ready ..." at the end on every path, including a cancelled dialog
    // and errors.
    this.jTabbedPane1.setSelectedIndex(SI_LOG);
    jLabel_Status.setText("load and verify data ...");

    jFileChooser1.setDialogTitle("Open data file");
    jFileChooser1.setSelectedFile(new File(""));
    jFileChooser1.setFileFilter(new MyFileFilter("raw", "Mapmaker file (*.raw)"));

    int r = jFileChooser1.showOpenDialog(this);
    if (r == JFileChooser.APPROVE_OPTION) {
      File file = new File(jFileChooser1.getSelectedFile().getPath());
      // if a data file really exists
      if (file.exists()) {
        try {
          // display content of the selected data file
          FileReader fr = new FileReader(file);
          BufferedReader br = new BufferedReader(fr);
          jTextArea_data.setText("");
          while (br.ready()) {
            String line = br.readLine();
            jTextArea_data.append(line + "\n");
          }
          fr.close();
          jTextArea_data.setCaretPosition(0);
          // set null data to group list
          antMapOptionPanel.setOrderingGroupNames(null);
          // load data file
          antMapEngine.loadData(file.getPath());
          // The Data tab is selected only when loadData returns normally; after an exception the
          // Log tab stays in front behind the error dialog.
          jTabbedPane1.setSelectedIndex(SI_DATA);
        }
        catch (AntMapEngineException ex) {
          // Engine and file format exceptions show just their message under separate titles; the
          // last catch passes the exception object itself, so the dialog shows its toString text.
          JOptionPane.showMessageDialog(this, ex.getMessage(), "Ant Map Error", JOptionPane.ERROR_MESSAGE);
        }
        catch (FileFormatException ex) {
          JOptionPane.showMessageDialog(this, ex.getMessage(), "File Format Error", JOptionPane.ERROR_MESSAGE);
        }
        catch (Exception ex) {
          JOptionPane.showMessageDialog(this, ex, "Error!", JOptionPane.ERROR_MESSAGE);
        }
      }
      else {
        JOptionPane.showMessageDialog(this, file.getName() + " cannot be not found.", "File Error", JOptionPane.ERROR_MESSAGE);
      }
    }
    // Moving the carets to the end of the text scrolls both areas to the newest output written
    // during this action.
    myTextArea_log.setCaretPosition(myTextArea_log.getText().length());
    myTextArea_result.setCaretPosition(myTextArea_result.getText().length());
    this.jFileChooser1.resetChoosableFileFilters();
    jLabel_Status.setText("ready ...");
  }


/**
 *  Exits AntMap.
 *
 *  @param  e ActionEvent
 */
  void jMenuItem_File_Exit_actionPerformed(ActionEvent e) {
    System.exit(0);
  }


/**
 *  Tests segregation of each locus.
 *
 *  @param  e ActionEvent
 */
  void jMenuItem_Anal_Seg_actionPerformed(ActionEvent e) {
    this.jTabbedPane1.setSelectedIndex(SI_LOG);
    jLabel_Status.setText("test segregation ...");

    try {
      antMapEngine.testSegregation();
      // The Result tab is shown only when testSegregation returns normally; on an exception the
      // Log tab stays in front.
      jTabbedPane1.setSelectedIndex(SI_RESULT);
    }
    catch (AntMapEngineException ex) {
      JOptionPane.showMessageDialog(this, ex.getMessage(), "Ant Map Error", JOptionPane.ERROR_MESSAGE);
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex, "Error", JOptionPane.ERROR_MESSAGE);
    }
    myTextArea_log.setCaretPosition(myTextArea_log.getText().length());
    myTextArea_result.setCaretPosition(myTextArea_result.getText().length());
    jLabel_Status.setText("ready ...");
  }


/**
 *  Executes linkage grouping with the parameters on OPTION tab.
 *
 *  @param  e ActionEvent
 */
  void jMenuItem_Anal_Group_actionPerformed(ActionEvent e) {
    this.jTabbedPane1.setSelectedIndex(SI_LOG);
    jLabel_Status.setText("linkage grouping ...");

    // Get parameters for linkage grouping form panel
    GroupingOptionBean gpBean = antMapOptionPanel.getGroupingOptionBean();
    try {
      // Execute linkage grouping, then set the grouping results to data groups list
      int nGroup = antMapEngine.linkageGrouping(gpBean);
      // For example, nGroup 3 gives the names Group1, Group2 and Group3. When the result is zero
      // or less, the names set before are left as they are, which right after an Open means null.
      if (nGroup > 0) {
        String[] groupName = new String[nGroup];
        for (int i = 0; i < nGroup; i++) {
         groupName[i] = "Group" + (i + 1);
        }
        antMapOptionPanel.setOrderingGroupNames(groupName);
      }
      jTabbedPane1.setSelectedIndex(SI_RESULT);
    }
    catch (AntMapEngineException ex) {
      JOptionPane.showMessageDialog(this, ex.getMessage(), "Ant Map Error", JOptionPane.ERROR_MESSAGE);
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex, "Error", JOptionPane.ERROR_MESSAGE);
    }
    myTextArea_log.setCaretPosition(myTextArea_log.getText().length());
    myTextArea_result.setCaretPosition(myTextArea_result.getText().length());
    jLabel_Status.setText("ready ...");
  }


/**
 *  Executes locus ordering with the parameters on OPTION tab.
 *
 *  @param  e ActionEvent
 */
  void jMenuItem_Anal_Order_actionPerformed(ActionEvent e) {
    this.jTabbedPane1.setSelectedIndex(SI_LOG);
    jLabel_Status.setText("locus ordering ...");

    // Get parameters for locus ordering and draw-map option form panel
    OrderingOptionBean orBean = antMapOptionPanel.getOrderingOptionBean();
    AcoParamsBean acoBean = antMapOptionPanel.getAcoParamsBean();
    // The map panel gets the current draw options from the Options tab before ordering runs, so a
    // map drawn from this ordering uses those settings.
    drawMapPanel.setDrawMapOptionBean(antMapOptionPanel.getDrawMapOptionBean());
    try {
      // Execute locus ordering, then draw map image
      antMapEngine.locusOrdering(orBean, acoBean);
      jTabbedPane1.setSelectedIndex(SI_RESULT);
    }
    catch (AntMapEngineException ex) {
      JOptionPane.showMessageDialog(this, ex.getMessage(), "Ant Map Error", JOptionPane.ERROR_MESSAGE);
      // Here the status text goes back to "ready ..." only when the engine call throws.
      jLabel_Status.setText("ready ...");
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex, "Error", JOptionPane.ERROR_MESSAGE);
      jLabel_Status.setText("ready ...");
    }
    myTextArea_log.setCaretPosition(myTextArea_log.getText().length());
    // A started run keeps "locus ordering ..." until its thread ends and the indicator shows
    // "ready ...".
    myTextArea_result.setCaretPosition(myTextArea_result.getText().length());
  }


/**
 *  Executes bootstrap test for the ordering map obtained by the previous locus
 *  ordering.
 *
 *  @param  e ActionEvent
 */
  void jMenuItem_Anal_Boot_actionPerformed(ActionEvent e) {
    this.jTabbedPane1.setSelectedIndex(SI_LOG);
    jLabel_Status.setText("boot strap test ...");

    // Get parameters for locus ordering and draw-map option form panel
    OrderingOptionBean orBean = antMapOptionPanel.getOrderingOptionBean();
    AcoParamsBean acoBean = antMapOptionPanel.getAcoParamsBean();
    // As in ordering, the draw options go from the form to the map panel before the engine is
    // called.
    drawMapPanel.setDrawMapOptionBean(antMapOptionPanel.getDrawMapOptionBean());
    try {
      // Execute bootstrap test, then draw map image
      antMapEngine.bootstrapTest(orBean, acoBean);
      // Update draw-map options on the options panel form
      antMapOptionPanel.setDrawMapOptionBean(drawMapPanel.getDrawMapOptionBean());
      jTabbedPane1.setSelectedIndex(SI_RESULT);
    }
    catch (AntMapEngineException ex) {
      JOptionPane.showMessageDialog(this, ex.getMessage(), "Ant Map Error", JOptionPane.ERROR_MESSAGE);
      jLabel_Status.setText("ready ...");
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex, "Error", JOptionPane.ERROR_MESSAGE);
      jLabel_Status.setText("ready ...");
    }
    myTextArea_log.setCaretPosition(myTextArea_log.getText().length());
    myTextArea_result.setCaretPosition(myTextArea_result.getText().length());
  }


/**
 *  Executes series of calculations; segregation test, linkage grouping
 *  and locus ordering.
 *
 *  @param  e ActionEvent
 */
  void jMenuItem_Anal_Full_actionPerformed(ActionEvent e) {
    // Each handler catches its own exceptions and shows its own dialog, so a failed step does not
    // stop the ones after it; ordering still runs after a failed grouping, using the group
    // settings the Options tab holds at that moment. The tab and status text end up as the
    // ordering handler leaves them.
    this.jMenuItem_Anal_Seg_actionPerformed(e);
    this.jMenuItem_Anal_Group_actionPerformed(e);
    this.jMenuItem_Anal_Order_actionPerformed(e);
  }


/**
 *  Redraw map image.
 *
 *  @param  e ActionEvent
 */
  void jMenuItem_Anal_Redraw_actionPerformed(ActionEvent e) {
    jLabel_Status.setText("Redraw map ...");
    // The options are copied from the form again so the redraw picks up edits made since the last
    // run.
    drawMapPanel.setDrawMapOptionBean(antMapOptionPanel.getDrawMapOptionBean());
    try {
      antMapEngine.redrawMap();
      // If the Map tab is already selected, selecting it again changes nothing, so the panel has
      // to be repainted directly; otherwise bringing the tab to the front makes it paint.
      if (jTabbedPane1.getSelectedIndex() == SI_MAP) {
        drawMapPanel.repaint();
      }
      else {
        jTabbedPane1.setSelectedIndex(SI_MAP);
      }
    }
    catch (AntMapEngineException ex) {
      JOptionPane.showMessageDialog(this, ex.getMessage(), "Ant Map Error", JOptionPane.ERROR_MESSAGE);
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex, "Error", JOptionPane.ERROR_MESSAGE);
    }
    // Unlike ordering and bootstrap, redraw always sets the status back to "ready ..." here,
    // whether or not the call threw.
    jLabel_Status.setText("ready ...");
  }


/**
 *  Shows an infomation about AntMap.
 *
 *  @param  e ActionEvent
 */
  void jMenuItem_Help_About_actionPerformed(ActionEvent e) {
    // The message is built from AntMapInfo values, one per line, with the GPL notice last.
    AntMapInfo ami = new AntMapInfo();
    String message = ami.getName();
    message += " Ver. " + ami.getVersion() + "\n";
    message += "Copyright: " + ami.getCopyright() + "\n";
    message += "Web site: " + ami.getWebAddress() + "\n";
    message += "Contact address (e-mail): " + ami.getContactAddress() + "\n";
    message += ami.getGplNotice();
    JOptionPane.showMessageDialog(this, message, "Version information", JOptionPane.INFORMATION_MESSAGE);
  }


/**
 *  Shows a notice for GPL.
 *
 *  @param  e ActionEvent
 */
  void jMenuItem_Help_Gpl_actionPerformed(ActionEvent e) {
    AboutGplDialog agf = new AboutGplDialog();
    agf.showDialog(this);
  }


/**
 *  Saves a log to a text file.
 *
 *  @param  e ActionEvent
 */
  void jMenuItem_Save_Log_actionPerformed(ActionEvent e) {
    // The Log tab is selected first so the user can see the text that is about to be saved.
    this.jTabbedPane1.setSelectedIndex(SI_LOG);
    jLabel_Status.setText("save log ...");

    jFileChooser1.setDialogTitle("Save log to file");
    jFileChooser1.setSelectedFile(new File(""));
    MyFileFilter mff = new MyFileFilter("txt", "Text file (*.txt)");
    jFileChooser1.setFileFilter(mff);

    int r = jFileChooser1.showSaveDialog(this);
    if (r == JFileChooser.APPROVE_OPTION) {
      // The extension is added before the overwrite check; if the user cancels the chooser or
      // declines to overwrite, nothing is written.
      File file = new File(checkExtension(jFileChooser1.getSelectedFile().getPath(), mff));
      if (confirmOverwrite(file)) {
        try {
          myTextArea_log.saveText(file);
        }
        catch (Exception ex) {
          // A write error is shown in a dialog, and the status text still returns to "ready ..."
          // below.
          JOptionPane.showMessageDialog(this, ex, "Error", JOptionPane.ERROR_MESSAGE);
        }
      }
    }
    this.jFileChooser1.resetChoosableFileFilters();
    jLabel_Status.setText("ready ...");
  }


/**
 *  Saves result to a text file.
 *
 *  @param  e ActionEvent
 */
  void jMenuItem_Save_Result_actionPerformed(ActionEvent e) {
    // Same steps as saving the log, but for the Result tab's text.
    this.jTabbedPane1.setSelectedIndex(SI_RESULT);
    jLabel_Status.setText("save result ...");

    jFileChooser1.setDialogTitle("Save result to file");
    jFileChooser1.setSelectedFile(new File(""));
    MyFileFilter mff = new MyFileFilter("txt", "Text file (*.txt)");
    jFileChooser1.setFileFilter(mff);

    int r = jFileChooser1.showSaveDialog(this);
    if (r == JFileChooser.APPROVE_OPTION) {
      File file = new File(checkExtension(jFileChooser1.getSelectedFile().getPath(), mff));
      if (confirmOverwrite(file)) {
        try {
          myTextArea_result.saveText(file);
        }
        catch (Exception ex) {
          JOptionPane.showMessageDialog(this, ex, "Error", JOptionPane.ERROR_MESSAGE);
        }
      }
    }
    this.jFileChooser1.resetChoosableFileFilters();
    jLabel_Status.setText("ready ...");
  }


/**
 *  Saves a result image as a JPEG file.
 *
 *  @param  e ActionEvent
 */
  void jMenuItem_Save_Map_actionPerformed(ActionEvent e) {
    this.jTabbedPane1.setSelectedIndex(SI_MAP);
    jLabel_Status.setText("save map ...");

    jFileChooser1.setDialogTitle("Save map as JPEG image");
    jFileChooser1.setSelectedFile(new File(""));
    MyFileFilter mff = new MyFileFilter("jpg", "JPEG file (*.jpg)");
    jFileChooser1.setFileFilter(mff);

    int r = jFileChooser1.showSaveDialog(this);
    if (r == JFileChooser.APPROVE_OPTION) {
      // checkExtension makes sure the chosen name ends in the jpg extension before the map panel
      // writes the image to it.
      File file = new File(checkExtension(jFileChooser1.getSelectedFile().getPath(), mff));
      if (confirmOverwrite(file)) {
        try {
          drawMapPanel.saveImage(file, 1.0F);
        }
        catch (Exception ex) {
          JOptionPane.showMessageDialog(this, ex, "Error", JOptionPane.ERROR_MESSAGE);
        }
      }
    }
    this.jFileChooser1.resetChoosableFileFilters();
    jLabel_Status.setText("ready ...");
  }

}


/**
 * Each adapter only keeps the frame and forwards the menu event to one handler; this is why the
 * handlers are package-private rather than private.
 */
class MainFrame_jMenuItem_File_Exit_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuItem_File_Exit_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_File_Exit_actionPerformed(e);
  }
}


class MainFrame_jMenuItem_File_Open_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuItem_File_Open_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_File_Open_actionPerformed(e);
  }
}


class MainFrame_jMenuItem_Help_About_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuItem_Help_About_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_Help_About_actionPerformed(e);
  }
}


class MainFrame_jMenuItem_Anal_Seg_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuItem_Anal_Seg_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_Anal_Seg_actionPerformed(e);
  }
}


class MainFrame_jMenuItem_Anal_Order_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuItem_Anal_Order_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_Anal_Order_actionPerformed(e);
  }
}


class MainFrame_jMenuItem_Help_Gpl_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuItem_Help_Gpl_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_Help_Gpl_actionPerformed(e);
  }
}


class MainFrame_jMenuItem_Save_Log_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuItem_Save_Log_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_Save_Log_actionPerformed(e);
  }
}


class MainFrame_jMenuItem_Save_Result_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuItem_Save_Result_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_Save_Result_actionPerformed(e);
  }
}


class MainFrame_jMenuItem_Anal_Redraw_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuItem_Anal_Redraw_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_Anal_Redraw_actionPerformed(e);
  }
}


class MainFrame_jMenuItem_Save_Map_actionAdapter implements java.awt.event.ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuItem_Save_Map_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem_Save_Map_actionPerformed(e);
  }
}

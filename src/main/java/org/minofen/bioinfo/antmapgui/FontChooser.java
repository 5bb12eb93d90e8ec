/*
 * A dialog for choosing a font family, style and size, with a text area that previews the choice.
 * A caller seeds it with setDefaultFont and calls showDialog, which makes the dialog modal and so
 * blocks; afterwards it reads isApplied and getSelectedFont. The buttons reach their handlers
 * through small adapter listener classes. Cancel resets the controls to the default font, so
 * getSelectedFont then returns that font.
 */
package org.minofen.bioinfo.antmapgui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class FontChooser extends JDialog
{
  /**
   * True only after Apply; showDialog clears it, so closing the window any other way counts as not
   * applied.
   */
  private boolean applied = false;
  ComboBoxPanel cbpFontName;
  ComboBoxPanel cbpFontStyle;

  /**
   * Seeds the controls at construction and again on Cancel.
   */
  private Font defaultFont = new Font("Default", Font.PLAIN, 12);
  GridLayout gridLayout1;
  IntParamPanel ippFontSize;
  JButton jButton_Applly;
  JButton jButton_Cancel;
  JButton jButton_Preview;
  JPanel jPanel1;
  JPanel jPanel2;
  JTextArea jTextArea1;
  JPanel panel1 = new JPanel();

  public FontChooser()
  {
    this(null, "Font Chooser", false);
  }

  public FontChooser(Frame frame)
  {
    this(frame, "Font Chooser", false);
  }

  /**
   * Components are created before jbInit, which configures and lays them out, and pack runs before
   * setDefaultInfo. A failure is only printed, leaving the dialog partly built.
   */
  public FontChooser(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);
    gridLayout1 = new GridLayout();
    ippFontSize = new IntParamPanel();
    cbpFontName = new ComboBoxPanel();
    cbpFontStyle = new ComboBoxPanel();
    jPanel1 = new JPanel();
    jButton_Applly = new JButton();
    jButton_Cancel = new JButton();
    jPanel2 = new JPanel();
    jTextArea1 = new JTextArea();
    jButton_Preview = new JButton();
    try
    {
      jbInit();
      pack();
      setDefaultInfo();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Family names installed in the local graphics environment, used to fill the name list.
   */
  private String[] getAllFonts()
  {
    GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
    return env.getAvailableFontFamilyNames();
  }

  /**
   * The style index is used directly as the Font style constant: Plain 0 = PLAIN, Bold 1 = BOLD,
   * Italic 2 = ITALIC, Bold Italic 3 = BOLD|ITALIC. The order of the style items in jbInit must
   * therefore stay as it is.
   */
  public Font getSelectedFont()
  {
    return new Font( (String) cbpFontName.getSelectedItem(),
                    cbpFontStyle.getSelectedIndex(),
                    ippFontSize.getValue());
  }

  public boolean isApplied()
  {
    return applied;
  }

  void jButton_Applly_actionPerformed(ActionEvent e)
  {
    // Hiding the modal dialog ends the blocking show call in showDialog.
    applied = true;
    dispose();
    setVisible(false);
  }

  void jButton_Cancel_actionPerformed(ActionEvent e)
  {
    applied = false;
    setDefaultInfo();
    dispose();
    setVisible(false);
  }

  void jButton_Preview_actionPerformed(ActionEvent e)
  {
    jTextArea1.setFont(getSelectedFont());
  }

  /**
   * Five stacked rows in one column: name, style, size, preview area, buttons.
   */
  private void jbInit() throws Exception
  {
    ippFontSize.setText("Size (points): ");
    ippFontSize.setRange(DblParamPanel.VR_POSITIVE);
    cbpFontName.setText("Name: ");
    cbpFontName.addItems(getAllFonts());
    cbpFontStyle.setText("Style: ");
    cbpFontStyle.addItem("Plain");
    cbpFontStyle.addItem("Bold");
    cbpFontStyle.addItem("Italic");
    cbpFontStyle.addItem("Bold Italic");
    panel1.setLayout(gridLayout1);
    gridLayout1.setColumns(1);
    gridLayout1.setRows(5);
    jButton_Applly.setText("Apply");
    jButton_Applly.addActionListener(new
                                     FontChooser_jButton_Applly_actionAdapter(this));
    jButton_Cancel.setText("Cancel");
    jButton_Cancel.addActionListener(new
                                     FontChooser_jButton_Cancel_actionAdapter(this));
    panel1.setPreferredSize(new Dimension(300, 240));
    setResizable(false);
    jTextArea1.setPreferredSize(new Dimension(250, 40));
    jTextArea1.setText(" abc ABC 123");
    jButton_Preview.setText("Preview");
    jButton_Preview.addActionListener(new
                                      FontChooser_jButton_Preview_actionAdapter(this));
    getContentPane().add(panel1);
    panel1.add(cbpFontName, null);
    panel1.add(cbpFontStyle, null);
    panel1.add(ippFontSize, null);
    panel1.add(jPanel2, null);
    jPanel2.add(jTextArea1, null);
    panel1.add(jPanel1, null);
    jPanel1.add(jButton_Applly, null);
    jPanel1.add(jButton_Preview, null);
    jPanel1.add(jButton_Cancel, null);
  }

  private void preview()
  {
    jTextArea1.setFont(getSelectedFont());
  }

  public void setDefaultFont(Font font)
  {
    defaultFont = font;
    setDefaultInfo();
  }

  /**
   * Copies defaultFont's name, style and size into the controls and refreshes the preview; the
   * style becomes the list index, using the same mapping as getSelectedFont.
   */
  private void setDefaultInfo()
  {
    cbpFontName.setSelectedItem(defaultFont.getName());
    cbpFontStyle.setSelectedIndex(defaultFont.getStyle());
    ippFontSize.setValue(defaultFont.getSize());
    preview();
  }

  /**
   * Centres the dialog on the parent's centre, or on the screen centre when parent is null. The
   * parent must be showing, since getLocationOnScreen needs that. The dialog's size comes from
   * pack in the constructor.
   */
  public void showDialog(Component parent)
  {
    setModal(true);

    int x;
    int y;
    if (parent != null)
    {
      Point location = parent.getLocationOnScreen();
      x = location.x + parent.getWidth() / 2;
      y = location.y + parent.getHeight() / 2;
    }
    else
    {
      Dimension dim = getToolkit().getScreenSize();
      x = (int) dim.getWidth() / 2;
      y = (int) dim.getHeight() / 2;
    }
    x -= getWidth() / 2;
    y -= getHeight() / 2;

    setLocation(x, y);

    applied = false;
    show();
  }
}

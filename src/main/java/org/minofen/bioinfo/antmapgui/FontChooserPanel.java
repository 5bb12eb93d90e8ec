/*
 * A row holding a caption, a description of the current font and a Setting button. The button
 * opens a FontChooser seeded with the current font; only if the user applied does the panel store
 * the chosen font and update the description.
 */
package org.minofen.bioinfo.antmapgui;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class FontChooserPanel extends JPanel {
  FlowLayout flowLayout1;
  /**
   * Returned by getSelectedFont and described in jLabel_FontInfo.
   */
  private Font font = new Font("Default", Font.PLAIN, 12);
  JButton jButton_Setting;
  JLabel jLabel_FontInfo;
  JLabel jLabel_Text;
  private String text = "NA";

  public FontChooserPanel() {
    flowLayout1 = new FlowLayout();
    jLabel_Text = new JLabel();
    jLabel_FontInfo = new JLabel();
    jButton_Setting = new JButton();
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Builds "name, style, size", e.g. Font("Serif", Font.BOLD, 14) gives "Serif, Bold, 14"; any
   * style other than plain, bold or italic reads "Bold Italic".
   */
  private String getFontInfo(Font f) {
    String temp = f.getName() + ", ";
    if (f.getStyle() == Font.PLAIN) {
      temp += "Plain, ";
    }
    else if (font.getStyle() == Font.BOLD) {
      temp += "Bold, ";
    }
    else if (font.getStyle() == Font.ITALIC) {
      temp += "Italic, ";
    }
    else {
      temp += "Bold Italic, ";
    }
    temp += f.getSize();

    return temp;
  }

  public Font getSelectedFont() {
    return this.font;
  }

  public String getText() {
    return this.text;
  }

  void jButton_Setting_actionPerformed(ActionEvent e) {
    FontChooser fontChooser = new FontChooser();
    fontChooser.setDefaultFont(font);
    // showDialog blocks until the modal chooser closes, so isApplied is read only after the user
    // has finished.
    fontChooser.showDialog(this);
    if (fontChooser.isApplied()) {
      this.font = fontChooser.getSelectedFont();
      jLabel_FontInfo.setText(getFontInfo(font));
    }
  }

  void jbInit() throws Exception {
    jLabel_Text.setText(text);
    this.setLayout(flowLayout1);
    jLabel_FontInfo.setText(getFontInfo(font));
    jButton_Setting.setText("Setting");
    jButton_Setting.addActionListener(new
                                      FontChooserPanel_jButton_Setting_actionAdapter(this));
    this.add(jLabel_Text, null);
    this.add(jLabel_FontInfo, null);
    this.add(jButton_Setting, null);
  }

  public void setSelectedFont(Font font) {
    this.font = font;
    jLabel_FontInfo.setText(getFontInfo(font));
  }

  /**
   * Keeps the field and the caption label in step.
   */
  public void setText(String text) {
    this.text = text;
    jLabel_Text.setText(text);
  }
}

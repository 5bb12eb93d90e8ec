/*
 * Draws one or more maps into an off-screen image that the panel paints and can save as JPEG. Each
 * map is a vertical gray bar under its centred name, with a tick at each marker location. The
 * marker name, and optionally a bootstrap percentage, sits to the right of the bar and the
 * location value to the left, each joined to its tick by a slanted leader line. drawMap first
 * measures every map through the width and height helpers, then resizes and clears the image, then
 * draws each map with drawEachMap. The helpers and the drawing code share one Graphics2D and
 * change its font, so each one sets the font it needs before reading metrics.
 */
package org.minofen.bioinfo.antmapgui;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;

import javax.swing.JPanel;

import org.minofen.bioinfo.antmap.MapData;

public class DrawMapPanel extends JPanel 

{
  /**
   * Off-screen canvas, replaced and cleared each time setPanelSize runs, so anything drawn before
   * drawMap resizes it is lost.
   */
  private BufferedImage bufferedImage; 
  private Graphics2D gBufferedImage;

  private DrawMapOptionBean drawMapOptionBean;
  
  private int chromWidth = 10; 
  /**
   * Computed once from chromWidth when the field is initialised: 10 / 2 = 5 pixels on each side of
   * the bar centre.
   */
  private int tickLength = chromWidth / 2; 

  private int kinkLength = 15; 
  private int spaceLength = 5; 
  private int spaceHeight = 10; 

  /**
   * Gives one decimal digit with at least one integer digit, e.g. 12.34 becomes "12.3" and 0
   * becomes "0.0".
   */
  private String format = "###########0.0"; 

  /**
   * Upper bounds that setPanelSize applies to the image size.
   */
  public static final int MAX_HEIGHT = 10000; 
  public static final int MAX_WIDTH = 10000; 
  
  private int          pWidth = 640;
  private int          pHeight = 480;   

  public DrawMapPanel() 
  {  
    drawMapOptionBean = new DrawMapOptionBean();
    bufferedImage = new BufferedImage(pWidth, pHeight, BufferedImage.TYPE_3BYTE_BGR);
    gBufferedImage = bufferedImage.createGraphics();
    clear();
  }

  public void clear()
  {
    gBufferedImage.setColor(Color.WHITE);  
    gBufferedImage.fillRect(0, 0, pWidth, pHeight);
  }
 
  /**
   * sx is the bar's horizontal centre and sy the top of the name area.
   */
  public void drawEachMap(MapData mapData, int sx, int sy) 
  {
    double scaleFactor = drawMapOptionBean.getScaleFactor();
    
    gBufferedImage.setColor(Color.BLACK);
    gBufferedImage.setFont(drawMapOptionBean.getFontGroupName());
    FontMetrics fm = gBufferedImage.getFontMetrics();
    // The name is centred on sx with its top at sy, since its baseline sits at sy plus the ascent.
    gBufferedImage.drawString(mapData.getName(), sx - fm.stringWidth(mapData.getName()) / 2, sy + fm.getAscent());
    
    // getGroupNameSpaceHeight also leaves the marker font set on the shared Graphics.
    sy += getGroupNameSpaceHeight();
    
    gBufferedImage.setColor(Color.GRAY);  
    // The bar length is map length times scale factor, truncated, e.g. 150.0 at scale 2.0 gives
    // 300 pixels.
    gBufferedImage.fillRect(sx - chromWidth / 2, sy, chromWidth, (int)(mapData.getLength() * scaleFactor));
    
    gBufferedImage.setColor(Color.BLACK);
    gBufferedImage.drawRect(sx - chromWidth / 2, sy, chromWidth, (int)(mapData.getLength() * scaleFactor));
    
    DecimalFormat df = new DecimalFormat(format);

    // Starting at -Integer.MAX_VALUE lets the first label stay at its own tick, and adding a font
    // height cannot overflow.
    int py = -Integer.MAX_VALUE; 
    // The most negative double makes the first marker's location differ from it, so its value is
    // printed.
    double ploc = - Double.MAX_VALUE; 

    // Gap from the bar centre to the label text: 5 + 15 + 5 = 25 pixels with the defaults.
    int x_offset = tickLength + kinkLength + spaceLength; 

    gBufferedImage.setFont(drawMapOptionBean.getFontMarkerInfo());
    fm = gBufferedImage.getFontMetrics();
 
    for (int i = 0; i < mapData.getNMarker(); i++) 
    {
      // locations 
      int ty = sy + (int) (mapData.getMarkerLocation(i) * scaleFactor); 
      gBufferedImage.drawLine(sx - tickLength, ty, sx + tickLength, ty);

      // markers 	
      int iy = ty; 
      // Pushes the label down to at least one line height below the previous label, e.g. with
      // height 12, ticks at 100, 105 and 130 give labels at 100, 112 and 130. Only the previous
      // label is checked, so markers are expected in increasing location order.
      if (iy < py + fm.getHeight()) iy = py + fm.getHeight(); 
      
      gBufferedImage.drawLine(sx + tickLength, ty, sx + tickLength + kinkLength, iy);
      // Baseline at iy plus half the ascent roughly centres the text on the end of the leader
      // line.
      gBufferedImage.drawString(mapData.getMarkerName(i), sx + x_offset, iy + fm.getAscent() / 2);

      if (drawMapOptionBean.isShowBootstrapValue()) 
      { // show bootstrap values 
        int nameWidth = fm.stringWidth(mapData.getMarkerName(i) + " ");
        // The probability is shown as a percentage, e.g. 0.953 prints " (95.3)" after the name and
        // one space.
        gBufferedImage.drawString(" (" + df.format(mapData.getMarkerBootProb(i) * 100) + ")", sx + x_offset + nameWidth, iy + fm.getAscent() / 2);
      }
      
      // locations format: 20.0 20.1 20.1.... 	
      double loc = mapData.getMarkerLocation(i);
      // Exact comparison: a repeated location gets its tick and right-side label, but its value is
      // not printed again.
      if (loc != ploc) 
      {
        gBufferedImage.drawLine(sx - tickLength, ty, sx - tickLength - kinkLength, iy);
        String temp = df.format(loc);
        gBufferedImage.drawString(temp, sx - x_offset - fm.stringWidth(temp), iy + fm.getAscent() / 2);
      }
      // Both trackers update for every marker, so shifts build up across a run of close markers.
      ploc = loc;
      py = iy;
    }
  }

  public void drawMap(MapData[] mapData) 
  {
    int sx = drawMapOptionBean.getMarginSize(); // start location
    int sy = drawMapOptionBean.getMarginSize();
   
    if (mapData == null) {
      return; 
    }

    int maxHeight = 0; 
    int cumWidth = 0; 
    int count = 0; 
    
    // First pass: keeps the tallest map and sums widths, with one mapSpacing between consecutive
    // non-null maps. Both passes skip null entries.
    for (int i = 0; i < mapData.length; i++) 
    {
      if (mapData[i] == null) continue;
      
      // find max height
      int height = getImageHeight(mapData[i]);
      if (height > maxHeight) maxHeight = height;
      
      cumWidth += getImageWidth(mapData[i]);
      
      if (count > 0) 
      { // add spacing 
        cumWidth += drawMapOptionBean.getMapSpacing();
      }
      count++; 
    }
 
    int groupNameSpaceHeight = getGroupNameSpaceHeight(); 

    // Adds margins on all four sides. setPanelSize caps the size and replaces the image, so it
    // must run before any drawing.
    setPanelSize(sx + cumWidth + sx, sy + groupNameSpaceHeight + maxHeight + sy);
    
    for (int i = 0; i < mapData.length; i++) 
    {
      if (mapData[i] == null) continue;
      
      // Moves from the previous map's right edge to this map's centre, leaving room for its
      // location labels.
      sx += getImageWidthLeftSide(mapData[i]); // add left side
      
      drawEachMap(mapData[i], sx, sy);

      // Moves past the right-side labels and the spacing to where the next map's left side begins.
      sx += getImageWidthRightSide(mapData[i]) + drawMapOptionBean.getMapSpacing(); // add right size 
    }
  }

  public DrawMapOptionBean getDrawMapOptionBean() 
  {
    return drawMapOptionBean;
  }
  
  /**
   * Space above each bar: the group-name line height, then spaceHeight, then half the marker
   * ascent. That last part holds the upper half of a label centred on the bar's top.
   */
  private int getGroupNameSpaceHeight()
  {
    // group name 
    gBufferedImage.setFont(drawMapOptionBean.getFontGroupName());    
    FontMetrics fm = gBufferedImage.getFontMetrics();
    int height = fm.getHeight();
    
    // group info 
    height += spaceHeight;
    
    // group marker 
    gBufferedImage.setFont(drawMapOptionBean.getFontMarkerInfo());    
    fm = gBufferedImage.getFontMetrics();
    height += fm.getAscent() / 2;
    
    return height;
  }

  /**
   * Repeats drawEachMap's push-down, measured from 0 rather than sy. Returns the last label
   * position plus the text extent below its centre line.
   */
  private int getImageHeight(MapData mapData) 
  {
    int py = -Integer.MAX_VALUE; 

    gBufferedImage.setFont(drawMapOptionBean.getFontMarkerInfo());
    FontMetrics fm = gBufferedImage.getFontMetrics();

    for (int i = 0; i < mapData.getNMarker(); i++) 
    {
      int ty = (int) (mapData.getMarkerLocation(i) * drawMapOptionBean.getScaleFactor());
      if (ty < py + fm.getHeight()) {
        ty = py + fm.getHeight();
      }

      py = ty;
    }

    py += fm.getAscent() / 2 + fm.getDescent();
    return py;
  }

  private int getImageWidth(MapData mapData)
  {
    return getImageWidthLeftSide(mapData) + getImageWidthRightSide(mapData);
  }
  
  /**
   * Room left of the bar centre: the widest formatted location plus tick, kink and gap.
   */
  private int getImageWidthLeftSide(MapData mapData) { 
    int max = 0;
    gBufferedImage.setFont(drawMapOptionBean.getFontMarkerInfo());
    FontMetrics fm = gBufferedImage.getFontMetrics();
    DecimalFormat df = new DecimalFormat(format);
    int length; 
    
    for (int i = 0; i < mapData.getNMarker(); i++) 
    {
      length = fm.stringWidth(df.format(mapData.getMarkerLocation(i)));
      if (length > max) max = length; 
    }
    
    return max + tickLength + kinkLength + spaceLength;
  }

  /**
   * Room right of the bar centre: the widest marker name, including the bootstrap text when shown,
   * plus the same offset.
   */
  private int getImageWidthRightSide(MapData mapData) { 
    int max = 0;
    gBufferedImage.setFont(drawMapOptionBean.getFontMarkerInfo());
    FontMetrics fm = gBufferedImage.getFontMetrics();
    DecimalFormat df = new DecimalFormat(format);
    int length; 
    
    for (int i = 0; i < mapData.getNMarker(); i++) 
    {
      length = fm.stringWidth(mapData.getMarkerName(i));
      if (drawMapOptionBean.isShowBootstrapValue()) { 
        length += fm.stringWidth(" (" + df.format(mapData.getMarkerBootProb(i) * 100) + ")");
      }
        
      if (length > max)  { 
        max = length; 
      }
    }
    
    return max + tickLength + kinkLength + spaceLength;
  }
  
  public int getPanelHeight() {
    return pHeight;
  }

  public int getPanelWidth() {
    return pWidth;
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(pWidth, pHeight);
  }

  public void paintComponent(Graphics g) 
  {        
    g.drawImage(bufferedImage, 0, 0, this);
  }

  /**
   * The stream is closed even when encoding throws.
   */
  public void saveImage(File file, float quality) throws Exception 
  {
    FileOutputStream fileOutputStream = new FileOutputStream(file);
    try {
      JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(fileOutputStream);
      JPEGEncodeParam eparam = encoder.getDefaultJPEGEncodeParam(bufferedImage);
      eparam.setQuality(quality, false);

      encoder.setJPEGEncodeParam(eparam);
      encoder.encode(bufferedImage);
    } finally {
      fileOutputStream.close();
    }
  }

  public void setDrawMapOptionBean(DrawMapOptionBean drawMapOptionBean) 
  {
    this.drawMapOptionBean = drawMapOptionBean;
  }
 
  /**
   * Only upper limits are applied; a zero or negative size makes the BufferedImage constructor
   * throw. The new image starts white, and its Graphics has default settings until a helper sets a
   * font.
   */
  public void setPanelSize(int width, int height) 
  {
    this.pWidth = width;
    this.pHeight = height;
    
    if (pWidth > MAX_WIDTH) pWidth = MAX_WIDTH; 
    if (pHeight > MAX_HEIGHT) pHeight = MAX_HEIGHT; 
    
    bufferedImage = null;  
    gBufferedImage = null;
        
    bufferedImage = new BufferedImage(pWidth, pHeight, BufferedImage.TYPE_3BYTE_BGR);  
    gBufferedImage = bufferedImage.createGraphics();
    
    clear();
  }

}

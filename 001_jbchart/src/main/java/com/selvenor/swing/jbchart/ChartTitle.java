package com.selvenor.swing.jbchart;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The ChartTitle is a JPanel where the title of the chart is displayed. The
 * title can be set to any alignment, with any text, font, foreground, and
 * background color.
 * 
 * 
 */
public class ChartTitle
  extends JPanel
{
  /**
   * Maps alignment names to the cases in paintComponent: CENTER 0, LEFT 1, RIGHT 2. Keys are
   * case-sensitive.
   */
  protected Hashtable alignmentTypeToint;

  protected String   chartTitle      = "";

  protected Font     titleFont;

  protected String   titleAlignment  = "";

  protected Color    titleForeground;

  protected Color    titleBackground;

  protected transient ImageIcon backgroundImage;

  protected int      imageStyle;

  protected boolean  showImage;

  protected JBChartLite   vs;

  protected int      panelHt;

  protected int      panelWidth;



  /**
   * constructs title panel
   */
  public ChartTitle(JBChartLite vs)
  {
    alignmentTypeToint = new Hashtable();
    alignmentTypeToint.put("LEFT", new Integer(1));
    alignmentTypeToint.put("CENTER", new Integer(0));
    alignmentTypeToint.put("RIGHT", new Integer(2));
    this.vs = vs;
    imageStyle = 0;
    showImage = false;
    this.setLayout(new FlowLayout());
    // The blank label gives the panel a preferred height under FlowLayout, since the title itself
    // is drawn, not laid out.
    add(new JLabel(" "));
    // A fixed 100x100 size makes the default font size 100 * 12.5 / 100 = 12.5, truncated to 12.
    setSize(100, 100);
    panelHt = this.getSize().height;
    panelWidth = this.getSize().width;

    // Throws MissingResourceException if the bundle or its title key is absent.
    chartTitle = ResourceBundle.getBundle("JBChartXResource",
        Locale.getDefault()).getString("title");

    titleFont = new Font("Dialog", Font.PLAIN, (int) ((panelHt * 12.5) / 100));
    titleAlignment = "CENTER";
    titleForeground = Color.black;
    titleBackground = new Color(128, 0, 0);
    // Not opaque, so super.paintComponent leaves the area unfilled and the background colour shows
    // only if the panel is made opaque.
    this.setOpaque(false);
  }


  /**
   * sets the title displayed at the top of the chart
   *
   */
  public void setChartTitle(String inChartTitle)
  {
    chartTitle = inChartTitle;
    repaint();
  }


  /**
   * sets the Alignment of the text
   *
   */
  public void setTitleAlignment(String inAlignmentFlag)
  {
    // paintComponent looks this value up in alignmentTypeToint, so it must be exactly LEFT, CENTER
    // or RIGHT.
    titleAlignment = inAlignmentFlag;
    repaint();
  }


  /**
   * sets the Font of the text
   *
   */
  public void setTitleFont(Font inTitleFont)
  {
    titleFont = inTitleFont;
    repaint();
  }


  /**
   * sets the title's foreground color
   *
   */
  public void setTitleForeground(Color inTitleForeground)
  {
    titleForeground = inTitleForeground;
    repaint();
  }


  /**
   * set the title's background color
   *
   */
  public void setTitleBackground(Color inTitleBackground)
  {
    titleBackground = inTitleBackground;
    repaint();
  }


  /**
   * Sets the imageStyle setting for the title panel. The title panel's image
   * style can be either CENTERED(0), TILED(1) or STRETCHED(2).
   *
   */
  public void setImageStyle(int style)
  {
    // Values outside 0..2 are ignored and the old style is kept.
    if (style < 0 || style >= 3)
      return;
    imageStyle = style;
    repaint();
  }


  /**
   * set image as a backgound for title panel if inShowImage is true and
   * backgroundImage is not null.
   *
   */
  public void setShowImage(boolean inShowImage)
  {
    // Has effect only when a background image is also set.
    showImage = inShowImage;
    repaint();
  }


  /**
   * Set the image as a backgound for title panel. To make backgound image
   * visible, The showImages property must be true.
   *
   */
  public void setBackgroundImage(ImageIcon image)
  {
    backgroundImage = image;
    repaint();
  }


  /**
   * gets the title string of the chart
   *
   * @return String
   */
  public String getChartTitle()
  {
    return chartTitle;
  }


  public String getTitleAlignment()
  {
    return titleAlignment;
  }


  /**
   * gets the Font of the text
   *
   * @return Font
   */
  public Font getTitleFont()
  {
    return titleFont;
  }


  /**
   * gets the foreground color for the title
   *
   */
  public Color getTitleForeground()
  {
    return titleForeground;
  }


  /**
   * gets the background color for the title
   *
   */
  public Color getTitleBackground()
  {
    return titleBackground;
  }


  /**
   * gets the imageStyle value for the title
   */
  public int getImageStyle()
  {
    return imageStyle;
  }


  /**
   * gets the showImage value of the title
   */
  public boolean getShowImage()
  {
    return showImage;
  }


  /**
   * gets the background image for the title
   */
  public ImageIcon getBackgroundImage()
  {
    return backgroundImage;
  }


  /**
   * override of paintComponent, draws the title
   *
   */
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    // Size is read on every paint so the alignment follows resizing.
    panelHt = this.getSize().height;
    panelWidth = this.getSize().width;
    g.setFont(getTitleFont());
    g.setColor(getTitleForeground());
    setBackground(getTitleBackground());
    // The image goes in before the text so the title draws over it.
    if (backgroundImage != null && showImage)
      drawBackgroundImage(g); //Draw the image on background...
    FontMetrics fm = g.getFontMetrics();
    switch (((Integer) alignmentTypeToint.get(titleAlignment)).intValue())
    {
      case 0:
        // The baseline is the vertical middle plus the descent. Example: width 200 and a text 60
        // wide give x = 70.
        g.drawString(chartTitle, (panelWidth - fm.stringWidth(chartTitle)) / 2,
            (panelHt / 2) + fm.getDescent());
        break;
      case 1:
        g.drawString(chartTitle, 0, (panelHt / 2) + fm.getDescent());
        break;
      case 2:
        // Right-aligned: the text ends at the panel's right edge.
        g.drawString(chartTitle, panelWidth - fm.stringWidth(chartTitle),
            (panelHt / 2) + fm.getDescent());
    }
  }


  /**
   * called midway in paintComponent(), draws the background image
   */
  protected void drawBackgroundImage(Graphics g)
  {
    switch (imageStyle)
    {
      case 2: //STRETCHED
        g.drawImage(backgroundImage.getImage(), 0, 0, getWidth(), getHeight(),
            null);
        break;
      case 0: //CENTERED
        // If the icon is larger than the panel, the offsets go negative and it is cropped about
        // equally on both sides.
        backgroundImage.paintIcon(this, g,
            (getWidth() / 2) - (backgroundImage.getIconWidth() / 2),
            (getHeight() / 2) - (backgroundImage.getIconHeight() / 2));
        break;
      case 1: //TILED
        // One tile more than fits whole covers the remainder: width 250 and icon width 100 give
        // tiles at 0, 100 and 200.
        for (int i = 0; i < getSize().width / backgroundImage.getIconWidth()
            + 1; i++)
        {
          for (int j = 0; j < getSize().height / backgroundImage.getIconHeight()
              + 1; j++)
          {
            backgroundImage.paintIcon(this, g, i * backgroundImage.getIconWidth(),
                j * backgroundImage.getIconHeight());
          }
        }
        break;
    }
  }
}

package com.selvenor.swing.jbchart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.RectangularShape;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * FooterPanel represents a panel at the very bottom of the graph area
 * window in the overall structure of the JBChartLite. Its default
 * script is read from the resource bundle, default color is maroon, default
 * font is "Serif", default font-style is "PLAIN", default font size
 * is 14 and default foreground color is black. The footer script is 
 * drawn centered horizontally.
 * Other properties include imageStyle property that can be set to
 * CENTERED(0), TILED(1) or STRETCHED(2).
 * 
 *  
 * 
 */
public class FooterPanel
  extends JPanel
{
  protected Color footerTitleColor;

  protected Font footerTitleFont;

  protected Color footerBackground;

  protected String footerTitle;

  protected transient ImageIcon backgroundImage;

  protected int imageStyle;

  protected boolean showImage;

  JBChartLite vs;



  /**
   * Defaults: black Serif 14 text on a (128, 0, 0) background, centred image style, image hidden.
   */
  public FooterPanel(JBChartLite vs)
  {
    this.vs = vs;
    // The blank label gives the panel a preferred height under JPanel's default FlowLayout. The
    // footer text itself is drawn, not laid out.
    this.add(new JLabel("  "));
    imageStyle = 0;
    showImage = false;
    footerTitle = 
           ResourceBundle.getBundle("JBChartXResource", 
                  Locale.getDefault()).getString("footer");
    footerTitleColor = Color.black;
    footerTitleFont = new Font("Serif", Font.PLAIN, 14);
    footerBackground = new Color(128, 0, 0);
    // Not opaque, so the background colour is filled only when the panel is made opaque.
    this.setOpaque(false);
  }


  /**
   * Image styles: 2 stretches the image to the panel, 0 centres the icon at its own size, and 1
   * repeats it from the top left corner.
   */
  protected void drawBackgroundImage(Graphics g)
  {
    switch (imageStyle)
    {
      case 2: //STRETCHED
        g.drawImage(backgroundImage.getImage(), 0, 0, getWidth(), getHeight(),
                    this);
        break;
      case 0: //CENTERED
        backgroundImage.paintIcon(this, g,
                                  (getWidth() / 2) - (backgroundImage.getIconWidth() / 2),
                                  (getHeight() / 2) - (backgroundImage.getIconHeight() / 2));
        break;
      case 1: //TILED
        // One extra tile per direction covers the remainder: width 250 and icon width 100 give
        // tiles at 0, 100 and 200.
        for (int i = 0; i < getSize().width / backgroundImage.getIconWidth() + 1;
             i++)
        {
          for (int j = 0; j < getSize().height / backgroundImage.getIconHeight() +
               1; j++)
          {
            backgroundImage.paintIcon(this, g, i * backgroundImage.getIconWidth(),
                                      j * backgroundImage.getIconHeight());
          }
        }
    }
  }


  protected void drawFooterTitle(Graphics g)
  {
    Graphics2D g2 = (Graphics2D) g;
    Dimension d = this.getSize();
    g2.setFont(footerTitleFont);
    g2.setColor(footerTitleColor);
    FontRenderContext frc = g2.getFontRenderContext();
    Font font = g2.getFont();
    RectangularShape bounds = font.getStringBounds(footerTitle, frc);
    // Centred across. The baseline is a quarter of the height plus half the text height. Example:
    // width 300, height 40 and a text 100 wide and 16 high give x = 100 and baseline 18.
    g2.drawString(footerTitle, (d.width / 2) - (int) (bounds.getWidth() / 2),
                  (d.height / 4) + (int) (bounds.getHeight() / 2));
  }


  /**
   * Gets the image set as background for the FooterPanel filled in
   * as an ImageIcon.
   *
   */
  public ImageIcon getBackgroundImage()
  {
    return backgroundImage;
  }


  /**
   * Gets the color set for the background of the FooterPanel as a java.awt.Color object.
   *
   */
  public Color getFooterBackground()
  {
    return footerBackground;
  }


  /**
   * Gets the foreground color of the footer script as a Color object.
   *
   */
  public Color getFooterForeground()
  {
    return footerTitleColor;
  }


  /**
   * Gets the footer script as a String object.
   *
   */
  public String getFooterTitle()
  {
    return footerTitle;
  }


  /**
   * Gets the font of the footer script as a java.awt.Font object.
   *
   */
  public Font getFooterTitleFont()
  {
    return footerTitleFont;
  }


  /**
   * Gets the image style: CENTERED(0), TILED(1) or STRETCHED(2).
   *
   */
  public int getImageStyle()
  {
    return imageStyle;
  }


  /**
   * Gets the showImage property of the FooterPanel as a boolean.
   *
   */
  public boolean getShowImage()
  {
    return showImage;
  }


  /**
   * paint called by Swing dispatch thread, draws everything
   *
   */
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    // The image is drawn before the text so the footer script stays on top.
    if (backgroundImage != null && showImage)
    {
      drawBackgroundImage(g);
    }
    drawFooterTitle(g);
    // The colour is applied after drawing, so a changed background shows on the following paint.
    this.setBackground(footerBackground);
  }


  /**
   * Sets the image to be used as a background for the FooterPanel
   * filled in as an ImageIcon.
   *
   */
  public void setBackgroundImage(ImageIcon backgroundImage)
  {
    this.backgroundImage = backgroundImage;
    repaint();
  }


  /**
   * Sets the color for the background of the FooterPanel as a java.awt.Color object.
   *
   */
  public void setFooterBackground(Color footerBackground)
  {
    this.footerBackground = footerBackground;
    repaint();
  }


  /**
   * Sets the foreground color of the footer script as a Color object.
   *
   */
  public void setFooterForeground(Color footerForeground)
  {
    this.footerTitleColor = footerForeground;
    repaint();
  }


  /**
   * Sets the footer script as a String object.
   *
   */
  public void setFooterTitle(String footerTitle)
  {
    this.footerTitle = footerTitle;
    repaint();
  }


  /**
   * Sets the font of the footer script as a java.awt.Font object.
   *
   */
  public void setFooterTitleFont(Font footerTitleFont)
  {
    this.footerTitleFont = footerTitleFont;
    repaint();
  }


  /**
   * Sets the image style: CENTERED(0), TILED(1) or STRETCHED(2). Other
   * values are ignored.
   *
   */
  public void setImageStyle(int imageStyle)
  {
    // Values outside 0..2 are ignored and the old style is kept.
    if (imageStyle < 0 || imageStyle >= 3)
    {
      return;
    }
    this.imageStyle = imageStyle;
    repaint();
  }


  /**
   * Sets the showImage property of the FooterPanel.
   *
   */
  public void setShowImage(boolean showImage)
  {
    // Has effect only when a background image is also set.
    this.showImage = showImage;
    repaint();
  }


}

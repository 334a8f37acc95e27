package com.selvenor.swing.jbchart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * LegendPanel represents the panel at the right of the graph area in the
 * overall structure of the JBChartLite. It lists each series' title beside a
 * key in that series' colour. Default font is "Dialog", PLAIN, 12, default
 * foreground black and default background white; like the other panels it is
 * not opaque until set so.
 */
public class LegendPanel
  extends JPanel
{
  /**
   * Side of a colour key and the gap around it, in pixels.
   */
  static final int KEY = 10, GAP = 6;

  protected Color legendBackground;

  protected Color legendForeground;

  protected Font legendFont;

  JBChartLite vs;



  public LegendPanel(JBChartLite vs)
  {
    this.vs = vs;
    legendForeground = Color.black;
    legendFont = new Font("Dialog", Font.PLAIN, 12);
    setLegendBackground(Color.white);
    this.setOpaque(false);
  }


  public Color getLegendBackground()
  {
    return legendBackground;
  }


  public Color getLegendForeground()
  {
    return legendForeground;
  }


  public Font getLegendFont()
  {
    return legendFont;
  }


  /**
   * The background is filled only while the panel is opaque.
   */
  public void setLegendBackground(Color legendBackground)
  {
    this.legendBackground = legendBackground;
    setBackground(legendBackground);
    repaint();
  }


  public void setLegendForeground(Color legendForeground)
  {
    this.legendForeground = legendForeground;
    repaint();
  }


  /**
   * Sets the font and fits the panel's width to the widest series title, so
   * it is also called after the titles or the data change.
   */
  public void setLegendFont(Font legendFont)
  {
    this.legendFont = legendFont;
    String[] titles = vs.getSeriesTitle();
    FontMetrics fm = getFontMetrics(legendFont);
    int width = 0;
    for (int i = 0; i < titles.length; i++)
    {
      width = Math.max(width, fm.stringWidth(String.valueOf(titles[i])));
    }
    setPreferredSize(new Dimension(width + KEY + 3 * GAP,
                                   titles.length * (fm.getHeight() + GAP) + GAP));
    revalidate();
    repaint();
  }


  /**
   * Draws one line a series from the top: its colour key, then its title.
   */
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    g2.setFont(legendFont);
    FontMetrics fm = g2.getFontMetrics();
    String[] titles = vs.getSeriesTitle();
    int y = GAP;
    for (int i = 0; i < titles.length; i++)
    {
      int keyY = y + (fm.getHeight() - KEY) / 2;
      g2.setColor(vs.getSeriesColor(i));
      g2.fillRect(GAP, keyY, KEY, KEY);
      g2.setColor(legendForeground);
      g2.drawRect(GAP, keyY, KEY, KEY);
      g2.drawString(String.valueOf(titles[i]), KEY + 2 * GAP, y + fm.getAscent());
      y += fm.getHeight() + GAP;
    }
  }
}

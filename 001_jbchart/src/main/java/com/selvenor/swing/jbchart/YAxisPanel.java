package com.selvenor.swing.jbchart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This panel is used at the left side of the chart component.
 * It provides a title for Y axis and the values or labels (depending upon the
 * chart type) for the Y axis.
 *
 */
public class YAxisPanel extends JPanel {

  protected Color yAxisTitleColor;
  protected Color yAxisScaleColor;
  protected Font yAxisTitleFont;
  protected Font yAxisScaleFont;
  protected Color yAxisBackground;
  protected String yAxisTitle;
  protected int yAxisStepValue;
  protected String[] axisLabels = {
      "Value1", "Value2", "Value3", "Value4", "Value5", "Value6"};
  JBChartLite vs;

  /**
   * Constructor  Sets defaults for Y axis Title font ,color , Y axis scale font
   * and color. it also adds space between panel borders and text.
   *
   */
  public YAxisPanel(JBChartLite vs) {
    this.vs = vs;
    // The blank label adds space between the panel border and the text.
    add(new JLabel("     "));
    // The "yAxis" key must be present in the JBChartXResource bundle, or a
    // MissingResourceException is thrown.
    yAxisTitle = ResourceBundle.getBundle("JBChartXResource",
                                          Locale.getDefault()).getString(
        "yAxis");
    yAxisTitleColor = Color.black;
    yAxisTitleFont = new Font("Serif", Font.PLAIN, 14);
    yAxisScaleFont = new Font("Serif", Font.PLAIN, 14);
    yAxisBackground = Color.lightGray;
    yAxisScaleColor = Color.black;
    yAxisStepValue = 10;
    setOpaque(false);
  }

  public int calculateAutoStepValue() {
    int n = 1;
    double max = 0;
    double min = 0;
    max = vs.graphArea.plotArea.getSeriesMax();
    min = vs.graphArea.plotArea.getSeriesMin();

    FontRenderContext context = new FontRenderContext(new AffineTransform(),
        true, true);
    // The label height is measured with a fresh identity-transform context because no Graphics is
    // available outside painting.
    int labelHeight = (int) getYAxisScaleFont().getStringBounds(
        String.valueOf(vs.graphArea.plotArea.getSeriesMax()), context).getHeight();
    // Steps grow as 1..2..5..10..20..50..100 until the labels fit
    while (! ( ( (max + Math.abs(min)) / n * labelHeight) < this.getSize().height)) {
      n = n * 2;
      if ( ( ( (max + Math.abs(min)) / n * labelHeight) < this.getSize().height)) {
        break;
      }
      else {
        // n is always even here, so 5 / 2 is exact: 2 becomes 5 and 20 becomes 50.
        n = n * 5 / 2;
        if ( ( (max + Math.abs(min)) / n * labelHeight) < this.getSize().height) {
          break;
        }
      }
      n = n * 2;
    }

    return n;
  }

  /**
   * Used when <code> chartType</code> value is 4. Draws Y axis
   * labels. Labels are set by the <code> setAxislabel</code> method of the
   * component.
   *
   * @param g  Graphics context of the component
   */
  private void drawLabels(Graphics g) {
    Graphics2D g2d = (Graphics2D) g;
    g2d.setFont(vs.graphArea.plotArea.getAxisLabelFont());
    String[] label = vs.getAxisLabel();
    g2d.setColor(vs.getAxisLabelColor());
    if (label != null) {
      // A non-null label array from the component replaces the defaults and is kept for later
      // paints.
      axisLabels = label;
    }
    int intX = this.getWidth();
    // Each label gets an equal share of the plot height less 15 px. For example, 315 px and 6
    // labels give 50 px slots with baselines at 25, 75 and so on.
    int intBarWidth = (vs.graphArea.plotArea.getHeight() - 15) / axisLabels.
        length;
    int intBarStartPointY = intBarWidth / 2;

    FontRenderContext fontRenderContext = g2d.getFontRenderContext();
    // draw the labels one below the other, right-aligned
    for (int intI = 0; intI < axisLabels.length; intI++) {
      Rectangle2D r2d = g2d.getFont().getStringBounds(
          ( (axisLabels[intI] != null) ? axisLabels[intI] : ""),
          fontRenderContext);
      // Right-aligned with a 2 px gap from the plot edge. Null entries are measured and drawn as
      // empty strings.
      int intLeft = (int) (intX - r2d.getWidth() - 2);
      g2d.drawString( ( (axisLabels[intI] != null) ? axisLabels[intI] : ""),
                     intLeft, intBarStartPointY);
      intBarStartPointY += intBarWidth;
    }
  }

  /**
   * Draws Y axis scale. The step is the <code> yAxisStepValue</code>, or a
   * calculated one if the <code> autoStep</code> property of the
   * component is set to <b>true</b>.
   * @param g The Graphics context.
   */
  protected void drawStep(Graphics g) {
    g.setFont(yAxisScaleFont);
    int intMax = vs.graphArea.plotArea.getSeriesMax();
    int intMin = vs.graphArea.plotArea.getSeriesMin();
    int intFactor = yAxisStepValue;
    if (vs.getAutoStep()) {
      intFactor = calculateAutoStepValue();
    }
    int intCounter = 0;
    String strDecimal = "";
    int intSteps = 0;
    int intStartingPoint = 0;
    // The last positive label is drawn after the loop, so intSteps labels plus one are shown. For
    // example, max 95, min -30 and step 10 give labels 0 to 90, then -10, -20 and -30.
    intSteps = intMax / intFactor;
    if (intMin > 0) {
      // A positive minimum starts the scale at the minimum, not at zero.
      intStartingPoint = intMin;
      intSteps = (intMax - intMin) / intFactor;

    }

    intCounter = intStartingPoint;
    FontMetrics fm = g.getFontMetrics();
    int c = vs.getChartType();
    if ( (c == 6) ||
        (vs.getChartType() == 5)) {
      // plot only the positive values
      if (intMin > 0) {
        intCounter = intMin;
      }
    }
    int intTxtAscent;
    g.setColor(yAxisScaleColor);
    intTxtAscent = fm.getHeight();
    for (int intBCt = 0; intBCt <= intSteps - 1; intBCt++) {
      g.drawString(intCounter + strDecimal,
                   this.getSize().width -
                   fm.stringWidth(intCounter + strDecimal) - 4,
                   yChartToScreen(intCounter) + (intTxtAscent / 4));
      // draw the small lines for y - axis
      g.drawLine(this.getSize().width, yChartToScreen(intCounter),
                 this.getSize().width - 4, yChartToScreen(intCounter));
      intCounter = intCounter + intFactor;
    }
    g.drawString(intCounter + strDecimal,
                 this.getSize().width -
                 fm.stringWidth(intCounter + strDecimal) - 4,
                 yChartToScreen(intCounter) + (intTxtAscent / 2));
    // draw the small lines for y - axis
    g.drawLine(this.getSize().width, yChartToScreen(intCounter),
               this.getSize().width - 4, yChartToScreen(intCounter));
    intCounter = intCounter + intFactor;
    int intNegCount = -intFactor;
    // Negative labels start at -intFactor because zero is already drawn. They are skipped when the
    // minimum does not reach one full step below zero.
    if ( (intMin < 0) && (intMin <= -intFactor)) {
      while (intNegCount >= intMin) {
        g.drawString(intNegCount + strDecimal,
                     this.getSize().width -
                     fm.stringWidth(intNegCount + strDecimal) - 4,
                     yChartToScreen(intNegCount) + (intTxtAscent / 4));
        // draw the small lines for y - axis
        g.drawLine(this.getSize().width, yChartToScreen(intNegCount),
                   this.getSize().width - 4, yChartToScreen(intNegCount));
        intNegCount = intNegCount - intFactor;
      }
    }
  }

  /**
   * Draws title for Y axis (yAxisTitle).
   *
   * @param g  Graphics context
   */
  private void drawYaxisTitle(Graphics g) {
    Graphics2D g2d = (Graphics2D) g;
    Dimension d = getSize();
    // The title is centred on the plot height above the X label band.
    d.height = d.height - vs.graphArea.plotArea.labelHeight;
    g2d.setFont(yAxisTitleFont);
    g2d.setColor(yAxisTitleColor);
    FontRenderContext frc2 = g2d.getFontRenderContext();
    Rectangle2D r2d1 = g2d.getFont().getStringBounds(yAxisTitle, frc2);
    // Translating by half the text width below the centre, then rotating by -90 degrees, makes the
    // title read bottom to top, centred vertically.
    g2d.transform(AffineTransform.getTranslateInstance(5 +
        (r2d1.getHeight() / 2),
                                                       (d.height / 2) +
                                                       r2d1.getWidth() / 2));
    g2d.transform(AffineTransform.getRotateInstance( -Math.PI / 2));
    g2d.drawString(yAxisTitle, 0, 0);
  }

  /**
   * Returnes the color of the text of the Y axis scale.
   *
   * @return   yAxisScaleColor
   */
  public Color getAxisScaleColor() {
    return yAxisScaleColor;
  }

  /**
   * Returnes the background color. Default is <code> Color.lightGray</code>
   *
   * @return    Color
   */
  public Color getYAxisBackground() {
    return yAxisBackground;
  }

  /**
   * Returnes the font of the Y axis scale
   *
   * @return Font
   */
  public Font getYAxisScaleFont() {
    return yAxisScaleFont;
  }

  /**
   * Returnes the number by which the Y axis scale is incremented.
   *
   * @return integer
   */
  public int getYAxisStepValue() {
    return yAxisStepValue;
  }

  /**
   * Returnes the title of the Y axis.
   *
   * @return string
   */
  public String getYAxisTitle() {
    return yAxisTitle;
  }

  /**
   * Returnes the color of the Y axis title.
   *
   * @return color
   */
  public Color getYAxisTitleColor() {
    return yAxisTitleColor;
  }

  /**
   * Returnes the font of the Y axis title.
   *
   * @return font
   */
  public Font getYAxisTitleFont() {
    return yAxisTitleFont;
  }

  /**
   * Draws Y axis labels or Y axis scale as per the <code> chartType</code>
   * property of the component.
   *
   * @param g Graphics object for the component
   */
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    // drawYaxisTitle changes the transform of g and does not restore it, so it is always called
    // after the scale or labels. Chart types 1 and 8 draw nothing here.
    if (vs.graphArea.getChartType() == 10) {
      drawYaxisTitle(g);
    }
    else if ( (vs.graphArea.getChartType() != 1) &
              (vs.graphArea.getChartType() != 4) &
              (vs.graphArea.getChartType() != 8)) {
      drawStep(g);
      drawYaxisTitle(g);
    }
    else if ( (vs.graphArea.getChartType() == 4)) {
      drawLabels(g);
      drawYaxisTitle(g);
    }
    this.setBackground(yAxisBackground);
  }

  /**
   * Adjusts the width of the panel depending upon the length of Y axis title,
   * the length of the longest positive and negetive numbers of Y axis scale.
   */
  protected void resizeYAxisPanel() {
    String text = "";
    FontRenderContext frc1 = new FontRenderContext(new AffineTransform(), true,
        true);
    Rectangle2D r2d = yAxisTitleFont.getStringBounds(yAxisTitle, frc1);
    // The rotated title takes its font height horizontally, and twice that height is reserved.
    int xAxisTextSize = (int) (2 * r2d.getHeight());
    int yAxisScaleSize = 0;
    String labelText[] = vs.getAxisLabel();
    // As in drawLabels, a null array stands for the defaults and a null entry for "".
    if (labelText == null) labelText = axisLabels;
    yAxisScaleSize = (int) Math.max(
        yAxisScaleFont.getStringBounds(vs.graphArea.plotArea.getSeriesMax() +
                                       text, frc1).getWidth(),
        yAxisScaleFont.getStringBounds(vs.graphArea.plotArea.getSeriesMin() +
                                       text, frc1).getWidth());
    if (vs.getChartType() == 10) {
      // Chart type 10 shows only the title, so the scale column is reduced to 5 px.
      yAxisScaleSize = 5;
    }
    else {
      if (vs.graphArea.getChartType() == 4) {
        for (int Ct = 0; Ct < labelText.length; Ct++) {
          // Category labels are measured with the title font, and the widest one sets the column
          // width.
          Rectangle2D newr2d1 = yAxisTitleFont.getStringBounds(
              (labelText[Ct] != null) ? labelText[Ct] : "", frc1);
          if ( (int) newr2d1.getWidth() > yAxisScaleSize) {
            yAxisScaleSize = (int) newr2d1.getWidth();
          }
        }
      }
    }
    // Only the width changes; the current height is kept.
    setPreferredSize(new Dimension(xAxisTextSize + yAxisScaleSize + 5,
                                   this.getHeight()));
    this.revalidate();
  }

  /**
   * Sets the text color of the Y axis scale.
   *
   * @param axisScaleColor color
   */
  public void setAxisScaleColor(Color axisScaleColor) {
    yAxisScaleColor = axisScaleColor;
    repaint();
  }

  /**
   * Sets the background color of the Y axis panel.
   *
   * @param yAxisBackground color
   */
  public void setYAxisBackground(Color yAxisBackground) {
    this.yAxisBackground = yAxisBackground;
    repaint();
  }

  /**
   * Sets the font of the Y axis scale.
   *
   * @param yAxisScaleFont font
   */
  public void setYAxisScaleFont(Font yAxisScaleFont) {
    this.yAxisScaleFont = yAxisScaleFont;
    // A font change alters the needed width, so the panel is resized rather than only repainted.
    resizeYAxisPanel();
  }

  /**
   * Sets the step value, which is used when drawing the Y axis scale.
   *
   * @param yAxisStepValue integer
   */
  public void setYAxisStepValue(int yAxisStepValue) {
    // Values of zero or less are ignored, because drawStep divides the series range by this step.
    if (yAxisStepValue > 0) {
      this.yAxisStepValue = yAxisStepValue;
    }
    else {
      return;
    }
    repaint();
    // When the grid follows the scale, the plot area must also repaint to move its grid lines.
    if (vs.getGridToScale()) {
      vs.graphArea.repaint();
    }
  }

  /**
   * Sets a title for the Y axis.
   *
   * @param yAxisTitle  string
   */
  public void setYAxisTitle(String yAxisTitle) {
    this.yAxisTitle = yAxisTitle;
    repaint();
  }

  /**
   * Sets the color of the Y axis title.
   *
   * @param yAxisTitleColor color
   */
  public void setYAxisTitleColor(Color yAxisTitleColor) {
    this.yAxisTitleColor = yAxisTitleColor;
    repaint();
  }

  /**
   * Sets the font of the Y axis title.
   *
   * @param yAxisTitleFont  A <code> java.awt.Font</code>
   */
  public void setYAxisTitleFont(Font yAxisTitleFont) {
    this.yAxisTitleFont = yAxisTitleFont;
    // The title height sets part of the panel width, so a new font triggers a resize.
    resizeYAxisPanel();
  }

  /**
   * Returnes vertical length of the plot area corresponding to the input value.
   *
   * @param intYValue  integer
   * @return  integer
   */
  private int yChartToScreen(int intYValue) {
    int intScnY = 0;
    int intMaxValue = vs.graphArea.plotArea.getSeriesMax();
    int intMinValue = vs.graphArea.plotArea.getSeriesMin();
    int labelHeight = vs.graphArea.plotArea.labelHeight;
    if (vs.getChartType() == 5) {
      // Chart type 5 leaves only 2 px below the plot instead of the label band.
      labelHeight = 2;
    }
    int intPanelHeight = vs.graphArea.plotArea.getSize().height - labelHeight;
    int intRange = intMaxValue - intMinValue;
    if (intRange == 0) {
      // With a range of zero there is no division, which avoids dividing by zero.
      intScnY = (intMaxValue - intYValue) * intPanelHeight;
    }
    else {
      // Maps a value to a y pixel: the series max lands at 0 and the min at the panel height. For
      // example, max 100, min 0 and height 200 put 50 at 100.
      intScnY = ( (intMaxValue - intYValue) * intPanelHeight) / intRange;
    }
    return intScnY;
  }
 }

package com.selvenor.swing.jbchart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Hashtable;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class Graph extends JPanel implements TableModelListener, MouseListener, MouseMotionListener, StringSupportListener, ActionListener, ComponentListener {
  // Objects declared for EditData
  JTextField dataField = new JTextField(15);
  int seriesnumber; // Storing change
  int indexnumber; // Store row data
  boolean exists = false;
  /**
   * Indexed as [row][point], and read by min to find the nearest point.
   */
  Point2D[][] pointStore;

  protected Font axisLabelFont; // protected - accessors provided
  protected Font labelFont; //
  protected Object model; // Model for the graph data

  protected StringSupport x; // Provides methods for finding
  // font dimensions etc
  protected Hashtable ht = new Hashtable();
  protected Dimension piece; // Chart size excluding border, scale etc

  protected int maxHBarWidth; // Maximum possible Horizontal bar width (calculated)
  protected int maxVBarWidth; // Maximum possible Vertical bar width (calculated)

  // Private variables for 3-dimension (draw3DBar)
  protected int depth3D; // Appearance depth
  protected int rotation3D; // axis rotation
  protected int elevation3D; // axis elevation


  protected int lineWidth; // Line width XY Graphs and Range Graph
  protected int lineLength; // Line Hotizontal Length in Range Bar
  protected boolean shadow = false; // Drop shadow flag

  protected int chartType; // The current chart type (BAR/2D/3D etc)
  protected double[][] data; // The chart data - 0 is label/title

  protected boolean autoMinMax = true; // So we can specify Max and mins - or not

  protected int maxValue = 0; // max value for  graphs
  protected int minValue = 0; // Min value of least vertical bar

  protected int areaGraphMaxValue = 1; // min / Max values for XY line area graphs
  protected int areaGraphMinValue = 0;
  protected int max3DBarValue = 0;
  protected int min3DBarValue = 0;

  protected boolean stockCandle; // Indicates whether or not Stock data candles
  FontMetrics fm;

  int labelPosition = 0; // Position to put pie labels - center, inside etc
  int storePosition = 0;


  double rotateAxisLabel; // Rotation of labels


  JBChartLite vs;

  // Scatter Displays vary from normal array size . . .
  // ... so we need to indicate MaxMins for them
  // And we ned different indexes
  int scatterXMinValue, scatterYMinValue;
  int scatterXMaxValue, scatterYMaxValue;
  double[][] scatterXData, scatterYData; // Scatterplot data is stored differently
  double[][] bubbleRData; // RArray for bubble chart
  int bubbleXMinValue = 0, bubbleXMaxValue = 0; // Max Min values for X Bubble data
  int bubbleYMinValue = 0, bubbleYMaxValue = 0; // Max Min values for Y Bubble data

  private boolean autoLabelFont; // Whether or not to autogenerate label font size
  private boolean showLabel; // display labels flag for Horizontal and Vertical but not pie
  private boolean showValue; // Whether to show actual value on graph
  private boolean showLegendKey; // Whether or not to show a key with the item - changes value display
  private boolean showPercentage;
  private boolean showSize;

  private Color foregroundColor;    // Color for labels, titles etc

  // Various Pie chart specifics
  private transient Shape[][] slice; // Shape of pie slices

  private int pieDepth; // 3D appearance depth
  private int[] pieGap; // Pie Slice gap

  private double startAngle; // first slice starting angle
  private boolean clockwise = false; // clockwise or anticlockwise
  private Color pieHighlightColor; // Slice highlight color

  // Private instance variables for Horizontal Graph
  // Space for Bar plot spacing
  private int HbarWidth;
  private int VbarWidth;
  private int HseriesGap;
  private int VseriesGap;

  // seriesColor - indicated per graph per data series
  private Color[] seriesColor;
  private Color wallColor; // The wall color of 3d bars


  private Image[] seriesImage; // Image for graph and pie
  private String[] seriesTitle; // The title of the data series
  private String[] seriesTips = { "First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seventh" };
  private String[][] dataDetails;
  private String[][] label; // String label to appear or tootltip per data item

  // Stings for axix title and labels - useally x-axis labels
  private String[] axisLabel; // Lables for indexes
  private boolean autoSeriesTitle; // Checks whether or not to generate titles
  private boolean autoSeriesColor; // Same for same for colors

  // ------------   Axis labels defaulting for string support -------

  private Color axisLabelColor;
  // We need to know if we want axis labels to be
  // automatically chosen - if not we need to use setAxis
  // otherwise we use getAxis to set axis values
  private boolean autoAxisLabel;


  // -----------------------------  Horizontal scale -----------------
  private int xAxisStepValue;
  private Color xAxisScaleColor;

  // ------------------ Stock Data ------------------------
  // We need a separate variable for each graph
  private double[] openData;
  private double[] closeData;
  private double[] highData;
  private double[] lowData;


  private double[] trendLine;
  private double stkMin = 0;
  private double stkMax = 1;

  // different members here for x-y scatter plots
  private transient Shape[] scatter; // Shape of each segment
  // seriesColor indicates series color

  // We need a separate variable for each graph
  private Image[] xyImage; // Alternative pointers for XY scatter points
  // -------------------------------------
  // Private variables for XY Graphs
  private boolean showSymbol; // Shall we show the symbol
  // so we can provide blank line
  private boolean showLine; // Shall we just show the symbol - no XY line

  private boolean fillRadar; // Shall radar graph be filled in

  private boolean autoLabel; // Whether or not label must be created automatically or not

  private boolean[][] highlight; // highlight check matrix


  // ----------------------------------------------------------------
  // Draws one XY line series using Java2D
  // --------------------------------------------------------------  
  protected void drawXYGraph(Graphics g, double[] xArray, double[] yArray, int series) {
    GeneralPath nextLine = new GeneralPath();
    Graphics2D g2 = (Graphics2D) g;

    Image image = seriesImage[series];

    // Use custom stroke to thickly draw lines
    g2.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
    // Points are cast to int before mapping, so fractional parts are dropped. At least one point
    // is required, and xArray must be no shorter than yArray.
    int x1 = xChartToScreen((int) xArray[0]); // Handle vertex 1
    int y1 = yChartToScreen((int) yArray[0]);

    nextLine.moveTo(x1, y1);

    if (image != null) { // Draw the series image at the point

      // Centres the image on the point.
      g2.drawImage(image, x1 - image.getWidth(this) / 2, y1 - image.getHeight(this) / 2, this);
    }
    else if (showSymbol) { // paint the default symbol

      // Symbols are outlined with a 1-pixel stroke, and the line stroke is restored afterwards.
      // The symbol box has a side of lineWidth + 10 and is centred on the point: lineWidth 2 gives
      // a 12-pixel box starting 6 pixels left of the point.
      g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));

      drawSymbol(g, series, x1 - (this.lineWidth + 10) / 2, y1 - (this.lineWidth + 10) / 2, lineWidth + 10, lineWidth + 10, seriesColor[series]);

    }

    g2.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));

    for (int i = 1; i < yArray.length; i++) {

      int x2 = xChartToScreen((int) xArray[i]); // Handle the second coordinate
      int y2 = yChartToScreen((int) yArray[i]);
      nextLine.lineTo(x2, y2); // .. then the 3rd etc

      if (image != null) {
        g2.drawImage(image, x2 - image.getWidth(this) / 2, y2 - image.getHeight(this) / 2, this);
      }
      else if (showSymbol) { // paint the default symbol
        g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));

        drawSymbol(g, series, x2 - (this.lineWidth + 10) / 2, y2 - (this.lineWidth + 10) / 2, lineWidth + 10, lineWidth + 10, seriesColor[series]);

      }
      // Use custom stroke to thickly draw lines
      g2.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
    }

    int x1val, y1val;

    for (int i = 0; i < yArray.length; i++) { // Values and labels at each point
      x1val = xChartToScreen((int) xArray[i]);
      y1val = yChartToScreen((int) yArray[i]);
      fm = g2.getFontMetrics();
      if (showValue) { // Display the value, with the key if requested
        setStringSizeAndPos(g, String.valueOf((int) yArray[i]), 0); // String start position
        // Decide what color the String should be - this can be reset
        g2.setColor(getForegroundColor());
        if (showLegendKey) {
          // The key square has a side of half the font ascent and sits left of the text with a gap
          // of one eighth of the ascent. For example, ascent 16 gives an 8-pixel square and a
          // 2-pixel gap.
          Rectangle2D.Double rect = new Rectangle2D.Double(x1val - fm.stringWidth(String.valueOf((int) yArray[i])) / 2 - fm.getAscent() / 8, y1val - fm.getAscent() / 2, fm.getAscent() / 2, fm.getAscent() / 2);
          g2.drawString(String.valueOf((int) yArray[i]), x1val + fm.getAscent() / 8, y1val);
          g2.draw(rect);

          if (ht.containsKey(new Integer(series))) {
            setChartFill((Object[]) ht.get(new Integer(series)), g2, rect);

          }
          else {
            g2.setColor(this.seriesColor[series]);
            g2.fill(rect);
          }
        }
        else {
          g2.drawString(String.valueOf((int) yArray[i]), x1val - fm.stringWidth(String.valueOf((int) yArray[i])) / 2, y1val);

        }
      }
      if (showLabel) { // Display the label, with the key if requested
        setStringSizeAndPos(g, String.valueOf((int) yArray[i]), 0); // String start position
        // Decide what color the String should be - this can be reset
        g2.setColor(getForegroundColor());
        if (showLegendKey) {
          Rectangle2D.Double rect = new Rectangle2D.Double(x1val - fm.stringWidth(String.valueOf((int) yArray[i])) / 2 - fm.getAscent() / 8, y1val - fm.getAscent() / 2, fm.getAscent() / 2, fm.getAscent() / 2);
          g2.drawString(String.valueOf((int) xArray[i]), x1val + fm.getAscent() / 8, y1val);
          g2.draw(rect);

          if (ht.containsKey(new Integer(series))) {
            setChartFill((Object[]) ht.get(new Integer(series)), g2, rect);

          }
          else {
            g2.setColor(this.seriesColor[series]);
            g2.fill(rect);
          }
        }
        else {
          g2.drawString(String.valueOf((int) xArray[i]), x1val - fm.stringWidth(String.valueOf((int) yArray[i])) / 2, y1val);

        }
      }

    }
    scatter[series] = nextLine; // Store the series path


    // A custom fill entry is keyed by the series number, and slot 0 names the kind. Hatching and
    // bitmap fills still stroke the line in the plain series color.
    if (ht.containsKey(new Integer(series))) { // Check for a custom fill

      // grab gradient arrays or image filenames
      Object[] xyFills = (Object[]) ht.get(new Integer(series));
      if (xyFills[0].equals("Gradient")) { // handle gradient
        g2.setPaint(setGradient(scatter[series], ht.get(new Integer(series))));
      }
      else if (xyFills[0].equals("Hatching") || xyFills[0].equals("BitMap")) { // Bitmap or texture

        g2.setColor(this.seriesColor[series]);
      }

    }
    else {
      g2.setColor(this.seriesColor[series]); // Default color
    }

    // The path is stroked last, over symbols and text, and only when showLine is set. The path is
    // stored in scatter either way.
    if (showLine) { // Only draw line if requested
      g2.draw(nextLine);
    }
  }

  public void editData(MouseEvent eve, int r, int c) {
    // Only one edit field exists at a time. This block always clears exists, so the next block
    // always runs.
    if (exists) {
      this.remove(dataField);
      exists = false;
    }
    if (!exists) {
      // Row 0 of data holds labels, so view row r reads data row r + 1. The field is sized at 8
      // pixels per character of the value.
      int length = String.valueOf(data[r + 1][c]).length();

      dataField = new JTextField(15);
      // The panel itself receives the field's action events.
      dataField.addActionListener(this);
      dataField.setBounds(eve.getX(), eve.getY(), length * 8, 20);
      dataField.setFont(new Font("Dialog", Font.PLAIN, 10));


      // Type 9 edits bubbleRData without the label-row offset and records the series as (r + 1) *
      // 2. All other types record r + 1.
      if (chartType == 9) {
        dataField.setText(String.valueOf(bubbleRData[r][c]));
        seriesnumber = (r + 1) * 2;
      }
      else {
        dataField.setText(String.valueOf(data[r + 1][c]));
        seriesnumber = r + 1;
      }
      indexnumber = c;

      this.add(dataField);
      exists = true;
    }
  }

  // --------------
  // Method to draw the "Evaluation Version" String onto canvas
  // ----------------
  protected void evalString(Graphics g) {
    // The string is drawn on the diagonal
    // It's point sized according to the shorter of the two chart dimensiom height/width


    int h = getHeight(); // Chart height
    int w = getWidth();

    int s; // Size of font to use
    // The font is a tenth of the shorter side, e.g. 600 x 400 gives 40 points.
    if (h > w) {
      s = w / 10;
    }
    else {
      s = h / 10;
    }
    double alpha = 30; // rotation angle in degrees    
    String dispString = new String("Evaluation Version");
    Graphics2D g2 = (Graphics2D) g; // Get the graphics2D
    // Alpha 25 of 255 gives text at about a tenth of full opacity.
    g2.setColor(new Color(0, 0, 0, 25)); // Set color to very light gray
    g2.setFont(new Font("Dialog", Font.BOLD, s));
    FontMetrics fontMetrics = g2.getFontMetrics(); // get metrics from g
    int hei = fontMetrics.getHeight(); // Height of text
    int wid = fontMetrics.stringWidth(dispString); // Width of text

    // Restored after drawing so that later painting is not rotated.
    AffineTransform pre = g2.getTransform(); // Save previopus full transform
    g2.transform(AffineTransform.getTranslateInstance(w / 2 - ((wid / 10) * Math.cos(Math.toRadians(alpha))), (h / 2 + ((hei / 4) * Math.sin(Math.toRadians(alpha))))));
    // A negative angle turns the text counter-clockwise on screen, since y points down.
    g2.transform(AffineTransform.getRotateInstance(-alpha / 180 * Math.PI)); // Perform the rotation about the specified point
    g2.drawString(dispString, -(wid / 2), hei / 2);
    g2.setTransform(pre);
  }


  private void fillStockData() {
    // Every array is sized from the label row, so no data row may be longer than row 0. Rows 1 to
    // 5 fill high, low, open, close and trend in that order. Row 0 and any row past 5 are ignored.
    openData = new double[data[0].length];
    closeData = new double[data[0].length];
    highData = new double[data[0].length];
    lowData = new double[data[0].length];
    trendLine = new double[data[0].length];

    for (int row = 0; row < data.length; row++) { // for every row
      for (int col = 0; col < data[row].length; col++) {
        switch (row) {
          case 0: {
            break; // Label row
          }
          case 1: {
            highData[col] = data[row][col]; // Meaning high
            break;
          }
          case 2: {
            lowData[col] = data[row][col]; // low
            break;
          }
          case 3: {
            openData[col] = data[row][col]; // Open
            break;
          }
          case 4: {
            closeData[col] = data[row][col]; // Closing
            break;
          } // close
          case 5: {
            trendLine[col] = data[row][col];
            break;
          }

        }
      }
    }

  }

  //*******************************
  // Simple accessors
  public boolean getAutoAxisLabel() {
    return autoAxisLabel;
  }

  public boolean getAutoLabel() {
    return autoLabel;
  }

  public boolean getAutoLabelFont() {
    return autoLabelFont;
  }

  public boolean getAutoMinMax() {
    return autoMinMax;
  }

  public boolean getAutoSeriesColor() {
    return autoSeriesColor;
  }

  public boolean getAutoSeriesTitle() {
    return autoSeriesTitle;
  }

  public String[] getAxisLabel() {
    return axisLabel;
  }

  public String getAxisLabel(int axis) {
    return axisLabel[axis];
  }

  public Color getAxisLabelColor() {
    return axisLabelColor;
  }

  public Font getAxisLabelFont() {
    return axisLabelFont;
  }

  public int getBarWidth() {
    // Types 2, 10, 11 and 12 use the vertical width and type 4 the horizontal one. Every other
    // type reports 0.
    if (chartType == 2 || chartType == 10 || chartType == 11 || chartType == 12) { // Vertical bar types
      return VbarWidth;
    }
    else if (chartType == 4) {
      return HbarWidth;
    }
    else {
      return 0;
    }


  }

  public int getChartType() {
    return chartType;
  }

  public Object getData() {
    if (model instanceof String[][]) { // Scatter data is rebuilt as comma separated strings
      String[][] result = new String[2][];
      result[0] = new String[scatterXData.length]; // The columns
      result[1] = new String[scatterYData.length];
      for (int c = 0; c < scatterXData.length; c++) {
        result[0][c] = "";
        result[1][c] = "";
        int r;
        // Joins each column's values with commas, e.g. {1.0, 2.5} becomes "1.0,2.5". The last
        // value is appended after the loop with no trailing comma. Each column must hold at least
        // one value, and the X and Y data must have matching shapes.
        for (r = 0; r < scatterXData[c].length - 1; r++) {
          result[0][c] = new StringBuffer(result[0][c]).append(scatterXData[c][r]).append(",").toString();
          result[1][c] = new StringBuffer(result[1][c]).append(scatterYData[c][r]).append(",").toString();
        }
        result[0][c] = new StringBuffer(result[0][c]).append(scatterXData[c][r]).toString();
        result[1][c] = new StringBuffer(result[1][c]).append(scatterYData[c][r]).toString();
      }
      return (Object) result;
    }
    else {
      return model;

    }
  }

  public double getDataAt(int r, int c) {
    return data[r][c];
  }

  public String getDataDetails(int r, int c) {
    return dataDetails[r][c];
  }

  public String getDataLabels(int r, int c) {
    return label[r][c];
  }

  public int getDepth3D() {
    return depth3D;
  }

  public int getDismissDelay() { // ToolTipManager parameter get
    return 0;
  }

  public int getElevation3D() {
    return elevation3D;
  }

  public Color getForegroundColor() {
    return foregroundColor;
  } // Get the base color of the text forming key labels etc

  public boolean getHighlight(int r, int c) {
    return highlight[r][c];
  }

  public int getInitialDelay() {// Tootltip parameter
    return 0;
  }

  public Font getLabelFont() {
    return labelFont;
  }

  public int getLabelPosition() {
    // Type 1 reports storePosition instead of labelPosition.
    if (chartType != 1) {
      return labelPosition;
    }
    else {
      return storePosition;
    }
  }

  public int getLineLength() {
    return lineLength;
  }

  public int getLineWidth() {
    return lineWidth;
  }

  protected int getMaxBarWidth() {
    // Max series gaps etc

    if (chartType == 2 || chartType == 10 || chartType == 11 || chartType == 12) { // Vertical bar types

      try {
        // The usable width minus a gap on each side is shared among the columns plus one spare
        // slot. For example, (400 - 2*20) / (6 + 1) = 51. The result is also stored in
        // maxVBarWidth as a side effect.
        maxVBarWidth = (piece.width - this.VseriesGap * 2) / (data[1].length + 1);
      }
      catch (Exception e) {
        // A null piece or data, or data without row 1, falls back to a width of 1. The divisor is
        // never zero because one is always added to the length.
        return 1;
      }
    }
    else if (chartType == 4) {
      try {
        maxHBarWidth = (piece.height - this.HseriesGap * 2) / (data[1].length + 1);

      }
      catch (Exception e) {
        return 1;
      }
    }
    else {
      return 0;
    }

    if (chartType == 2 || chartType == 10 || chartType == 11 || chartType == 12) {
      return maxVBarWidth;
    }
    else {
      return maxHBarWidth;
    }
  }

  protected int getMaxSeriesGap() { // All these areas should check for zero division (at least all of the vertical ones)
    try {
      if (chartType == 2 || chartType == 10 || chartType == 11 || chartType == 12) { // Vertical bar types

        int control = 1; // Must never be less than 1
        try {
          // Half of the width left after all bar slots. For example, (400 - 40 * 7) / 2 = 60.
          return (piece.width - VbarWidth * (data[1].length + 1)) / 2;
        }
        catch (Exception e) {
          return control;
        }
      }
      else if (chartType == 4) {


        try {
          return (piece.height - HbarWidth * (data[1].length + 1)) / 2;
        }
        catch (Exception e) {
          return 1;
        }
      }
      else {
        return 0;
      }

    }
    catch (Exception e) {
      return 1;
    }
  }

  public int getPieDepth() {
    return pieDepth;
  }

  public int getPieGap() {
    int result = 0;
    // Returns the largest gap. It returns 0 for an empty array, and negative gaps never win
    // because the result starts at 0.
    for (int i = 0; i < pieGap.length; i++) { // Get the largest element
      result = Math.max(pieGap[i], result);
    }
    return result;
  }

  public int getPieGap(int it) {
    return pieGap[it];
  }

  public Color getPieHighlightColor() {
    return pieHighlightColor;
  }

  public boolean getPieRotation() {
    return clockwise;
  }

  public double getRotateAxisLabel() {
    return rotateAxisLabel;
  }

  public int getRotation3D() {
    return rotation3D;
  }

  public Color getSeriesColor(int s) {
    return seriesColor[s];
  }

  public int getSeriesGap() {
    if (chartType == 2 || chartType == 10 || chartType == 11 || chartType == 12) { // Vertical bar types
      return VseriesGap;
    }
    else if (chartType == 4) {
      return HseriesGap;
    }
    else {
      return 0;
    }


  }

  public GradientPaint getSeriesGradientPaint(int series) {
    if (ht.containsKey(new Integer(series))) { // Check list for gradient paint
      // Inspect the entry
      Object[] foo = (Object[]) ht.get(new Integer(series));

      // Slots 1 and 2 of the entry must be Colors. This returns null when the series has no custom
      // fill.
      return new GradientPaint(0, 0, (Color) foo[1], 2, 2, (Color) foo[2]);
      // select the options from gradient paint
    }
    else {
      return null;
    }
  }

  public Image getSeriesImage(int s) {
    return seriesImage[s];
  }

  protected int getSeriesMax() {
    calculateMinMax();
    if (chartType == 3) {
      return areaGraphMaxValue;
    }
    else if (chartType == 5) {
      // Stock bounds are truncated to int.
      return (int) stkMax;
    }
    else if (chartType == 6) {
      return scatterYMaxValue;
    }
    else if (chartType == 9) {
      return bubbleYMaxValue;
    }
    else if (chartType == 10) {
      return max3DBarValue;
    }
    else {
      return maxValue;
    }

  }

  protected int getSeriesMin() {
    calculateMinMax();

    if (chartType == 3) {
      return areaGraphMinValue;
    }
    else if (chartType == 5) {
      return (int) stkMin;
    }
    else if (chartType == 6) {
      return scatterYMinValue;
    }
    else if (chartType == 9) {
      return bubbleYMinValue;
    }
    else if (chartType == 10) {
      return min3DBarValue;
    }
    else {
      return minValue;
    }

  }

  public String[] getSeriesTitle() {
    return seriesTitle;
  }

  public String getSeriesTitle(int i) {
    // An index past the end gives null, but a negative index throws.
    if (i < seriesTitle.length) {
      return seriesTitle[i];
    }
    return null;
  }

  public boolean getShowLabel() {
    return showLabel;
  }

  public boolean getShowLegendKey() {
    return showLegendKey;
  }

  public boolean getShowPercentage() {
    return showPercentage;
  }

  public boolean getShowSize() {
    return showSize;
  }

  public boolean getShowValue() {
    return showValue;
  }

  public double getStartAngle() {
    return startAngle;
  }

  // Method should return a table of step, number of segments and start value
  // based on whether or not the stepping is automatic or user provided
  // Works for both x and y axis - var step overridden if user set 

  public int[] getStepValue(Graphics g, int graphHeight, int var) { // var is the user provided step

    // Min and max each call calculateMinMax again, so the bounds are recomputed twice on every
    // call. The range counts the whole span across zero, e.g. max 95 and min -35 give 130.
    double max = getSeriesMax(); // Actual maxValue
    double min = getSeriesMin();
    int step = 0;
    int start = 0; // Start value, 0 unless there are negatives

    int actStep = 1;
    FontRenderContext frc = new FontRenderContext(new AffineTransform(), true, true);

    int h = (int) g.getFont().getStringBounds(String.valueOf(max), frc).getHeight(); // Minimum space between lines  
    double range = max + Math.abs(min);
    if (vs.getAutoStep()) { // If the step should be set do this an try it on
      actStep = 1;

      // Candidate steps run 1, 2, 5, 10, 20, 50, 100 and so on: each pass tests the value, then
      // double it, then 2.5 times that, and the loop update doubles again (5 becomes 10). The
      // first step whose line count times the text height (range / step * h) fits inside
      // graphHeight is kept.
      for (; ; actStep *= 2) { // alternate bewteen doubling the current value and leaving it
        if (((range / actStep) * h) < graphHeight) { // already in the right ballpark
          break;
        }
        actStep *= 2; // double value
        if (((range / actStep * h)) < graphHeight) {
          break; // Use double value if within range
        }

        actStep = (actStep * 5) / 2; // try 2.5 times
        if (((range / actStep) * h) < graphHeight) {
          break;
        }
      }
    }
    else {
      actStep = var;
    } // Use value provided
    // Need to deternine the width of step being used - so we know how many steps to display
    // and the range

    int segments = (int) (max / actStep); // number of wholeSegments required
    int bases = (int) (min / actStep); // Nummber of bases


    // Rounds the segment count up so the top line reaches at least max. For example, 95 / 10 gives
    // 9 whole segments, and this raises it to 10.
    if (max / actStep > segments) {
      segments++; // after the rounded up max
    }
    // The cast truncates toward zero, so -3.5 becomes -3. It is pushed down to -4 so that the
    // lowest line sits at or below min.
    if (min < 0) { // This will make space for negatives - use it for start
      if ((min / actStep) < bases) {
        bases--;
      }
      start = bases * actStep; // For each increment must start one lower eg -1 = -100/+0
    }

    // Worked example: max 95, min -35 and step 10 give 10 segments above zero and bases -4, so
    // this returns {14, -40, 10}: fourteen lines starting at -40.
    return new int[] { segments - bases, start, actStep }; // Number of step lines, start value and step
  }


  public boolean getStockCandle() {
    return stockCandle;
  }

  protected float getTickValue(float y)
  {
    int upperLimit, lowerLimit;
    if (chartType == 5) {
      upperLimit = (int) stkMax;
      lowerLimit = (int) stkMin;
    }
    else {
      upperLimit = maxValue;
      lowerLimit = minValue;
    }
    // Maps a pixel row linearly onto the value scale. Row 0 gives the upper limit and row
    // getHeight()-1 gives the lower. With height 101, limits 0..100 and y = 50, the result is 50.
    return upperLimit - y * (upperLimit - lowerLimit) / (getHeight() - 1);
  }

  public String getToolTipText(MouseEvent event) {
    if (seriesTips != null) {
      String s = tipOfEntryAt(event);
      if (s != null) {
        return s;
      }
      // No tip is shown when the pointer is over no entry, and a repaint is requested.
      repaint();
    }
    return null;
  }

  protected double[] getValueBounds() {
    double[] bounds = new double[2];
    // Starts from the first data value rather than zero, so all-negative data keeps a negative
    // max. At least two rows are needed, and each data row must be as long as row 0.
    double min = data[1][0];
    double max = data[1][0];
    for (int i = 1; i < data.length; i++) {
      for (int j = 0; j < data[0].length; j++) {
        min = Math.min(min, data[i][j]);
        max = Math.max(max, data[i][j]);
      }
      bounds[0] = min;
      bounds[1] = max;
    }
    return bounds;
  }


  public Color getWallColor() {// Return the base wall color
    return wallColor;
  }




  // -------------------------
  // Accessors for AxisScaleColor
  public Color getXAxisScaleColor() {
    return xAxisScaleColor;
  }

  // Accessors for XAxisStepValue
  public int getXAxisStepValue() {
    return xAxisStepValue;
  }

  public int getXMaxValue() {
    if (chartType == 9) {
      return bubbleXMaxValue;
    }
    else {
      // Any type other than 9 reports the scatter bounds.
      return scatterXMaxValue;
    }
  }

  public int getXMinValue() { // Get Min on the X axis for x-y graphs
    if (chartType == 9) {
      return bubbleXMinValue;
    }
    else {
      return scatterXMinValue;
    }
  }


  public Image getXYImage(int i) {
    return xyImage[i];
  }

  public int getYMaxValue() {
    if (chartType == 9) {
      return bubbleYMaxValue;
    }
    else {
      // Any type other than 9 reports the general maxValue, not the scatter Y bound.
      return maxValue;
    }
  }

  public int getYMinValue() {
    if (chartType == 9) {
      return bubbleYMinValue;
    }
    else {
      return minValue;
    }
  }

  //
  // Method to highlight the slice represented by the parameter
  // -------------------------------------------------------------------
  private void highlightSlice(int i, int slIndex) {
    // Convert graphics to 2D
    Graphics2D g = (Graphics2D) getGraphics();

    // Drawn straight onto the component outside paint, so the next repaint erases the outline.
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                       RenderingHints.VALUE_ANTIALIAS_ON);
    g.setRenderingHint(RenderingHints.KEY_RENDERING,
                       RenderingHints.VALUE_RENDER_QUALITY);
    g.setStroke(new BasicStroke((float) 1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));

    g.setColor(pieHighlightColor);
    g.draw(slice[i][slIndex]);
  }

  public boolean isFillRadar() {
    return fillRadar;
  }

  public boolean isLast(double[] values, int g) {
    // True at the end of the array, or when no value from g onward is positive. A g past the end
    // also gives true.
    if (g == values.length) { // at end of array
      return true;
    }
    else {
      for (int i = g; i < values.length; i++) {

        if (values[i] > 0) {
          return false;
        }
      }
      return true;
    }

  }

  public boolean isShadow() {
    return shadow;
  }

  public boolean isShowLine() {
    return showLine;
  }

  public boolean isShowSymbol() {
    return showSymbol;
  }

  public boolean isTop(double[] values, int index) {
    boolean result = true;
    // Only later entries count, and zero or negative values do not make this false.
    for (int i = index + 1; i < values.length; i++) { // Check rest of array for stuff above this
      if (values[i] > 0) {
        result = false;
      }
    }
    return result;
  }


  protected int min(MouseEvent event, int row) { // So we can get the nearest point on a line
    int result = 0;
    double value = 99999; // The lowest
    Point2D point = new Point2D.Double(event.getX(), event.getY());

    for (int i = 0; i < pointStore[0].length; i++) {
      // Nearest by x distance only. A tie goes to the later index. If no point lies within 99999
      // pixels, the result stays 0. Every row is scanned to the length of row 0.
      value = Math.min(value, Math.abs(point.getX() - pointStore[row][i].getX()));
    }
    for (int i = 0; i < pointStore[0].length; i++) {
      double value2 = 0;
      double x = pointStore[row][i].getX();
      if (Math.abs(point.getX() - x) == value) {
        result = i;
      }
    }
    return result;
  }

}

/*
 * Renders one chart at a time on a Swing panel, picked by the integer chartType, from a grid where
 * data[i][j] is category i - 1 of series j and row 0 holds no values. setData accepts a
 * TableModel, StringSupport or FileSupport; updateLocalValues sizes the arrays, and populateValues
 * fills them and then derives the scatter, bubble, percentage and axis-range state. paintComponent
 * clears every cached shape array and calls the draw method for chartType, which refills only its
 * own cache. mouseClicked, tipOfEntryAt and the editing methods read those caches, so they act on
 * the chart painted last. Custom fills per series live in ht.
 */
package com.selvenor.swing.jbchart;
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;
import javax.swing.ImageIcon;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * The Graph class is the heart of the chart package. It is responsible for displaying the charts with the data provided.
 * Most of the communicatin with Graph is setting up values in JBChartLite to control the appearence and attributes of the chart.
 */
public class Graph extends JPanel implements TableModelListener,
	MouseListener, MouseMotionListener, StringSupportListener,
	ActionListener, ComponentListener {
	/**
	 * In-place editor laid over a clicked point. exists records whether it is currently added to
	 * the panel, and both editData and xymin remove an existing one before adding a new one.
	 */
	JTextField dataField = new JTextField(15);
	boolean dotKey = true;
	/**
	 * Target of the pending edit. editData and xymin set these, and actionPerformed passes them to
	 * setDataAt, swapping their order for the XY chart.
	 */
	int seriesnumber;
	int indexnumber;

	boolean exists = false;
	/**
	 * Screen position of each line or area vertex, indexed [series][category]. populateValues and
	 * transpose reallocate it, and min(MouseEvent, int) reads it to find the vertex nearest a
	 * click.
	 */
	Point2D pointStore[][];
	Rectangle rsq;
	protected Font axisLabelFont;
	/**
	 * Three candidate x offsets for a value label, filled by setStringSizeAndPos: for bars roughly
	 * the far end, the middle and the near end. labelPosition picks one, and setPos mirrors the
	 * index for negative values.
	 */
	double position[] = new double[3];

	protected Font labelFont;

	protected TableModel tmModel;
	protected StringSupport strModel;
	protected FileSupport fileModel;
	protected Object model;
	protected StringSupport x, y;
	/**
	 * Custom fill per series, keyed by an Integer index. Each value is an Object[] whose first
	 * element names the kind: Gradient {kind, Color, Color, style name}, Hatching {kind, Color,
	 * Color, Integer density} or BitMap {kind, ImageIcon, Integer layout, path}. setSeriesColor
	 * removes the entry so the plain colour shows again.
	 */
	protected Hashtable ht = new Hashtable();
	/**
	 * originX and originY are the centre of the current pie or radar. cellX and cellY are the
	 * top-left corner of the current pie cell, and ovalcolumns and ovalrows the pie grid computed
	 * by divideIntoCells.
	 */
	protected transient int originX, originY, cellX = 0, cellY = 0,
		ovalcolumns, ovalrows, radius;
	protected transient Dimension cellSize;
	/**
	 * Left or top edge of the group being drawn. paintComponent advances it by piece after each
	 * group and sets it back to 0 when the chart is done.
	 */
	protected int startX = 0, startY = 0;

	/**
	 * Size of one category group's drawing area for the bar chart types, recomputed in
	 * paintComponent before the groups are drawn.
	 */
	protected Dimension piece;
	protected int maxHBarWidth, maxVBarWidth, depth3D, rotation3D,
		elevation3D;
	protected final int HORIZONTAL = 0, VERTICAL = 1, BOTH = 2;

	protected int lineWidth, lineLength;

	protected boolean shadow = false;

	/**
	 * Preset colours for the first ten series. pickColor replaces this array with a longer one
	 * when more series exist, so callers clone what it returns.
	 */
	protected Color autoColor[] = {
		new Color(117, 179, 102), new Color(255, 170, 57),
		new Color(117, 110, 144), new Color(191, 117, 157),
		new Color(191, 201, 209), new Color(191, 117, 220),
		new Color(135, 245, 209), new Color(152, 152, 223),
		new Color(244, 244, 110), new Color(160, 160, 160)};

	protected int chartType;
	/**
	 * Chart type codes. Most code below compares chartType with the same numbers written as
	 * literals, so a changed value here must be matched there.
	 */
	protected final int PIE_CHART = 1, BAR_GRAPH = 2, SIMPLELINE_GRAPH = 3,
		HBAR_GRAPH = 4, STOCK = 5, XY_GRAPH = 6, SIMPLEAREA_GRAPH = 7,
		RADAR = 8, BUBBLE_CHART = 9, BAR3D_GRAPH = 10, CYLINDER_GRAPH = 11,
		CONE_GRAPH = 12;

	/**
	 * data[i][j] holds category i - 1 of series j. data[0] is never filled from the model, so most
	 * loops over categories start at 1.
	 */
	protected double data[][];
	/**
	 * Same shape as data. For each category row, transferContents stores every series'
	 * whole-number share of the row's absolute total, adjusted so that the row's magnitudes sum to
	 * 100.
	 */
	protected double percentArray[][];
	/**
	 * When true, calculateMinMax recomputes every range below from the data; when false, the
	 * ranges set through the set*Value methods are kept.
	 */
	protected boolean autoMinMax = true;
	/**
	 * Value range for the bar, horizontal bar and area charts, padded by calculateMinMax.
	 */
	protected int maxValue = 0;
	protected int minValue = 0;
	/**
	 * Range of the running series totals in each category, which the stacked line chart plots.
	 */
	protected int areaGraphMaxValue = 1;
	protected int areaGraphMinValue = 0;
	/**
	 * Largest sum of a category's positive values and most negative sum of its negatives.
	 */
	protected int barMaxValue = 1;
	protected int barMinValue = 0;

	/**
	 * The 3D bar chart's top value: maxValue captured before padding.
	 */
	protected int max3DBarValue = 0;
	protected int min3DBarValue = 0;
	protected transient JPopupMenu popup;
	protected boolean stockCandle;
	/**
	 * Pixels reserved at the bottom for axis labels. paintComponent resets labelHeight to 15, and
	 * drawAxisLabels replaces it with 1.8 times the tallest rotated label; label3DHeight is the
	 * copy the 3D chart uses.
	 */
	protected int labelHeight, label3DHeight;
	FontMetrics fm;
	int diameter;
	/**
	 * Bounds of the bar last laid out, written by draw3DBarChart and setStringSizeAndPos and read
	 * when a label is placed against that bar.
	 */
	double width, Xcord, Ycord, height_r, width_r;
	/**
	 * Index into position for bar labels. storePosition keeps the last value below 2 for pies,
	 * which only know outside (0) and inside (1).
	 */
	int labelPosition = 0;
	int storePosition = 0;
	double rotateAxisLabel;
	JBChartLite vs;
	/**
	 * X and Y range of the scatter series, truncated to int and padded by calculateMinMax.
	 */
	int scatterXMinValue;
	int scatterYMinValue;
	int scatterXMaxValue;
	int scatterYMaxValue;
	Color scatterSeriesColor[];
	/**
	 * scatterXData[k] and scatterYData[k] are the points of series k, built by setXYData. The
	 * bubble arrays hold one shared X row plus Y and size rows per series, built by
	 * constructBubbleData.
	 */
	double scatterXData[][], scatterYData[][], bubbleXData[], bubbleYData[][],
		bubbleRData[][];
	/**
	 * Largest bubble size value. A bubble with this size gets the full diameter and the others
	 * scale against it.
	 */
	double bubbleMaxRadius = 0;
	int bubbleXMinValue = 0, bubbleXMaxValue = 0, bubbleYMinValue = 0,
		bubbleYMaxValue = 0;
	/**
	 * Label font size and vertical baseline offset, computed by setStringSizeAndPos.
	 */
	double fontSize;
	double alignCentre;
	Point2D.Double[] pointTipArray;

	private boolean autoLabelFont;
	private boolean showLabel;
	private boolean showValue;
	private boolean showLegendKey;
	private boolean showPercentage;
	private boolean showSize;

	private Color foregroundColor;
	
	/**
	 * Hit-test shapes for each chart kind. paintComponent nulls every one before drawing, and the
	 * drawing method fills only its own, which is how mouseClicked and tipOfEntryAt tell which
	 * chart kind is showing.
	 */
	private transient Shape slice[][], bar[][], bubble[][], ellipse[][],
		ellipseLower[][];
	private transient Shape area[], line[], simpleArea[], barArea[][],
		bar3DArea[][], radarArea[][];
	private transient Area radarShape[];
	private transient Shape m_area;
	/**
	 * Number of one-pixel layers stacked under a pie to give it thickness.
	 */
	private int pieDepth;
	/**
	 * Outward offset of each series' pie slice in pixels, capped at a quarter of the diameter when
	 * drawn.
	 */
	private int pieGap[];
	/**
	 * Start of the first slice in Java2D degrees. setStartAngle stores the user's angle minus 270.
	 */
	private double startAngle;
	private boolean clockwise = false;
	private Color pieHighlightColor;
	private NumberFormat formatter = NumberFormat.getPercentInstance();

	/**
	 * Bar thickness and group padding for vertical (V) and horizontal (H) bar charts. The
	 * accessors pick the pair that matches chartType.
	 */
	private int HbarWidth, VbarWidth, HseriesGap, VseriesGap;

	/**
	 * Pixel offsets of the back face of a 3D bar, derived from depth3D, rotation3D and elevation3D
	 * at the start of each paint.
	 */
	private double x3dDepth, y3dDepth, x3dFactor, y3dFactor, yStepValueWidth;

	private int x3dDeep, y3dDeep;

	/**
	 * seriesColor is the colour array in use. It is either a clone of autoColor or the very array
	 * held in userColor.
	 */
	private Color seriesColor[], userColor[], wallColor;

	private Image seriesImage[];

	/**
	 * Tooltip prefix per series. populateValues, run from the constructor, replaces it with the
	 * seriesTitle array.
	 */
	private String seriesTitle[], userSeriesTitle[],
		seriesTips[] = {"First", "Second", "Third", "Fourth", "Fifth", "Sixth",
		"Seventh"}, dataTips[][], dataDetails[][];

	/**
	 * label holds custom data labels. axisLabel is the array actually drawn, pointing either at
	 * generated names or at userAxisLabel.
	 */
	private String label[][], axisLabel[], userAxisLabel[];

	/**
	 * Centre x of each 3D group label and their shared baseline, set while the 3D bars and back
	 * grid are drawn and read by draw3dAxisLabel.
	 */
	private int axisLabelXPoint[], axisLabelYPoint;

	private boolean autoSeriesTitle, autoSeriesColor;

	private Color axisLabelColor;

	private boolean autoAxisLabel;

	private int xAxisStepValue;

	private Color xAxisScaleColor;

	private int paintSequence[];

	/**
	 * Pointer position the next drag is measured from. mousePressed sets it and mouseDragged
	 * advances it.
	 */
	private double oldX = 0.0, oldY = 0.0;

	private transient JMenuItem item;

	private transient PrintUtilities printHelper;

	private Dimension plotAreaSize;

	private int tempX;

	/**
	 * Stock series filled by fillStockData from data rows 1 to 5.
	 */
	private double openData[], closeData[], highData[], lowData[],
		trendLine[];

	private transient Shape stock[];
	private String stockTips[];
	/**
	 * Y range of the stock chart.
	 */
	private double stkMin = 0, stkMax = 1;

	private transient Shape scatter[];

	private String scatterTips[];

	private Image xyImage[];

	private boolean showSymbol, showLine, fillRadar;

	/**
	 * Index of the slice last outlined by highlightSlice, so moving within the same slice does not
	 * trigger another repaint.
	 */
	private int highlightedSlice = 0;
	/**
	 * Prefixes for generated series titles and axis labels, read from the resource bundle; a
	 * number counting from 1 is appended.
	 */
	private String autoSeries, dataSet;
	private boolean autoLabel;
	private boolean highlight[][];
	double newX, newY;
	private Cursor cursor;

	public Graph(JBChartLite vs) {

		// Uses a default preferred size of 600 by 400.
		this(new Dimension(600, 400), vs);

	}

	public Graph(Dimension d, JBChartLite vs) {

		// getBundle throws MissingResourceException when the bundle cannot be found, so
		// construction fails without it.
		ResourceBundle rb =
			ResourceBundle.getBundle("JBChartXResource", Locale.getDefault());
		autoSeries = rb.getString("autoSeries");
		dataSet = rb.getString("dataSet");

		dataField.setFont(new Font("Dialog", Font.PLAIN, 10));

		autoLabelFont = true;
		showLabel = false;
		showValue = false;
		showSize = false;
		showPercentage = false;
		showLegendKey = false;
		autoLabel = true;

		foregroundColor = Color.black;
		wallColor = new Color(255, 255, 204);

		stockCandle = false;
		labelFont = new Font("Dialog", Font.PLAIN, 14);
		axisLabelFont = new Font("Dialog", Font.PLAIN, 14);

		// vs must be set before setData below, because populateValues reads vs.
		this.vs = vs;
		setPreferredSize(d);
		autoSeriesTitle = true;
		autoSeriesColor = false;
		autoAxisLabel = true;
		axisLabelColor = Color.black;
		setOpaque(false);
		setToolTipText("JB Chart");
		// Loads the initial data while chartType still holds 0, so setCustomWidth leaves the size
		// alone; the pie type is assigned only afterwards.
		setData(new TableSupport());
		chartType = 1;
		pieDepth = 1;
		shadow = false;
		// -270 is the stored form of a user start angle of 0, which is twelve o'clock; see
		// setStartAngle.
		startAngle = -270;
		HbarWidth = 25;
		VbarWidth = 25;
		VseriesGap = 3;
		HseriesGap = 3;
		depth3D = 10;
		rotation3D = 15;
		elevation3D = 15;
		lineWidth = 1;
		// X axis step used when automatic stepping is off.
		xAxisStepValue = 10;
		xAxisScaleColor = Color.black;
		pieHighlightColor = Color.white;
		lineLength = 75;
		// The Save, PrintGraph and Customize items all send their ActionEvents to this object.
		popup = new JPopupMenu();
		popup.add(item = new JMenuItem("Save"));
		item
			.addActionListener(this);
		popup.addSeparator();
		popup.add(item = new JMenuItem("PrintGraph"));
		item.setHorizontalTextPosition(SwingConstants.RIGHT);
		item
			.addActionListener(this);
		popup.addSeparator();
		popup.add(item = new JMenuItem("Customize..."));
		item
			.addActionListener(this);
		// Registers itself for mouse and resize events; hit testing, dragging and editing depend
		// on these.
		addMouseListener(this);
		addMouseMotionListener(this);
		addComponentListener(this);

		printHelper = new PrintUtilities(this.vs);
		// Initial label strip height; paintComponent resets it to the same value before every
		// paint.
		labelHeight = 15;
		showSymbol = true;
		showLine = true;
		fillRadar = false;
		cursor = getCursor();
	}

	public boolean allNegative(double[] array) {
		// Returns false as soon as a positive element is found. Zero counts as not positive, and
		// an empty array gives true.
		boolean allNegative = true;
		for (int i = 0; i < array.length; i++) {
			if (array[i] > 0) {
				allNegative = false;

				break;
			}
		}

		return allNegative;

	}

	public void actionPerformed(ActionEvent ae) {
		// Only Enter in the edit field is handled. The popup items also target this listener, but
		// their source never matches. An empty field is ignored and leaves the editor in place.
		if (ae.getSource().equals(dataField) && dataField.getText().length() > 0) {
			try {
				// xymin stores the data row in indexnumber and the series in seriesnumber, so the
				// XY chart passes them to setDataAt in the opposite order.
				if (chartType == XY_GRAPH) {
					setDataAt(Double.parseDouble(dataField.getText()),
						indexnumber, seriesnumber);
				} else {
					// For the other charts seriesnumber is the data row and indexnumber the series
					// column.
					setDataAt(Double.parseDouble(dataField.getText()),
						seriesnumber, indexnumber);
				}

			} catch (Exception e) {
			}
			// Reached after success or after a parse failure; a bad number leaves the data
			// unchanged and the field is removed either way.
			remove(dataField);
			repaint();
		}

	}
public int calculateAutoStepValue(Graphics g) {
		// Finds the smallest divisor in the sequence 1, 2, 5, 10, 20, 50, 100 and so on for which
		// range / divisor labels fit within size pixels, each label as wide as the widest value
		// string. For example, a range of 1000 with 25-pixel labels on a 600-pixel axis fails at 1
		// through 20 and stops at 50, since 1000 / 50 * 25 = 500.
		int times = 1;
		// The default axis length is the panel height.
		int size = getSize().height;
		// getSeriesMax and getSeriesMin each run calculateMinMax again before returning.
		double dbMax = getSeriesMax();
		double dbMin = getSeriesMin();
		switch (chartType) {
			case XY_GRAPH:
				dbMax = scatterXMaxValue;
				dbMin = scatterXMinValue;
				// The XY chart steps along the X axis, so its width is the space available.
				size = this.getSize().width;
				break;
			case BAR3D_GRAPH:
				dbMax = maxValue;
				dbMin = minValue;
				break;
		}
		FontRenderContext frc =
			new FontRenderContext(new AffineTransform(), true, true);

		// String.valueOf of a double includes a decimal part, such as 1000.0, so the measured
		// width covers it.
		int maxWidth = (int) (g.getFont()
			.getStringBounds(String.valueOf(Math.max((double) Math.abs(dbMax),
				(double) Math.abs(dbMin))), frc).getWidth());
		// Equals max - min when min is at most 0; a positive min adds to the span instead.
		double result = dbMax + Math.abs(dbMin);

		// Each pass multiplies by 2, then by 2.5, then by 2 again, so the divisors tried run 1, 2,
		// 5, 10, 20, 50.
		while (!(result / (times) * (maxWidth) < (size))) {
			times *= 2;
			if (result / (times) * (maxWidth) < (size)) {
				break;
			}
			times = 5 * times / 2;
			if (result / (times) * (maxWidth) < (size)) {
				break;
			}
			times *= 2;
		}
		return times;

	}

	protected void calculateMinMax() {
		// Recomputes every axis range from data, the scatter and bubble arrays and percentArray,
		// so callers build those first. With autoMinMax off, only the equal-range guard at the end
		// runs.
		if (autoMinMax) {
			// k, h, l, m, n and p are int, so each += of a double narrows the running sum to an
			// int at every step.
			int i, j, k = 0, h = 0, l = 0, m = 0, n = 0, p = 0;
			maxValue = 0;
			minValue = 0;
			areaGraphMaxValue = 0;
			areaGraphMinValue = 1;
			barMaxValue = 0;
			barMinValue = 0;
			// Scatter and stock bounds start far outside any expected value, so the first point
			// replaces them.
			scatterXMinValue = 99999999;
			scatterYMinValue = 99999999;
			scatterXMaxValue = -99999999;
			scatterYMaxValue = -99999999;
			stkMin = 99999999;
			stkMax = -99999999;
			bubbleXMaxValue = 0;
			bubbleXMinValue = 0;
			bubbleYMaxValue = 0;
			bubbleYMinValue = 0;
			for (i = 0; i < data.length; i++) {
				// Per category: h is the running total across series, k the sum of negatives and m
				// of positives; l, n and p track the same for percentArray.
				k = h = l = m = n = p = 0;
				for (j = 0; j < data[i].length; j++) {
					h += data[i][j];
					l += percentArray[i][j];

					// The running totals give the range of the stacked line chart, whose lines are
					// drawn at those totals.
					areaGraphMaxValue = Math.max(areaGraphMaxValue, h);
					areaGraphMinValue = Math.min(areaGraphMinValue, h);
					minValue = Math.min(minValue, (int) data[i][j]);
					maxValue = Math.max(maxValue, (int) data[i][j]);
					// Stock high and low are read from rows 1 and 2 whatever row i is. With fewer
					// than three rows the index fails and stkMin falls back to 0.
					try {
						stkMax = Math.max(stkMax, (int) data[1][j]);
						stkMin = Math.min(stkMin, (int) data[2][j]);
					} catch (ArrayIndexOutOfBoundsException eio) {
						stkMin = 0;
					}
					if (data[i][j] < 0) {
						k += data[i][j];
					} else {
						m += data[i][j];
					}
					if (percentArray[i][j] < 0) {
						n += percentArray[i][j];
					} else {
						p += percentArray[i][j];
					}
				}
				// A bar group's extent: its positive values stacked upward and its negatives
				// stacked downward.
				barMaxValue = Math.max(barMaxValue, m);
				barMinValue = Math.min(barMinValue, k);

			}

			for (i = 0; i < scatterXData.length; i++) {
				for (j = 0; j < scatterXData[i].length; j++) {
					scatterXMinValue =
						Math.min(scatterXMinValue, (int) scatterXData[i][j]);
					scatterYMinValue =
						Math.min(scatterYMinValue, (int) scatterYData[i][j]);
					scatterXMaxValue =
						Math.max(scatterXMaxValue, (int) scatterXData[i][j]);
					scatterYMaxValue =
						Math.max(scatterYMaxValue, (int) scatterYData[i][j]);

				}
			}
			// Adds headroom of one thirtieth, rounded up: a maximum of 90 becomes 93.
			areaGraphMaxValue += Math.ceil(areaGraphMaxValue / 30.0F);
			// Keeps the scatter ranges from having zero width before they are padded.
			if (scatterXMaxValue == scatterXMinValue) {
				scatterXMaxValue++;
			}
			if (scatterYMaxValue == scatterYMinValue) {
				scatterYMaxValue++;
			}
			scatterYMaxValue += Math.ceil(scatterYMaxValue / 30.0F);
			scatterXMaxValue += Math.ceil(scatterXMaxValue / 30.0F);
			// Leaves 5 units of room left of the lowest X value.
			scatterXMinValue = scatterXMinValue - 5;
			// Keeps the unpadded maximum for the 3D bar chart before maxValue is padded.
			max3DBarValue = maxValue;
			maxValue += Math.ceil(maxValue / 30.0F);
			// The cylinder chart gets a further tenth on top for its elliptical caps: 93 becomes
			// 102.
			if (chartType == CYLINDER_GRAPH) {
				maxValue += (int) (maxValue * .1);
			}
			stkMax += Math.ceil(stkMax / 30.0);
			for (i = 0; i < bubbleYData.length; i++) {
				for (j = 0; j < bubbleYData[i].length; j++) {
					bubbleYMinValue =
						Math.min(bubbleYMinValue, (int) bubbleYData[i][j]);
					bubbleYMaxValue =
						Math.max(bubbleYMaxValue, (int) bubbleYData[i][j]);

				}
			}
			for (i = 0; i < bubbleXData.length; i++) {
				bubbleXMinValue = Math.min(bubbleXMinValue, (int) bubbleXData[i]);
				bubbleXMaxValue = Math.max(bubbleXMaxValue, (int) bubbleXData[i]);
			}
			// Widens the bubble ranges by 30 percent at both ends, truncated to int: a maximum of
			// 10 becomes 13 and a minimum of -10 becomes -13.
			bubbleXMaxValue += bubbleXMaxValue * 0.3;
			bubbleYMaxValue += bubbleYMaxValue * 0.3;
			bubbleXMinValue += bubbleXMinValue * 0.3;
			bubbleYMinValue += bubbleYMinValue * 0.3;
			// When the shared X row starts at 1, the X range gets one more unit on each side.
			if (bubbleXData[0] == 1) {
				bubbleXMaxValue++;
				bubbleXMinValue--;
			}

		}

		if (chartType == BAR3D_GRAPH) {
			max3DBarValue = max3DBarValue;
			// The 3D bar chart takes minValue as its lower bound.
			min3DBarValue = minValue;

		}
		// Runs whether or not autoMinMax is set. A range whose ends are equal gets 1 added to its
		// maximum, because the scale code divides by max - min; all-zero data thus gives a range
		// of 0 to 1.
		max3DBarValue = checkEqual(max3DBarValue, min3DBarValue);
		maxValue = checkEqual(maxValue, minValue);
		barMaxValue = checkEqual(barMaxValue, barMinValue);
		areaGraphMaxValue = checkEqual(areaGraphMaxValue, areaGraphMinValue);
		bubbleYMaxValue = checkEqual(bubbleYMaxValue, bubbleYMinValue);

	}

	/**
	 * Returns t as an unchecked exception for the caller to throw: Errors are thrown at once and
	 * checked exceptions are wrapped.
	 */
	private static RuntimeException rethrow$(Throwable t) {
		if (t instanceof Error) {
			throw (Error) t;
		}
		return (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
	}

	private int checkEqual(int max, int min) {
		// Returns max + 1 when the two ends are equal, otherwise max unchanged.
		if (max == min) {
			max = max + 1;
			return max;
		}
		return max;
	}

	public void componentHidden(ComponentEvent ce) {

	}

	public void componentMoved(ComponentEvent ce) {

	}

	public void componentResized(ComponentEvent ce) {
		// The edit field sits at fixed pixel coordinates, so it is removed when a resize may move
		// the point under it.
		if (exists) {
			remove(dataField);
			exists = false;
		}
	}

	public void componentShown(ComponentEvent ce) {

	}

	protected void constructBubbleData() {
		// Splits the rows after row 0 into bubble series. With an odd count, row 1 is a shared X
		// row and each following pair is a Y row and a size row. With an even count there is no X
		// row, X is the point's position 1, 2, 3, and the pairs start at row 1. For example, 5
		// rows give X = row 1 and series (2,3) and (4,5); 4 rows give series (1,2) and (3,4).
		bubbleMaxRadius = 0.0;
		bubbleXData = new double[data[0].length];
		// (data.length - 1) / 2 series; integer division drops an unpaired final row.
		bubbleYData = new double[(data.length - 1) / 2][data[0].length];
		bubbleRData = new double[(data.length - 1) / 2][data[0].length];
		int i, j, k = 1, l = 0;

		if ((data.length - 1) % 2 != 0) {
			for (i = 2, l = 0; i < data.length; i = i + 2, l++) {
				for (j = 0; j < data[0].length; j++) {
					if (i == 2) {
						bubbleXData[j] = data[1][j];
					}

					bubbleYData[l][j] = data[i][j];
					bubbleRData[l][j] = data[i + 1][j];
					// Tracks the largest size so the bubbles can be scaled against it.
					if (bubbleMaxRadius < bubbleRData[l][j]) {
						bubbleMaxRadius = bubbleRData[l][j];
					}
				}
			}
		}

		else if ((data.length - 1) % 2 == 0) {
			for (i = 1, l = 0; i < data.length; i = i + 2, l++) {
				for (j = 0; j < data[0].length; j++) {

					bubbleXData[j] = j + 1;
					bubbleYData[l][j] = data[i][j];
					bubbleRData[l][j] = data[i + 1][j];
					if (bubbleMaxRadius < bubbleRData[l][j]) {
						bubbleMaxRadius = bubbleRData[l][j];
					}
				}
			}

		} else if (data.length - 1 == 2) {
			bubbleXData = new double[data[0].length];
			bubbleYData = new double[1][data[0].length];
			bubbleRData = new double[1][data[0].length];
			for (j = 0; j < data[0].length; j++) {

				bubbleXData[j] = j + 1;
				bubbleYData[k - 1][j] = data[1][j];
				bubbleRData[k - 1][j] = data[2][j];
				if (bubbleMaxRadius < bubbleRData[k - 1][j]) {
					bubbleMaxRadius = bubbleRData[k - 1][j];
				}
			}
		}
	}

	private void createPopupMenu() {
		// Rebuilds the popup. Save and PrintGraph are offered only when the chart fits its width;
		// Customize is always offered.
		popup = new JPopupMenu();
		if (vs.getFitWidth()) {
			popup.add(item = new JMenuItem("Save"));
			item.addActionListener(this);
			popup.addSeparator();
			popup.add(item = new JMenuItem("PrintGraph"));
			item.setHorizontalTextPosition(SwingConstants.RIGHT);
			item.addActionListener(this);
			popup.addSeparator();

		}
		popup.add(item = new JMenuItem("Customize..."));
		item.addActionListener(this);
	}

	private String[] defaultAxisLabels() {
		// Generated axis labels: the dataSet prefix plus a 1-based index, one per user axis label
		// slot.
		String[] s = new String[userAxisLabel.length];
		for (int k = 0; k < s.length; k++) {
			s[k] = dataSet + (k + 1);
		}
		return s;
	}

	private String[] defaultSeriesTitle() {
		// Generated series titles: the autoSeries prefix plus a 1-based index, one per user title
		// slot.
		String[] s = new String[userSeriesTitle.length];
		for (int k = 0; k < s.length; k++) {
			s[k] = autoSeries + (k + 1);
		}
		return s;
	}

	protected Dimension divideIntoCells(int categories) {
		// Chooses a grid of pie cells and returns one cell's size. In fit-width mode columns =
		// floor(sqrt(n)) and rows = ceil(n / columns): 5 pies give 2 columns and 3 rows, each cell
		// half the width and a third of the height.
		if (vs.getFitWidth()) {
			ovalcolumns = (int) Math.sqrt(categories);
			if (categories <= ovalcolumns) {
				ovalrows = 1;
			} else {
				double rows = (double) categories / ovalcolumns;
				int irows = (int) rows;
				if (rows - irows > 0) {
					ovalrows = irows + 1;
				} else {
					ovalrows = irows;
				}
			}
			return new Dimension(getSize().width / ovalcolumns, getSize().height
				/ ovalrows);
		}

		// Otherwise the rows come from the height at 165 pixels per row, at least one, and the
		// preferred width grows to 165 pixels per pie per row. A 400-pixel height gives 2 rows; 5
		// pies then give a width of 412, the count is rounded up to 6 for 3 columns, and each cell
		// is 137 by 200.
		int i = getSize().height / 165;
		if (i == 0) {
			i = 1;
		}
		double cols = (double) (categories / (double) i);
		int w = (int) ((double) (cols * 165));

		if (categories % 2 != 0) {
			categories = categories + 1;
		}
		ovalcolumns = categories / i;
		ovalrows = i;
		// Only the preferred size changes here; for the pie chart, setCustomWidth calls revalidate
		// afterwards.
		setPreferredSize(new Dimension(w, getSize().height));
		if (ovalcolumns == 0) {
			ovalcolumns = 1;
		}

		return new Dimension(w / ovalcolumns, getSize().height / ovalrows);
	}

	protected void draw3DBarChart(Graphics g, double xCoord[], int dataSeries)
	{
		// Draws one category group of the 3D bar chart: one six-faced bar per series, painted with
		// only the three faces the current rotation and elevation expose. Each bar's union of
		// faces is stored in bar3DArea for hit testing. The vertical scale comes from
		// getStepValue, so the bars line up with draw3dBackGrid and draw3dLeftGrid.
		int y1;
		Graphics2D g2 = (Graphics2D)g;
		BasicStroke bs = new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
		g2.setStroke(bs);

		Dimension d=piece;
		int seriesWidth =0;
		int gap=0;
		int halfWedgeWidth=0;
		int borderSpace = 5;
		int graphHeight=0;
		// Only chart type 10 sizes the bars. Each group is split into series + 1 slots, so 3
		// series in a 200-pixel group give 50-pixel bars and nothing left over for gap.
		if(chartType==10){
			seriesWidth = piece.width / (xCoord.length + 1);
			gap = piece.width - seriesWidth * (xCoord.length + 1);
			// The plot height leaves a 5-pixel border top and bottom plus the room taken by the
			// back-face offset.
			graphHeight = d.height - (2 * borderSpace) - (int)Math.abs(y3dFactor);
			halfWedgeWidth=seriesWidth/2;
		}

		g.setFont(vs.getYAxisScaleFont());

		// stepNo is {line count, start value, step}. The local maxValue holds the start value and
		// totalY the full span, so a value v maps to borderSpace + (totalY - v + start) *
		// graphHeight / totalY. With start -20, step 10, 12 lines and graphHeight 240, totalY is
		// 120, the zero line falls at 5 + 100 * 2 = 205 and a value of 40 at 5 + 60 * 2 = 125.
		int stepNo[] = getStepValue(g, graphHeight,vs.getYAxisStepValue());
		int maxValue = stepNo[1];
		int totalY = stepNo[0] * stepNo[2];
		int currY[] = new int[xCoord.length];
		int values[] = new int[xCoord.length];
		int xFinal = startX;
		//y position of the zero value
		int yFinal = borderSpace + ((totalY + maxValue) * graphHeight) / totalY;
		bar3DArea[dataSeries] = new Area[xCoord.length];

		for (int i = 0; i < xCoord.length; i++)
		{
			// Values are truncated to int, both for placement and for the tooltip text.
			values[i] = (int)xCoord[i];
			dataTips[dataSeries][i] = " " + (int)xCoord[i];
		}
		// With a non-negative elevation the back face rises above the front, so the front is
		// pushed down by that offset.
		if (elevation3D >= 0)
			yFinal = yFinal + (int)Math.abs(y3dFactor);
		int start = 0;
		int direction = 0;
		// Painting order follows rotation. For rotation ≥ 0 the bars go left to right from the
		// group's left edge; otherwise they start from the last series and go right to left from
		// startX. Either way, each later bar's front covers the side face of the bar beside it.
		if (rotation3D >= 0)
		{
			start = 0;
			direction = 1;
			// The loop adds seriesWidth before the first bar, so the first bar starts half a slot
			// in from startX.
			xFinal = startX + halfWedgeWidth - seriesWidth;
		}
		else
		{
			direction = -1;
			start = xCoord.length - 1;
			// For negative rotation startX is the group's right edge; the first bar, for the last
			// series, ends half a slot plus gap to its left.
			xFinal = startX - halfWedgeWidth - gap;
		}
		for (int i = 0, j = start; i < xCoord.length; i++, j += direction)
		{
			y1 = borderSpace + 
				((totalY -  values[j] + maxValue) * graphHeight) / totalY;
			if(chartType==10){
				xFinal = xFinal + direction * seriesWidth;
				if (elevation3D >= 0)
					y1 = y1 + (int)Math.abs(y3dFactor);
				// axisLabelXPoint is filled once per group, with the group's centre, for
				// draw3dAxisLabel.
				if (i == 0)
					axisLabelXPoint[dataSeries] = startX + direction * piece.width / 2;
			}
			// Top edge and height work for negative values too: a bar below zero runs from the
			// zero line down to y1, so barHeight is never negative.
			int barTop = Math.min(yFinal, y1) ;
			int barHeight = Math.abs(y1 - yFinal);
			int xWedgeWidth = seriesWidth;
			// The back face is the front face moved by the 3D offsets: right for a positive
			// x3dFactor and up for a positive y3dFactor.
			int backX = xFinal + (int)x3dFactor;
			int backY = barTop - (int)y3dFactor;
			//Faces of the bar: top, front, bottom, back, left and right
			int pointsX[] =
			{
				xFinal,
				backX,
				backX + xWedgeWidth,
				xFinal + xWedgeWidth };
			int pointsY[] =
			{
				barTop,
				backY,
				backY,
				barTop };
			int qpointsX[] =
			{
				xFinal,
				xFinal + xWedgeWidth,
				xFinal + xWedgeWidth,
				xFinal };
			int qpointsY[] =
			{
				barTop,
				barTop,
				barTop + barHeight,
				barTop + barHeight };

			int spointsX[] =
			{
				xFinal,
				backX,
				backX + xWedgeWidth,
				xFinal + xWedgeWidth };
			int spointsY[] =
			{
				barTop + barHeight,
				backY + barHeight,
				backY + barHeight,
				barTop + barHeight };

			int rpointsX[] =
			{
				backX,
				backX,
				backX + xWedgeWidth,
				backX + xWedgeWidth };
			int rpointsY[] =
			{
				backY,
				backY + barHeight,
				backY + barHeight,
				backY };

			int lpointsX[] =
			{
				xFinal,
				xFinal,
				backX,
				backX };
			int lpointsY[] =
			{
				barTop + barHeight,
				barTop,
				backY,
				backY + barHeight };

			int upointsX[] =
			{
				xFinal + xWedgeWidth,
				xFinal + xWedgeWidth,
				backX + xWedgeWidth,
				backX + xWedgeWidth };
			int upointsY[] =
			{
				barTop + barHeight,
				barTop,
				backY,
				backY + barHeight };

			// Stores the front face as the label reference, which setStringSizeAndPos reads when
			// it is given no shape.
			Xcord = qpointsX[0];
			Ycord = qpointsY[0];
			height_r = barHeight ;
			width_r = xWedgeWidth;

			// The union of all six faces serves as the hit-test shape, so a click on any visible
			// face finds the bar.
			Area col = new Area();
			
			Polygon p1 = new Polygon(pointsX, pointsY, 4);
			Polygon p2 = new Polygon(qpointsX, qpointsY, 4);
			Polygon s = new Polygon(spointsX, spointsY, 4);
			Polygon r = new Polygon(rpointsX, rpointsY, 4);
			Polygon l = new Polygon(lpointsX, lpointsY, 4);
			Polygon u = new Polygon(upointsX, upointsY, 4);
			Area p2A = new Area(p2);
			Area p1A = new Area(p1);
			Area sA = new Area(s);
			Area rA = new Area(r);
			Area lA = new Area(l);
			Area uA = new Area(u);
			col.add(p2A);
			col.add(p1A);
			col.add(sA);
			col.add(rA);
			col.add(lA);
			col.add(uA);

			// Shading: the front uses the series colour, the top and left faces one step darker,
			// and the right and bottom faces two steps darker. Each darker copy keeps the original
			// alpha.
			Color c = seriesColor[j % seriesColor.length];
			Color c1 = c.darker();
			Color c2 = c.darker().darker();
			Color c1Alpha = new Color(c1.getRed(), c1.getGreen(), c1.getBlue(), c.getAlpha());
			Color c2Alpha = new Color(c2.getRed(), c2.getGreen(), c2.getBlue(), c.getAlpha());
			
			Object[] fromColor = new Object[4];
			Object[] tColor = new Object[4];
			Object[] fColor = new Object[4];
			Object[] sToColor = new Object[4];
			// A custom fill keyed by the series index overrides the shading. For gradient and
			// hatching fills the front uses the stored colours, the top and left a darker pair,
			// and the right and bottom a pair darker again; a bitmap is laid on every visible
			// face.
			if (ht.containsKey(new Integer(j)))
			{
				fromColor = (Object[])ht.get(new Integer(j));
				if (!fromColor[0].equals("BitMap"))
				{
					tColor[1] = (Color)fromColor[1];
					tColor[2] = (Color)fromColor[2];
					tColor[3] = fromColor[3];
					
					fColor[1] = fromColor[1]==null?null:((Color)fromColor[1]).darker();
					fColor[2] = fromColor[2]==null?null:((Color)fromColor[2]).darker();
					fColor[3] = fromColor[3];	
					
					sToColor[1] = fromColor[1]==null?null:((Color)fromColor[1]).darker().darker();
					sToColor[2] = fromColor[2]==null?null:((Color)fromColor[2]).darker().darker();
					sToColor[3] = fromColor[3];
				}
			}
			// Visible faces per quadrant: rotation ≥ 0 shows the right face and < 0 the left;
			// elevation ≥ 0 shows the top and < 0 the bottom. The front is always painted.
			if(rotation3D>=0&&elevation3D>=0){
				if (ht.containsKey(new Integer(j)))
				{
					if (fromColor[0].equals("Gradient"))
					{
						g2.setPaint(setGradient(p2, tColor));
						g2.fill(p2);
						
						g2.setPaint(setGradient(p1, fColor));
						g2.fill(p1);
	
						g2.setPaint(setGradient(u, sToColor));
						g2.fill(u);					
					} 
					else if (fromColor[0].equals("Hatching"))
					{
						int sep = ((Integer)fromColor[3]).intValue();

						if (tColor[1] == null)
						{
							GradientChooser.drawHatching(g2, r, (Color)tColor[1], (Color)tColor[2], sep);
							GradientChooser.drawHatching(g2, l, (Color)fColor[1], (Color)fColor[2], sep);
							GradientChooser.drawHatching(g2, s, (Color)sToColor[1], (Color)sToColor[2], sep);
						}
						
							GradientChooser.drawHatching(g2, p2, (Color)tColor[1], (Color)tColor[2], sep);
						
							GradientChooser.drawHatching(g2, p1, (Color)fColor[1], (Color)fColor[2], sep);
						
							GradientChooser.drawHatching(g2, u, (Color)sToColor[1], (Color)sToColor[2], sep);
					} 
					else if (fromColor[0].equals("BitMap"))
					{
						setBitMap(g2, p2, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, p1, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, u, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
					}					
				} 
				else 
				{
					g2.setColor(c);
					g2.fill(p2);
					g2.setColor(c1Alpha);
					g2.fill(p1);
					g2.setColor(c2Alpha);
					g2.fill(u);
				}
			}else if(rotation3D<0&&elevation3D>=0){
				if (ht.containsKey(new Integer(j)))
				{
					if (fromColor[0].equals("Gradient"))
					{
						g2.setPaint(setGradient(p2, tColor));
						g2.fill(p2);
						
						g2.setPaint(setGradient(p1, fColor));
						g2.fill(p1);

						g2.setPaint(setGradient(l, fColor));
						g2.fill(l);					
					} 
					else if (fromColor[0].equals("Hatching"))
					{
						int sep = ((Integer)fromColor[3]).intValue();

						if (tColor[1] == null)
						{
							GradientChooser.drawHatching(g2, r, (Color)tColor[1], (Color)tColor[2], sep);
							GradientChooser.drawHatching(g2, u, (Color)sToColor[1], (Color)sToColor[2], sep);
							GradientChooser.drawHatching(g2, s, (Color)sToColor[1], (Color)sToColor[2], sep);
						}
						
							GradientChooser.drawHatching(g2, p2, (Color)tColor[1], (Color)tColor[2], sep);
						
							GradientChooser.drawHatching(g2, p1, (Color)fColor[1], (Color)fColor[2], sep);
						
							GradientChooser.drawHatching(g2, l, (Color)fColor[1], (Color)fColor[2], sep);
					} 
					else if (fromColor[0].equals("BitMap"))
					{
						setBitMap(g2, p2, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, p1, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, l, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
					}					
				} 
				else 
				{
					g2.setColor(c);
					g2.fill(p2);
					g2.setColor(c1Alpha);
					g2.fill(p1);
					g2.fill(l);
				}
			}else if(rotation3D>=0&&elevation3D<0){
				if (ht.containsKey(new Integer(j)))
				{
					if (fromColor[0].equals("Gradient"))
					{
						g2.setPaint(setGradient(p2, tColor));
						g2.fill(p2);
	
						g2.setPaint(setGradient(u, sToColor));
						g2.fill(u);	
						
						g2.setPaint(setGradient(s, sToColor));
						g2.fill(s);				
					} 
					else if (fromColor[0].equals("Hatching"))
					{
						int sep = ((Integer)fromColor[3]).intValue();

						if (tColor[1] == null)
						{
							GradientChooser.drawHatching(g2, r, (Color)tColor[1], (Color)tColor[2], sep);
							GradientChooser.drawHatching(g2, l, (Color)fColor[1], (Color)fColor[2], sep);
							GradientChooser.drawHatching(g2, p1, (Color)fColor[1], (Color)fColor[2], sep);
						}
						
							GradientChooser.drawHatching(g2, p2, (Color)tColor[1], (Color)tColor[2], sep);
						
							GradientChooser.drawHatching(g2, u, (Color)sToColor[1], (Color)sToColor[2], sep);

							GradientChooser.drawHatching(g2, s, (Color)sToColor[1], (Color)sToColor[2], sep);
					} 
					else if (fromColor[0].equals("BitMap"))
					{
						setBitMap(g2, r, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, p2, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, u, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, s, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
					}					
				} 
				else 
				{
					g2.setColor(c);
					g2.fill(p2);
					g2.setColor(c2Alpha);
					g2.fill(u);
					g2.fill(s);
				}
			}else if(rotation3D<0&&elevation3D<0){
				if (ht.containsKey(new Integer(j)))
				{
					if (fromColor[0].equals("Gradient"))
					{
						g2.setPaint(setGradient(p2, tColor));
						g2.fill(p2);

						g2.setPaint(setGradient(l, fColor));
						g2.fill(l);					
						g2.setPaint(setGradient(s, sToColor));
						g2.fill(s);					
					} 
					else if (fromColor[0].equals("Hatching"))
					{
						int sep = ((Integer)fromColor[3]).intValue();

						if (tColor[1] == null)
						{
							GradientChooser.drawHatching(g2, r, (Color)tColor[1], (Color)tColor[2], sep);
							GradientChooser.drawHatching(g2, p1, (Color)fColor[1], (Color)fColor[2], sep);
							GradientChooser.drawHatching(g2, u, (Color)sToColor[1], (Color)sToColor[2], sep);
						}
						
							GradientChooser.drawHatching(g2, p2, (Color)tColor[1], (Color)tColor[2], sep);
						
							GradientChooser.drawHatching(g2, l, (Color)fColor[1], (Color)fColor[2], sep);

							GradientChooser.drawHatching(g2, s, (Color)sToColor[1], (Color)sToColor[2], sep);
					}
					else if (fromColor[0].equals("BitMap"))
					{
						setBitMap(g2, p2, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, l, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, s, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
					}					
				} 
				else 
				{
					g2.setColor(c);
					g2.fill(p2);
					g2.setColor(c1Alpha);
					g2.fill(l);
					g2.setColor(c2Alpha);
					g2.fill(s);
				}
			}			
			//Save the transform so it can be restored after the label is drawn
			AffineTransform at = g2.getTransform();
			//Rotate Label Method
			String lab = null;
			// Value text takes precedence over label text. setStringSizeAndPos leaves g rotated
			// about the bar, so the saved transform is restored after each label.
			if (showValue)
			{
				lab = String.valueOf((int)xCoord[j]);
				setStringSizeAndPos(g, lab, null, j, dataSeries);
				setPos(g, xCoord, j, lab);
				g2.setTransform(at);
			}
			else if (showLabel)
			{
				if (autoLabel)
				{
					// Automatic labels use the bar's series title; otherwise the custom label is
					// used, or an empty string when none is set.
					lab = getSeriesTitle(j);
				}
				else
					lab = (getDataLabels(dataSeries, j) != null) ? getDataLabels(dataSeries, j) : "";
				setStringSizeAndPos(g, lab, null, j, dataSeries);
				setPos(g, xCoord, j, lab);
				g2.setTransform(at);
			}
			//end of Rotate Label Method

			bar3DArea[dataSeries][j] = col;
		}

	}

	private void	draw3dAxisLabel(Graphics g){
			// Draws each category name under its 3D group, centred on axisLabelXPoint and rotated
			// by the axis label angle. The baseline drops by the text height plus half the text
			// width times |sin(angle)| below the floor's front edge, which equals axisLabelYPoint
			// - labelHeight, so a rotated label clears the floor: at 30 degrees, a label 60 pixels
			// wide and 14 high drops 14 + 15 = 29 pixels.
			FontRenderContext frc = new FontRenderContext(new AffineTransform(), true, true);

			double lAngle=getRotateAxisLabel();
			Graphics2D g2=(Graphics2D)g;
			g2.setFont(getAxisLabelFont());
			g2.setColor(axisLabelColor);
			int txtWidth=(int)g.getFont().getStringBounds(axisLabel[0],frc).getWidth();
		
			int txtHeight=(int)g.getFont().getStringBounds(axisLabel[0],frc).getHeight();
			double offsetY=(txtHeight)+(txtWidth)*Math.abs((Math.sin(Math.toRadians(lAngle))/2));
			int ostY=(int)(axisLabelYPoint-labelHeight+offsetY);
			
			int txtXPos=axisLabelXPoint[0];
			AffineTransform lAf = g2.getTransform();
			
			g2.transform(AffineTransform.getTranslateInstance(txtXPos, ostY));
			g2.transform(AffineTransform.getRotateInstance(Math.PI*(-lAngle/180)));
			g2.drawString(axisLabel[0], -(txtWidth/2), txtHeight/2);
			
			g2.setTransform(lAf);
			// The loop covers only the middle labels; the first is drawn before it and the last
			// after it, with kk ending on the last index.
			if (axisLabel.length > 1)
			{
				int kk=0;
				for (kk = 1; kk < axisLabel.length - 1; kk++)
				{
					txtWidth=(int)g.getFont().getStringBounds(axisLabel[kk],frc).getWidth();
					g2.transform(AffineTransform.getTranslateInstance(axisLabelXPoint[kk], (int)(axisLabelYPoint-labelHeight+txtHeight+txtWidth*Math.abs((Math.sin(Math.toRadians(lAngle))/2)))
					));
					g2.transform(AffineTransform.getRotateInstance(Math.toRadians(-lAngle)));
					g2.drawString(axisLabel[kk], -(txtWidth/2), txtHeight/2);
					g2.setTransform(lAf);
				}

				txtWidth=(int)g.getFont().getStringBounds(axisLabel[kk],frc).getWidth();
				offsetY=(txtHeight)+(txtWidth)*Math.abs((Math.sin(Math.toRadians(lAngle))/2));
				ostY=(int)(axisLabelYPoint-labelHeight+offsetY);
				
				txtXPos=axisLabelXPoint[kk];
				g2.transform(AffineTransform.getTranslateInstance(txtXPos, ostY));
				g2.transform(AffineTransform.getRotateInstance(Math.PI*(-lAngle/180)));
				g2.drawString(axisLabel[kk], -(txtWidth/2), txtHeight/2);
			}
			g2.setTransform(lAf);
	}

	private void draw3dBackGrid(Graphics g,double depth3D){
			// Paints the back wall, the floor when elevation3D ≥ 0 and the left wall when
			// rotation3D ≥ 0, then the grid lines. The parameter named depth3D carries the width
			// of the value scale, not the field of the same name.
			int alphaVal=255;
			Dimension d=piece;
			Graphics2D g2 = (Graphics2D)g;

			// The back wall is the panel width less two 5-pixel borders, the scale width and
			// |x3dFactor| wide, e.g. 600 - 10 - 40 - 30 = 520. Its front-left corner starts after
			// the scale, moves right by |x3dFactor| for negative rotation, and moves down by
			// y3dFactor for non-negative elevation.
			int xT = (int) x3dFactor;
				int yT = (int) y3dFactor;
				
				int stepSpace = 5;//horizontal border
				int vertSpace = 5;//vertical border
				//Width and height of the back wall
				int xTempGAX = getWidth() - 2 * stepSpace - (int)depth3D - Math.abs(xT);
				int yTempGAY = d.height - 2 * vertSpace - Math.abs(yT);
				//Front left corner of the plot area
				int xTempGA = stepSpace + (int)depth3D;
				int yTempGA = vertSpace;
				if (rotation3D < 0)
				{
					xTempGA = stepSpace + (int)depth3D + Math.abs(xT);
				}
				if (elevation3D >= 0)
				{
					yTempGA = vertSpace + yT;
				}
				int bottomY = yTempGA + yTempGAY;
				int backX = xTempGA + xT;
				int backTopY = yTempGA - yT;
				int backBottomY = bottomY - yT;
				int vertEdgeX[] =
					{
						xTempGA,
						backX,
						backX,
						xTempGA,
						};
				int vertEdgeY[] =
					{
						yTempGA,
						backTopY,
						backBottomY,
						bottomY,
						};
				int screenPointsX[] =
					{
						backX,
						backX + xTempGAX,
						backX + xTempGAX,
						backX,
						};

				int screenPointsY[] =
					{
						backTopY,
						backTopY,
						backBottomY,
						backBottomY,
					};
				int floorX[] =
					{
						xTempGA,
						backX,
						backX + xTempGAX,
						xTempGA + xTempGAX,
					};
				int floorY[] =
					{
						bottomY,
						backBottomY,
						backBottomY,
						bottomY,
					};
				//Shift 3d axis label bottom position
				axisLabelYPoint=bottomY + labelHeight;

				// axisLabelYPoint has just been set to the floor's front edge plus labelHeight,
				// for draw3dAxisLabel. The three polygons are the left wall, the back wall and the
				// floor.
				Polygon screen1 = new Polygon(vertEdgeX, vertEdgeY, 4);
				Polygon screen2 = new Polygon(screenPointsX, screenPointsY, 4);
				Polygon screen3 = new Polygon(floorX, floorY, 4);

				g2.setColor(new Color(wallColor.getRed(),wallColor.getGreen(),wallColor.getBlue(), alphaVal));
				
				g2.fill(screen2);
				g2.draw(screen2);
				// The floor is painted only when viewed from above and the left wall only for
				// non-negative rotation; draw3dLeftGrid covers the opposite cases translucently
				// after the bars.
				if(elevation3D>=0){
					g2.setColor(new Color(wallColor.darker().getRed(),wallColor.darker().getGreen(),wallColor.darker().getBlue(), alphaVal));
					
					g2.fill(screen3);
					g2.setColor(g2.getColor().darker());
					g2.draw(screen3);
				}
				if(rotation3D>=0){
					g2.setColor(new Color(wallColor.darker().getRed(),wallColor.darker().getGreen(),wallColor.darker().getBlue(), alphaVal));
					
					g2.fill(screen1);
					g2.setColor(g2.getColor().darker());
					g2.draw(screen1);
				}
				//end of paint the plot area(3d)
				int stepNo[] = getStepValue(g, yTempGAY, vs.getYAxisStepValue());
				// Uses the same step calculation as the bars, so the grid lines meet the bar
				// heights.
				int yStepCount = stepNo[0];
				if (vs.getShowGrid())
				{
					Stroke oldStroke = g2.getStroke();
					setGridStyle(g);
					g.setColor(vs.getGridColor());
					//horizontal grid lines
					if (vs.getGridLinesDisplayType() == 0 || vs.getGridLinesDisplayType() == 2)
					{
						// Display type 0 or 2 draws horizontal lines and 1 or 2 vertical ones.
						// Each horizontal line runs across the back wall and, when the left wall
						// is visible, along it to the front.
						for (int jj = 0; jj <= yStepCount; jj++)
						{
							int offset = jj * yTempGAY / yStepCount;
							g2.drawLine(backX, backBottomY - offset, backX + xTempGAX, backBottomY - offset);
							if (rotation3D >= 0)
							{
								g2.drawLine(xTempGA, bottomY - offset, backX, backBottomY - offset);
							}
						}
					}
					//vertical grid lines
					if (vs.getGridLinesDisplayType() == 1 || vs.getGridLinesDisplayType() == 2)
					{
						int xStepCount = getStepValue(g, xTempGAX, vs.getVGridStepValue())[0];
						for (int jj = 0; jj <= xStepCount; jj++)
						{
							// Vertical lines divide the back wall into the number of steps that
							// getStepValue gives for the vertical grid step.
							int offset = jj * xTempGAX / xStepCount;
							g2.drawLine(backX + offset, backTopY, backX + offset, backBottomY);
						}
					}
					g2.setStroke(oldStroke);
				}
	}

	private void draw3dLeftGrid(Graphics g, double segWidth){

	    // Draws, over the bars, the translucent floor for negative elevation and the translucent
	    // side wall for negative rotation, then the value scale: numbers right-aligned against the
	    // plot's front-left edge, each with a short tick. segWidth is the width reserved for the
	    // scale.
	    int borderSize=5;
	    int y3dShadow=0;
	    int x3dShadow=0;
	    
	    Dimension d=piece;
	    Graphics2D g2d = (Graphics2D) g;
	    FontRenderContext context = new FontRenderContext(new AffineTransform(),true,true);

        x3dShadow=(int)(x3dFactor);
        y3dShadow=(int)(y3dFactor);
                
        int w= borderSize;
        int h=borderSize;
        int width= getWidth()-(2*w)-(int)segWidth-Math.abs(x3dShadow);
        int height=d.height-(2*h)-Math.abs(y3dShadow);
                           
        w+=(int)segWidth;

        if(rotation3D<0)
            w+=Math.abs(x3dShadow);
            
        if(elevation3D>=0)
            h+=y3dShadow;
            
        //point1 top left front
        //point2 right
        //point3 bottom right
        //point4 bottom left front     
             
        int x1=w;
        int y1=h;
        int x2=w+x3dShadow;
        int y2=h-y3dShadow;
        int x3=w+x3dShadow;
        int y3=height+h-y3dShadow;                       
        int x4=w;
        int y4=height+h;                       
            
        int x8=x3+width;
        int y8=y3;
                       
        int x9=w+width;
        int y9=y4;
                      
        Polygon p1 = new Polygon(new int[]{x1, x2, x3, x4},
                                           new int[]{y1, y2, y3, y4},
                                           4);
        Polygon p2 = new Polygon(new int[]{x4, x3, x8, x9},
                                           new int[]{y4, y3, y8, y9},
                                           4);
                                           
        if(elevation3D<0){
	        g2d.setColor(new Color(wallColor.getRed(),wallColor.getGreen(),wallColor.getBlue(),75));
	        g2d.fill(p2);
	        g2d.setColor(g2d.getColor().darker());
	        g2d.draw(p2);
        }
                               
        if(rotation3D<0){
            g2d.setColor(new Color(wallColor.getRed(),wallColor.getGreen(),wallColor.getBlue(),75));
            g2d.fill(p1);
            g2d.setColor(g2d.getColor().darker());
            g2d.draw(p1);
        }
            
            
        // Labels read start + a * step from the bottom line upward; with start -20 and step 10
        // they read -20, -10, 0 and so on.
        int[] nextValue = getStepValue(g,height,vs.getYAxisStepValue());
        int yStep = nextValue[0];
        int stepValueSum= nextValue[1];
            
        String sx;
            
        int xPos = 0;
        int yPos = 0;
        int textHeight=(int)g.getFont().getStringBounds(String.valueOf(stepValueSum), context).getHeight();

        if(vs.getShowGrid()){
            Stroke stk=g2d.getStroke();
            setGridStyle(g);
            g.setColor(vs.getGridColor());
            if(vs.getGridLinesDisplayType()==0||vs.getGridLinesDisplayType()==2)
            {
                // Grid lines on the side wall appear only when that wall is drawn, that is for
                // negative rotation.
                for (int a=0; a <= yStep; a++){
                    yPos = a * height / yStep;
                    g.setColor(vs.getGridColor());
                    if(rotation3D<0)
                        g2d.drawLine(x1,y4-yPos,
                                 x2,y3-yPos
                                 );
                }
            }
            g2d.setStroke(stk);
        }
                 
        int[] nextValue1 = getStepValue(g,height,vs.getYAxisStepValue());
        yStep = nextValue1[0];
        int step =nextValue1[2];
            
        int shift=0;
        for (int a=0; a <= yStep; a++) {                       
                
            yPos = a * height / yStep;              
            sx = String.valueOf(stepValueSum + a * step );               
                
            int stringWidth=(int)g.getFont().getStringBounds(sx, context).getWidth();                    
                
            xPos = w;
                                                         
            shift=5;                                        
            g.setColor(vs.getYAxisScaleColor());
            // The top label is lowered by half the text height instead of a quarter, which keeps
            // it inside the panel.
            if(a==yStep) {
                g2d.drawString(sx,xPos-stringWidth-shift,(h+height-yPos)+(textHeight/2));
                g2d.drawLine(xPos-shift+2,h+height- yPos,xPos,h+height-yPos);
            } else {
                g2d.drawString(sx, xPos-stringWidth-shift, h+height - yPos+(textHeight/4));
                g2d.drawLine(xPos-shift+2,h+height- yPos,xPos,h+height-yPos);
            }
        }                   
	}

	protected void drawAreaGraph(Graphics g, double[] dArray, int seriesNo){
        
		// Builds one series' area as a polygon through its category values, closed along the zero
		// line, and fills it with the custom fill or the series colour. x steps by getWidth() /
		// (data.length - 2) whole pixels, and y = (maxValue - v) * (height - labelHeight) /
		// (maxValue - minValue); with a 0 to 100 range and 300 usable pixels, 40 lands at 180 and
		// the zero line at 300.
		GeneralPath area = new GeneralPath();
		Graphics2D g2d = (Graphics2D)g;

		int h = (int)(maxValue - dArray[0]); 
		area.moveTo(0, h * (getHeight() - labelHeight) / (maxValue - minValue));
		// dArray holds one entry per category in indices 0 to data.length - 2, which is what the
		// loop covers, so the last point falls at about the right edge.
		for (int x=0; x < dArray.length - 1; x++) {
			h = (int)(maxValue - dArray[x]); 
			area.lineTo(getWidth() / (data.length - 2) * x, h * (getHeight() -labelHeight) / (maxValue - minValue));

			Point2D p = new Point2D.Double(getWidth() / (data.length - 2) * x, h * (getHeight() -labelHeight) / (maxValue - minValue));

			// Each vertex is kept in pointStore for nearest-point lookups.
			pointStore[seriesNo][x] = p;
		}
		// Closes the area along the zero line, from the right edge back to the left.
		area.lineTo(getWidth(), maxValue * (getHeight() -labelHeight) / (maxValue - minValue));
		area.lineTo(0, maxValue * (getHeight() -labelHeight) / (maxValue - minValue));
        	
		simpleArea[ seriesNo ] = area;
		if( ht.containsKey( new Integer( seriesNo ) ) )
		{
			setChartFill( ( Object[] )ht.get( new Integer( seriesNo ) ), g2d, simpleArea[ seriesNo ] ); 
		}
		else
		{
			g2d.setColor(seriesColor[seriesNo]);
			g2d.fill(area);
		}
	}


	protected void drawAreaLabels(Graphics g,double[] dArray,int seriesPos){

		// Draws the value or label of each point of one series. paintComponent calls it after all
		// areas are filled, so no later area covers the text. Value text comes from data[x +
		// 1][seriesPos], truncated to int.
		Rectangle2D.Double rect = new Rectangle2D.Double();
		GeneralPath area = new GeneralPath();


		int h=(int)(maxValue - dArray[0]); 

		area.moveTo(0, h * (getHeight() - labelHeight) / (maxValue - minValue));

		if(showValue){
			for(int x=0;x<dArray.length-1;x++){               
				
				setStringSizeAndPos(g,String.valueOf(data[x+1][seriesPos]),x);
				
				String aLabel=String.valueOf((int)data[x+1][seriesPos]);               
				positionLabel(g,dArray,x,seriesPos,maxValue,minValue,rect,aLabel);                    
			}

		}
		else if(showLabel){
			
			for(int x=0; x<dArray.length-1; x++){ 
				String aLabel = null;              
				if (autoLabel) {
					aLabel=getSeriesTitle(seriesPos);
				}
				else {
					aLabel = (getDataLabels(x,seriesPos) != null) ? getDataLabels(x, seriesPos) : "";
				}

				h = (int)(maxValue - dArray[x]);
				area.lineTo(getWidth() / (data.length - 2) * x, h * (getHeight() - labelHeight) / (maxValue - minValue));

				setStringSizeAndPos(g, aLabel, x);
				                
				positionLabel(g, dArray, x, seriesPos, maxValue, minValue, rect, aLabel);
			}
		}
		area.lineTo(getWidth(), maxValue * (getHeight() - labelHeight) / (maxValue - minValue));
		area.lineTo(0, maxValue * (getHeight() - labelHeight) / (maxValue - minValue));
        
		g.setColor(Color.darkGray);
	}

	
	/* This method draws the axis labels, either horizontally
	 * or rotated by the axis label angle
	 */
	private void drawAxisLabels(Graphics g)
	{
		// Measures and draws the category labels along the bottom and sets labelHeight, which the
		// bar, line and area layouts subtract from the plot height, so paintComponent runs it
		// before them.
		FontRenderContext context = new FontRenderContext(new AffineTransform(),true,true);
                
		int segWidth=0;
		int xOffset=5;        
        
		double theta = getRotateAxisLabel();
		boolean isHorizontal = true;

		// chart types 3 and 7 place labels between categories, the others centred on them
		if (chartType != 3 && chartType != 7) {
			if (chartType == 2 || chartType == 10 || chartType == 11 || chartType == 12 || chartType == 13) {
				// Bar types centre each label on its group: segWidth is one group's width and
				// xOffset moves to about its middle.
				segWidth=(getWidth()-1)/(data.length-1);                
				xOffset+=segWidth/2-10;
				if (chartType == 10 || chartType == 13) {
					xOffset+=5;
				} 
			}
		} else {
			isHorizontal = false;
			// Line and area charts put their labels on the category points, spaced over the width
			// less 5 pixels.
			segWidth=(getWidth()-5)/((data.length-2)!=0?(data.length-2):1);
		}


		Graphics2D g2d = (Graphics2D) g;        
		
		g2d.setFont(getAxisLabelFont());
		
		g2d.setColor(axisLabelColor);
		
		int xPos2 = xOffset;
		
		int strwidth = (int)g.getFont().getStringBounds(axisLabel[0], context).getWidth();
		int strheight =(int)g.getFont().getStringBounds(axisLabel[0], context).getHeight();
		
		// hmax is the label's vertical extent once rotated: its height plus half its width times
		// |sin(theta)|. At 45 degrees a 60 by 14 label gives about 35 pixels.
		double hmax = strheight+ strwidth * Math.abs((Math.sin(Math.toRadians(theta))/2.0));
		int yPos= (int)(getSize().height-hmax);
		
		if (!isHorizontal) {
			// On line and area charts the first label is moved right by half its rotated width so
			// it does not cross the left edge; the last label is moved left the same way.
			xPos2= (int)(xOffset+strwidth*Math.abs(Math.cos(Math.toRadians(theta)))/2.0+strheight*Math.abs(Math.sin(Math.toRadians(theta)))/2.0);
		} 
		
		AffineTransform oldTran = g2d.getTransform();
		
		g2d.transform(AffineTransform.getTranslateInstance(xPos2, yPos));			
		g2d.transform(AffineTransform.getRotateInstance(Math.PI*(-theta/180.0)));	
		
		// The 3D bar chart is measured here, but its labels are drawn in draw3dAxisLabel.
		if (chartType != 10) {			
			g2d.drawString(axisLabel[0] ,-(strwidth/2),(strheight/2)); 
		}

		g2d.setTransform(oldTran);
		
		int xPos;
		if (!isHorizontal) {
			xPos=xOffset+(segWidth-5);
		}
		else {
			xPos=xOffset+segWidth;
		}
		
		if(axisLabel.length>1){
			int i;
			for(i=1;i<axisLabel.length-1;i++){
				
				strwidth = (int)g.getFont().getStringBounds(axisLabel[i], context).getWidth();
				xPos2 = xPos;
				yPos = (int)(getSize().height - strheight - strwidth * Math.abs((Math.sin(Math.toRadians(theta))/2.0)));
				if (hmax < strheight+ strwidth * Math.abs((Math.sin(Math.toRadians(theta))/2.0)) ) {
					hmax = strheight+ strwidth * Math.abs((Math.sin(Math.toRadians(theta))/2.0));
				}
			
				g2d.transform(AffineTransform.getTranslateInstance(xPos2, yPos));			
				g2d.transform(AffineTransform.getRotateInstance(Math.toRadians(-theta)));
				
				if (chartType != 10) {
					g2d.drawString(axisLabel[i],-(strwidth/2),(strheight/2)); 
				}
				xPos=xPos+segWidth; 
				g2d.setTransform(oldTran);
			}
			
			strwidth = (int)g.getFont().getStringBounds(axisLabel[i], context).getWidth();    	
			yPos = (int)(getSize().height - strheight - strwidth * Math.abs((Math.sin(Math.toRadians(theta))/2.0)));
			if(isHorizontal) {
				xPos2=xPos;
			}
			else {
				xPos2 = (int)(xPos-strwidth*Math.abs(Math.cos(Math.toRadians(theta)))/2.0
						-strheight*Math.abs(Math.sin(Math.toRadians(theta)))/2.0);
			}
			if (hmax < strheight+ strwidth * Math.abs((Math.sin(Math.toRadians(theta))/2.0)) ) {
				hmax = strheight+ strwidth * Math.abs((Math.sin(Math.toRadians(theta))/2.0));
			}

			g2d.transform(AffineTransform.getTranslateInstance(xPos2, yPos));
			g2d.transform(AffineTransform.getRotateInstance(Math.PI*(-theta/180.0)));
			
			if (chartType != 10) {
				g2d.drawString(axisLabel[i],-(strwidth/2),(strheight/2));
			} 
		}

		// Reserves 1.8 times the tallest rotated label: 35 pixels of extent give a labelHeight of
		// 63.
		label3DHeight = labelHeight = (int)(1.8 * hmax);
		
		// When the 3D chart is viewed from below and the label strip is shorter than the vertical
		// 3D offset, label3DHeight is scaled by cos(2 * elevation).
		if((elevation3D<0) && (chartType==10) && (label3DHeight<Math.abs(y3dFactor))){	
            label3DHeight=(int)(label3DHeight*Math.cos(Math.toRadians(elevation3D*2)));
        }
		
		g2d.setTransform(oldTran);
	}

	
	/*
	 * Draws Bar charts
	 */
	protected void drawBarChart(Graphics g,double[] data,boolean shadowOn,int seriesNo){
		// defines start position of bar, leaving room for left axis.
		double x = startX;
		// defines start position of bar, displacement above x axis
		double y = 0;
		// distance between groups of bars
		double interval= VseriesGap;
			
		// Draws one category group of vertical bars, cylinders or cones, one per series, stores
		// them in bar, ellipse and ellipseLower, and then draws values or labels. Series sit at
		// slots 0, 100, 200 scaled to xScale with a divisor one above the last slot: with 3
		// series, a 200-pixel group, 3-pixel gaps and 25-pixel bars, xScale is 144 and the bars
		// start 0, 71.6 and 143.3 pixels past x.
		double verticalPadding   = 1;

		//--Initialize the X Axis
		double minXAxisValue = 0;
		double maxXAxisValue = 1;
		
		double minYAxisValue = minValue;
		double maxYAxisValue = maxValue;

		double [] xAxisArray    = new double[data.length];
		double [] yAxisArray    = new double[data.length];

		double barWidth;
		// The bar width is capped by getMaxBarWidth, so all the bars of a group fit in its piece.
		if (VbarWidth > getMaxBarWidth() ) {
			 barWidth=getMaxBarWidth();
		}
		else {
			 barWidth=VbarWidth;
		}
		bar[ seriesNo ]=new Shape[data.length];
		ellipse[ seriesNo ]=new Shape[data.length];
		ellipseLower[ seriesNo ]=new Shape[data.length];
	  	
		for( int i = 0 ; i < data.length; i++ ){
		xAxisArray[ i ] =  i * 100;
		yAxisArray[ i ] =  data[ i ];
		dataTips[ seriesNo ][ i ] = " " + data[ i ];
		}

		if(maxXAxisValue < xAxisArray[ xAxisArray.length -1 ])
			maxXAxisValue = xAxisArray[ xAxisArray.length -1 ];
			
		//--Drawing Area
		Dimension d=piece;

		Graphics2D g2d = (Graphics2D) g;			
		GeneralPath p1=new GeneralPath();
				
		double chartWidth=d.width - 2*interval-barWidth;			
		double chartHeight=d.height-2*verticalPadding;
		
		// The bar types shift right by half a bar.
		if((chartType==2)||(chartType==11)||(chartType==12)){
            x+=barWidth/2;
        }

		double xScale=chartWidth-barWidth;
		double yScale=chartHeight;
				
		double plotXZero = x + (0-minXAxisValue)*xScale/(maxXAxisValue-minXAxisValue);					
		// Screen y of the zero line; bars run from it up to positive values or down to negative
		// ones.
		double plotYZero = y + (maxYAxisValue-0)*yScale/(maxYAxisValue-minYAxisValue);

		for(int j=0;j<xAxisArray.length;j++){
			double maxXPlusOne = maxXAxisValue + 1;
			double plotXPos = x + (xAxisArray[j]-minXAxisValue)*xScale/(maxXPlusOne-minXAxisValue);
			double dWidth =  barWidth;				
			double plotYPos = y + (maxYAxisValue - yAxisArray[j]) * yScale /
						(maxYAxisValue - minYAxisValue);

			double dPlotYPos = Math.min(plotYZero, plotYPos);
			double dHeight = Math.abs(plotYPos - plotYZero);

			Shape originalRectangle = new Rectangle2D.Double(plotXPos, dPlotYPos, dWidth, dHeight);
			if( chartType == 11 )
	    	{	
	    		// A cylinder body is raised by a quarter of its width, and its top ellipse, half a
	    		// width tall, is centred on that raised top edge.
	    		originalRectangle = new Rectangle2D.Double(plotXPos, dPlotYPos - dWidth/4, dWidth, dHeight);
	    	}
			if( chartType == 12 )
	    	{
				// triangle pointing away from the zero line
				int[] xArr = {(int)plotXPos, (int)(plotXPos + dWidth/2), (int)(plotXPos + dWidth)};
				int[] yArr;
				if ( data[ j ] >= 0 )
				{
					yArr = new int[]{(int)(dPlotYPos + dHeight), (int)dPlotYPos, (int)(dPlotYPos + dHeight)};
				}
				else
				{
					yArr = new int[]{(int)dPlotYPos, (int)(dPlotYPos + dHeight), (int)dPlotYPos};
				}
				originalRectangle = new Polygon(xArr, yArr, 3);
	    	}

			double halfEllipse = dWidth/2;
			// A zero value gets a flat lower rim.
			if( data[ j ] == 0 )
			{
				halfEllipse=0;
			}
							
			// The lower rim is the bottom half of an ellipse at the foot of the body.
			Arc2D.Double aArc = new Arc2D.Double( plotXPos, dPlotYPos + dHeight - dWidth/2, dWidth, halfEllipse, 180, 180, Arc2D.OPEN );
			Ellipse2D.Double myEllipse = new Ellipse2D.Double( plotXPos, dPlotYPos - dWidth/2, dWidth, dWidth/2 );

			p1.append(originalRectangle,false);
			if (chartType == 11)
			{
				p1.append(myEllipse,false);
				p1.append(aArc,false);
			}
			bar[ seriesNo ][ j ]=originalRectangle;			
			if (chartType == 11)
			{
				ellipse[ seriesNo ][ j ]=myEllipse;
				ellipseLower[ seriesNo ][ j ]=aArc;
			}
			maxXAxisValue = maxXPlusOne - 1;
		}

		// The shadow mirrors the group about the zero line, shears and halves it, then mirrors it
		// back. A bar top h pixels above the zero line casts a grey point h / 2 above that line
		// and h / 2 to the right.
		if (shadowOn)
		{
			AffineTransform ast = new AffineTransform(1, 0, 0, -1, plotXZero, plotYZero);
			ast.concatenate(AffineTransform.getScaleInstance(1, 0.5));
			ast.concatenate(AffineTransform.getShearInstance(0.5, 0));
			ast.concatenate(new AffineTransform(1, 0, 0, -1, -plotXZero, plotYZero));
			g2d.setColor(Color.gray);
			g2d.fill(ast.createTransformedShape(p1));
		}

		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

		for( int i = 0; i < data.length; i ++ )
		{
			// Custom fills are looked up by the series index i within the group.
			if( ht.containsKey( new Integer( i ) ) )
			{
				Object[] chartValues = ( Object[] )ht.get( new Integer( i ) ) ;
				if(( chartType != 11) && ( chartType != 12))
				{
					setChartFill( chartValues, g2d, bar[ seriesNo ][ i ] );
				}
				else if( chartValues[ 0 ].equals( "Hatching" ) )
				{
					// Cylinders and triangles get a gradient from chartValues[1] under the hatching,
					// or white when chartValues[1] is null. chartValues[2] is the hatch colour and
					// chartValues[3] an Integer style.
					if( ( Color )chartValues[ 1 ] != null )
					{
						setChartFill( new Object[] { "Gradient", ( Color )chartValues[ 1 ], ( ( Color )chartValues[ 1 ] ).darker(),
															"Horizontal Spread"}, g2d, bar[ seriesNo ][ i ] );
					}
					else
					{
						setChartFill( new Object[] { "Gradient", Color.white, Color.white.darker().darker(),
										"Horizontal Spread" }, g2d, bar[ seriesNo ][ i ] );
					}
					Integer hTmp = ( Integer )chartValues[3];
					GradientChooser.drawHatching( g2d, bar[ seriesNo ][ i ] , null, ( Color )chartValues[ 2 ], hTmp.intValue() );
				}
				else
				{	
					setChartFill( chartValues, g2d, bar[ seriesNo ][ i ] );
				}
	    	}
	    	else
	    	{	    		
				g2d.setColor(seriesColor[i%seriesColor.length]);						
				if(( chartType != 11)&&( chartType != 12))
				{
					g2d.fill( bar[ seriesNo ][ i ] );
				}
				else
				{		
					// Without a custom fill, cylinders and cones get a horizontal-spread gradient
					// from the series colour to its darker shade.
					Object[] chartValues={"Gradient",seriesColor[i%seriesColor.length],
							seriesColor[i%seriesColor.length].darker(),
							"Horizontal Spread"};
					setChartFill(chartValues, g2d,( bar[ seriesNo ][ i ] ) );
				}
			}
			// Flat bars get a black outline; cylinders and cones get none.
			if(( chartType != 11) && ( chartType != 12) )
			{
				g2d.setColor(Color.black);
				g2d.draw( bar[ seriesNo ][ i ] );
			}

			// Cylinders then repaint the body and lower rim with the series gradient and fill the
			// top ellipse in the darker colour, drawn last so it caps the body.
			if (chartType == 11)
			{
				Object[] chartValues={"Gradient",seriesColor[i%seriesColor.length],
						seriesColor[i%seriesColor.length].darker(),
						"Horizontal Spread"};
				setChartFill(chartValues, g2d,( bar[ seriesNo ][ i ] ) );
				
				setChartFill( chartValues, g2d, ellipseLower[ seriesNo ][ i ] );
				
				g2d.setColor( seriesColor[ i % seriesColor.length ].darker() );

				g2d.fill( ellipse[ seriesNo ][ i ] );
			}
		}		
		fm = g2d.getFontMetrics();
        
   		AffineTransform oldTran1 = g2d.getTransform();
                                
		// Values and labels appear only on the flat, cylinder and cone bar types.
		// setStringSizeAndPos rotates g about the bar, so the transform is restored after each
		// one.
		if(showValue && ( ( chartType == 2 ) || ( chartType == 11 ) || ( chartType == 12 )))
		{
			for(int x1=0;x1<data.length;x1++){
				String aLabel = String.valueOf( ( int ) data[ x1 ] );
				setStringSizeAndPos(g,aLabel,bar[seriesNo][x1],x1,seriesNo);               
				setPos(g, data, x1, String.valueOf( ( int ) data[ x1 ] ));
				g2d.setTransform(oldTran1);
			}
		}

		if(showLabel && ( ( chartType == 2 ) || ( chartType == 11 ) || ( chartType == 12 )))
		{    	   
			for(int x1=0;x1<data.length;x1++){
				String aLabel = null;              
				if (autoLabel) {
					aLabel=getSeriesTitle(x1);
				}
				else {
					aLabel = (getDataLabels(seriesNo,x1) != null) ? getDataLabels(seriesNo, x1) : "";
				}
				setStringSizeAndPos(g,aLabel,bar[seriesNo][x1],x1,seriesNo);               
				setPos(g, data, x1,aLabel);
				g2d.setTransform(oldTran1);
			}
		}
	}

    protected void drawBubbleChart(Graphics g, double xVal[], double data[],
            double rVal[], int cs) {
        // Draws one bubble series. Each point becomes a circle centred on its screen coordinates,
        // with a diameter proportional to its size value, and values, X positions or sizes are
        // then written beside it. The largest size gets 20 percent of the shorter panel side: on a
        // 500 by 400 panel that is 80 pixels, so a size of 5 against a maximum of 10 gives 40.
        GeneralPath p = new GeneralPath();
        Graphics2D g2D = (Graphics2D) g;
        g2D.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_MITER));
        int tempXval = (int) xVal[0];
        int tempYval = (int) data[0];
        double tempRval = rVal[0];
        double maxEllipseSize = 0;
        double temp = 0;
        Dimension thisDim = getSize();
        if (thisDim.getWidth() <= thisDim.getHeight()) {
            temp = thisDim.getWidth() * .2;
        } else {
            temp = thisDim.getHeight() * .2;
        }
        maxEllipseSize = temp;
        // With every size at 0 the maximum diameter is also 0, so each bubble takes the
        // maximum-size branch with a 0 diameter.
        if (bubbleMaxRadius == 0) {
            maxEllipseSize = 0;
        }
        tempXval = xChartToScreen(tempXval);
        tempYval = yChartToScreen(tempYval);
        p.moveTo(tempXval, tempYval);
        Ellipse2D ellipse = null;
        if (tempRval == bubbleMaxRadius) {
            ellipse = new Ellipse2D.Double(tempXval - maxEllipseSize / 2,
                    tempYval - maxEllipseSize / 2, maxEllipseSize,
                    maxEllipseSize);
        } else {
            double ellSize = ((tempRval) * (maxEllipseSize) / bubbleMaxRadius);
            ellipse = new Ellipse2D.Double(tempXval - (ellSize) / 2, tempYval
                    - (ellSize) / 2, (ellSize), (ellSize));
        }
        bubble[cs][0] = ellipse;
        // Custom fills for bubbles are keyed by the series index cs.
        if (ht.containsKey(new Integer(cs))) {
            setChartFill((Object[]) ht.get(new Integer(cs)), g2D, bubble[cs][0]);
        } else {
            g2D.setColor(seriesColor[cs]);
            g2D.fill(bubble[cs][0]);
        }
        g2D.setColor(Color.black);
        g2D.draw(ellipse);
        p.append(ellipse, false);
        g2D.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_MITER));
        for (int i = 1; i < data.length; i++) {
            tempXval = (int) xVal[i];
            tempYval = (int) data[i];
            tempRval = rVal[i];
            tempXval = xChartToScreen(tempXval);
            tempYval = yChartToScreen(tempYval);
            if (tempRval == bubbleMaxRadius) {
                ellipse = new Ellipse2D.Double(
                        tempXval - (maxEllipseSize) / 2,
                        tempYval - (maxEllipseSize) / 2, (maxEllipseSize),
                        (maxEllipseSize));
            } else {
                double ellSize = ((tempRval) * (maxEllipseSize) / bubbleMaxRadius);
                ellipse = new Ellipse2D.Double(tempXval - (ellSize) / 2,
                        tempYval - (ellSize) / 2, (ellSize), (ellSize));
            }
            bubble[cs][i] = ellipse;
            p.append(ellipse, false);
            g2D.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND,
                    BasicStroke.JOIN_MITER));
            if (ht.containsKey(new Integer(cs))) {
                setChartFill((Object[]) ht.get(new Integer(cs)), g2D,
                        bubble[cs][i]);
            } else {
                g2D.setColor(seriesColor[cs]);
                g2D.fill(bubble[cs][i]);
            }
            g2D.setColor(Color.black);
            g2D.draw(ellipse);
        }
        // A second pass writes the text, so labels are drawn over all bubbles of the series. Only
        // one kind is shown: the Y value takes precedence, then the X value, then the size.
        for (int i = 0; i < data.length; i++) {
            tempXval = (int) xVal[i];
            tempYval = (int) data[i];
            tempRval = rVal[i];
            tempXval = xChartToScreen(tempXval);
            tempYval = yChartToScreen(tempYval);
            Dimension thisDim1 = getSize();
            double temp1 = 0;
            if (thisDim1.getWidth() <= thisDim1.getHeight()) {
                temp1 = thisDim1.getWidth() * .2;
            } else {
                temp1 = thisDim1.getHeight() * .2;
            }
            maxEllipseSize = temp1;
            String label = null;
            if (showValue == true) {
                label = String.valueOf((int) data[i]);
            } else if (showLabel == true) {
                label = String.valueOf((int) xVal[i]);
            } else if (showSize == true) {
                label = String.valueOf((int) rVal[i]);
            }
            if (showValue == true || showLabel == true || showSize == true) {
                // Sets the label font and fm, which the key squares below rely on.
                setStringSizeAndPos(g, label, 0);
                // With the key, a small square sits right of the bubble and the text starts after
                // it; without the key, the text starts at the bubble's right edge.
                if (showLegendKey == true) {
                    if (tempRval == bubbleMaxRadius) {
                        Rectangle2D.Double rect = new Rectangle2D.Double(
                                tempXval + maxEllipseSize / 2, tempYval
                                        - fm.getAscent() / 2,
                                (fm.getAscent()) / 2, (fm.getAscent()) / 2);
                        g2D.setColor(Color.black);
                        g2D.draw(rect);
                        if (ht.containsKey(new Integer(cs))) {
                            setChartFill((Object[]) ht.get(new Integer(cs)),
                                    g2D, rect);
                        } else {
                            g2D.setColor(seriesColor[cs]);
                            g2D.fill(rect);
                        }
                        drawValues(g, tempXval + maxEllipseSize / 2
                                + (fm.getAscent()) / 2, tempYval, label);
                    } else {
                        double ellSize = ((tempRval) * (maxEllipseSize) / bubbleMaxRadius);
                        Rectangle2D.Double rect = new Rectangle2D.Double(
                                tempXval + (ellSize) / 2, tempYval
                                        - fm.getAscent() / 2,
                                (fm.getAscent()) / 2, (fm.getAscent()) / 2);
                        g2D.setColor(Color.black);
                        g2D.draw(rect);
                        if (ht.containsKey(new Integer(cs))) {
                            setChartFill((Object[]) ht.get(new Integer(cs)),
                                    g2D, rect);
                        } else {
                            g2D.setColor(seriesColor[cs]);
                            g2D.fill(rect);
                        }
                        drawValues(g, tempXval + (ellSize) / 2
                                + (fm.getAscent()) / 2, tempYval, label);
                    }
                } else {
                    if (tempRval == bubbleMaxRadius) {
                        drawValues(g, tempXval + maxEllipseSize / 2, tempYval,
                                label);
                    } else {
                        drawValues(
                                g,
                                tempXval + ((tempRval) * (maxEllipseSize) / bubbleMaxRadius)
                                        / 2, tempYval, label);
                    }
                }
            }
        }
    }

    protected void drawHBarChart(Graphics g, double values[], int cs) {
        // Draws one category group of horizontal bars, one per series, each running from the zero
        // line to its value, fills and outlines them, and then places values or labels. The zero
        // line's x is 1 + (-min) * drawingWidth / (max - min): a -50 to 150 range over 598 pixels
        // puts it at 150.
        int x1 = 1;
        int y1 = startY;
        int x2 = 1;
        int y2 = HseriesGap;
        int min = minValue;
        int max = maxValue;
        int count = 0;
        int minSlot = 1;
        int sizer[] = new int[values.length];
        int slotNumber[] = new int[values.length];
        bar[cs] = new Shape[values.length];
        ellipse[cs] = new Shape[values.length];
        ellipseLower[cs] = new Shape[values.length];
        int maxBarThickness = 0;
        if (HbarWidth > getMaxBarWidth()) {
            maxBarThickness = getMaxBarWidth();
        } else {
            maxBarThickness = HbarWidth;
        }
        for (int i = 0; i < values.length; i++) {
            slotNumber[i] = i * 100;
            sizer[i] = (int) values[i];
            dataTips[cs][i] = " " + (int) values[i];
        }
        int maxSlot = (minSlot < slotNumber[values.length - 1]) ? slotNumber[values.length - 1]
                : minSlot;
        Dimension d = piece;
        Graphics2D g2D = (Graphics2D) g;
        GeneralPath p = new GeneralPath();
        int drawingWidth = d.width - 2 * x2;
        int drawingHeight = d.height - 2 * y2 - maxBarThickness;
        int scaleOriginY = y1 + (maxBarThickness / 2);
        int heightOfBar = drawingHeight - maxBarThickness;
        int originX = x1 + ((-min) * drawingWidth) / (max - min);
        // Series slots 0, 100, 200 are scaled over heightOfBar. maxSlot is raised by one around
        // each bar, so the divisor exceeds the last slot and the last bar stays inside the group.
        int originY = scaleOriginY + (maxSlot * heightOfBar)
                / (maxSlot - count);
        for (int i = 0; i < values.length; i++) {
            maxSlot++;
            originY = scaleOriginY + ((slotNumber[i] - count) * heightOfBar)
                    / (maxSlot - count);
            int barY = originY;
            int barWidth = maxBarThickness;
            int tempBarX = x1 + ((sizer[i] - min) * drawingWidth) / (max - min);
            int minX = Math.min(originX, tempBarX);
            int tempBarWidth = Math.abs(originX - tempBarX);
            int tempBarHeight = barWidth;
            Rectangle2D.Double rect = new Rectangle2D.Double(minX, barY,
                    tempBarWidth, tempBarHeight);
            p.append(rect, false);
            bar[cs][i] = rect;
            maxSlot--;
            // Fills are keyed by the series index i.
            if (ht.containsKey(new Integer(i))) {
                setChartFill((Object[]) ht.get(new Integer(i)), g2D, bar[cs][i]);
            } else {
                g2D.setColor(seriesColor[i % seriesColor.length]);
                g2D.fill(bar[cs][i]);
            }
            g2D.setColor(Color.black);
            g2D.draw(bar[cs][i]);
        }
        if (showValue == true) {
            for (int i = 0; i < values.length; i++) {
                setStringSizeAndPos(g, String.valueOf((int) values[i]),
                        bar[cs][i], i, cs);
                setPos(g, values, i, String.valueOf((int) values[i]));
            }
        } else if (showLabel == true) {
            for (int i = 0; i < values.length; i++) {
                String label = null;
                if (autoLabel) {
                    label = getSeriesTitle(i);
                } else {
                    if (getDataLabels(cs, i) != null) {
                        label = getDataLabels(cs, i);
                    } else {
                        label = "";
                    }
                }
                setStringSizeAndPos(g, label, bar[cs][i], i, cs);
                setPos(g, values, i, label);
            }
        }
    }

    private void drawHTickLables(Graphics g1) {
        // Writes the numeric scale along the bottom edge for the horizontal bar, XY and bubble
        // charts: one label per step from the lower bound, each with a 5-pixel tick. The first
        // label starts at its tick, inner ones are centred on theirs and the last ends at its
        // tick, so none crosses the panel edge.
        Graphics2D g2D = (Graphics2D) g1;
        g2D.setFont(new Font("Dialog", Font.PLAIN, 10));
        g2D.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_MITER));
        g1.setColor(xAxisScaleColor);
        FontMetrics fm = g1.getFontMetrics();
        int upperValue = getSeriesMax();
        int lowerValue = getSeriesMin();
        // XY and bubble charts use their X range; the horizontal bar chart uses its value range.
        if (chartType == 6) {
            upperValue = scatterXMaxValue;
            lowerValue = scatterXMinValue;
        } else if (chartType == 9) {
            upperValue = bubbleXMaxValue;
            lowerValue = bubbleXMinValue;
        }
        int div = xAxisStepValue;
        if (vs.getAutoStep()) {
            div = calculateAutoStepValue(g1);
        }
        int scale = lowerValue;
        // Number of whole steps between the bounds. A step that does not divide the range leaves
        // the last label below the upper bound, e.g. 0 to 103 in steps of 10 ends at 100.
        int points = (upperValue - lowerValue) / div;
        String str = " ";
        for (int i = 0; i <= points; i++) {

            int width = 0;
            switch (i) {
            case 0:
                width = 0;
                break;
            default:
                if (i != points) {
                    width = fm.stringWidth(scale + str) / 2;
                } else {
                    width = fm.stringWidth(scale + str);
                }
                break;
            }
            g1.drawString(scale + str,
                    xChartToScreen(scale) - width, getSize().height);
            // Ticks hang below the screen row of the series minimum.
            g1.drawLine(xChartToScreen(scale), yChartToScreen(getSeriesMin()),
                    xChartToScreen(scale), yChartToScreen(getSeriesMin()) + 5);
            scale += div;
        }
    }

    protected void drawLegendKey(Graphics g, double val[], int cs) {
        // Draws the small colour square beside a bar label, in the frame setStringSizeAndPos
        // prepared. Its offset follows the label's position entry, mirrored for negative values as
        // in setPos, and its colour comes from the series' custom fill or plain colour.
        Graphics2D g2D = (Graphics2D) g;
        Rectangle2D.Double rect = new Rectangle2D.Double();
        switch (chartType) {
        case 2:
        case 10:
        case 11:
        case 12:
            if (val[cs] >= 0) {
                rect = new Rectangle2D.Double(position[labelPosition]
                        - fm.getAscent() * 5 / 8, fm.getAscent() / 6,
                        (fm.getAscent()) / 2, (fm.getAscent()) / 2);
            } else if (val[cs] < 0) {
                rect = new Rectangle2D.Double(position[position.length
                        - labelPosition - 1]
                        - (fm.getAscent()) / 2, fm.getAscent() / 6,
                        (fm.getAscent()) / 2, (fm.getAscent()) / 2);
            }
            break;
        case 4:
            if (val[cs] >= 0 && chartType == 4) {
                rect = new Rectangle2D.Double(position[labelPosition]
                        - (fm.getAscent()) / 2 - 3, alignCentre
                        - (fm.getAscent() * 3) / 4 + fm.getLeading() / 2,
                        (fm.getAscent()) / 2, (fm.getAscent()) / 2);
            } else if (val[cs] < 0 && chartType == 4) {
                rect = new Rectangle2D.Double(position[position.length
                        - labelPosition - 1]
                        - (fm.getAscent()) / 2 - 3, alignCentre
                        - (fm.getAscent() * 3) / 4 + fm.getLeading() / 2,
                        (fm.getAscent()) / 2, (fm.getAscent()) / 2);
            }
            break;
        default:
            break;
        }

        // Custom gradient and hatching fills are honoured here; a BitMap entry leaves the square
        // unfilled.
        if (ht.containsKey(new Integer(cs))) {
            Object[] values = (Object[]) ht.get(new Integer(cs));
            if (values[0].equals("Gradient")) {
                g2D.setPaint(setGradient(rect, ht.get(new Integer(cs))));
                g2D.fill(rect);
            } else if (values[0].equals("Hatching")) {
                Integer i = (Integer) values[3];
                int density_ = i.intValue();
                GradientChooser.drawHatching(g2D, rect, (Color) values[1],
                        (Color) values[2], density_);
            }
        } else {
            g2D.setColor(seriesColor[cs % seriesColor.length]);
            g2D.fill(rect);
        }
        g2D.setPaint(Color.black);
        g2D.draw(rect);
    }

    protected void drawLineGraph(Graphics g, double values[], int cs) {
        // Draws one series of the stacked line chart; its values are running totals across series,
        // plotted against the areaGraph range. The first point sits at x = 5 and point i at (width
        // - 5) / (data.length - 2) * i. y = (max - v) * (height - labelHeight) / (max - min) in
        // int arithmetic, so 52 on a 0 to 104 range over 300 pixels lands at 150.
        Rectangle2D.Double rect = new Rectangle2D.Double();

        int Yaxis = areaGraphMaxValue;
        int Yaxis1 = areaGraphMinValue;
        GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        Graphics2D g2D = (Graphics2D) g;
        Image img = seriesImage[cs];
        g2D.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_ROUND));
        path.moveTo(5, (int) (Yaxis - values[0]) * (getHeight() - labelHeight)
                / (Yaxis - Yaxis1));
        Point2D.Double newPoint = new Point2D.Double(5,
                (int) (Yaxis - values[0]) * (getHeight() - labelHeight)
                        / (Yaxis - Yaxis1));
        // Vertices go to pointStore for nearest-point lookups.
        pointStore[cs][0] = newPoint;
        // A series image replaces the default symbol. Symbols are drawn with a 1-pixel stroke,
        // after which the line width is restored.
        if (img != null) {
            g2D.drawImage(
                    img,
                    5 - img.getWidth(this) / 2,
                    (int) (Yaxis - values[0]) * (getHeight() - labelHeight)
                            / (Yaxis - Yaxis1) - img.getHeight(this) / 2, this);
        } else if (showSymbol) {
            g2D.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND,
                    BasicStroke.JOIN_ROUND));
            // Symbols are lineWidth + 10 pixels square, centred on the vertex.
            drawSymbol(g, cs, 5 - (lineWidth + 10) / 2,
                    (int) (Yaxis - values[0]) * (getHeight() - labelHeight)
                            / (Yaxis - Yaxis1) - (lineWidth + 10) / 2,
                    lineWidth + 10, lineWidth + 10, seriesColor[cs]);
        }
        g2D.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_ROUND));

        // Only data.length - 1 entries are points, one per category.
        for (int i = 1; i < values.length - 1; i++) {
            path.lineTo(
                    (getWidth() - 5) / (data.length - 2) * i,
                    (int) (Yaxis - values[i]) * (getHeight() - labelHeight)
                            / (Yaxis - Yaxis1));
            Point2D.Double newPoint1 = new Point2D.Double(
                    (getWidth() - 5) / (data.length - 2) * i,
                    (int) (Yaxis - values[i]) * (getHeight() - labelHeight)
                            / (Yaxis - Yaxis1));
            pointStore[cs][i] = newPoint1;
            if (img != null) {
                g2D.drawImage(img,
                        (getWidth() - 5) / (data.length - 2) * i
                                - img.getWidth(this) / 2,
                        (int) (Yaxis - values[i]) * (getHeight() - labelHeight)
                                / (Yaxis - Yaxis1) - img.getHeight(this) / 2,
                        this);
            } else if (showSymbol) {
                g2D.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND,
                        BasicStroke.JOIN_ROUND));
                drawSymbol(g, cs, (getWidth() - 5) / (data.length - 2) * i
                        - (lineWidth + 10) / 2,
                        (int) (Yaxis - values[i]) * (getHeight() - labelHeight)
                                / (Yaxis - Yaxis1) - (lineWidth + 10) / 2,
                        lineWidth + 10, lineWidth + 10, seriesColor[cs]);
            }
            g2D.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND,
                    BasicStroke.JOIN_ROUND));
        }

        line[cs] = path;
        // The line takes a gradient fill's paint; hatching and bitmap fills fall back to the
        // series colour.
        if (ht.containsKey(new Integer(cs))) {
            Object[] values1 = (Object[]) ht.get(new Integer(cs));
            if (values1[0].equals("Gradient")) {
                g2D.setPaint(setGradient(line[cs], ht.get(new Integer(cs))));
            } else if (values1[0].equals("Hatching")
                    || values1[0].equals("BitMap")) {
                g2D.setColor(seriesColor[cs % seriesColor.length]);
            }
        } else {
            g2D.setColor(seriesColor[cs]);
        }

        if (showLine) {
            g2D.draw(path);
        }

        // The first point's text is drawn directly, starting right of x = 5 and after the key if
        // one is shown; the others go through positionLabel.
        if (showValue == true) {
            for (int i = 0; i < values.length - 1; i++) {
                if (i != 0) {
                    setStringSizeAndPos(g, String.valueOf((int) data[i + 1][cs]), i);
                    positionLabel(g, values, i, cs, Yaxis, Yaxis1, rect, String.valueOf((int) data[i + 1][cs]));
                } else {
                    setStringSizeAndPos(g, String.valueOf((int) data[i + 1][cs]), i);
                    int xpoint = 5;
                    if (showLegendKey) {
                        Rectangle2D.Double rectKey = new Rectangle2D.Double(
                            xpoint, (Yaxis - values[0])
                        * (getHeight() - labelHeight) / (Yaxis - Yaxis1)
                        - 3 * fm.getAscent() / 4, fm.getAscent() / 2,
                        fm.getAscent() / 2);
                        g2D.setColor(Color.black);
                        g2D.draw(rectKey);
                        // The key is a square half an ascent wide left of the text, which then
                        // starts three quarters of an ascent further right.
                        xpoint = xpoint + 3 * fm.getAscent() / 4;
                        if (ht.containsKey(new Integer(cs))) {
                            Object[] values1 = (Object[]) ht.get(new Integer(cs));
                            if (values1[0].equals("Gradient")) {
                                g2D.setPaint(setGradient(rectKey, ht.get(
                                        new Integer(cs))));
                                g2D.fill(rectKey);
                            } else {
                                g2D.setColor(seriesColor[cs % seriesColor.length]);
                                g2D.fill(rectKey);
                            }
                        } else {
                            g2D.setColor(seriesColor[cs % seriesColor.length]);
                            g2D.fill(rectKey);
                        }
                    }
                    g2D.setColor(getForegroundColor());
                    g2D.drawString(String.valueOf((int) data[i + 1][cs]), xpoint, (int)
                        (Yaxis - values[0]) * (getHeight() - labelHeight)
                        / (Yaxis - Yaxis1));
                }
            }
        } else if (showLabel == true) {
            for (int i = 0; i < values.length - 1; i++) {
                String label = null;
                if (autoLabel) {
                    label = getSeriesTitle(cs);
                } else {
                    if (getDataLabels(i, cs) != null) {
                        label = getDataLabels(i, cs);
                    } else {
                        label = "";
                    }
                }
                if (i != 0) {
                    setStringSizeAndPos(g, label, i);
                    positionLabel(g, values, i, cs, Yaxis, Yaxis1, rect, label);
                } else {
                    setStringSizeAndPos(g, label, i);
                    int xpoint = 5;
                    if (showLegendKey) {
                        Rectangle2D.Double rectKey = new Rectangle2D.Double(
                            xpoint, (Yaxis - values[0])
                        * (getHeight() - labelHeight) / (Yaxis - Yaxis1)
                        - 3 * fm.getAscent() / 4, fm.getAscent() / 2,
                        fm.getAscent() / 2);
                        g2D.setColor(Color.black);
                        g2D.draw(rectKey);
                        xpoint = xpoint + 3 * fm.getAscent() / 4;
                        if (ht.containsKey(new Integer(cs))) {
                            Object[] values1 = (Object[]) ht.get(new Integer(cs));
                            if (values1[0].equals("Gradient")) {
                                g2D.setPaint(setGradient(rectKey, ht.get(
                                        new Integer(cs))));
                                g2D.fill(rectKey);
                            } else {
                                g2D.setColor(seriesColor[cs % seriesColor.length]);
                                g2D.fill(rectKey);
                            }
                        } else {
                            g2D.setColor(seriesColor[cs % seriesColor.length]);
                            g2D.fill(rectKey);
                        }
                    }
                    g2D.setColor(getForegroundColor());
                    g2D.drawString(label, xpoint, (int)
                            (Yaxis - values[0]) * (getHeight() - labelHeight)
                            / (Yaxis - Yaxis1));
                }
            }
        }
    }

    protected void drawPieChart(Graphics g, double[] values, int series) {
        // Draws the pie for one category: slices proportional to the absolute values of each
        // series, pushed out by pieGap, stacked pieDepth layers deep, then labels and the category
        // name underneath. Slice shapes go to slice[series] for hit testing and highlighting.
        try {
            int allZero = 1;

            // Pies only know positions 0 and 1, so a larger labelPosition leaves the last pie
            // position in place.
            if (labelPosition < 2) {
                storePosition = labelPosition;
            }

            double total = 0;
            double[] fractions;
            fractions = new double[values.length];

            Rectangle2D.Double legendKey = new Rectangle2D.Double();

            for (int i = 0; i < values.length; i++) {
                fractions[i] = Math.abs(values[i]);
                total += fractions[i];
                // allZero stays 1 only while every value is zero.
                allZero &= (Math.abs(values[i]) == 0 ? 1 : 0);
            }
            // With nothing to divide, each slice becomes an empty rectangle, each tooltip an empty
            // string, and nothing is drawn.
            if (allZero != 0) {

                slice[series] = new Shape[values.length];

                for (int i = 0; i < values.length; i++) {
                    slice[series][i] = new Rectangle2D.Double(0, 0, 0, 0);
                    dataTips[series][i] = "";
                }
                return;

            }

            for (int i = 0; i < values.length; i++) {
                fractions[i] /= total;
                // Tooltip text is the rounded percentage from transferContents.
                dataTips[series][i] = " " + (int) (percentArray[series + 1][i]) + "%";
            }

            Dimension d = cellSize;

            slice[series] = new Shape[values.length];

            Graphics2D g2 = (Graphics2D) g;

            g2.setColor(axisLabelColor);
            originX = (int) (d.width / 2);
            originY = (int) (d.height / 2) - pieDepth / 2;
            int radW = (int) Math.min(cellSize.getWidth(), cellSize.getHeight());
            g2.setFont(new Font("Dialog", Font.PLAIN, 12));
            FontMetrics fm = g2.getFontMetrics();
            int fontHeight = fm.getHeight();

            Font af;

            if (autoLabelFont) {
                af = new Font("Dialog", Font.PLAIN, radW / 20);
            } else {
                af = labelFont;
            }

            g2.setFont(af);
            FontMetrics labelMetrics = g2.getFontMetrics();
            int labelHeight = labelMetrics.getHeight();

            // The diameter is three quarters of the cell's shorter side less the depth and two
            // text heights: a 300 by 200 cell with text heights 13 and 15 and depth 1 gives 150 -
            // 1 - 13 - 15 = 121.
            diameter = (int) ((3 * radW / 4) - pieDepth - labelHeight - fontHeight);

            radius = diameter / 2 + 1;

            int halfLabelWidth = labelMetrics.stringWidth(axisLabel[series]) / 2;

            int x = (int) (cellX + cellSize.getWidth() / 2 - (diameter) / 2);
            int y = (int) (cellY + cellSize.getHeight() / 2 - (diameter) / 2) - pieDepth / 2;
            double start = startAngle;

            // Every slice is drawn at the diameter less twice the largest gap and shifted by that
            // gap, so a slice pushed out by its own gap stays within the diameter square.
            int pieGapValue = 0;//Check for the maximum gap
            for (int i = 0; i < pieGap.length; i++) {
                pieGapValue = Math.max(pieGapValue, pieGap[i]);
            }
            if (pieGapValue > diameter / 4) {
                pieGapValue = diameter / 4;
            }
            int flag = 1;
            if (pieDepth > 1) {
                flag = 0;
            }
            // Layers are painted from the deepest up, each one pixel higher, so the top layer at
            // depth 1 covers the rest; only that layer gets the full colours and the labels.
            for (int depth = pieDepth; depth >= 1; depth--) {
                for (int i = 0; i < values.length; i++) {
                    int gap = pieGap[i];
                    if (gap > diameter / 4) {
                        gap = diameter / 4;
                    }
                    double extent = fractions[i] * 360.0;
                    GeneralPath poly = new GeneralPath();
                    // theta is the slice's middle angle, the direction in which it is pushed out.
                    // Java2D arc angles run counter-clockwise while screen y grows downward, hence
                    // the negated sine: a 10-pixel gap at 90 degrees moves the slice 10 pixels up.
                    double theta = (start + (start + extent)) / 2;
                    double radians = theta * Math.PI / 180;

                    // OUTERARC STANDS FOR A FAKE ARC WITHOUT GAP //

                    Arc2D.Double outerArc = new Arc2D.Double(x, y + depth,
                            diameter - 2 * pieGapValue, diameter - 2 * pieGapValue,
                            start, (start + extent) - start, Arc2D.PIE);

                    AffineTransform tr = AffineTransform.getTranslateInstance(gap * Math.cos(radians), -gap * Math.sin(radians));

                    tr.translate(pieGapValue, pieGapValue); // FOR FILLING AND DRAWING ACTUAL ELLIPSE //

                    Shape shiftedArc = tr.createTransformedShape(outerArc); // FAKE ONE AFTER TRANSFORMATION
                    slice[series][i] = shiftedArc;
                    poly.append(shiftedArc, false);
                    if (ht.containsKey(new Integer(i))) {
                        Object[] chartValues = (Object[]) ht.get(new Integer(i));
                        if (chartValues[0].equals("Gradient")) {
                            // Lower layers of a gradient slice use both colours one step darker.
                            if (depth == 1) {
                                g2.setPaint(setGradient(slice[series][i], ht.get(new Integer(i))));
                            } else {
                                Object[] values1 = (Object[]) (((Object[]) ht.get(new Integer(i))).clone());
                                values1[1] = ((Color) (values1[1])).darker();
                                values1[2] = ((Color) (values1[2])).darker();
                                g2.setPaint(setGradient(slice[series][i], values1));
                            }
                            g2.fill(poly);
                            g2.draw(poly);
                        } else if (chartValues[0].equals("Hatching")) {
                            // Hatching and bitmaps are drawn only on a one-layer pie; thicker pies
                            // fall back to the series colour.
                            if (pieDepth == 1 && flag != 0) {
                                Integer integer = (Integer) chartValues[3];
                                GradientChooser.drawHatching(g2, slice[series][i], (Color) chartValues[1], (Color) chartValues[2], integer.intValue());
                            } else {
                                g2.setColor(seriesColor[i % seriesColor.length]);
                                g2.fill(poly);
                            }
                        } else if (chartValues[0].equals("BitMap")) {
                            if (pieDepth == 1 && flag != 0) {
                                setBitMap(g2, slice[series][i], (ImageIcon) chartValues[1], (Integer) chartValues[2]);
                                g2.setColor(Color.black);
                                g2.draw(poly);
                            } else {
                                g2.setColor(seriesColor[i % seriesColor.length]);
                                g2.fill(poly);
                            }
                        }
                    } else {
                        if (depth == 1) {
                            g2.setColor(seriesColor[i % seriesColor.length]);
                        } else {
                            g2.setColor(seriesColor[i % seriesColor.length].darker());
                        }
                        g2.fill(poly);
                        g2.setColor(seriesColor[i % seriesColor.length].darker());
                        g2.draw(poly);
                    }
                    // start is never reset. After each full pass it has grown by the sum of the
                    // extents, 360 degrees, so the next pass repeats the same angles.
                    start += extent;
                }
                if (depth == 1) {
                    for (int i = 0; i < values.length; i++) {

                        FontMetrics smallMetrics = g2.getFontMetrics();

                        double extent = fractions[i] * 360.0;

                        // OUTERARC STANDS FOR A FAKE ARC WITHOUT GAP //

                        Arc2D.Double outerArc = new Arc2D.Double(x, y + depth,
                                diameter - 2 * pieGapValue, diameter - 2 * pieGapValue,
                                start, (start + extent) - start, Arc2D.PIE);

                        // Labels sit on a circle through the slice's middle angle: position 0 just
                        // outside the pie, half a font ascent beyond its edge, and position 1 at
                        // about half the radius.
                        double newInset = (outerArc).getAngleStart() + (outerArc).getAngleExtent() / 2;

                        RectangularShape labelBound = new Ellipse2D.Double(x - smallMetrics.getAscent() / 2,
                                y - smallMetrics.getAscent() / 2, (diameter) + smallMetrics.getAscent(), (diameter) + smallMetrics.getAscent());

                        double xAxis = 0;
                        double yAxis = 0;
                        if (storePosition == 0) {
                            xAxis = labelBound.getX() + labelBound.getWidth() / 2 + (labelBound.getHeight() / 2) * Math.cos(Math.toRadians(newInset));
                            yAxis = labelBound.getY() + (labelBound.getHeight()) / 2 - (labelBound.getHeight() / 2) * Math.sin(Math.toRadians(newInset));
                        } else if (storePosition == 1) {
                            xAxis = labelBound.getX() + labelBound.getWidth() / 2 + (labelBound.getHeight() / 4) * Math.cos(Math.toRadians(newInset));
                            yAxis = labelBound.getY() + (labelBound.getHeight()) / 2 - (labelBound.getHeight() / 4) * Math.sin(Math.toRadians(newInset));
                        }

                        // Only one kind of text is drawn: the value takes precedence, then the
                        // percentage, then the label. With the key, the square goes first and the
                        // text moves right past it.
                        if (showValue) {
                            FontRenderContext frc = g2.getFontRenderContext();
                            RectangularShape rec = g2.getFont().getStringBounds(String.valueOf((int) (data[series + 1][i])), frc);
                            double labelX = xAxis - (smallMetrics.stringWidth(String.valueOf((int) (data[series + 1][i])))) / 2;
                            double labelY = yAxis + rec.getHeight() / 4;
                            if (showLegendKey) {
                                legendKey = new Rectangle2D.Double(labelX, labelY - (smallMetrics.getAscent() * 5) / 8, smallMetrics.getAscent() / 2, smallMetrics.getAscent() / 2);
                                labelX += smallMetrics.getAscent() * 3 / 4 + 2;
                            }
                            drawValues(g, labelX, labelY, String.valueOf((int) (data[series + 1][i])));
                        } else if (showPercentage) {
                            FontRenderContext frc = g2.getFontRenderContext();
                            RectangularShape rec = g2.getFont().getStringBounds((int) (percentArray[series + 1][i]) + "%", frc);
                            double labelX = xAxis - (smallMetrics.stringWidth((int) (percentArray[series + 1][i]) + "%")) / 2;
                            double labelY = yAxis + rec.getHeight() / 4;
                            if (showLegendKey) {
                                legendKey = new Rectangle2D.Double(labelX, labelY - (smallMetrics.getAscent() * 5) / 8, smallMetrics.getAscent() / 2, smallMetrics.getAscent() / 2);
                                labelX += smallMetrics.getAscent() * 3 / 4 + 2;
                            }
                            drawValues(g, labelX, labelY, (int) (percentArray[series + 1][i]) + "%");
                        } else if (showLabel) {
                            String tempString = null;
                            if (autoLabel) {
                                tempString = getSeriesTitle(i);
                            } else {
                                tempString = getDataLabels(series, i) != null ? getDataLabels(series, i) : "";
                            }
                            FontRenderContext frc = g2.getFontRenderContext();
                            RectangularShape rec = g2.getFont().getStringBounds(tempString, frc);
                            double labelX = xAxis - (smallMetrics.stringWidth(tempString)) / 2;
                            double labelY = yAxis + rec.getHeight() / 4;
                            if (showLegendKey) {
                                legendKey = new Rectangle2D.Double(labelX, labelY - (smallMetrics.getAscent() * 5) / 8, smallMetrics.getAscent() / 2, smallMetrics.getAscent() / 2);
                                labelX += smallMetrics.getAscent() * 3 / 4 + 2;
                            }
                            drawValues(g, labelX, labelY, tempString);
                        }

                        if (ht.containsKey(new Integer(i))) {
                            setChartFill((Object[]) ht.get(new Integer(i)), g2, legendKey);
                        } else {
                            g2.setColor(seriesColor[i % seriesColor.length]);

                            g2.fill(legendKey);
                            g2.setColor(Color.black);
                            g2.draw(legendKey);
                        }
                        start += extent;

                    }
                }
            }

//Add class labels
            g2.setPaint(getAxisLabelColor());
            g2.setFont(getAxisLabelFont());
            // The category name is centred under the pie, below its lower edge and its depth.
            g2.drawString(axisLabel[series], (float) (cellX + cellSize.getWidth() / 2 - halfLabelWidth),
                    (float) (cellY + cellSize.getHeight() / 2 + (diameter / 2) + pieDepth / 2 + labelHeight / 4 + (float) (fm.getHeight())));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected void drawRadarChart(Graphics g) {

        double xe;
        double ye;

        Dimension d = this.getSize();
        Graphics2D g2d = (Graphics2D) g;


        // draw grid fan
        originX = d.width / 2;
        originY = d.height / 2;

        double[][] data = this.data;
        // angles are kept in degrees and converted for the trigonometric functions
        double degree = 90.0;
        double xp1, yp1;
        xp1 = yp1 = 0.0;

        double radialMax = 0.0;
        double radialMin = 0.0;
        // 360 / (data.length - 1) is integer division, so 7 spokes give steps of 51. On the last
        // spoke the step is replaced by degree - 90, so the sweep ends exactly back at 90; with 7
        // spokes that final step is 54.
        double radialInc = 360 / (data.length - 1);

        int sides = 3;
        int nPoints = sides;
        int[] xPoints = new int[nPoints];
        int[] yPoints = new int[nPoints];
        int axisStep = 1;
        int stepSize;
        int yMax;
        int yMin;
        int yChange = 0;
        int axisIndex;
        FontRenderContext frc = new FontRenderContext(new AffineTransform(), true, true);
        Rectangle2D r2D = g.getFont().getStringBounds("" + getSeriesMax(), frc);
        int labelHt = (int) r2D.getHeight();
        Rectangle2D labelLHt;
        int labelwidth = 0;
        for (int i = 0; i < data[0].length; i++) {
            for (int j = 1; j < data.length; j++) {

                if (radialMax < data[j][i])
                    radialMax = data[j][i];
                if (radialMin > data[j][i])
                    radialMin = data[j][i];


                String axisLabel;
                int labelwidth1;
                // to handle the displaying of long categories
                if (vs.getAxisLabel(j - 1).length() > 9) {
                    axisLabel = vs.getAxisLabel(j - 1).substring(0, 8);
                    labelLHt = g.getFont().getStringBounds(axisLabel, frc);
                    labelwidth1 = (int) labelLHt.getWidth();
                } else {
                    labelLHt = g.getFont().getStringBounds(vs.getAxisLabel(j - 1), frc);
                    labelwidth1 = (int) labelLHt.getWidth();
                }
                if (labelwidth1 > labelwidth) {
                    labelwidth = labelwidth1;
                }
            }

        }
        double diameter;
        // The narrower dimension limits the chart: it loses twice the widest label, or twice the
        // label height, plus 35 pixels.
        if (originX < originY)
            diameter = d.width - 2 * labelwidth - 35;
        else
            diameter = d.height - 2 * labelHt - 35;
        double topLeftX = originX - diameter / 2;
        double topLeftY = originY - diameter / 2;
        double range = radialMax + Math.abs(radialMin);
        if (vs.getAutoStep()) {
            // The automatic step tries 1 to 5, then alternately doubles and multiplies by five
            // (10, 50, 100, 500 and so on) until five steps cover the range. A range of 300 gives
            // a step of 100.
            while (!(range <= axisStep * 5)) {

                if (axisStep < 5) {
                    axisStep++;
                } else {
                    axisStep = axisStep * 2;
                    if (range <= axisStep * 5)
                        break;
                    else
                        axisStep = axisStep * 5;
                }


            }
            // (int) binds to radialMax, so this is integer division; the next test rounds yMax up,
            // and the one below rounds yMin down, to whole steps.
            yMax = (int) radialMax / axisStep;
            yMin = (int) radialMin / axisStep;
            if (radialMax / axisStep > yMax)
                yMax++;
            if (radialMin < 0) {
                if (radialMin / axisStep < yMin)
                    yMin--;
                yChange = yMin * axisStep;

            }
        } else {

            axisStep = vs.getYAxisStepValue();

            yMax = (int) radialMax / axisStep;
            yMin = (int) radialMin / axisStep;

            if (radialMax / axisStep > yMax)
                yMax++;

            if (radialMin < 0) {
                if (radialMin / axisStep < yMin)
                    yMin--;
                yChange = yMin * axisStep;

            }

        }

        // axisIndex rings in all; stepSize is the pixel distance between scale labels along the
        // upward axis.
        axisIndex = yMax - yMin;
        stepSize = (int) ((originY - topLeftY) / axisIndex);
        int yCount;
        yCount = yChange;
        g2d.setColor(vs.getGridColor());
        for (int i = 0; i < axisIndex; i++) {
            yCount = yCount + axisStep;
            for (int j = 1; j < data.length; j++) {
                GeneralPath grid = new GeneralPath();
                xe = Math.round(originX + ((double) (yCount - yChange) / axisIndex / axisStep) * Math.cos(Math.toRadians(degree)) * (originX - topLeftX));
                ye = Math.round(originY - ((double) (yCount - yChange) / axisIndex / axisStep) * Math.sin(Math.toRadians(degree)) * (originY - topLeftY));
                // Each ring is drawn as straight segments from spoke to spoke, so the rings are
                // polygons; the outermost one is drawn even with the grid turned off.
                if (j == data.length - 1)
                    radialInc = radialInc + (degree - radialInc - 90);
                degree -= radialInc;
                if (degree <= 0) {
                    degree += 360;
                }
                xp1 = Math.round(originX + ((double) (yCount - yChange) / axisIndex / axisStep) * Math.cos(Math.toRadians(degree)) * (originX - topLeftX));
                yp1 = Math.round(originY - ((double) (yCount - yChange) / axisIndex / axisStep) * Math.sin(Math.toRadians(degree)) * (originY - topLeftY));

                Line2D line = new Line2D.Double(xe, ye, xp1, yp1);
                grid.append(line, true);
                if (vs.getShowGrid() || i == axisIndex - 1) {

                    Stroke old = g2d.getStroke();
                    this.setGridStyle(g);

                    g2d.draw(grid);
                    g2d.setStroke(old);
                }

            }

            radialInc = 360 / (data.length - 1);

        }


        for (int i = 0; i < data[0].length; i++) {
            radarShape[i] = new Area();

            for (int j = 1; j < data.length; j++) {

                xPoints[0] = originX;

                yPoints[0] = originY;
                xe = Math.round(originX + ((double) (data[j][i] - yChange) / axisIndex / axisStep) * Math.cos(Math.toRadians(degree)) * (originX - topLeftX));
                ye = Math.round(originY - ((double) (data[j][i] - yChange) / axisIndex / axisStep) * Math.sin(Math.toRadians(degree)) * (originY - topLeftY));

                xPoints[1] = (int) xe;
                yPoints[1] = (int) ye;

                if (j == data.length - 1)
                    radialInc = radialInc + (degree - radialInc - 90);

                degree -= radialInc;
                if (degree <= 0) {
                    degree += 360;
                }
                if (j == data.length - 1) {
                    xp1 = Math.round(originX + ((double) (data[1][i] - yChange) / axisIndex / axisStep) * Math.cos(Math.toRadians(degree)) * (originX - topLeftX));
                    yp1 = Math.round(originY - ((double) (data[1][i] - yChange) / axisIndex / axisStep) * Math.sin(Math.toRadians(degree)) * (originY - topLeftY));

                } else {
                    xp1 = Math.round(originX + ((double) (data[j + 1][i] - yChange) / axisIndex / axisStep) * Math.cos(Math.toRadians(degree)) * (originX - topLeftX));
                    yp1 = Math.round(originY - ((double) (data[j + 1][i] - yChange) / axisIndex / axisStep) * Math.sin(Math.toRadians(degree)) * (originY - topLeftY));

                }
                xPoints[2] = (int) xp1;
                yPoints[2] = (int) yp1;

                // A vertex exactly at screen (0, 0) collapses the triangle onto the centre.
                if (xPoints[1] == 0 && yPoints[1] == 0) {
                    xPoints[1] = originX;

                    yPoints[1] = originY;
                    xPoints[2] = originX;

                    yPoints[2] = originY;

                }

                // Each triangle joins the centre, this spoke's point and the next spoke's point,
                // wrapping back to spoke 1; their union in radarShape is the series outline.
                radarArea[j][i] = new Polygon(xPoints, yPoints, sides);


                Area a = new Area(radarArea[j][i]);
                radarShape[i].add(a);
                if (fillRadar) {
                    if (ht.containsKey(new Integer(i))) {
                        setChartFill((Object[]) ht.get(new Integer(i)), g2d, radarArea[j][i]);
                    } else {
                        g2d.setColor(seriesColor[i % seriesColor.length]);
                        g2d.fill(radarArea[j][i]);
                    }
                } else {
                    g2d.setColor(seriesColor[i % seriesColor.length]);
                    g2d.draw(radarArea[j][i]);

                }

                Image symImage = seriesImage[i];
                // Symbols and images are drawn only on outline radars.
                if (symImage != null & !fillRadar) {
                    g2d.drawImage(symImage, xPoints[1] - symImage.getWidth(this) / 2, yPoints[1] - symImage.getHeight(this) / 2, this);
                } else if (showSymbol & !fillRadar) {
                    g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
                    drawSymbol(g, i, xPoints[1] - 5, yPoints[1] - 5, 10, 10, seriesColor[i % seriesColor.length]);

                }

                if (showValue) {
                    g.setColor(foregroundColor);
                    g.drawString(String.valueOf((int) data[j][i]), (int) (xPoints[1]), (int) (yPoints[1]));
                }


            }

            // The angle restarts at the top for each series.
            degree = 90.0;
            radialInc = 360 / (data.length - 1);
        }

        //draw axis
        g2d.setColor(vs.getGridColor());
        for (int i = 1; i < data.length; i++) {

            GeneralPath spoke = new GeneralPath();

            xe = Math.round((originX + Math.cos(Math.toRadians(degree)) * (originX - topLeftX)));
            ye = Math.round((originY - Math.sin(Math.toRadians(degree)) * (originY - topLeftY)));

            // Labels are placed at 1.1 times the radius. On the left half they end at that point,
            // and on the lower half they drop by a quarter of their height.
            double ypos = 1.1 * Math.sin(Math.toRadians(degree)) * (originY - topLeftY);
            double xpos = 1.1 * Math.cos(Math.toRadians(degree)) * (originX - topLeftX);

            Line2D line = new Line2D.Double(originX, originY, xe, ye);

            spoke.append(line, false);

            g2d.draw(spoke);

            int cllXpos = (int) Math.round(originX + xpos);
            int cllYpos = (int) Math.round(originY - ypos);

            g2d.setFont(getAxisLabelFont());

            if (degree > 180 && degree < 360)
                cllYpos = (int) (cllYpos + g.getFont().getStringBounds(vs.getAxisLabel(i - 1), frc).getHeight() / 4);

            if (vs.getAxisLabel(i - 1).length() > 9) {
                if (degree > 90 && degree < 270)
                    cllXpos = (int) (cllXpos - g.getFont().getStringBounds(vs.getAxisLabel(i - 1).substring(0, 8), frc).getWidth());

                g2d.drawString(vs.getAxisLabel(i - 1).substring(0, 8), cllXpos, cllYpos);

            } else {
                if (degree > 90 && degree < 270)
                    cllXpos = (int) (cllXpos - g.getFont().getStringBounds(vs.getAxisLabel(i - 1), frc).getWidth());

                g2d.drawString(vs.getAxisLabel(i - 1), cllXpos, cllYpos);
            }

            degree -= radialInc;
            if (degree <= 0) {
                degree += 360;
            }
        }

        /* draw axis scale */
        int tempX, tempY;
        tempX = originX;
        tempY = originY;
        g2d.setColor(vs.getYAxisScaleColor());
        yCount = yChange;

        // Scale labels run from the lowest ring value upward, one per step above the centre.
        for (int i = 0; i <= axisIndex; i++) {
            g.drawString(String.valueOf(yCount), tempX + 8, tempY + 5);
            yCount = yCount + axisStep;
            tempY = tempY - stepSize;
        }

    }



    protected void drawStockChart(Graphics g) {
        // Draws the stock chart after the trend line: for each point a high-low bar, with open and
        // close shown as side ticks or, in candle mode, as a body between them. Points sit at
        // slots 0, 100, 200 scaled across the width, with a divisor one above the last slot.
        int spacing;
        int bar_width = 5;
        int i;
        int distance = 5;
        int graphwidth = 0;
        int x_margin = 5;
        int last_xvalue = 1;
        int first_xvalue = 0;
        int first_yvalue = 1;
        int max_yvalue = Integer.MAX_VALUE;
        int last_yvalue = 1;
        GeneralPath gp = null;
        stockTips = new String[highData.length];
        int[] xVal = new int[highData.length];
        int[] highVal = new int[highData.length];
        int[] lowVal = new int[lowData.length];
        int[] openVal = new int[openData.length];
        int[] closeVal = new int[closeData.length];




        // max_yvalue ends as the lowest low and last_yvalue as the highest high, and both are
        // copied into stkMin and stkMax.
        for (i = 0; i < highData.length; i++) { //create x and y values
            xVal[i] = i * 100;
            highVal[i] = (int) highData[i];
            lowVal[i] = (int) lowData[i];
            openVal[i] = (int) openData[i];
            closeVal[i] = (int) closeData[i];
            stkMin = max_yvalue = Math.min(max_yvalue, lowVal[i]);
            stkMax = last_yvalue = Math.max(last_yvalue, highVal[i]);
        }
        // With automatic ranges off, the shared minValue and maxValue bound the prices instead.
        if (!autoMinMax) {
            stkMin = max_yvalue = minValue;
            stkMax = last_yvalue = maxValue;
        }
        // Adds one thirtieth, rounded up, as headroom: a top of 90 becomes 93.
        int increment = (int) (Math.ceil(last_yvalue / 30.0F));
        last_yvalue = last_yvalue + increment;
        stkMax = last_yvalue;
        // The trend line is drawn before the bars, so they cover it.
        this.drawVolume(g, trendLine, 0);

        // Calculate the largest of the x values.
        last_xvalue = Math.max(last_xvalue, xVal[highData.length - 1]);
        Dimension d = this.getSize();
        Graphics2D g2d = (Graphics2D) g;
        g2d.setStroke(new BasicStroke(1f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
        // Candle mode narrows the high-low bar to a 1-pixel wick.
        if (stockCandle) {
            bar_width = 1;
        }


        int horizontal_range = d.width - (2 * x_margin) - bar_width;
        int vertical_range = d.height - (2 * first_yvalue);


        //Given the largest x and y values select a suitable origin.

        int origin_x = distance + (0 - first_xvalue) * horizontal_range / (last_xvalue - first_xvalue);
        int origin_y = graphwidth + last_yvalue * vertical_range / (last_yvalue - max_yvalue);


        for (i = 0; i < highData.length; i++) {
            last_xvalue++;
            double x = distance + (xVal[i] - first_xvalue) * horizontal_range / (last_xvalue - first_xvalue);

            spacing = bar_width;
            double y = Math.min(origin_y, graphwidth + (last_yvalue - highVal[i]) * vertical_range / (last_yvalue - max_yvalue));
            double x_width = spacing;
            double y_width = (graphwidth + (last_yvalue - lowVal[i]) * vertical_range / (last_yvalue - max_yvalue)) -
                    y;


            Rectangle2D chartBar = new Rectangle2D.Double(x, y, x_width, y_width);
            g2d.setColor(seriesColor[0]);
            g2d.fill(chartBar);
            g2d.setColor(Color.black);
            gp = new GeneralPath();

            if (stockCandle) {
                Rectangle2D candleCircle = null;

                // When the price fell (open above close), the body is filled in the series colour;
                // otherwise it is only outlined.
                if (openVal[i] > closeVal[i]) {


                    Rectangle2D open = new Rectangle2D.Double(((int) x - 5),
                            (graphwidth + (last_yvalue - openVal[i]) * vertical_range / (last_yvalue - max_yvalue)),
                            10, (graphwidth + (last_yvalue - closeVal[i]) * vertical_range / (last_yvalue - max_yvalue))
                            - (graphwidth + (last_yvalue - openVal[i]) * vertical_range / (last_yvalue - max_yvalue)));
                    g2d.setColor(seriesColor[0]);

                    g2d.fill(open);
                    g2d.setColor(Color.black);
                    g2d.draw(open);
                    candleCircle = open;


                } else {

                    Rectangle2D close = new Rectangle2D.Double(((int) x - 5),
                            graphwidth + (last_yvalue - closeVal[i]) * vertical_range / (last_yvalue - max_yvalue),
                            10, (graphwidth + (last_yvalue - openVal[i]) * vertical_range / (last_yvalue - max_yvalue))
                            - (graphwidth + (last_yvalue - closeVal[i]) * vertical_range / (last_yvalue - max_yvalue)));

                    g2d.draw(close);
                    candleCircle = close;

                }
                gp.append(candleCircle, false);


            } else {
                // Without candles, open is a tick to the left of the bar and close a tick to its
                // right.
                g2d.drawLine((int) x, graphwidth + (last_yvalue - openVal[i]) * vertical_range / (last_yvalue - max_yvalue), (int) x - 5,
                        graphwidth + (last_yvalue - openVal[i]) * vertical_range / (last_yvalue - max_yvalue));
                g2d.drawLine(((int) x + bar_width), graphwidth + (last_yvalue - closeVal[i]) * vertical_range / (last_yvalue - max_yvalue),
                        (((int) x + 5) + bar_width), graphwidth + (last_yvalue - closeVal[i]) * vertical_range / (last_yvalue - max_yvalue));

            }

            gp.append(chartBar, false);
            stock[i] = gp;
            // Tooltip detail for this point as HTML paragraphs, which tipOfEntryAt wraps in html
            // tags.
            stockTips[i] = "<p>Open =" + openVal[i] + "<p>" +
                    "Close =" + closeVal[i] + "<p>High = " + highVal[i] +
                    "<p>Low = " + // displays low value in ToolTip
                    lowVal[i];

            last_xvalue--;


        }

    }


    protected void drawSymbol(Graphics g, int series, int startx, int starty, int width, int height, Color c) {
        // Draws a point marker chosen by series modulo 10: outlined square, circle, triangle,
        // diamond, asterisk, vertical bar, horizontal bar, plus, filled square, filled circle.
        // Series 12 therefore gets the triangle.
        switch (series % 10) {
            case 0:
                g.setColor(c);

                g.drawRect(startx, starty, width, height);
                break;

            case 1:
                g.setColor(c);

                g.drawOval(startx, starty, width, height);
                break;

            case 2:
                g.setColor(c);

                g.drawLine((int) (startx + width / 2), starty, startx, starty + height);
                g.drawLine(startx, starty + height, startx + width, starty + height);
                g.drawLine(startx + width, starty + height, (int) (startx + width / 2), starty);
                break;
            case 3:
                g.setColor(c);
                g.drawLine(startx + width / 2, starty, startx + width, starty + height / 2);
                g.drawLine(startx + width, starty + height / 2, startx + width / 2, starty + height);
                g.drawLine(startx + width / 2, starty + height, startx, starty + height / 2);
                g.drawLine(startx, starty + height / 2, startx + width / 2, starty);
                break;
            case 4:
                g.setColor(c);
                g.drawLine(startx + width / 2, starty, startx + width / 2, starty + height);
                g.drawLine(startx, starty + height / 2, startx + width, starty + height / 2);
                g.drawLine((int) (startx + 0.15 * width), (int) (starty + 0.15 * height), (int) (startx + 0.85 * width), (int) (starty + 0.85 * height));
                g.drawLine((int) (startx + width - 0.15 * width), (int) (starty + 0.15 * height), (int) (startx + 0.15 * width), (int) (starty + height - 0.15 * height));
                break;
            case 5:
                g.setColor(c);
                g.drawLine(startx + width / 2, starty, startx + width / 2, starty + height);
                break;
            case 6:
                g.setColor(c);
                g.drawLine(startx, starty + height / 2, startx + width, starty + height / 2);
                break;
            case 7:
                g.setColor(c);
                g.drawLine(startx + width / 2, starty, startx + width / 2, starty + height);
                g.drawLine(startx, starty + height / 2, startx + width, starty + height / 2);
                break;
            case 8:
                g.setColor(c);

                g.fillRect(startx, starty, width, height);
                break;
            case 9:
                g.setColor(c);

                g.fillOval(startx, starty, width, height);
                break;
        }

    }

    protected void drawValues(Graphics g, double x, double y, String msg) {
        Graphics2D g2d = (Graphics2D) g;
        // All value and label text passes through here and is painted in foregroundColor.
        g2d.setPaint(foregroundColor);
        g2d.drawString(msg, (float) x, (float) y);
        return;
    }

    protected void drawVolume(Graphics g, double trendPnts[], int series) {

        int i, x, y;
        int maxY = (int) stkMax;
        int minY = (int) stkMin;

        GeneralPath gp = new GeneralPath();
        Graphics2D g2d = (Graphics2D) g;
        g2d.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));

        gp.moveTo(0, (int) (maxY - trendPnts[0]) *
                (getHeight() - 2) / (maxY - minY));
        g2d.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));

        for (i = 1; i < trendPnts.length; i++) {
            x = (getWidth() / ((trendPnts.length) - 1)) * i;

            y = ((int) (maxY - trendPnts[i]) * (getHeight() - 2)) / (maxY - minY);
            gp.lineTo(x, y);


        }

        g2d.setColor(seriesColor[series]);
        if (showLine)
            g2d.draw(gp);

    } // highlight check matrix


  // ----------------------------------------------------------------
  // Draws one XY line series using Java2D
  // --------------------------------------------------------------  
  protected void drawXYGraph(Graphics g, double[] xArray, double[] yArray, int series) {
    // Points are joined in data order, so unsorted X values make the line double back.
    GeneralPath nextLine = new GeneralPath();
    Graphics2D g2 = (Graphics2D) g;

    Image image = seriesImage[series];

    // Use custom stroke to thickly draw lines
    g2.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
    // Coordinates are truncated to int before scaling.
    int x1 = xChartToScreen((int) xArray[0]); // Handle vertex 1
    int y1 = yChartToScreen((int) yArray[0]);

    nextLine.moveTo(x1, y1);

    if (image != null) { // Draw the series image at the point

      g2.drawImage(image, x1 - image.getWidth(this) / 2, y1 - image.getHeight(this) / 2, this);
    }
    else if (showSymbol) { // paint the default symbol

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

    // With showValue the Y value is written at the point, with showLabel the X value; both can
    // appear at once.
    for (int i = 0; i < yArray.length; i++) { // Values and labels at each point
      x1val = xChartToScreen((int) xArray[i]);
      y1val = yChartToScreen((int) yArray[i]);
      fm = g2.getFontMetrics();
      if (showValue) { // Display the value, with the key if requested
        setStringSizeAndPos(g, String.valueOf((int) yArray[i]), 0); // String start position
        // Decide what color the String should be - this can be reset
        g2.setColor(getForegroundColor());
        if (showLegendKey) {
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
          g2.drawString(String.valueOf((int) xArray[i]), x1val - fm.stringWidth(String.valueOf((int) xArray[i])) / 2, y1val);

        }
      }

    }
    // Stored for hit testing; mouseClicked, tipOfEntryAt and xymin walk its segments to find
    // vertices.
    scatter[series] = nextLine; // Store the series path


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

    if (showLine) { // Only draw line if requested
      g2.draw(nextLine);
    }
  }

  public void editData(MouseEvent eve, int r, int c) {
    // Opens an editor on data row r + 1, series c, at the click point, sized at 8 pixels per
    // character of the current value. For bubbles the editor shows the size and targets row (r +
    // 1) * 2, so r = 0 edits row 2. actionPerformed writes the entered value back.
    if (exists) {
      this.remove(dataField);
      exists = false;
    }
    if (!exists) {
      int length = String.valueOf(data[r + 1][c]).length();

      dataField = new JTextField(15);
      dataField.addActionListener(this);
      dataField.setBounds(eve.getX(), eve.getY(), length * 8, 20);
      dataField.setFont(new Font("Dialog", Font.PLAIN, 10));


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
    // Rotation is 30 degrees about a point near the centre, and the colour is black at alpha 25 of
    // 255, so the text shows only faintly over the chart.
    int w = getWidth();

    int s; // Size of font to use
    if (h > w) {
      s = w / 10;
    }
    else {
      s = h / 10;
    }
    double alpha = 30; // rotation angle in degrees    
    String dispString = new String("Evaluation Version");
    Graphics2D g2 = (Graphics2D) g; // Get the graphics2D
    g2.setColor(new Color(0, 0, 0, 25)); // Set color to very light gray
    g2.setFont(new Font("Dialog", Font.BOLD, s));
    FontMetrics fontMetrics = g2.getFontMetrics(); // get metrics from g
    int hei = fontMetrics.getHeight(); // Height of text
    int wid = fontMetrics.stringWidth(dispString); // Width of text

    AffineTransform pre = g2.getTransform(); // Save previopus full transform
    g2.transform(AffineTransform.getTranslateInstance(w / 2 - ((wid / 10) * Math.cos(Math.toRadians(alpha))), (h / 2 + ((hei / 4) * Math.sin(Math.toRadians(alpha))))));
    g2.transform(AffineTransform.getRotateInstance(-alpha / 180 * Math.PI)); // Perform the rotation about the specified point
    g2.drawString(dispString, -(wid / 2), hei / 2);
    g2.setTransform(pre);
  }


  private void fillStockData() {
    // Rows 1 to 5 map to high, low, open, close and trend. Missing rows leave zeros, and rows
    // after 5 are ignored.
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
        // Every value but the last gets a trailing comma, so a series of 1.0 and 2.0 becomes
        // 1.0,2.0.
        for (r = 0; r < scatterXData[c].length - 1; r++) {
          result[0][c] = result[0][c] + scatterXData[c][r] + ",";
          result[1][c] = result[1][c] + scatterYData[c][r] + ",";
        }
        result[0][c] = result[0][c] + scatterXData[c][r];
        result[1][c] = result[1][c] + scatterYData[c][r];
      }
      return result;
    }
    else {
      return model;

    }
  }

  public double getDataAt(int r, int c) {
    // r is the data row, which is the category index plus 1, and c the series.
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
    // Pie charts report storePosition, the last position they accepted.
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

      // Vertical bars: the group width less two gaps, divided into series + 1 slots; a 200-pixel
      // group with 3-pixel gaps and 3 series gives 194 / 4 = 48. Any exception, such as piece not
      // yet being set before the first paint, gives 1.
      try {
        maxVBarWidth = (piece.width - this.VseriesGap * 2) / (data[1].length + 1);
      }
      catch (Exception e) {
        return 1;
      }
    }
    else if (chartType == 4) {
      try {
        // Horizontal bars do the same with the group height.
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

        // Half the group width left after series + 1 bars: 200 - 25 * 4 = 100 gives 50.
        int control = 1; // Must never be less than 1
        try {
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
    // Returns the largest gap among the series, or 0 when there are none.
    int result = 0;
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
      Object[] chartValues = (Object[]) ht.get(new Integer(series));

      // The entry's second and third elements become the two colours of a 2-pixel gradient.
      return new GradientPaint(0, 0, (Color) chartValues[1], 2, 2, (Color) chartValues[2]);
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
    // Runs calculateMinMax on every call, so each coordinate conversion rescans all the data
    // before picking the range for chartType.
    calculateMinMax();
    if (chartType == 3) {
      return areaGraphMaxValue;
    }
    else if (chartType == 5) {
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
    // Same dispatch as getSeriesMax, including the full recalculation.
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
    // Indices past the titles give null.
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

    // Worked example with automatic steps: max 93, min -15, text height 16 and 300 pixels. The
    // range 108 fails at 1, 2 and 5 and passes at 10 (108 / 10 * 16 = 172.8). segments = 9,
    // rounded up to 10; bases = -1, pushed to -2; the result {12, -20, 10} gives a scale from -20
    // to 100.
    double max = getSeriesMax(); // Actual maxValue
    double min = getSeriesMin();
    int start = 0; // Start value, the step line at or below min

    int actStep = 1;
    FontRenderContext frc = new FontRenderContext(new AffineTransform(), true, true);

    // The height of the maximum's text is the least spacing allowed between lines.
    int h = (int) g.getFont().getStringBounds(String.valueOf(max), frc).getHeight(); // Minimum space between lines  
    double range = max + Math.abs(min);
    if (vs.getAutoStep()) { // If the step should be set do this an try it on
      actStep = 1;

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


    if (max / actStep > segments) {
      segments++; // after the rounded up max
    }
    // The cast truncates toward zero, so -3.5 becomes -3. It is pushed down to -4 so that the
    // lowest line sits at or below min. A positive min starts the scale at the step below it.
    if (min < 0) { // This will make space for negatives - use it for start
      if ((min / actStep) < bases) {
        bases--;
      }
    }
    start = bases * actStep; // For each increment must start one lower eg -1 = -100/+0

    return new int[] { segments - bases, start, actStep }; // Number of step lines, start value and step
  }


  public boolean getStockCandle() {
    return stockCandle;
  }

  protected float getTickValue(float y)
  {
    // Converts a pixel row back to a value, with y = 0 at the top of the range and getHeight() - 1
    // at the bottom; on a 201-pixel panel with a range of 0 to 100, row 50 gives 75.
    int upperLimit, lowerLimit;
    if (chartType == 5) {
      upperLimit = (int) stkMax;
      lowerLimit = (int) stkMin;
    }
    else {
      upperLimit = maxValue;
      lowerLimit = minValue;
    }
    return upperLimit - y * (upperLimit - lowerLimit) / (getHeight() - 1);
  }

  public String getToolTipText(MouseEvent event) {
    // Returns null when no shape is under the pointer, which hides the tooltip; the repaint erases
    // any slice outline that highlightSlice drew.
    if (seriesTips != null) {
      String s = tipOfEntryAt(event);
      if (s != null) {
        return s;
      }
      repaint();
    }
    return null;
  }

  protected double[] getValueBounds() {
    // Scans category rows 1 onward across all series and returns {min, max}.
    double[] bounds = new double[2];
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
    // Bubble charts keep their own X range; every other type reports the scatter range.
    if (chartType == 9) {
      return bubbleXMaxValue;
    }
    else {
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
    // Bubble charts keep their own Y range; the other types report maxValue.
    if (chartType == 9) {
      return bubbleYMaxValue;
    }
    else {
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

    // Draws straight onto the component's Graphics outside the paint cycle, so the outline lasts
    // only until the next repaint; the Graphics obtained here is disposed at the end.
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                       RenderingHints.VALUE_ANTIALIAS_ON);
    g.setRenderingHint(RenderingHints.KEY_RENDERING,
                       RenderingHints.VALUE_RENDER_QUALITY);
    g.setStroke(new BasicStroke((float) 1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));

    g.setColor(pieHighlightColor);
    g.draw(slice[i][slIndex]);
    g.dispose();
  }

  public boolean isFillRadar() {
    return fillRadar;
  }

  public boolean isLast(double[] values, int g) {
    // True when g is past the last element or no element from g onward is positive.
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
    // True when no element after index is positive.
    boolean result = true;
    for (int i = index + 1; i < values.length; i++) { // Check rest of array for stuff above this
      if (values[i] > 0) {
        result = false;
      }
    }
    return result;
  }


  protected int min(MouseEvent event, int row) { // So we can get the nearest point on a line
    // Finds the vertex of the given row nearest the pointer by horizontal distance only; on a tie
    // the higher index wins. The bound uses pointStore[0].length, so every row is taken to be that
    // long.
    int result = 0;
    double value = 99999; // The lowest
    Point2D point = new Point2D.Double(event.getX(), event.getY());

    for (int i = 0; i < pointStore[0].length; i++) {
      value = Math.min(value, Math.abs(point.getX() - pointStore[row][i].getX()));
    }
    for (int i = 0; i < pointStore[0].length; i++) {
      double x = pointStore[row][i].getX();
      if (Math.abs(point.getX() - x) == value) {
        result = i;
      }
    }
    return result;
  }

    protected double[] min(double [] doubles){
        // Returns {min, max} of the array; the array needs at least one element.
        double min=doubles[0];
        double max=doubles[0];
        for(int i=0; i < doubles.length; i++){
            min = Math.min(min, doubles[i]);
            max = Math.max(max, doubles[i]);
        }
        return new double[]{min,max};
    }

    /**
     * Only the first non-null cache in this chain is tested. paintComponent nulls the caches of
     * other chart kinds, so only the shapes of the chart type painted last are matched.
     */
    public void mouseClicked(final MouseEvent me){
        // Any click closes an open editor.
        if (exists) {
            remove(dataField);
            exists=false;
        }
        if(bar != null){
            // row is the category group and col the series. A double left-click with user colours
            // opens the fill dialog for the series; a single click publishes series, index and
            // dataDetails as property changes. break leaves only the series loop, so later groups
            // are still checked.
            for (int row = 0; row < bar.length; row++) {
                for (int col = bar[row].length - 1; col >= 0; col--) {
                    boolean e=false;
                    if(chartType==11){
                        if (ellipse[row][col].contains(me.getPoint())||
                            ellipseLower[row][col].contains(me.getPoint()))
                        e=true;
                    }
                    if (bar[row][col].contains(me.getPoint())|| e) {
                        if (me.getClickCount() == 2 && !autoSeriesColor) {
                            if ( (me.getModifiers() & InputEvent.BUTTON1_MASK)
                                != 0) {
                                showDialog(col);
                            }
                            repaint();
                        } else {
                            vs.pcs.firePropertyChange("_series",null,String.valueOf(col));
                            vs.pcs.firePropertyChange("_index",null,String.valueOf(row));
                            vs.pcs.firePropertyChange("dataDetails",null,dataDetails[row][col]);
                        }
                        break;
                    }
                }
            }
        }
        else if(bar3DArea != null){
            int row=0,col=0;
            // 3D bars are tested starting with the bar painted last, which lies on top: with
            // rotation ≥ 0 from the last group and series, otherwise from the first.
            if(chartType==10){
                // walk the bars from front to back, depending on the rotation
                if (rotation3D<0) {
                    row=0;
                    col=0;
                }else {
                    row=bar3DArea.length-1;
                    col=bar3DArea[0].length-1;
                }
                for(int i=0; i < bar3DArea.length; i++){
                    for(int j=0; j <  bar3DArea[0].length; j++){
                        if(bar3DArea[row][col].contains(me.getPoint())){
                            if(me.getClickCount()==2&&!autoSeriesColor){
                                if ( (me.getModifiers() & InputEvent.BUTTON1_MASK)
                                    != 0) {
                                    showDialog(col);
                                }
                                repaint();
                                return;
                            }
                            vs.pcs.firePropertyChange("_series",null,String.valueOf(col));
                            vs.pcs.firePropertyChange("_index",null,String.valueOf(row));
                            vs.pcs.firePropertyChange("dataDetails",null,dataDetails[row][col]);
                            return;
                        } else {
                            if(rotation3D<0)col++;
                            else col--;
                        }
                    }
                    if (rotation3D<0) col=0;
                    else col=bar3DArea[0].length-1;
                    if(rotation3D<0)row++;
                    else row--;
                }
            }
        }else if(slice!=null){
            for (int row = 0; row < slice.length; row++) {
                for (int col = 0; col < slice[row].length; col++) {
                    if(slice[row][col].contains(me.getPoint())){
                        if (me.getClickCount() == 2 && !autoSeriesColor) {
                            if ( (me.getModifiers() & InputEvent.BUTTON1_MASK)
                                != 0) {
                                showDialog(col);
                            }
                            repaint();
                        } else {
                            vs.pcs.firePropertyChange("_series",null,String.valueOf(col));
                            vs.pcs.firePropertyChange("_index",null,String.valueOf(row));
                            vs.pcs.firePropertyChange("dataDetails",null,dataDetails[row][col]);
                        }
                        return;
                    }
                }
            }
        }else if(area!=null){
            // Stacked areas are tested from the last series down.
            for (int a = area.length - 1; a >= 0; a--) {
                if(area[a].contains(me.getPoint())){
                    if (me.getClickCount() == 2 && !autoSeriesColor) {
                        if ( (me.getModifiers() & InputEvent.BUTTON1_MASK)
                            != 0) {
                            showDialog(a);
                        }
                    }
                    return;
                }
            }
        }else if(simpleArea!=null){
            for (int a = 0; a < simpleArea.length; a++) {
                if(simpleArea[a].contains(me.getPoint())){
                    if (me.getClickCount() == 2 && !autoSeriesColor) {
                        if ( (me.getModifiers() & InputEvent.BUTTON1_MASK)
                            != 0) {
                            showDialog(a);
                        }
                    }
                    return;
                }
            }
        }else if(bubble!=null){
            // Bubbles are tested in reverse drawing order so the bubble painted on top is found
            // first; unlike the other cases, the search continues after a single-click match.
            for(int i=bubble.length-1;i>=0;i--){
                for(int j=bubble[i].length-1;j>=0;j--){
                    if(bubble[i][j].contains(me.getPoint())){
                        if(me.getClickCount()==2&&!autoSeriesColor){
                            if ( (me.getModifiers() & InputEvent.BUTTON1_MASK)
                                != 0) {
                                showDialog(i);
                            }
                            repaint();
                            return;
                        } else {
                            vs.pcs.firePropertyChange("_series",null,String.valueOf(i));
                            vs.pcs.firePropertyChange("_index",null,String.valueOf(j));
                            vs.pcs.firePropertyChange("dataDetails",null,dataDetails[i][j]);
                        }
                    }
                }
            }
        } else if(stock != null && me.getClickCount()==2&&!autoSeriesColor){
            // Stock charts have a single colour, seriesColor[0], and a double-click on any bar
            // picks a new one directly with a colour chooser.
            for(int i=0; i < stock.length; i++){
                if(stock[i].contains(me.getPoint())){
                    Color c=JColorChooser.showDialog(this,"Choose a color for ",seriesColor[0]);
                    if(c!=null){
                        seriesColor[0]=c;
                        repaint();
                    }
                    return;
                }
            }
        } else if(radarArea != null & fillRadar){
            // Radar triangles are clickable only when filled; the search starts with the last
            // series and spoke.
            for(int i=radarArea[0].length-1; i >= 0; i--){
                for(int j=radarArea.length-1; j > 0; j--){
                    if(radarArea[j][i].contains(me.getPoint())){
                        if(me.getClickCount()==2&&!autoSeriesColor){
                            showDialog(i);
                        }
                        return;
                    }
                }
            }
        }else if(scatter != null){
            // A click counts as on a vertex when it falls in a square of 5 + lineWidth pixels
            // centred on it (6 pixels for width 1), or on a segment when it is within 1 pixel of
            // it, the latter only for double-clicks.
            for(int i=0; i < scatter.length; i++){
                PathIterator pi=scatter[i].getPathIterator(null);
                int k=0;
                double[] prev=new double[6];
                while(!pi.isDone()){
                    double[] coord=new double[6];
                    pi.currentSegment(coord);
                    int deviation=5+lineWidth;

                    Point point=new Point((int)coord[0],(int)coord[1]);
                    Rectangle r=new Rectangle((int)point.getX()-
                       deviation/
                           2,
                       (int)point.getY()-
                           deviation/
                       2,deviation,deviation);
                    if
                           (r.contains(me.getPoint())){
                        if(me.getClickCount()==2&&!autoSeriesColor){
                            if ( (me.getModifiers() & InputEvent.BUTTON1_MASK)
                                    != 0) {
                                    showDialog(i);
                            }
                            return;
                        } else {
                            vs.pcs.firePropertyChange("_series",null,String.valueOf(i));
                            vs.pcs.firePropertyChange("_index",null,String.valueOf(k));
                            vs.pcs.firePropertyChange("dataDetails",null,dataDetails[k][i]);
                        }

                    }
                    else if(k!=0) {
                        double d=Line2D.ptSegDist(prev[0],prev[1],coord[0],coord[1],me.getX(),me.getY());
                        if
                            ((d< 1&&me.getClickCount()==2&&!autoSeriesColor)){
                            if ( (me.getModifiers() & InputEvent.BUTTON1_MASK)
                                    != 0) {
                                    showDialog(i);
                            }
                            return;
                        }

                    }
                    prev[0]=coord[0];
                    prev[1]=coord[1];
                    pi.next();
                    k++;
                }
            }
        }else if(line != null){
            for(int i=0; i < line.length; i++){
                PathIterator pi=line[i].getPathIterator(null);
                int k=0;
                double[] prev=new double[6];

                while(!pi.isDone()){
                    double[] coord=new double[6];
                    pi.currentSegment(coord);
                    int deviation=5+lineWidth;
                    Point point=new Point((int)coord[0],(int)coord[1]);
                    Rectangle r=new Rectangle((int)point.getX()-
                       deviation/
                           2,
                       (int)point.getY()-
                           deviation/
                       2,deviation,deviation);
                    if
                           (r.contains(me.getPoint())){
                        if(me.getClickCount()==2&&!autoSeriesColor){
                            if ( (me.getModifiers() & InputEvent.BUTTON1_MASK)
                                    != 0) {
                                    showDialog(i);
                            }
                            repaint();
                            return;
                        } else {
                            vs.pcs.firePropertyChange("_series",null,String.valueOf(i));
                            vs.pcs.firePropertyChange("_index",null,String.valueOf(k));
                            vs.pcs.firePropertyChange("dataDetails",null,dataDetails[k][i]);
                        }

                    }
                    else if(k!=0) {
                        double d=Line2D.ptSegDist(prev[0],prev[1],coord[0],coord[1],me.getX(),me.getY());
                        if
                            ((d< 1&&me.getClickCount()==2&&!autoSeriesColor)){
                            if ( (me.getModifiers() & InputEvent.BUTTON1_MASK)
                                    != 0) {
                                    showDialog(i);
                            }
                            repaint();
                            return;
                        }

                    }
                    prev[0]=coord[0];
                    prev[1]=coord[1];
                    pi.next();
                    k++;
                }
            }
        }
    }

    /**
     * Dragging turns only the 3D bar chart. A drag across the full panel width or height changes
     * the angle by 180 degrees. For example, on a 360 px wide panel, moving 36 px left adds 18 to
     * rotation3D. oldX and oldY are advanced by the part of the move that was applied, so the
     * fraction of a degree left over carries into the next event.
     */
    public void mouseDragged(MouseEvent me) {
        if(bar3DArea!=null){
            double x=me.getPoint().getX();
            double y=me.getPoint().getY();
            double w=getSize().width;
            double h=getSize().height;
            double dx=rotation3D + (oldX-x)*180/w;
            double dy=elevation3D - (oldY-y)*180/h;
            setRotation3D((int)dx);
            setElevation3D( (int)dy);
            oldX=x+(dx-(int)dx)*w/180;
            oldY=y-(dy-(int)dy)*h/180;
            repaint();
        }
        newX = me.getPoint().getX();
        newY = me.getPoint().getY();
    }

    public void mouseEntered(MouseEvent me) {
    }

    public void mouseExited(MouseEvent me) {
    }

    public void mouseMoved(MouseEvent me) {
        dataField.setFont(new Font("Dialog", Font.PLAIN,10));
    }

    public void mousePressed(MouseEvent me) {
        // Any drag starts measuring from this point.
        oldX=me.getPoint().getX();
        oldY=me.getPoint().getY();
    }

    public void mouseReleased(MouseEvent me) {
        // Area charts repaint after any release.
        if (area!=null||simpleArea!=null) this.repaint();
    }

    public void paintComponent(Graphics g) {
        // Resets labelHeight and repaints the current chart from scratch. The order matters,
        // because drawAxisLabels recomputes labelHeight before the plot heights are derived from
        // it.
        super.paintComponent(g);
        Graphics2D g2=(Graphics2D)g;

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        labelHeight=15;
        // Nothing is drawn until a model is set.
        if(model==null ) return;
        // Clearing every cache first means only the chart drawn now can be hit-tested; see
        // mouseClicked.
        slice=null;
        line=null;
        scatter=null;
        bubble=null;
        bar=null;
        ellipse=null;
        ellipseLower=null;
        barArea=null;
        bar3DArea = null;
        area=null;
        simpleArea=null;
        stock=null;
        radarArea=null;
        // 3D offsets are depth times sin(2 * angle), scaled by 0.01176 of the panel size. Depth 10
        // and rotation 15 give 10 * sin 30° = 5, and on a 600-pixel panel 5 * 600 * 0.01176 ≈ 35
        // pixels.
        double CS=(double)depth3D;
        x3dDepth=CS*Math.sin(Math.toRadians(rotation3D*2));
        y3dDepth=CS*Math.sin(Math.toRadians(elevation3D*2));
        x3dFactor=x3dDepth*this.getWidth()*0.01176;
        y3dFactor=y3dDepth*this.getHeight()*0.01176;
        x3dDeep=(int)x3dFactor;
        y3dDeep=(int)y3dFactor;
        axisLabelXPoint=new int[data.length];
        g2.getClip();

        // Drops series titles beyond the current series count.
        if(userSeriesTitle.length>data[0].length){
            String[] temp=userSeriesTitle;
            userSeriesTitle=new String[data[0].length];
            for(int j=0; j < data[0].length; j++){
                userSeriesTitle[j]=temp[j];
            }
            seriesTitle=userSeriesTitle;
            seriesTips=seriesTitle;
        }

        switch(chartType){
          case 1:
            getValueBounds();
            // Pies fill the cells row by row; cellX returns to 0 at each new row while cellY moves
            // down.
            cellSize=divideIntoCells(data.length-1);
            int series=1;
            int indexOfSlice=0;
            cellY=0;
            slice=new Shape[data.length-1][];
            Stroke oldStroke=g2.getStroke();
            Stroke stroke= new BasicStroke(1.0f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND);
            g2.setStroke(stroke);
            for(int i=0; i < ovalrows; i++){
                for(int j=0; j < ovalcolumns; j++){
                    if(i*ovalcolumns+j<data.length-1){
                        drawPieChart(g,data[series++],indexOfSlice++);
                        cellX += cellSize.width;
                    }
                }
                cellX = 0; cellY += cellSize.height;
            }
            g2.setStroke(oldStroke);
            break;
          case 2:
          case 11:
          case 12:
          // Axis labels come first because they set labelHeight, which the group height below
          // subtracts.
          drawAxisLabels(g);
            pointTipArray=new Point2D.Double[data.length];
            piece = new Dimension ( ( (getWidth() - 1)/(data.length - 1)),
                                           getHeight()- labelHeight + 2);
            bar=new Shape[data.length-1][];
            ellipse=new Shape[data.length-1][];
            ellipseLower=new Shape[data.length-1][];
          // The clip keeps the bars out of the label strip and stays in force for the rest of this
          // paint.
          g2.clipRect(0,0,getWidth(),getHeight()+2 - labelHeight);
            for(int i=1; i < data.length; i++){
              drawBarChart(g,data[i],shadow,i-1);
                startX+=piece.width;
            }
            startX=0;
            break;
          case 3:
            // Stacks the series: newSum[i - 1] becomes the total of series 0 to j at category i,
            // and each series' line is drawn at those totals.
            double[] previousSum=new double[data.length];
            double[] newSum=new double[data.length];
            line=new Shape[data[0].length];
            drawAxisLabels(g);
            g2.clipRect(0,0,getWidth(),getHeight()+2 - labelHeight);
            for(int j=0; j < data[0].length; j++){
                for(int i=1; i < data.length; i++){
                    previousSum[i-1]=newSum[i-1];
                    newSum[i-1]=data[i][j]+previousSum[i-1];
                }
                drawLineGraph(g,newSum,j);
            }
            break;
          case 4:
            // Each category group takes an equal share of the height above the label strip; the
            // tick labels are drawn after the bars.
            piece = new Dimension ( getWidth() -1,
                                               ( (getHeight() - labelHeight)/(data.length - 1)));
            bar=new Shape[data.length-1][];
            ellipse=new Shape[data.length-1][];
            ellipseLower=new Shape[data.length-1][];
            for(int i=1; i < data.length; i++){
                drawHBarChart(g,data[i],i-1);
                startY+=piece.height;
            }
            startY=0;
            drawHTickLables(g);
            break;
          case 5:
            stock=new Shape[data[0].length];
            fillStockData();
            g2.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_MITER));
            drawStockChart(g);
            break;
          case 6:
            scatter=new Shape[scatterXData.length];
            // Scatter tick labels are drawn before the clip is set, so they can use the bottom
            // strip.
            drawHTickLables(g);
            g2.clipRect(0,0,getWidth(),getHeight()+2 - labelHeight);
            for(int i=0; i < scatterXData.length; i++){
                drawXYGraph(g,scatterXData[i],scatterYData[i],i);
            }
            break;
          case 7:
            drawAxisLabels(g);
            g2.clipRect(0,0,getWidth(),getHeight()+2 - labelHeight);
            // Areas are drawn from the last series to the first, so series 0 ends on top; labels
            // follow in a second pass over all the areas.
            if(data.length>2){
                double[] areaArray=new double[data.length];
                simpleArea=new Shape[data[0].length];
                for(int j=data[0].length-1; j >= 0; j--){
                    for(int i=data.length-1; i>0; i--){
                        areaArray[i-1]=data[i][j];
                    }
                    g.setColor(seriesColor[j]);
                drawAreaGraph(g,areaArray,j);
                }
                for(int j=data[0].length-1; j >= 0; j--){
                    for(int i=data.length-1; i>0; i--){
                        areaArray[i-1]=data[i][j];
                    }
                    g.setColor(seriesColor[j]);
                    drawAreaLabels(g,areaArray,j);
                }

            }
            break;
          case 8:
            radarArea=new Shape[data.length][data[0].length];
            radarShape=new Area[data[0].length];
            this.drawRadarChart(g);
            break;
          case 9:
            scatter=null;
            // A bubble chart needs at least one Y and size pair.
            if(bubbleYData.length==0) break;
            bubble=new Shape[bubbleYData.length][bubbleYData[0].length];
            // Missing series titles are generated from the series prefix and a 1-based number.
            if(userSeriesTitle.length<bubbleYData.length){
                String[] temp=userSeriesTitle;
                userSeriesTitle=new String[bubbleYData.length];
                int i=0;
                for(i=0; i < temp.length; i++){
                    userSeriesTitle[i]=temp[i];
                }
                for(i=0; i < userSeriesTitle.length-temp.length; i++){
                    userSeriesTitle[temp.length+i]=autoSeries+(temp.length+i+1);
                }
                seriesTitle=userSeriesTitle;
                seriesTips=seriesTitle;

            }
            for(int i=0; i < bubbleYData.length; i++){
                drawBubbleChart(g,bubbleXData,bubbleYData[i],bubbleRData[i],i);
            }
            drawHTickLables(g);
            break;
          case 10:
            drawAxisLabels(g);
            g.setFont(vs.getYAxisScaleFont());
            FontMetrics fm=g.getFontMetrics();
            // Scale width: the wider of the min and max strings, plus one digit's share when the
            // step is automatic, plus 5 pixels. For negative rotation it is narrowed by |cos(2 *
            // rotation)| when it is smaller than the back offset.
            int maxXFactorWidth=0;
            int scaleLen=Math.max(String.valueOf(max3DBarValue).length(),
                                String.valueOf(min3DBarValue).length());
            yStepValueWidth=Math.max(fm.stringWidth(String.valueOf(max3DBarValue)),
                                   fm.stringWidth(String.valueOf(min3DBarValue)));
            if(vs.getAutoStep())yStepValueWidth+=yStepValueWidth/(double)scaleLen;
            yStepValueWidth+=5;
            if (rotation3D<0
                && yStepValueWidth<Math.abs(x3dFactor)){
                yStepValueWidth=yStepValueWidth*Math.abs(Math.cos(Math.toRadians(rotation3D*2)));
            }
            // Groups share the width left after a 10-pixel margin, the back offset and the scale.
            if(chartType==10)
            piece = new Dimension ( (getWidth()-
                                     10-
                                     (int)(Math.abs(x3dFactor) +
                                           yStepValueWidth))/
                                   (data.length - 1), getHeight() - label3DHeight + 2);
            else {
                piece = new Dimension ( (getWidth()-
                                      10-
                                      (int)(Math.abs(x3dFactor)*data[0].length+
                                            Math.abs(x3dDeep)*(data[0].length-1)+
                                            yStepValueWidth))/
                                    (data.length - 1),
                                         getHeight() - label3DHeight + 2);
                maxXFactorWidth=piece.width+(int)Math.abs(x3dFactor)*data[0].length+
                    Math.abs(x3dDeep)*(data[0].length*1-1);
            }

            bar3DArea = new Area[data.length - 1][];
            int h = 1;
            int plus = 0;
            // With rotation ≥ 0 the groups are laid out from the first category just after the
            // scale; otherwise from the last category leftward from the right edge, matching the
            // painting order inside each group.
            if (rotation3D >= 0) {
                h = 1;
                plus = 1;
                startX = (int)yStepValueWidth+5+maxXFactorWidth;
            } else {
                h = data.length - 1;
                plus = -1;
                startX = getWidth() - 5 - maxXFactorWidth;
            }
          // Back walls and grid go under the bars, the value scale and the remaining walls over
          // them, and the category labels last.
          draw3dBackGrid(g,yStepValueWidth);
          for (int i = 1; i < data.length; i++) {
            draw3DBarChart(g,data[h], h - 1);
            startX += (piece.width)*plus;
            h += plus;
          }
            g.setFont(vs.getYAxisScaleFont());
          draw3dLeftGrid(g,yStepValueWidth);
              startX=0;
            // draw axis at the end
            draw3dAxisLabel(g);
            break;
        }
    }


    /**
     * Returns the colour array, extending it with random colours when more
     * colours than predefined are needed.
     */
    protected Color[] pickColor(int dataLength){

        // Up to ten series use the preset colours. Beyond that, the field is replaced by a longer
        // array holding the presets followed by colours from Random(111), so every call gives the
        // same colours in the same order. A colour equal to one already chosen is drawn again for
        // the same slot.
        if (dataLength <= autoColor.length)
            return autoColor;
        else{
            int oldLength = autoColor.length;
            Color[] temp = new Color[oldLength];
            temp = autoColor;
            autoColor = new Color[dataLength];
            // Copy the existing values
            for(int i=0;i<oldLength;i++)
                autoColor[i] = temp[i];
            // Fill the rest with seeded random colours, so they are the same every time
            Random rand = new Random(111);
            for(int i=oldLength;i<dataLength;i++){
                int flag = 0;
                // nextInt(255) yields 0 to 254 for each channel.
                int r = rand.nextInt(255);
                int g = rand.nextInt(255);
                int b = rand.nextInt(255);
                // make a color
                Color temp2 = new Color(r,g,b);
                // make sure that is not already in the array
                for(int j=0;j<i;j++){
                    if(temp2.equals(autoColor[j])){
                        // we got a conflict
                        i--; // goes on the same position
                        flag = 1;
                        break;
                    }
                }
                if (flag == 0)
                    autoColor[i] = temp2;
            }
            return autoColor;
        }
    }


    /**
     * Populates the model values.
     */
    protected void populateValues(){
        // For a TableModel, column 0 supplies the series titles, and each other column i fills
        // data[i] and names axis label i - 1; a cell that cannot be parsed as a double becomes 0.
        if (model instanceof TableModel) {
	        for(int i=0; i<tmModel.getColumnCount(); i++){
	            for(int j=0; j<tmModel.getRowCount(); j++){
	                if(i == 0){
	                    // The cast requires column 0 to hold strings.
	                    userSeriesTitle[j] = (String)(tmModel.getValueAt(j,0));
	                }else{
						try{
		                    data[i][j] = Double.valueOf(tmModel.getValueAt(j,i).toString()).doubleValue();
						}catch(Exception e){
		                    data[i][j] = 0.0;
						}
	                }
	            }
	            if(i==0){
	                // Do nothing: It is a tip
	            }else{
	                userAxisLabel[i-1] = tmModel.getColumnName(i);
	            }
	        }
        }else if((model instanceof StringSupport) || (model instanceof FileSupport)){

            // String and file sources shift every column up one data row, leaving row 0 empty, and
            // get generated series titles and axis labels.
            int noOfCols = ((model instanceof StringSupport)) ? strModel.getColumnCount() : fileModel.getColumnCount();
            int noOfRows = ((model instanceof StringSupport)) ? strModel.getRowCount() : fileModel.getRowCount();

            for(int i=0; i<noOfCols; i++){
                for(int j=0; j<noOfRows; j++){
                    data[i+1][j] = ((model instanceof StringSupport)) ? strModel.getValueAt(j,i) : fileModel.getValueAt(j,i);
                    userSeriesTitle[j] = autoSeries +(j+1);   //Userdefined series
                }
                userAxisLabel[i] = dataSet+(i+1);
            }
        }
        // The active titles and labels are clones of the generated names when the auto flags are
        // set, otherwise the user arrays themselves.
        if(autoSeriesTitle){
            seriesTips = seriesTitle = ((String[])defaultSeriesTitle().clone());
        }else{
            seriesTips = seriesTitle = userSeriesTitle;
        }
        if(autoAxisLabel){
            axisLabel = ((String[])defaultAxisLabels().clone());
        }else{
            axisLabel = userAxisLabel;
        }
        setCustomWidth();
        // Bubbles Data Storage
        String[] tempx = new String[data[0].length];
        // Rebuilds the scatter input as one comma string per series: odd data rows feed X and even
        // rows feed Y.
        String[] tempy = new String[data[0].length];

        for (int z=0; z<tempx.length; z++){
            tempx[z] = "";
            tempy[z] = "";
        }

        for(int j=1; j<data.length; j++){
            for (int k=0; k<data[j].length; k++){
                if (j%2 == 0 && j!=1){
                    tempy[k] = tempy[k] + data[j][k] +",";
                }else{
                    tempx[k] = tempx[k] +data[j][k]+",";
                }
            }
        }
        // Check whether the series pair up into X,Y values or one Y value is missing
        if ((data.length%2 == 0) && data.length!= 1 ){
            // An even data.length leaves one X row without a partner, so a 0 is appended to Y;
            // with rows 1 to 5, X is r1,r3,r5 and Y is r2,r4,0. setXYData reads Y over the X
            // length, so the two must match.
            for(int k=0; k<data[0].length; k++){
                tempx[k] = tempx[k].substring(0, tempx[k].length()-1); // Get rid of , from last value
                tempy[k] = tempy[k] +"0"; // missing Y value
            }
        }else{
            for(int k=0; k<data[0].length; k++){
                tempx[k] = tempx[k].substring(0, tempx[k].length()-1); // Get rid of , from last value
                tempy[k] = tempy[k].substring(0, tempy[k].length()-1); // Get rid of , from last value
            }
        }
        // Order matters: calculateMinMax reads the scatter arrays, the bubble arrays and
        // percentArray, which these three calls build.
        setXYData(tempx, tempy); // Scatter X,Y array storage
        constructBubbleData();
		transferContents();
		calculateMinMax();

        // The width is only adjusted once the panel is displayable. It is the wider of the max and
        // min strings, plus the font height and 4 pixels.
        if (vs.westPanel != null && vs.westPanel.isDisplayable()){
            FontMetrics fm = vs.westPanel.getFontMetrics(vs.getYAxisScaleFont());
            int numericWidth = Math.max(fm.stringWidth("" + getSeriesMax()),fm.stringWidth("" + getSeriesMin()));
            vs.westPanel.setPreferredSize(new Dimension(numericWidth+fm.getHeight()+4,vs.westPanel.getHeight()));
            vs.validate();
        }

	   //Used for editing mode to check point locations
	   pointStore = new Point2D[data[0].length][data.length-1];
    }

    /**
     * Draws the value bases on a positioning set.
     */
    protected void positionLabel(Graphics g, double[] val, int i, int j, int yLabelMax, int yLabelMin, Rectangle2D dot, String str){

        // Writes one line or area label at category i, at the point's height plus half an ascent.
        // The last point's text ends at the point (position[0] holds its width), the first starts
        // at the left edge and the others are centred; with the key, a small square precedes the
        // text.
        Graphics2D g2d = (Graphics2D )g;

        setStringSizeAndPos(g,str,i);

        if(showLegendKey){
            Rectangle2D.Double ltToFit = null;
            if(i==val.length-2){
                drawValues(g, (getWidth()/(data.length-2)*i-(int)position[0]),
                (int)(yLabelMax-val[i])*(getHeight()-labelHeight)/(yLabelMax-yLabelMin)+fm.getAscent()/2, String.valueOf(str));

                ltToFit = new Rectangle2D.Double((double)getWidth()/(data.length-2)*i-(int)position[0]-3*fm.getAscent()/4,
                    ((yLabelMax-val[i])*(getHeight()-labelHeight)/(yLabelMax-yLabelMin))-(3*fm.getAscent()/4)+fm.getAscent()/2,
                    fm.getAscent()/2,fm.getAscent()/2);
            }else if(i==0){
                int point = getWidth()/(data.length-2)*i;
                drawValues(g, (point+3*fm.getAscent()/4),
                (int)(yLabelMax-val[i])*(getHeight()-labelHeight)/(yLabelMax-yLabelMin)+fm.getAscent()/2, String.valueOf(str));

                ltToFit = new Rectangle2D.Double(point,
                    ((yLabelMax-val[i])*(getHeight()-labelHeight)/(yLabelMax-yLabelMin))-(3*(fm.getAscent())/4)+fm.getAscent()/2,
                    fm.getAscent()/2,fm.getAscent()/2);
            }else{
                drawValues(g, (getWidth()/(data.length-2)*i+fm.getAscent()/4),
                (int)(yLabelMax-val[i])*(getHeight()-labelHeight)/(yLabelMax-yLabelMin)+fm.getAscent()/2, String.valueOf(str));

                ltToFit = new Rectangle2D.Double((double)getWidth()/(data.length-2)*i-(fm.getAscent()/2),
                    ((yLabelMax-val[i])*(getHeight()-labelHeight)/(yLabelMax-yLabelMin))-(3*fm.getAscent()/4)+fm.getAscent()/2,fm.getAscent()/2,fm.getAscent()/2);
                g2d.draw(ltToFit);
            }
            g2d.draw(ltToFit);
            // The key follows the series' custom fill, but the stacked line chart honours only
            // gradients there.
            if (getChartType() != 3){
                if(ht.containsKey(new Integer(j))){
                    Object[] objFill = (Object[])ht.get(new Integer(j));
                    setChartFill(objFill,g2d,ltToFit);
                }else{
                    g2d.setColor(seriesColor[j % seriesColor.length]);
                    g2d.fill(ltToFit);
                }
            }else{
                if(ht.containsKey(new Integer(j))){
                    //Gradient

                    Object[] objFill = (Object[])ht.get(new Integer(j));
                    if(objFill[0].equals("Gradient")){
                        g2d.setPaint(setGradient(ltToFit, ht.get(new Integer(j))));
                        g2d.fill(ltToFit);
                    }else{
                        g2d.setColor(seriesColor[j]);
                        g2d.fill(ltToFit);
                    }
                }else{
                    g2d.setColor(seriesColor[j]);
                    g2d.fill(ltToFit);
                }
            }
        }else{
			if(i==val.length-2){
				drawValues(g, (getWidth()/(data.length-2)*i-(int)position[0]),
				(int)(yLabelMax-val[i])*(getHeight()-labelHeight)/(yLabelMax-yLabelMin)+fm.getAscent()/2, str);
			}else{
				if(i==0){
					drawValues(g, 0.0,
					(int)(yLabelMax-val[i])*(getHeight()-labelHeight)/(yLabelMax-yLabelMin)+fm.getAscent()/2, str);
				}else{
					drawValues(g, (getWidth()/(data.length-2)*i-fm.stringWidth(str)/2),
					(int)(yLabelMax-val[i])*(getHeight()-labelHeight)/(yLabelMax-yLabelMin)+fm.getAscent()/2, str);
				}
			}
        }
    }


    /**
     * Axis Labels: when set, the default axis labels are used instead of the
     * user defined ones.
     * @param a boolean based representation as to whether automatic values are to be applied.
     */
    public void setAutoAxisLabel(boolean a){
        // The generated labels are a private copy, while the user array is shared by reference.
        autoAxisLabel = a;
		try{
	        if(autoAxisLabel)
	                axisLabel = ((String[])defaultAxisLabels().clone());
	        else
	                axisLabel = userAxisLabel;
		}catch(Throwable e){
			throw rethrow$(e);
		}
        repaint();
    }

	/**
	 * Sets to draw or not the labels on the chart.
	 * @param b boolean value to set or not the labels on the chart.
	 */
	public void setAutoLabel(boolean b){
		this.autoLabel = b;
	}

	/**
	 * Used to automatically override and accept or reject the axislabel font and color
	 * values.
	 * @param b Used to determine the values for the labels.
	 */
	public void setAutoLabelFont(boolean b){
		this.autoLabelFont = b;
 		repaint();
	}

 	/**
	 * Sets whether the minimum and maximum values are calculated automatically.
	 * @param b <CODE>true</CODE> used to set the minimum and maximum values automatically.
     */
	public void setAutoMinMax(boolean b){
		autoMinMax = b;
		calculateMinMax();
		repaint();
	}

    /**
     * Series Colors: when set, the predefined colours are used instead of the user defined ones.
     * @param b boolean value to overide the values set by default or found.
     */
     public void setAutoSeriesColor(boolean b){
        // Switching on takes a copy of the presets; switching off reuses userColor itself, so
        // later setSeriesColor calls write into it.
        try{
	        autoSeriesColor = b;
	        if(autoSeriesColor)
	            seriesColor = ((Color[])autoColor.clone());
	        else
	            seriesColor = userColor;
	        repaint();
		}catch(Throwable e){
			throw rethrow$(e);
		}
     }

	/**
	 * Automatically sets or not the series title
	 * @param b boolean value to set or not the series titles on the chart.
	 */
	public void setAutoSeriesTitle(boolean b){
		try{
			autoSeriesTitle = b;
			if(autoSeriesTitle)
				seriesTips = seriesTitle = ((String[])defaultSeriesTitle().clone());
			else
				seriesTips = seriesTitle = userSeriesTitle;
			repaint();
		}catch(Throwable e){
			throw rethrow$(e);
		}
	}


     /**
      * Sets the Axis Label String value at the nth index.
	  * @param s String value used to identify the axis label to be set.
	  * @param n int value used to identify where the axis label string is to be
	  *		set.
      */
     public void setAxisLabel(String s, int n){
        // Writes into userAxisLabel, which is drawn only while axisLabel refers to it, that is
        // with automatic labels off.
        userAxisLabel[n] = s;
        repaint();
     }

     /**
      * Sets the Axislabels as defined by user.
	  * @param str String[] value used to define the axis labels to be set.
      */
     public void setAxisLabel(String[] str){
        // Replaces userAxisLabel; axisLabel keeps its old reference until setAutoAxisLabel or
        // populateValues assigns it again.
        userAxisLabel = str;
        repaint();
     }

	/**
	 * Sets the color of the axislabel string and axis numbers
	 * @param c used to define the color settings of the axislabels and
	 * axis numeral values.
	 */
	public void setAxisLabelColor(Color c){
		axisLabelColor = c;
		repaint();
	}

     /**
      * Sets the Axis Label Font.
      * @param font used to define the axislabel settings of the axislabels and
      * axis numeral values.
      */
     public void setAxisLabelFont(Font font){
        axisLabelFont = font;
        repaint();
     }

    /**
     * Sets the size of the Bar Chart bar.
     * @param w int value used to size the width of the default chart.
     */
    public void setBarWidth(int w){
        // Non-positive widths are ignored, and only the vertical and horizontal bar types store
        // one; setCustomWidth resizes the panel only outside fit-width mode.
        if(w > 0){
            if ((chartType == 2) || (chartType == 10) || (chartType == 11) || (chartType == 12))
                VbarWidth = w;
            else if (chartType == 4)
                HbarWidth = w;
            if(!vs.getFitWidth())
                setCustomWidth();
            repaint();
        }
    }

    /**
     * Sets the BitMap to settings specified.
     */
    public void setBitMap(Graphics2D g2d, Shape dot, ImageIcon temp, int n){
        // A null icon draws nothing, and a layout code other than 0, 1 or 2 draws only the
        // outline. Tiling starts at the top-left corner of the shape's bounds.
        Rectangle r = dot.getBounds();
        if (temp != null){
            // The clip is intersected with the shape, so the image cannot spill outside it. The
            // previous clip is restored afterwards.
            Shape oldClip = g2d.getClip();
            g2d.clip(dot);
            switch(n){
                case 0:
                    //Centered
                    temp.paintIcon(this, g2d, (int)(r.getX()+(r.getWidth()-temp.getIconWidth())/2), (int)(r.getY()+(r.getHeight()-temp.getIconHeight())/2));
                    break;
                case 1:
                    //Tiled
                    for(int x=(int)r.getX(); x<r.getX()+r.getWidth(); x+=temp.getIconWidth())
                        for(int y=(int)r.getY(); y<r.getY()+r.getHeight(); y+=temp.getIconHeight())
                            g2d.drawImage(temp.getImage(),x,y,this);
                    break;
                case 2:
                    //Stretched
                    g2d.drawImage(temp.getImage(), (int)r.getX(), (int)r.getY(), (int)r.getWidth(), (int)r.getHeight(), this);
                    break;
            }
            g2d.setColor(Color.black);
            g2d.draw(dot);
            g2d.setClip(oldClip);
        }
    }

    /**
     * Supports all types of fill and fill options.
     */
    public void setChartFill(Object[] objFill, Graphics2D g2d, Shape dot){
        // Dispatches on the entry's kind; an unknown kind draws nothing.
        if(objFill[0].equals("Gradient")){
            //Gradient
            g2d.setPaint(setGradient(dot, objFill));
            g2d.fill(dot);
        }else if(objFill[0].equals("Hatching")){
            //Hatching
            int number = ((Integer)objFill[3]).intValue();
            GradientChooser.drawHatching(g2d, dot, (Color)objFill[1], (Color)objFill[2], number);
        }else if(objFill[0].equals("BitMap")){
            //BitMap
            setBitMap(g2d,dot,(ImageIcon)objFill[1],((Integer)objFill[2]).intValue());
            g2d.setColor(Color.black);
            g2d.draw(dot);
        }
    }

    /**
     * Allows you to switch between the various chart types.
     * @param n int value used to define a specific chart type.
     */
    public void setChartType(int n){
        // An open editor refers to the old layout, so it is removed first.
        if (exists){
            remove(dataField);
            exists = !exists;
        }
        // Setting the same type again does nothing further.
        if (chartType != n){ // only if it has changed
            chartType = n;
            if(vs.getFitWidth()){
                //Fit2Width
            }else{
                //Custom Widths if vs.getFitWidth() == false
                setCustomWidth();
            }
            repaint();
        }
    }

    /**
     * Used to set the custom width of a given chart.
     */
    protected void setCustomWidth(){
        // Outside fit-width mode, sets the preferred width from the content. Bars need categories
        // * series * bar width plus one gap per category (4 categories, 3 series, 25-pixel bars
        // and 3-pixel gaps give 312), line and area charts need lineLength per category (75 * 4 =
        // 300), and stock charts 20 pixels per point. Other types keep their size.
        int conWidth = getSize().width;
        switch(chartType){
            case 1:
                divideIntoCells(data.length-1);
                revalidate();
                break;
            case 2:
            case 10:
            case 11:
            case 12:
                conWidth = (data.length-1)*(data[0].length)*VbarWidth + (VseriesGap)*(data.length-1);
                setPreferredSize(new Dimension(conWidth, getHeight()));
                revalidate();
                break;
            case 3:
            case 7:
                conWidth = lineLength*(data.length-1);
                setPreferredSize(new Dimension(conWidth, getHeight()));
                revalidate();
                break;
            case 5:
                int barWidth = 20*(data[0].length);
                setPreferredSize(new Dimension(barWidth, getHeight()));
                revalidate();
                break;
        }
    }

    /**
     * Sets the data model (TableModel, StringSupport or FileSupport) and updates the local values.
     */
    public void setData(Object model){
        // The model is stored first, so updateLocalValues can tell its type. Table and string
        // models swap listeners so that only the current one drives updates; a file source gets no
        // listener, and any other object is stored but loads nothing.
        this.model = model;
        if (model instanceof TableModel){   //Check our Object is a TableModel
            if (tmModel != null)            //If TableMode came from before,
    			tmModel.removeTableModelListener(this);    //stop listening to old TableModel

            tmModel = (TableModel)model;    //Cast obj into TableModel
            tmModel.addTableModelListener(this);

            updateLocalValues(true);
        }else if (model instanceof StringSupport){
            if (strModel != null)
                strModel.removeStringSupportListener(this);
            strModel = (StringSupport)model;
            strModel.addStringSupportListener(this);
            updateLocalValues(true);
        }else if (model instanceof FileSupport){
            fileModel = (FileSupport)model;
            updateLocalValues(true);
        }
    }

    public void setDataAt(double d, int seriesNo, int dataNo){
		//Keep the old value for the property change event
		double oldData = getDataAt(seriesNo,dataNo);
		// Writes data and mirrors the value into the scatter arrays: an even, non-zero row is a Y
		// row and goes to scatterYData[dataNo][row / 2 - 1]; any other row is an X row at
		// scatterXData[dataNo][row / 2]. Row 3 thus updates X index 1, and row 4 Y index 1.
		data[seriesNo][dataNo] = d;

		boolean evenSeries = (seriesNo%2 == 0);
		boolean evenOccurance = !(seriesNo==0);
		boolean scatterCriteria = (evenSeries & evenOccurance);
		if(scatterCriteria)
			scatterYData[dataNo][(seriesNo/2)-1] = d; //(Hack to accommodate a flag set on series 0
		else
			scatterXData[dataNo][seriesNo/2] = d;

		//TransferContents & MinMax Check
		transferContents();
		// The percentages are rebuilt before the ranges, which read them.
		calculateMinMax();

		constructBubbleData();

		// Listeners on vs.pcs receive the old and new values as strings.
		vs.pcs.firePropertyChange("dataAt", String.valueOf(oldData), String.valueOf(d));
		repaint();
    }

    /**
     * Sets the details of the specified object.
     */
    public void setDataDetails(String s, int d1, int d2){
        dataDetails[d1][d2] = s;
    }

 	/**
     * Labels per series per Category. Number of arguments defined by number of series.
     * @param str String value used to hold the label value.
     * @param d1 int value identifying the series number.
     * @param d2 int value identifying the category.
     */
    public void setDataLabels(String str, int d1, int d2){
        label[d1][d2] = str;
    }

    /**
     * Sets the depth of a 3D chart. Values ranging from 0 to 15
     * @param n int value used to define the depth of the chart.
     */
    public void setDepth3D(int n){
        // Out-of-range values are ignored but still trigger a repaint; the property change fires
        // before the field changes.
        if(n >= 0 && n <= 15){
            vs.pcs.firePropertyChange("depth3D", String.valueOf(depth3D), String.valueOf(n));
            depth3D = n;
        }
        repaint();
    }

    /**
     * Sets the elevation of a 3D chart. Values ranging from -45 to +45
     * @param n int value used to define the elevation of the 3D chart.
     */
    public void setElevation3D(int n){
        // Accepts -45 to 45, firing the property change before the field changes.
        if(n >= -45 && n <= 45){
            vs.pcs.firePropertyChange("elevation3D", String.valueOf(elevation3D), String.valueOf(n));
            elevation3D = n;
        }
        repaint();
    }

    /**
     * True means fill, otherwise outline only.
     */
    public void setFillRadar(boolean fill){
        fillRadar = fill;
        repaint();
    }

    /**
     * Sets the foreground color of the chart.
     */
    public void setForegroundColor(Color c){
        foregroundColor = c;
        repaint();
    }

    /**
     * Sets the gradient to the specified shape.
     */
    protected GradientPaint setGradient(Shape dot, Object triangleObjFill){
        // Turns a stored gradient entry into a cyclic paint fitted to the shape's bounds, with the
        // style naming the two anchor points. Cyclic paint repeats the colours mirrored beyond the
        // anchors, so for Horizontal Spread on a 40-pixel-wide box at x 100, the first colour sits
        // at 120 and the second at 140 and again at 100. An unknown style leaves both anchors at
        // 0, 0.
        Color theColor, otherColor;
        float Dx1=0, Dx2=0, Dy1=0, Dy2=0, x1=0, x2=0, y1=0, y2=0;
        Object[] oFill = (Object[])triangleObjFill;
        theColor = (Color)oFill[1];
        otherColor = (Color)oFill[2];
        String gradientStyle = (String)oFill[3];

        if(gradientStyle.equals("Horizontal")){
            Rectangle r = dot.getBounds();
            Dx1 = (float)(r.getX());
            Dy1 = (float)(r.getY()+r.getHeight()/2);
            Dx2 = (float)(Dx1+r.getWidth());
            Dy2 = (float)(Dy1);
            x1 = Dx1;
            y1 = Dy1;
            x2 = Dx2;
            y2 = Dy2;
        }else if(gradientStyle.equals("Vertical")){
            Rectangle r = dot.getBounds();
            Dx1 = (float)(r.getX()+r.getWidth()/2);
            Dy1 = (float)(r.getY());
            Dx2 = (float)(Dx1);
            Dy2 = (float)(Dy1+r.getHeight());
            x1 = Dx1;
            y1 = Dy1;
            x2 = Dx2;
            y2 = Dy2;
        }else if(gradientStyle.equals("Diagonal")){
            Rectangle r = dot.getBounds();
            Dx1 = (float)(r.getX());
            Dy1 = (float)(r.getY());
            Dx2 = (float)(r.getX()+r.getWidth());
            Dy2 = (float)(r.getY()+r.getHeight());
            x1 = Dx1;
            y1 = Dy1;
            x2 = Dx2;
            y2 = Dy2;
        }else if(gradientStyle.equals("Diagonal Spread")){
            Rectangle r = dot.getBounds();
            Dx1 = (float)(r.getX()+r.getWidth()/2);
            Dy1 = (float)(r.getY()+r.getHeight()/2);
            Dx2 = (float)(r.getX()+r.getWidth());
            Dy2 = (float)(r.getY()+r.getHeight());
            x1 = Dx1;
            y1 = Dy1;
            x2 = Dx2;
            y2 = Dy2;
        }else if(gradientStyle.equals("Horizontal Spread")){
            Rectangle r = dot.getBounds();
            Dx1 = (float)(r.getX()+r.getWidth()/2);
            Dy1 = (float)(r.getY()+r.getHeight()/2);
            Dx2 = (float)(Dx1+r.getWidth()/2);
            Dy2 = (float)(Dy1);
            x1 = Dx1;
            y1 = Dy1;
            x2 = Dx2;
            y2 = Dy2;
        }else if(gradientStyle.equals("Vertical Spread")){
            Rectangle r = dot.getBounds();
            Dx1 = (float)(r.getX()+r.getWidth()/2);
            Dy1 = (float)(r.getY()+r.getHeight()/2);
            Dx2 = (float)(Dx1);
            Dy2 = (float)(Dy1+r.getHeight()/2);
            x1 = Dx1;
            y1 = Dy1;
            x2 = Dx2;
            y2 = Dy2;
        }

        //NOTE: That the last value of type bool sets the cyclic (true) or acyclic (false) fill behavior
        return new GradientPaint(x1, y1, theColor,
                                 x2, y2, otherColor, true);
    }

    /**
     * Sets the grid to either dotted, bolded, spaced lines.
     */
    private void setGridStyle(Graphics g){
        // Maps the grid style number from vs to a dash pattern of dash and gap lengths in pixels.
        // Style 1 and unknown values get a one-pixel pattern, and style 1 is then replaced by a
        // solid stroke.
        Graphics2D g2d = (Graphics2D) g;
        int style = vs.getGridStyle();
        float[] dash2 = {1f};
        float[] dash1;

        //GRID LINE
        switch(style){
            case 0: dash1 = new float[]{8,2};break;
            case 1: dash1 = new float[]{1};break;
            case 2: dash1 = new float[]{8};break;
            case 3: dash1 = new float[]{15,2,2,2,2,2,2,2,2,2};break;
            case 4: dash1 = new float[]{7,3,7,3,7,3,1,3,1,3,1,3};break;
            case 5: dash1 = new float[]{5,3,7,3};break;
            case 6: dash1 = new float[]{1,3,1,3,7,3};break;
            case 7: dash1 = new float[]{3,3};break;
            case 8: dash1 = new float[]{2,3};break;
            case 9: dash1 = new float[]{2};break;
            case 10: dash1 = new float[]{1,3};break;
            default: dash1 = new float[]{1};break;
        }

        // Create a new stroke that uses the dash pattern
        BasicStroke stroke = new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10.5f,
                                        dash1, 1f);
        if (style == 1) // solid grid
            stroke = new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER);
        g2d.setStroke(stroke);
    }


    public void setHighlight(boolean n, int x, int y)
    {
        // Marks a slice so that tipOfEntryAt outlines it while the pointer is over it.
        highlight[x][y] = n;
    }


    public void setLabelFont(Font font) {
        labelFont = font;
        repaint();
    }


    public void setLabelPosition(int position) {
        labelPosition = position;
        repaint();
    }


    public void setLineLength(int length) {
        // Non-positive lengths are ignored, and no repaint is requested.
        if (length > 0) lineLength = length;
        if (!vs.getFitWidth()) setCustomWidth();
    }


    public void setLineWidth(int width) {
        if (width > 0) lineWidth = width;
        repaint();
    }


    public void setPieDepth(int depth) {
        // Stored unchecked; a depth below 1 means the layer loop draws no slices.
        pieDepth = depth;
        repaint();
    }


    public void setPieGap(int size) {
        // Negative sizes are ignored.
        if (size >= 0) {
            for (int i = 0; i < pieGap.length; i++) pieGap[i] = size;
            repaint();
        }
    }


    public void setPieGap(int size, int pie) {
        if (size >= 0) {
            pieGap[pie] = size;
            repaint();
        }
    }


    public void setPieHighlightColor(Color color) {
        pieHighlightColor = color;
        repaint();
    }


    public void setPieRotation(boolean clw) {
        clockwise = clw;
    }


    /**
     * Used in drawing/updating
     */
    protected void setPos(Graphics g, double[] dArray, int pos, String label) {
        // Draws the key if requested, then the label at the position labelPosition selects.
        // Negative values use the mirrored entry, so a label asked for at a bar's end also sits at
        // the far end of a downward bar.
        if (showLegendKey) drawLegendKey(g, dArray, pos);

        switch (chartType) {


            case 2:
            case 10:
            case 11:
            case 12:
                if (dArray[pos] >= 0) drawValues(g, position[labelPosition], alignCentre, label);
                else if (dArray[pos] < 0) {
                    drawValues(g, position[position.length - labelPosition - 1], alignCentre, label);
                }
                break;
            case 4:
                if (dArray[pos] >= 0 && chartType == 4) {
                    drawValues(g, position[labelPosition], alignCentre, label);
                } else if (dArray[pos] < 0 && chartType == 4) {
                    drawValues(g, position[position.length - labelPosition - 1], alignCentre,
                            label);
                }
                break;
        }
    }


    public void setRotateAxisLabel(double degree) {
        rotateAxisLabel = degree;
        repaint();
    }


    /**
     * Sets the angle in which 3D rotation has to be done. 0 represents no rotation.
     */
    public void setRotation3D(int ang) {
        // Accepts -45 to 45, firing the property change before the field changes.
        if (ang >= -45 && ang <= 45) {
            vs.pcs.firePropertyChange("rotation3D", String.valueOf(rotation3D),
                    String.valueOf(ang));
            rotation3D = ang;
        }
        repaint();
    }


    /**
     * Sets the color of the Series on the Graph.
     */
    public void setSeriesColor(Color color, int series) {
        // Removing the custom fill lets the new plain colour show; indices beyond the colour array
        // are ignored.
        if (series < seriesColor.length) {
            if (ht.containsKey(new Integer(series))) {
                ht.remove(new Integer(series));
            }

            seriesColor[series] = color;
            repaint();
        }
    }


    /**
     * Sets the series gap you require.
     */
    public void setSeriesGap(int gap) {
        // Accepted only between 1 and one less than getMaxSeriesGap, which depends on the current
        // group size.
        if (gap > 0 && gap < getMaxSeriesGap()) {
            if (chartType == 2 || chartType == 10 ||
                    chartType == 11 ||
                    chartType == 12) {
                VseriesGap = gap;
            } else if (chartType == 4) HseriesGap = gap;
            repaint();
        }
    }


    /**
     * Method for displaying a gradient shading instead of normal shading.
     */
    public void setSeriesGradientPaint(Color source, Color dest, int alignment, int series) {
        // Alignment codes 1 to 6 map to the six styles that setGradient knows; anything else
        // becomes Horizontal Spread.
        String align = "";

        switch (alignment) {
            case 1:
                align = "Horizontal";
                break;
            case 2:
                align = "Vertical";
                break;
            case 3:
                align = "Diagonal";
                break;
            case 4:
                align = "Horizontal Spread";
                break;
            case 5:
                align = "Vertical Spread";
                break;
            case 6:
                align = "Diagonal Spread";
                break;
            default:
                align = "Horizontal Spread";
                break;
        }

        Object[] obj = {
                "Gradient", source, dest, align
        };
        ht.put(new Integer(series), obj);

        repaint();
    }


    /**
     * Method for displaying hatching shading.
     */
    public void setSeriesHatching(Color source, Color dest, int hatching, int series) {
        // The hatching value is stored as the density passed on to GradientChooser.drawHatching.
        Object[] obj = {
                "Hatching", source, dest, new Integer(hatching)
        };
        ht.put(new Integer(series), obj);
        repaint();
    }


    public void setSeriesImage(Image image, int series) {
        if (series < seriesImage.length) {

            seriesImage[series] = image;
            repaint();
        }
    }


    /**
     * Sets the BitMap of a series
     */
    public void setSeriesImage(String path, int loc, int series) {
        // The path names an image file, as JBChartLite hands it on. It is also kept as the fourth
        // element.
        Object[] obj = {
                "BitMap", new ImageIcon(path), new Integer(loc), path
        };
        ht.put(new Integer(series), obj);
        repaint();
    }


    public void setSeriesTitle(String title, int series) {
        // The bound is checked against seriesTitle, but the write goes to userSeriesTitle, which
        // shows only while automatic titles are off.
        if (series < seriesTitle.length) {

            userSeriesTitle[series] = title;
            repaint();
        }
    }


    /**
     * Sets the series titles and tips.
     */
    public void setSeriesTitle(String[] stips) {
        // One array serves as user titles, active titles and tooltips at once, whatever the
        // automatic-title flag.
        userSeriesTitle = stips;
        seriesTips = stips;
        seriesTitle = stips;
        repaint();
    }


    /**
     * Shows or hides the shadow.
     */
    public void setShadow(boolean shade) {
        if (shade != shadow) {
            shadow = shade;
            repaint();
        }
    }


    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
        repaint();
    }


    public void setShowLegendKey(boolean showLegendKey) {
        this.showLegendKey = showLegendKey;
        repaint();
    }


    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
        repaint();
    }


    public void setShowPercentage(boolean showPercentage) {
        this.showPercentage = showPercentage;
        repaint();
    }


    public void setShowSize(boolean showSize) {
        this.showSize = showSize;
        repaint();
    }


    public void setShowSymbol(boolean showSymbol) {
        this.showSymbol = showSymbol;
        repaint();
    }


    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
        repaint();
    }


    /**
     * Sets the starting angle, in degrees from 0 to 360.
     */
    public void setStartAngle(double angle) {
        // 0 is stored as -270, which in Java2D degrees (counter-clockwise from three o'clock) is
        // twelve o'clock; 90 becomes -180, nine o'clock. Values outside 0 to 360 are ignored.
        if (angle >= 0 && angle <= 360) {
            startAngle = angle;
            startAngle -= 270;
            repaint();
        }
    }


    public void setStockCandle(boolean sc) {
        stockCandle = sc;
        repaint();
    }


    protected void setStringSizeAndPos(Graphics g, String score, int legpos) {
        // Sets the label font (diameter / 13 for pies, width / 40 otherwise, unless a fixed label
        // font is chosen), refreshes fm and stores the text width in position[0]; a 600-pixel
        // panel gives 15-point text.
        Graphics2D g1 = (Graphics2D) g;
        if (chartType == 1) fontSize = diameter / 13;
        else fontSize = getWidth() / 40;

        FontRenderContext frc = g1.getFontRenderContext();
        Font Fonts;

        if (autoLabelFont) Fonts = new Font("Dialog", Font.PLAIN, (int) fontSize);
        else Fonts = labelFont;

        g1.setFont(Fonts);

        Rectangle2D bonds = Fonts.getStringBounds(score, frc);
        double ht = bonds.getWidth();
        position[0] = (int) ht;
        fm = g1.getFontMetrics();
    }


    protected void setStringSizeAndPos(Graphics g, String score, Shape shape, int pos, int legPos) {
        // Prepares g and position for a bar label. It takes the bar's bounds, or the values left
        // in Xcord and the other bound fields when shape is null, sets the font to half the bar
        // width for vertical bars or to the bar height for horizontal ones, and computes the three
        // candidate offsets.
        Rectangle2D.Double Background = new Rectangle2D.Double();


        if (shape != null) {
            if (chartType == 12) {
                Background = new Rectangle2D.Double(shape.getBounds2D().getX(),
                        shape.getBounds2D().getY(), shape.getBounds2D().getWidth(), shape.getBounds2D().getHeight());
            }
            else Background = (Rectangle2D.Double) shape;
            Xcord = Background.getX();
            Ycord = Background.getY();
            height_r = Background.getHeight();
            width_r = Background.getWidth();
        }
        Graphics2D g1 = (Graphics2D) g;
        if (chartType == 2 || chartType == 11 || chartType == 12)
            fontSize = (double) Background.getWidth() / 2;
        else if (chartType == 10) fontSize = (double) width_r / 2.0;
        else if (chartType == 4) fontSize = (double) Background.getHeight();
        Font Fonts;

        if (autoLabelFont) Fonts = new Font("Dialog", Font.PLAIN, (int) fontSize);
        else Fonts = labelFont;

        g1.setFont(Fonts);


        fm = g1.getFontMetrics();

        switch (chartType) {

            case 2:
            case 10:
            case 11:
            case 12:

                // Vertical bars: g is moved to the bar's top centre and turned -90 degrees so the
                // text reads upward; the transform is left in place for the caller to restore. In
                // that frame, negative x runs down the bar.
                g1.transform(AffineTransform.getTranslateInstance(Xcord + (double) width_r / 2 - fm.getAscent() / 2,
                        Ycord));
                g1.transform(AffineTransform.getRotateInstance(-Math.PI / 2));


                // When the text fits, the offsets place it ending at the top, centred, or starting
                // at the bottom: for a 100-pixel bar and 30-pixel text they are -30, -65 and -100.
                // Otherwise all three start at the bottom.
                if (height_r > (double) fm.stringWidth(score)) {
                    position[0] = -fm.stringWidth(score);
                    position[1] = -(float) height_r / 2 - fm.stringWidth(score) / 2;
                    position[2] = -(float) height_r;

                } else position[2] = position[1] = position[0] = -(float) (height_r);
                alignCentre = (fm.getAscent() * 3) / 4;
                if (showLegendKey)
                    if (height_r > (double) fm.stringWidth(score)) {
                        position[0] = -fm.stringWidth(score);
                        position[1] = -(float) (height_r / 2) - fm.stringWidth(score) / 2;
                        position[2] = -(float) (height_r) + fm.getAscent() / 2;
                    } else
                        position[2] = position[1] = position[0] = -(float) (height_r) + fm.getAscent() / 2;
                break;
            case 4:

                // Horizontal bars use screen x: text ending at the right end, centred, or starting
                // at the left. alignCentre is the baseline that centres the text vertically.
                position[0] = Background.getX() + Background.getWidth() - fm.stringWidth(score);
                position[1] = Background.getX() + Background.getWidth() / 2 - fm.stringWidth(score) / 2;
                position[2] = Background.getX();
                if (showLegendKey) {
                    position[0] = Background.getX() + Background.getWidth() - fm.stringWidth(score);
                    position[1] = Background.getX() + (double) Background.getWidth() / 2 - fm.stringWidth(score) /
                            2 + fm.getAscent() / 2;
                    position[2] = Background.getX() + fm.getAscent() / 2 + 3;
                }
                alignCentre = (double) Background.getY() + (double) Background.getHeight() / 2 + ((fm.getAscent() -
                        fm.getLeading()) / 2);
                break;
        }
    }


    public void setWallColor(Color wall) {
        wallColor = wall;
        repaint();
    }


    public void setXAxisScaleColor(Color color) {
        xAxisScaleColor = color;
        repaint();
    }


    public void setXAxisStepValue(int interval) {
        if (interval > 0) {
            xAxisStepValue = interval;
            repaint();
        }
    }


    /**
     * Sets the maximum value of the X-Axis.
     */

    public void setXMaxValue(int max) {
        // Takes effect only with automatic ranges off, and sets both the scatter and the bubble X
        // range.
        if (!autoMinMax) {
            scatterXMaxValue = max;
            bubbleXMaxValue = max;
            repaint();
        }
    }


    /**
     * Sets the minimum value of the X-Axis.
     */
    public void setXMinValue(int min) {
        if (!autoMinMax) {
            scatterXMinValue = min;
            bubbleXMinValue = min;
            repaint();
        }
    }


    public void setXYData(String[] x1, String[] y1) {
        // Each string holds one series as comma-separated values parsed by StringSupport. X and Y
        // series are paired by index, and the Y copy runs over the X length, so each Y series must
        // be at least as long.
        x = new StringSupport(x1);
        y = new StringSupport(y1);
        int xsize = x.getRowCount();
        int ysize = y.getRowCount();
        scatterXData = new double[xsize][];
        scatterYData = new double[ysize][];
        xyImage = new Image[xsize];
        for (int i = 0; i < xsize; i++) {
            scatterXData[i] = new double[x.seriesLength(i)];
            scatterYData[i] = new double[y.seriesLength(i)];
            for (int j = 0; j < scatterXData[i].length; j++) {
                scatterXData[i][j] = x.getValueAt(i, j);
                scatterYData[i][j] = y.getValueAt(i, j);
            }
        }
    }


    public void setXYImage(Image imag, int series) {
        if (series < scatterXData.length) {
            xyImage[series] = imag;
            repaint();
        }
    }


    /**
     * Sets the maximum value of the Y-Axis.
     */

    public void setYMaxValue(int max) {
        // Sets the maximum for every chart kind at once; ignored while automatic ranges are on.
        if (!autoMinMax) {
            barMaxValue = max; //for barChart
            areaGraphMaxValue = max; //for areachart
            scatterYMaxValue = max;
            bubbleYMaxValue = max;
            maxValue = max;
            repaint();
        }
    }


    /**
     * Sets the minimum value of the Y-Axis.
     */
    public void setYMinValue(int min) {
        if (!autoMinMax) {
            barMinValue = min;
            areaGraphMinValue = min;
            scatterYMinValue = min;
            bubbleYMinValue = min;
            minValue = min;
            repaint();
        }
    }


    public void showDialog(int series) {
        // The dialog from createDialog is modal, so show() returns only once the chooser closes;
        // the chooser receives this graph and the series index to apply its choice to.
        JDialog getStyle = new JOptionPane(null, JOptionPane.PLAIN_MESSAGE).createDialog(this, "Pick Fill Type");
        Container colorPane = getStyle.getContentPane();
        colorPane.setVisible(true);
        colorPane.add(new GradientChooser(getStyle, this, series), BorderLayout.NORTH);
        getStyle.setSize(420, 365);
        getStyle.setResizable(false);
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        getStyle.setLocation((d.width / 4) + 20, (d.height / 4) + 10);
        getStyle.show();
    }


    public void stringChanged(StringSupportEvent se) {
        // A string source changed: the arrays are reallocated at the new size and refilled.
        model = (StringSupport) (se.getSource());
        updateStringValues();
        vs.setYAxisTitleFont(vs.getYAxisScaleFont());
    }


    /**
     * Updates when the underlying TableModel's data changes.
     */
    public void tableChanged(TableModelEvent e) {
        // Only plain cell updates keep the arrays; inserts, deletes and the other event types
        // reallocate them at the new size.
        boolean dataAddedOrDeleted = (e.getType() != TableModelEvent.UPDATE);
        updateLocalValues(dataAddedOrDeleted);
        vs.setYAxisTitleFont(vs.getYAxisScaleFont());
        vs.setLegendFont(vs.getLegendFont());
    }

    protected void transferContents() {
        // Fills percentArray with each series' rounded share of its category's absolute total and
        // gives the last series the remainder, so the magnitudes sum to 100: values 1, 1, 1 give
        // 33, 33 and 34. A negative last value gets the negated remainder.
        double[] totals = new double[data.length];
        double[] tempValue = new double[data.length - 1];

        // calculate percent array
        percentArray = new double[data.length][data[0].length];
        for ( int i = 0; i < data.length; i++ )
            for ( int j = 0; j < data[0].length; j++ )
                percentArray[i][j] = data[i][j];

        for ( int i = 1; i < data.length; i++ ) {

            for ( int j = 0; j < data[0].length; j++ ) {
                tempValue[i - 1] += Math.abs( data[i][j] );
            }
            for ( int j = 0; j < data[0].length - 1; j++ ) {
                percentArray[i][j] = Math.round( ( percentArray[i][j] * 100 ) / tempValue[i - 1] );
                totals[i] += Math.abs( percentArray[i][j] );
            }
            if ( data[i][data[0].length - 1] >= 0 ) {
                percentArray[i][data[0].length - 1] = 100 - totals[i];
                // An all-zero row would otherwise give the last series 100: its shares round to 0
                // and the remainder is forced back to 0.
                if ( percentArray[i][data[0].length - 1] == 100 &&
                        data[i][data[0].length - 1] == 0 ) {
                    percentArray[i][data[0].length - 1] = 0;
                }
            } else
                if ( data[i][data[0].length - 1] < 0 ) {
                percentArray[i][data[0].length - 1] = -1 * ( 100 - totals[i] );
            }
        }
    }

    public void transpose() {
        // Swaps categories and series: the new data has one row per old series plus the empty row
        // 0, and one column per old category. With 3 categories and 2 series (data 4 by 2) it
        // becomes 3 by 3. Tips, details, labels and highlights move the same way.
        double[][] tempData = new double[data[0].length + 1][data.length - 1];
        String[][] tempDTips = new String[data[0].length + 1][data.length - 1];
        String[][] tempDDetails = new String[data[0].length + 1][data.length - 1];
        String[][] tempLabel = new String[data[0].length + 1][data.length - 1];
        boolean[][] tempHighlight = new boolean[data[0].length + 1][data.length - 1];
        int[] tempPieGap = new int[data.length - 1];
        Image[] tempImage = new Image[data.length - 1];

        for ( int i = 1; i < tempData.length; i++ )
            for ( int j = 0; j < tempData[i].length; j++ ) {
                tempData[i][j] = data[j + 1][i - 1];
                tempDTips[i][j] = dataTips[j + 1][i - 1];
                tempDDetails[i][j] = dataDetails[j + 1][i - 1];
                tempLabel[i][j] = label[j + 1][i - 1];
                tempHighlight[i][j] = highlight[j + 1][i - 1];
            }
        // Pie gaps and series images carry over only for indices both layouts share.
        int minCollen = Math.min(data.length - 1, data[0].length);
        for ( int i = 0; i < minCollen; i++ ) {
            tempPieGap[i] = pieGap[i];
            tempImage[i] = seriesImage[i];
        }

        data = tempData;
        dataTips = tempDTips;
        dataDetails = tempDDetails;
        label = tempLabel;
        highlight = tempHighlight;
        pieGap = tempPieGap;
        seriesImage = tempImage;

        String temp1[] = new String[userAxisLabel.length];
        String temp2[] = new String[userSeriesTitle.length];

        for (int i = 0; i < temp1.length; ++i) {
            temp1[i] = userAxisLabel[i];
        }
        for (int i = 0; i < temp2.length; ++i) {
            temp2[i] = userSeriesTitle[i];
        }
        // axis labels and series titles swap places
        userSeriesTitle = temp1;
        userAxisLabel = temp2;

        // repaint only queues a paint request; it does not paint during this call.
        repaint();
        // Recreating the colors
        seriesColor = userColor = pickColor(data[0].length).clone();

        // User defined title and labels, if no then computes the
        // same
        if ( autoSeriesTitle )
            seriesTitle = seriesTips = defaultSeriesTitle().clone();
        else
            seriesTitle = seriesTips = userSeriesTitle;
        if ( autoAxisLabel )
            axisLabel = defaultAxisLabels().clone();
        else
            axisLabel = userAxisLabel;

        // Populating the new element values
        String[] tempValueX = new String[data[0].length];
        // The scatter and bubble inputs, percentages and ranges are rebuilt in the same order as
        // in populateValues.
        String[] tempValueY = new String[data[0].length];
        for ( int i = 0; i < tempValueX.length; i++ ) {
            tempValueX[i] = "";
            tempValueY[i] = "";
        }
        for ( int i = 1; i < data.length; i++ ) {
            for ( int j = 0; j < data[i].length; j++ ) {
                if ( i % 2 == 0 && i != 1 ) {
                    tempValueY[j] = tempValueY[j] + data[i][j] + ",";
                } else {
                    tempValueX[j] = tempValueX[j] + data[i][j] + ",";
                }
            }
        }
        if ( data.length % 2 == 0 && data.length != 1 ) {
            for ( int i = 0; i < data[0].length; i++ ) {
                tempValueX[i] = tempValueX[i].substring( 0, tempValueX[i].length() - 1 );
                tempValueY[i] = tempValueY[i] + "0";
            }
        } else {
            for ( int i = 0; i < data[0].length; i++ ) {
                tempValueX[i] = tempValueX[i].substring( 0, tempValueX[i].length() - 1 );
                tempValueY[i] = tempValueY[i].substring( 0, tempValueY[i].length() - 1 );
            }
        }

         pointStore = new Point2D[data[0].length][data.length - 1];
        // For Scatter
        setXYData( tempValueX, tempValueY );
        //for bubble chart
        constructBubbleData();
        transferContents();
        calculateMinMax();
    }

    protected void updateLocalValues( boolean change ) {
        // With change set, reallocates every per-cell array at the model's size before refilling;
        // otherwise refills the existing arrays. String and file sources need one more data row
        // than they have columns, because their values start at row 1.
        int row = 0, col = 0;
        if ( change ) {
            if ( model instanceof TableModel ) {
                row = tmModel.getRowCount();
                col = tmModel.getColumnCount();
            } else {
                if ( model instanceof StringSupport ) {
                    row = strModel.getRowCount();
                    col = strModel.getColumnCount() + 1;
                }
                else if ( model instanceof FileSupport ) {
                    row = fileModel.getRowCount();
                    col = fileModel.getColumnCount() + 1;
                }
            }
            userSeriesTitle = new String[row];
            seriesColor = userColor = pickColor( row ).clone();
            // setting up default image and pie gap
            seriesImage = new Image[row];
            // A new series count resets the colours to the presets, and the images and pie gaps to
            // none.
            pieGap = new int[row];
            for ( int i = 0; i < pieGap.length; i++ )
                pieGap[i] = 0;
            dataTips = new String[col][row];
            dataDetails = new String[col][row];
            label = new String[col][row];
            highlight = new boolean[col][row];
            data = new double[col][row];
            userAxisLabel = new String[data.length - 1];

        }
        populateValues();  // fresh population of data
        repaint();
    }

    protected void updateStringValues() {
        int row, col;
        // Like updateLocalValues for a string source, but keeps the colours, images, pie gaps and
        // series titles.
        col = strModel.getColumnCount() + 1;
        row = strModel.getRowCount();
        dataTips = new String[col][row];
        dataDetails = new String[col][row];
        label = new String[col][row];
        highlight = new boolean[col][row];
        data = new double[col][row];
        userAxisLabel = new String[data.length - 1];
        populateValues();  // fresh population of data
        repaint();
    }

    protected String tipOfEntryAt( MouseEvent evt ) {
        // Walks the same cache chain as mouseClicked and returns the text for the first matching
        // shape; any exception is swallowed and gives no tooltip.
        try {
            if(this.slice!= null)
            {
                for ( int i = 0; i < slice.length; i++ ) {
                    for ( int j = 0; j < slice[i].length; j++ ) {
                        if ( slice[i][j].contains( evt.getPoint() ) ) {
                            if ( highlightedSlice != j )
                                repaint();
                            // Slices marked through setHighlight are outlined while hovered;
                            // moving to another slice repaints to clear the old outline.
                            if ( highlight[i][j] ) {
                                highlightSlice( i, j );
                                highlightedSlice = j;
                            }
                            return seriesTips[j] + dataTips[i][j];// for each slice its series offset name is returned
                        }
                    }
                }
            } else if(this.bar!= null)
            {
                for ( int i = 0; i < bar.length; i++ ) {
                    for ( int j = bar[i].length - 1; j >= 0; j-- ) {
                        boolean isEllipse = false;
                        // ellipse chart
                        if ( ( chartType == 11 ) &&
                                ( ellipse[i][j].contains( evt.getPoint() ) ||
                                ellipseLower[i][j].contains( evt.getPoint() ) ) )
                            isEllipse = true;
                        if ( bar[i][j].contains( evt.getPoint() ) || isEllipse )
                            return seriesTips[j] + dataTips[i][j];// for each bar its series offset name is returned
                    }
                }
            } else if(this.bar3DArea!= null)
            {
                int i, j, incr;
                i = 0;
                j = 0;
                incr = 1;
                // 3D bar chart
                if ( chartType == 10 ) {
                    if ( rotation3D >= 0 ) {
                        i = bar3DArea.length - 1;
                        j = bar3DArea[0].length - 1;
                        incr = -1;
                    }
                    for ( int m = 0; m < bar3DArea.length; m++ ) {
                        for ( int n = 0; n < bar3DArea[0].length; n++ ) {
                            if ( bar3DArea[i][j].contains( evt.getPoint() ) )
                                 return seriesTips[j] + dataTips[i][j];
                            j += incr;
                        }
                        j = ( rotation3D < 0 ) ? 0 : bar3DArea[0].length - 1;
                        i += incr;
                    }
                }
            } else if(this.area!= null)
            {
                for(int i=this.area.length-1;i>=0;i--)
                {
                    if(this.area[i].contains(evt.getPoint()))
                    {
                       return seriesTips[i] ;
                    }
                }
            } else if(this.simpleArea!= null)
            {
                for(int i=0;i<this.simpleArea.length;i++)
                {
                    if(this.simpleArea[i].contains(evt.getPoint()))
                    {
                        return seriesTips[i];
                    }
                }
            } else if(this.bubble!= null)
            {
                for ( int i = bubble.length - 1; i >= 0; i-- ) {
                    for ( int j = bubble[i].length - 1; j >= 0; j-- ) {
                        if ( bubble[i][j].contains( evt.getPoint() ) ) {
                            return "<html><p>" + seriesTips[i] + "<br>(" + bubbleXData[j] + ", " + bubbleYData[i][j] + ") Size:" + bubbleRData[i][j] + "</html>";
                        }
                    }
                }
            } else if(this.line!= null)
            {
                // a loop to check for point(s) on lines
                for ( int i = 0; i < line.length; i++ ) {
                    PathIterator pi = line[i].getPathIterator(null);
                    double cords[] = null;
                    double previousCords[] = new double[ 6 ];
                    // index starts at 1 because the first vertex stands for data row 1.
                    int index = 1;
                    // over points
                    while(!pi.isDone())
                    {
                        cords = new double[ 6 ];
                        pi.currentSegment(cords);
                        int size = 5 + lineWidth;
                        Point p = new Point((int) cords[0], (int) cords[1]);
                        // for point
                        Rectangle r = new Rectangle((int)p.getX() - size / 2, (int)p.getY() - size / 2, size, size);
                        if(r.contains(evt.getPoint()))
                        {
                            return seriesTips[i] + " " + (int) data[index][i];
                        } else {
                            // for lines
                            if(index != 1) {
                                if(Line2D.ptSegDist(previousCords[0], previousCords[1], cords[0], cords[1], evt.getX(), evt.getY()) < 1.0) {
                                    return seriesTips[i];

                                }
                            }
                        }
                        previousCords[0] = cords[0];
                        previousCords[1] = cords[1];
                        pi.next();
                        index++;
                    }
                }
            } else if(this.stock!= null)
            {
                for ( int i = 0; i < stock.length; i++ ) {
                    if ( stock[i].contains( evt.getPoint() ) )
                        return "<html><p>" + seriesTips[i] + stockTips[i] + "</html>";// for each bar its series offset name is returned
                }
            } else if(this.scatter!= null)
            {
                // a loop to check for point(s) on lines
                for ( int i = 0; i < scatter.length; i++ ) {
                    PathIterator pi = scatter[i].getPathIterator(null);
                    double cords[] = null;
                    double previousCords[] = new double[ 6 ];
                    // Scatter vertices map to point indices from 0.
                    int index = 0;
                    // over points
                    while(!pi.isDone())
                    {
                        cords = new double[ 6 ];
                        pi.currentSegment(cords);
                        int size = 5 + lineWidth;
                        Point p = new Point((int) cords[0], (int) cords[1]);
                        // for point
                        Rectangle r = new Rectangle((int)p.getX() - size / 2, (int)p.getY() - size / 2, size, size);
                        if(r.contains(evt.getPoint()))
                        {
                            return "<html><center>" + seriesTips[i] + "</center>[X=" + (int) scatterXData[i][index] + ",Y=" + (int) scatterYData[i][index] + "]</html>";
                        } else {
                            // for lines
                            if(index != 0) {
                                if(Line2D.ptSegDist(previousCords[0], previousCords[1], cords[0], cords[1], evt.getX(), evt.getY()) < 1.0) {
                                    return seriesTips[i];
                                }
                            }
                        }
                        previousCords[0] = cords[0];
                        previousCords[1] = cords[1];
                        pi.next();
                        index++;
                    }
                }
            } else if(this.radarArea!= null & this.fillRadar)
            {
               for(int j=radarArea[0].length;j>0;j--)
                {
                    for(int i=radarArea.length;i>1;i--)
                    {
                        if(radarArea[i-1][j-1].contains(evt.getPoint()))
                        {
                          return seriesTips[j-1] + " Value :" + data[i - 1][j - 1];
                        }
                    }
                }
            }

        } catch ( Exception e ) {
        }
        return null;
    }

    private int xChartToScreen(int x) {
        // Maps a value to a pixel column across the width less 2: (x - min) * width / (max - min).
        // With a -5 to 105 range on a 552-pixel panel, 50 maps to 275.
        int sMax = getSeriesMax();
        int sMin = getSeriesMin();
        int width = getSize().width - 2;
        // scatter and bubble charts use their own x range
        if ( chartType == 6 ) {
            sMax = scatterXMaxValue;
            sMin = scatterXMinValue;
        } else if ( chartType == 9 ) {
            sMax = bubbleXMaxValue;
            sMin = bubbleXMinValue;
        }
        return ( x - sMin ) * width / ( sMax - sMin );
    }

    // places an edit field over the scatter point under the mouse
    protected void xymin(MouseEvent evt, int seriesnumber) {
        // Finds the scatter vertex under the pointer and opens an editor on it. Vertex k of series
        // i is stored as data row (k + 1) * 2, its Y row, which actionPerformed passes to
        // setDataAt together with the series.
        for ( int i = 0; i < scatter.length; i++ ) {
            PathIterator pi = scatter[i].getPathIterator(null);
            int index = 0;
            double previousCords[] = new double[ 6 ];
            while(!pi.isDone())
            {
                double cords[] = new double[ 6 ];
                pi.currentSegment(cords);
                int size = 5 + lineWidth;
                Point p = new Point((int) cords[0], (int) cords[1]);
                rsq = new Rectangle((int)p.getX() - size / 2, (int)p.getY() - size / 2, size, size);
                if(rsq.contains(evt.getPoint()))
                {
                    if(exists) {
                        remove(dataField);
                        exists = false;
                    }
                    if(!exists) {
                        // The editor shows the Y value and is 8 pixels wide per character.
                        int length = String.valueOf(data[(index + 1) * 2][i]).length();
                        dataField = new JTextField();
                        dataField.addActionListener(this);
                        dataField.setBounds(evt.getX(), evt.getY(), length * 8, 20);
                        if ( chartType == 6 ) {
                            dataField.setText(String.valueOf(data[(index + 1) * 2][i]));
                        }
                        dataField.setFont(new Font("Dialog", Font.PLAIN, 10));
                        this.seriesnumber = seriesnumber;
                        indexnumber = (index + 1) * 2;
                        add(dataField);
                        exists = true;
                    }
                }
                previousCords[0] = cords[0];
                previousCords[1] = cords[1];
                pi.next();
                index++;
            }
        }
    }

    private int yChartToScreen(int y) {
        // Maps a value to a pixel row: (max - y) * (height - labelHeight) / (max - min). With 0 to
        // 100 on a 400-pixel panel and labelHeight 15, 50 maps to 192.
        int sMax = getSeriesMax();
        int sMin = getSeriesMin();
        return ( sMax - y ) * ( getSize().height - labelHeight ) / ( sMax - sMin );
    }
}

package com.selvenor.swing.jbchart;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class Graph extends JPanel implements TableModelListener,
	MouseListener, MouseMotionListener, StringSupportListener,
	ActionListener, ComponentListener {
	JTextField dataField = new JTextField(15);
	boolean dotKey = true;
	int seriesnumber;
	int indexnumber;

	boolean exists = false;
	Point2D pointStore[][];
	Rectangle rsq;
	protected Font axisLabelFont;
	double position[] = new double[3];

	protected Font labelFont;

	protected TableModel tmModel;
	protected StringSupport strModel;
	protected FileSupport fileModel;
	protected Object model;
	protected StringSupport x, y;
	protected Hashtable ht = new Hashtable();
	protected transient int originX, originY, cellX = 0, cellY = 0,
		ovalcolumns, ovalrows, radius;
	protected transient Dimension cellSize;
	protected int startX = 0, startY = 0;

	protected Dimension piece;
	protected int maxHBarWidth, maxVBarWidth, depth3D, rotation3D,
		elevation3D;
	protected final int HORIZONTAL = 0, VERTICAL = 1, BOTH = 2;

	protected int lineWidth, lineLength;

	protected boolean shadow = false;

	/**
	 * Ten preset colours.
	 */
	protected Color autoColor[] = {
		new Color(117, 179, 102), new Color(255, 170, 57),
		new Color(117, 110, 144), new Color(191, 117, 157),
		new Color(191, 201, 209), new Color(191, 117, 220),
		new Color(135, 245, 209), new Color(152, 152, 223),
		new Color(244, 244, 110), new Color(160, 160, 160)};

	protected int chartType;
	protected final int PIE_CHART = 1, BAR_GRAPH = 2, SIMPLELINE_GRAPH = 3,
		HBAR_GRAPH = 4, STOCK = 5, XY_GRAPH = 6, SIMPLEAREA_GRAPH = 7,
		RADAR = 8, BUBBLE_CHART = 9, BAR3D_GRAPH = 10, CYLINDER_GRAPH = 11,
		CONE_GRAPH = 12;

	protected double data[][];
	protected double percentArray[][];
	protected boolean autoMinMax = true;
	protected int maxValue = 0;
	protected int minValue = 0;
	protected int areaGraphMaxValue = 1;
	protected int areaGraphMinValue = 0;
	protected int barMaxValue = 1;
	protected int barMinValue = 0;

	protected int max3DBarValue = 0;
	protected int min3DBarValue = 0;
	protected transient JPopupMenu popup;
	protected boolean stockCandle;
	protected int labelHeight, label3DHeight;
	FontMetrics fm;
	int diameter;
	double width, Xcord, Ycord, height_r, width_r;
	int labelPosition = 0;
	int storePosition = 0;
	double rotateAxisLabel;
	JBChartLite vs;
	int scatterXMinValue;
	int scatterYMinValue;
	int scatterXMaxValue;
	int scatterYMaxValue;
	Color scatterSeriesColor[];
	double scatterXData[][], scatterYData[][], bubbleXData[], bubbleYData[][],
		bubbleRData[][];
	double bubbleMaxRadius = 0;
	int bubbleXMinValue = 0, bubbleXMaxValue = 0, bubbleYMinValue = 0,
		bubbleYMaxValue = 0;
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
	
	private transient Shape slice[][], bar[][], bubble[][], ellipse[][],
		ellipseLower[][];
	private transient Shape area[], line[], simpleArea[], barArea[][],
		bar3DArea[][], radarArea[][];
	private transient Area radarShape[];
	private transient Shape m_area;
	private int pieDepth;
	private int pieGap[];
	private double startAngle;
	private boolean clockwise = false;
	private Color pieHighlightColor;
	private NumberFormat formatter = NumberFormat.getPercentInstance();

	private int HbarWidth, VbarWidth, HseriesGap, VseriesGap;

	private double x3dDepth, y3dDepth, x3dFactor, y3dFactor, yStepValueWidth;

	private int x3dDeep, y3dDeep;

	private Color seriesColor[], userColor[], wallColor;

	private Image seriesImage[];

	private String seriesTitle[], userSeriesTitle[],
		seriesTips[] = {"First", "Second", "Third", "Fourth", "Fifth", "Sixth",
		"Seventh"}, dataTips[][], dataDetails[][];

	private String label[][], axisLabel[], userAxisLabel[];

	private int axisLabelXPoint[], axisLabelYPoint;

	private boolean autoSeriesTitle, autoSeriesColor;

	private Color axisLabelColor;

	private boolean autoAxisLabel;

	private int xAxisStepValue;

	private Color xAxisScaleColor;

	private int paintSequence[];

	private double oldX = 0.0, oldY = 0.0;

	private transient JMenuItem item;

	private transient PrintUtilities printHelper;

	private Dimension plotAreaSize;

	private int tempX;

	private double openData[], closeData[], highData[], lowData[],
		trendLine[];

	private transient Shape stock[];
	private String stockTips[];
	private double stkMin = 0, stkMax = 1;

	private transient Shape scatter[];

	private String scatterTips[];

	private Image xyImage[];

	private boolean showSymbol, showLine, fillRadar;

	private int highlightedSlice = 0;
	private String autoSeries, dataSet;
	private boolean autoLabel;
	private boolean highlight[][];
	double newX, newY;
	private Cursor cursor;

	public Graph(JBChartLite vs) {

		this(new Dimension(600, 400), vs);

	}

	public Graph(Dimension d, JBChartLite vs) {

		// Missing keys in this bundle make getString throw MissingResourceException.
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

		this.vs = vs;
		setPreferredSize(d);
		autoSeriesTitle = true;
		autoSeriesColor = false;
		autoAxisLabel = true;
		axisLabelColor = Color.black;
		setOpaque(false);
		setToolTipText("JB Chart");
		setData(new TableSupport());
		// 1 is PIE_CHART.
		chartType = 1;
		pieDepth = 1;
		shadow = false;
		// Stored as -270 degrees.
		startAngle = -270;
		HbarWidth = 25;
		VbarWidth = 25;
		VseriesGap = 3;
		HseriesGap = 3;
		depth3D = 10;
		rotation3D = 15;
		elevation3D = 15;
		lineWidth = 1;
		xAxisStepValue = 10;
		xAxisScaleColor = Color.black;
		pieHighlightColor = Color.white;
		lineLength = 75;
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
		addMouseListener(this);
		addMouseMotionListener(this);
		addComponentListener(this);

		printHelper = new PrintUtilities(this.vs);
		labelHeight = 15;
		showSymbol = true;
		showLine = true;
		fillRadar = false;
		cursor = getCursor();
	}

	/**
	 * Zero counts as negative, and an empty array returns true.
	 */
	public boolean allNegative(double[] array) {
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
		// Reacts only to the in-place editor with non-empty text. Empty text leaves the field
		// shown.
		if (ae.getSource().equals(dataField) && dataField.getText().length() > 0) {
			try {
				// XY charts swap the series and index arguments.
				if (chartType == XY_GRAPH) {
					setDataAt(Double.parseDouble(dataField.getText()),
						indexnumber, seriesnumber);
				} else {
					setDataAt(Double.parseDouble(dataField.getText()),
						seriesnumber, indexnumber);
				}

			} catch (Exception e) {
			}
			remove(dataField);
			repaint();
		}

	}
public int calculateAutoStepValue(Graphics g) {
		double lessVal, temp = 0.0;
		int times = 1;
		int size = getSize().height;
		double dbMax = getSeriesMax();
		double dbMin = getSeriesMin();
		switch (chartType) {
			case XY_GRAPH:
				dbMax = scatterXMaxValue;
				dbMin = scatterXMinValue;
				size = this.getSize().width;
				break;
			case BAR3D_GRAPH:
				dbMax = maxValue;
				dbMin = minValue;
				break;
		}
		FontRenderContext frc =
			new FontRenderContext(new AffineTransform(), true, true);

		int maxWidth = (int) (g.getFont()
			.getStringBounds(String.valueOf(Math.max((double) Math.abs(dbMax),
				(double) Math.abs(dbMin))), frc).getWidth());
		// This is the full span only when dbMin is at or below zero. A positive minimum is added,
		// not subtracted.
		double result = dbMax + Math.abs(dbMin);

		// Steps grow through 1, 2, 5, 10, 20, 50, 100 and so on until (span / step) labels of
		// maxWidth pixels fit in size. Example: span 500, maxWidth 20, size 400 gives 50, since
		// 500 / 50 * 20 = 200 < 400. A zero span or zero label width returns 1.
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

	/**
	 * Recomputes every axis bound from data, percentArray and the scatter and bubble arrays only
	 * when autoMinMax is set. percentArray must have the same shape as data.
	 */
	protected void calculateMinMax() {
		if (autoMinMax) {
			int i, j, k = 0, h = 0, l = 0, m = 0, n = 0, p = 0;
			maxValue = 0;
			minValue = 0;
			areaGraphMaxValue = 0;
			areaGraphMinValue = 1;
			barMaxValue = 0;
			barMinValue = 0;
			// Scatter and stock bounds start at opposite sentinels so the first real value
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
				k = h = l = m = n = p = 0;
				for (j = 0; j < data[i].length; j++) {
					// Compound assignment into an int truncates each double, so h holds a
					// whole-number running total for the series.
					h += data[i][j];
					l += percentArray[i][j];

					// Area bounds follow the running cumulative total of each series, not its
					// single values.
					areaGraphMaxValue = Math.max(areaGraphMaxValue, h);
					areaGraphMinValue = Math.min(areaGraphMinValue, h);
					minValue = Math.min(minValue, (int) data[i][j]);
					maxValue = Math.max(maxValue, (int) data[i][j]);
					// Stock bounds read row 1 as highs and row 2 as lows. With fewer than three
					// rows, the caught exception forces stkMin to 0.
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
			// Pads the top by one thirtieth, rounded up. Example: 90 becomes 93.
			areaGraphMaxValue += Math.ceil(areaGraphMaxValue / 30.0F);
			// Widens a single-valued scatter axis before padding so its range is never zero.
			if (scatterXMaxValue == scatterXMinValue) {
				scatterXMaxValue++;
			}
			if (scatterYMaxValue == scatterYMinValue) {
				scatterYMaxValue++;
			}
			scatterYMaxValue += Math.ceil(scatterYMaxValue / 30.0F);
			scatterXMaxValue += Math.ceil(scatterXMaxValue / 30.0F);
			scatterXMinValue = scatterXMinValue - 5;
			max3DBarValue = maxValue;
			maxValue += Math.ceil(maxValue / 30.0F);
			if (chartType == CYLINDER_GRAPH) {
				// Cylinders get a further 10% of headroom. Example: 93 becomes 102.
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
			// Each bubble bound moves 30% further from zero, truncated to int. Example: 10 becomes
			// 13 and -10 becomes -13.
			bubbleXMaxValue += bubbleXMaxValue * 0.3;
			bubbleYMaxValue += bubbleYMaxValue * 0.3;
			bubbleXMinValue += bubbleXMinValue * 0.3;
			bubbleYMinValue += bubbleYMinValue * 0.3;
			// When the first X value is 1, both X bounds widen by one.
			if (bubbleXData[0] == 1) {
				bubbleXMaxValue++;
				bubbleXMinValue--;
			}

		}

		// For 3D bars the minimum follows minValue and the maximum keeps the unpadded data
		// maximum.
		if (chartType == BAR3D_GRAPH) {
			max3DBarValue = max3DBarValue;
			min3DBarValue = minValue;

		}
		// Runs even when autoMinMax is off, so each of these max - min ranges is at least 1.
		max3DBarValue = checkEqual(max3DBarValue, min3DBarValue);
		maxValue = checkEqual(maxValue, minValue);
		barMaxValue = checkEqual(barMaxValue, barMinValue);
		areaGraphMaxValue = checkEqual(areaGraphMaxValue, areaGraphMinValue);
		bubbleYMaxValue = checkEqual(bubbleYMaxValue, bubbleYMinValue);

	}

	private int checkEqual(int max, int min) {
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

	/**
	 * Drops an open in-place editor on resize, and clears exists to match.
	 */
	public void componentResized(ComponentEvent ce) {
		if (exists) {
			remove(dataField);
			exists = false;
		}
	}

	public void componentShown(ComponentEvent ce) {

	}

	/**
	 * With an even number of rows, row 1 holds shared X values and (Y, radius) pairs start at row
	 * 2. With an odd number, X becomes 1..n and pairs start at row 1. Example: 6 rows give X from
	 * row 1 and series from rows 2-3 and 4-5. Every row is read to the length of data[0].
	 */
	protected void constructBubbleData() {
		// Stays 0 when no radius is positive.
		bubbleMaxRadius = 0.0;
		bubbleXData = new double[data[0].length];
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

	/**
	 * Save and PrintGraph are offered only when vs fits width. Customize... is always present.
	 */
	private void createPopupMenu() {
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

	/**
	 * Length follows userAxisLabel and numbering starts at 1, giving dataSet + "1" first.
	 */
	private String[] defaultAxisLabels() {
		String[] s = new String[userAxisLabel.length];
		for (int k = 0; k < s.length; k++) {
			s[k] = dataSet + (k + 1);
		}
		return s;
	}

	/**
	 * Length follows userSeriesTitle and numbering starts at 1, giving autoSeries + "1" first.
	 */
	private String[] defaultSeriesTitle() {
		String[] s = new String[userSeriesTitle.length];
		for (int k = 0; k < s.length; k++) {
			s[k] = autoSeries + (k + 1);
		}
		return s;
	}

	/**
	 * Returns one cell's size, and sets ovalcolumns and ovalrows as a side effect.
	 */
	protected Dimension divideIntoCells(int categories) {
		if (vs.getFitWidth()) {
			// Columns are floor(sqrt(n)) and rows are n / columns rounded up. Example: 7 gives 2
			// columns, 4 rows.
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

		// One row per 165 pixels of height, at least one. The panel's preferred width then grows
		// so each cell keeps about 165 pixels.
		int i = getSize().height / 165;
		if (i == 0) {
			i = 1;
		}
		double cols = (double) (categories / (double) i);
		int w = (int) ((double) (cols * 165));

		// An odd count is rounded up to even before columns are computed. Example: height 400, 5
		// categories gives w = 412 and 3 columns, so each cell is 137 x 200.
		if (categories % 2 != 0) {
			categories = categories + 1;
		}
		ovalcolumns = categories / i;
		ovalrows = i;
		setPreferredSize(new Dimension(w, getSize().height));
		if (ovalcolumns == 0) {
			ovalcolumns = 1;
		}

		return new Dimension(w / ovalcolumns, getSize().height / ovalrows);
	}

}

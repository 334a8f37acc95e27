package com.selvenor.swing.jbchart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Hashtable;
import javax.swing.JPanel;
import javax.swing.event.TableModelListener;

/**
 * The Graph class is the heart of the chart package. It is responsible for displaying the charts with the data provided.
 * Most of the communicatin with Graph is setting up values in JBChartLite to control the appearence and attributes of the chart.
 */

@SuppressWarnings("serial")
public class Graph extends JPanel implements TableModelListener, MouseListener,
        MouseMotionListener, StringSupportListener, ActionListener, ComponentListener {
    protected transient int originX, originY;
    protected int lineWidth;
    protected double data[][];
    protected boolean autoMinMax = true;
    protected int maxValue = 0;
    protected int minValue = 0;
    protected boolean stockCandle;
    JBChartLite vs;
    private boolean showValue;
    private Color foregroundColor;
    private transient Shape[] area;
    private transient Shape[][] radarArea;
    private transient Area[] radarShape;
    private Color[] seriesColor;
    private Image[] seriesImage;
    private double[] openData;
    private double[] closeData;
    private double[] highData;
    private double[] lowData;
    private double[] trendLine;
    private transient Shape[] stock;
    private String[] stockTips;
    private double stkMin = 0.0;
    private double stkMax = 1.0;
    private boolean showSymbol;
    private boolean showLine;
    private boolean fillRadar;

    protected Hashtable ht = new Hashtable();

    protected void drawRadarChart(Graphics g) {

        double xe;
        double ye;

        Dimension d = this.getSize();
        Graphics2D g2d = (Graphics2D) g;


        // draw grid fan
        Arc2D gridFan = new Arc2D.Double();
        originX = d.width / 2;
        originY = d.height / 2;
        Point centerPoint = new Point(originX, originY);

        double[][] data = this.data;
        // angles are kept in degrees and converted for the trigonometric functions
        double degree = 90.0;
        double xp, xp1, yp, yp1;
        xp = xp1 = yp = yp1 = 0.0;

        double radialMax = 0.0;
        double radialMin = 0.0;
        // Row 0 of data is not a spoke. Rows 1 to data.length-1 are spokes and columns are series.
        // This is integer division, so 7 spokes give 51 degrees and the last gap is corrected
        // inside the loops. A single row divides by zero.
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
        // When the width is the shorter side, label widths are reserved on both sides; otherwise
        // label heights are. Example: a 400x300 panel with 15 px labels gives 300 - 30 - 35 = 235.
        if (originX < originY)
            diameter = d.width - 2 * labelwidth - 35;
        else
            diameter = d.height - 2 * labelHt - 35;
        double topLeftX = originX - diameter / 2;
        double topLeftY = originY - diameter / 2;
        // Both extremes start at 0, so the range always includes zero.
        double range = radialMax + Math.abs(radialMin);
        if (vs.getAutoStep()) {
            // Steps run 1, 2, 3, 4, 5, 10, 50, 100, 500, 1000 and so on, until five steps cover
            // the range.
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
            // The cast applies to radialMax only. The check below turns the truncated quotient
            // into a ceiling, and the negative branch turns it into a floor. Example: max 37, min
            // -12 and step 10 give yMax 4, yMin -2, yChange -20 and six rings.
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

        axisIndex = yMax - yMin;
        // Pixels per ring, truncated to int, so scale labels can drift slightly from the rings.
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
                // On the last spoke the step is widened to exactly degree minus 90, so the walk
                // always lands back on 90 degrees however 360 was truncated. With 7 spokes the
                // angles run 90, 39, 348, 297, 246, 195, 144, and the final step is 54.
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
                // Inner rings appear only when the grid is on, but the outermost ring is always
                // drawn.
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
                // The radius fraction is (value - yChange) / (axisIndex * axisStep), so yChange
                // sits at the centre and yMax * axisStep on the outer ring. With the example
                // above, a value of 30 lies at 50/60 of the radius. Sine is subtracted because
                // screen y grows downward, so 90 degrees points up.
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
                // Each series is a fan of triangles from the centre, and the last one closes back
                // to the first spoke's value in data[1].
                if (j == data.length - 1) {
                    xp1 = Math.round(originX + ((double) (data[1][i] - yChange) / axisIndex / axisStep) * Math.cos(Math.toRadians(degree)) * (originX - topLeftX));
                    yp1 = Math.round(originY - ((double) (data[1][i] - yChange) / axisIndex / axisStep) * Math.sin(Math.toRadians(degree)) * (originY - topLeftY));

                } else {
                    xp1 = Math.round(originX + ((double) (data[j + 1][i] - yChange) / axisIndex / axisStep) * Math.cos(Math.toRadians(degree)) * (originX - topLeftX));
                    yp1 = Math.round(originY - ((double) (data[j + 1][i] - yChange) / axisIndex / axisStep) * Math.sin(Math.toRadians(degree)) * (originY - topLeftY));

                }
                xPoints[2] = (int) xp1;
                yPoints[2] = (int) yp1;

                // Math.round gives 0 for NaN, which happens when every value is zero and axisIndex
                // is 0. A vertex at (0,0) collapses the triangle onto the centre.
                if (xPoints[1] == 0 && yPoints[1] == 0) {
                    xPoints[1] = originX;

                    yPoints[1] = originY;
                    xPoints[2] = originX;

                    yPoints[2] = originY;

                }

                // radarArea is indexed [spoke][series] starting at 1, so its first dimension must
                // reach data.length. radarShape needs one entry per series.
                radarArea[j][i] = new Polygon(xPoints, yPoints, sides);


                Area a = new Area(radarArea[j][i]);
                radarShape[i].add(a);
                if (fillRadar) {
                    // A fill setting stored in ht under the series index overrides the plain
                    // series colour.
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
                // An image marker takes precedence over a drawn symbol, and neither is drawn when
                // the radar is filled.
                if (symImage != null & !fillRadar) {
                    g2d.drawImage(symImage, xPoints[1] - symImage.getWidth(this) / 2, yPoints[1] - symImage.getHeight(this) / 2, this);
                } else if (showSymbol & !fillRadar) {
                    g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
                    drawSymbol(g, i, xPoints[1] - 5, yPoints[1] - 5, 10, 10, seriesColor[i]);

                }

                if (showValue) {
                    g.setColor(foregroundColor);
                    g.drawString(String.valueOf((int) data[j][i]), (int) (xPoints[1]), (int) (yPoints[1]));
                }


            }

            // Reset for each series so every polygon starts at the top spoke.
            degree = 90.0;
            radialInc = 360 / (data.length - 1);
        }

        //draw axis
        g2d.setColor(vs.getGridColor());
        for (int i = 1; i < data.length; i++) {

            GeneralPath spoke = new GeneralPath();

            xe = Math.round((originX + Math.cos(Math.toRadians(degree)) * (originX - topLeftX)));
            ye = Math.round((originY - Math.sin(Math.toRadians(degree)) * (originY - topLeftY)));

            // Labels sit at 1.1 times the radius, just outside the spoke ends.
            double ypos = 1.1 * Math.sin(Math.toRadians(degree)) * (originY - topLeftY);
            double xpos = 1.1 * Math.cos(Math.toRadians(degree)) * (originX - topLeftX);

            Line2D line = new Line2D.Double(originX, originY, xe, ye);

            spoke.append(line, false);

            g2d.draw(spoke);

            int cllXpos = (int) Math.round(originX + xpos);
            int cllYpos = (int) Math.round(originY - ypos);

            g2d.setFont(getAxisLabelFont());

            // On the lower half labels drop by a quarter of their height to clear the spoke end.
            if (degree > 180 && degree < 360)
                cllYpos = (int) (cllYpos + g.getFont().getStringBounds(vs.getAxisLabel(i - 1), frc).getHeight() / 4);

            if (vs.getAxisLabel(i - 1).length() > 9) {
                // On the left half the text is shifted left by its own width, so it ends at the
                // anchor point.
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

        // Scale labels go upward from the centre, starting at yChange, with one for the centre and
        // one per ring.
        for (int i = 0; i <= axisIndex; i++) {
            g.drawString(String.valueOf(yCount), tempX + 8, tempY + 5);
            yCount = yCount + axisStep;
            tempY = tempY - stepSize;
        }

    }



    /**
     * Needs at least one point. openData, closeData, lowData and stock need at least
     * highData.length entries, and trendLine needs at least one. Prices are truncated to int.
     */
    protected void drawStockChart(Graphics g) {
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




        for (i = 0; i < highData.length; i++) { //create x and y values
            xVal[i] = i * 100;
            highVal[i] = (int) highData[i];
            lowVal[i] = (int) lowData[i];
            openVal[i] = (int) openData[i];
            closeVal[i] = (int) closeData[i];
            // Despite its name, max_yvalue holds the lowest low, starting from Integer.MAX_VALUE.
            // last_yvalue holds the highest high and is never below 1.
            stkMin = max_yvalue = Math.min(max_yvalue, lowVal[i]);
            stkMax = last_yvalue = Math.max(last_yvalue, highVal[i]);
        }
        if (!autoMinMax) {
            stkMin = max_yvalue = minValue;
            stkMax = last_yvalue = maxValue;
        }
        // Adds headroom of one thirtieth above the top, so a high of 120 gives 124. stkMax is
        // updated so drawVolume uses the same top.
        int increment = (int) (Math.ceil(last_yvalue / 30.0F));
        last_yvalue = last_yvalue + increment;
        stkMax = last_yvalue;
        // Runs after stkMin and stkMax are set and before the bars are drawn, so the trend line
        // sits behind them.
        this.drawVolume(g, trendLine, 0);

        // Calculate the largest of the x values.
        last_xvalue = Math.max(last_xvalue, xVal[highData.length - 1]);
        Dimension d = this.getSize();
        Graphics2D g2d = (Graphics2D) g;
        g2d.setStroke(new BasicStroke(1f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
        if (stockCandle) {
            bar_width = 1;
        }


        int horizontal_range = d.width - (2 * x_margin) - bar_width;
        int vertical_range = d.height - (2 * first_yvalue);


        //Given the largest x and y values select a suitable origin.

        int origin_x = distance + (0 - first_xvalue) * horizontal_range / (last_xvalue - first_xvalue);
        int origin_y = graphwidth + last_yvalue * vertical_range / (last_yvalue - max_yvalue);


        for (i = 0; i < highData.length; i++) {
            // The range is made one unit wider here and restored at the bottom of the loop, so the
            // last bar lands just short of the full width. With a width of 500, bars 5 wide and 5
            // points, the last bar sits at 5 + 400*485/401 = 488.
            last_xvalue++;
            double x = distance + (xVal[i] - first_xvalue) * horizontal_range / (last_xvalue - first_xvalue);

            spacing = bar_width;
            // The bar top is never drawn below origin_y, the pixel row of value 0.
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

                // Screen y grows downward, so each branch gives a positive height. Falling candles
                // (open above close) are filled; rising ones are only outlined.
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
                // The open tick goes to the left of the bar and the close tick to the right.
                g2d.drawLine((int) x, graphwidth + (last_yvalue - openVal[i]) * vertical_range / (last_yvalue - max_yvalue), (int) x - 5,
                        graphwidth + (last_yvalue - openVal[i]) * vertical_range / (last_yvalue - max_yvalue));
                g2d.drawLine(((int) x + bar_width), graphwidth + (last_yvalue - closeVal[i]) * vertical_range / (last_yvalue - max_yvalue),
                        (((int) x + 5) + bar_width), graphwidth + (last_yvalue - closeVal[i]) * vertical_range / (last_yvalue - max_yvalue));

            }

            gp.append(chartBar, false);
            stock[i] = gp;
            // The tooltip text is an HTML fragment with one paragraph per value.
            stockTips[i] = new StringBuffer("<p>Open =").append(openVal[i]).append("<p>" +
                    "Close =").append(closeVal[i]).append("<p>High = ").append(highVal[i]).
                    append("<p>Low = "). // displays low value in ToolTip
                    append(lowVal[i]).toString();

            last_xvalue--;


        }

    }


    /**
     * The shape follows series mod 10, so series 10 reuses the square of series 0. A negative
     * series gives a negative remainder and draws nothing.
     */
    protected void drawSymbol(Graphics g, int series, int startx, int starty, int width, int height, Color c) {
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
        g2d.setPaint(foregroundColor);
        g2d.drawString(msg, (float) x, (float) y);
        return;
    }

    /**
     * Needs at least one trend point. Points are spread over the width with integer spacing, so a
     * width of 500 and 7 points give a step of 83 and the line ends at 498. If stkMax and stkMin
     * truncate to the same int, the integer division throws ArithmeticException. The path is built
     * even when showLine is off.
     */
    protected void drawVolume(Graphics g, double trendPnts[], int series) {
        Rectangle2D volumeChart = new Rectangle2D.Double();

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

    }

}

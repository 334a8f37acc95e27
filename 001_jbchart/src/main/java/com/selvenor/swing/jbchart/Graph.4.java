package com.selvenor.swing.jbchart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Hashtable;
import javax.swing.JPanel;
import javax.swing.event.TableModelListener;

/**
 * Generates chart(s).
 */
public class Graph extends JPanel implements TableModelListener, MouseListener,
        MouseMotionListener, StringSupportListener, ActionListener,
        ComponentListener {

    protected Dimension piece;
    private transient Shape[][] bar, bubble, ellipse, ellipseLower;
    private transient Shape[] line;
    private Color[] seriesColor;
    private Image[] seriesImage;
    private String[] seriesTitle;
    private String[][] dataTips;

    private boolean showLabel;

    private boolean showValue;

    private boolean showSize;

    protected int startY = 0;

    private int xAxisStepValue;

    private Color xAxisScaleColor;

    private int HbarWidth, HseriesGap;

    protected int lineWidth, chartType;

    private boolean showLegendKey;

    private boolean showSymbol;

    private boolean showLine;

    private boolean autoLabel;

    protected double data[][];

    protected int maxValue = 0, minValue = 0;

    protected int areaGraphMaxValue = 1;

    protected int areaGraphMinValue = 0;

    protected Hashtable ht = new Hashtable();

    Point2D pointStore[][];
    /**
     * <code> labelHeight</code> stores the height required to draw the labels
     * of a line graph.
     */
    protected int labelHeight;
    /**
     * Holds three label positions, indexed by labelPosition and mirrored for negative values.
     */
    double position[] = new double[3];

    FontMetrics fm;

    int labelPosition = 0;

    JBChartLite vs;

    /**
     * <code> scatterXMinValue</code> stores the minimum value to be
     * represented in the X-Axis of an XYGraph.
     */
    int scatterXMinValue;
    /**
     * <code> scatterXMaxValue</code> stores the maximum value to be
     * represented in the X-Axis of an XYGraph.
     */
    int scatterXMaxValue;
    /**
     * <code> bubbleMaxRadius</code> stores the maximum radius of bubbles in a
     * bubble chart.
     */
    double bubbleMaxRadius = 0;
    /**
     * <code> bubbleXMinValue</code> stores the minimum value to be represented
     * in the X-Axis of a bubble chart.
     */
    int bubbleXMinValue = 0;
    /**
     * <code> bubbleXMaxValue</code> stores the maximum value to be represented
     * in the X-Axis of a bubble chart.
     */
    int bubbleXMaxValue = 0;
    /**
     * <code> alignCentre</code> stores the centre of the label string.
     */
    double alignCentre;

    protected void drawBubbleChart(Graphics g, double xVal[], double data[],
            double rVal[], int cs) {
        GeneralPath p = new GeneralPath();
        Graphics2D g2D = (Graphics2D) g;
        Rectangle2D.Double tempRect = new Rectangle2D.Double();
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
        // A series whose maximum radius is 0 gets a zero maximum size. Points with radius 0 then
        // take the equal-to-max branch and are drawn with size 0.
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
            // Diameter grows linearly with the radius value, not with area. With bubbleMaxRadius
            // 10 and a radius of 5, ellSize is 30 on a 60 px maximum, so the ellipse spans
            // x-15..x+15.
            double ellSize = ((tempRval) * (maxEllipseSize) / bubbleMaxRadius);
            ellipse = new Ellipse2D.Double(tempXval - (ellSize) / 2, tempYval
                    - (ellSize) / 2, (ellSize), (ellSize));
        }
        // The first point is drawn before the loop, so the loop below starts at index 1.
        // bubble[cs] must already hold at least data.length slots.
        bubble[cs][0] = ellipse;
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
            // Label offsets use the 20% size re-derived from the current panel size on each point.
            maxEllipseSize = temp1;
            String label = null;
            // Only one label is shown per bubble. The value wins over the x label, and the x label
            // wins over the size.
            if (showValue == true) {
                label = String.valueOf((int) data[i]);
            } else if (showLabel == true) {
                label = String.valueOf((int) xVal[i]);
            } else if (showSize == true) {
                label = String.valueOf((int) rVal[i]);
            }
            if (showValue == true || showLabel == true || showSize == true) {
                setStringSizeAndPos(g, label, 0);
                if (showLegendKey == true) {
                    if (tempRval == bubbleMaxRadius) {
                        // The key is a square of side ascent/2, placed just past the bubble's
                        // right edge and raised by ascent/2. The text then starts one key width
                        // further right.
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
        // Bar thickness is HbarWidth, capped at getMaxBarWidth().
        if (HbarWidth > getMaxBarWidth()) {
            maxBarThickness = getMaxBarWidth();
        } else {
            maxBarThickness = HbarWidth;
        }
        for (int i = 0; i < values.length; i++) {
            slotNumber[i] = i * 100;
            // Values are truncated to int for drawing and for tips, so 3.9 is drawn and shown as
            // 3.
            sizer[i] = (int) values[i];
            dataTips[cs][i] = " " + (int) values[i];
        }
        // Slots are 0, 100, 200, ... per bar, so four values give a maxSlot of 300. With one value
        // the slot is 0 and maxSlot falls back to 1 so the divisor is not zero. values must not be
        // empty.
        int maxSlot = (minSlot < slotNumber[values.length - 1]) ? slotNumber[values.length - 1]
                : minSlot;
        Dimension d = piece;
        Graphics2D g2D = (Graphics2D) g;
        GeneralPath p = new GeneralPath();
        int drawingWidth = d.width - 2 * x2;
        int drawingHeight = d.height - 2 * y2 - maxBarThickness;
        int scaleOriginY = y1 + (maxBarThickness / 2);
        int heightOfBar = drawingHeight - maxBarThickness;
        // originX is the pixel for value 0, and bars grow left or right from it. With min -50, max
        // 150, drawingWidth 400 and x1 1, originX is 101. A value of 100 gives a bar from 101 to
        // 301, and -20 gives a bar from 61 to 101. max must differ from min, since the division is
        // integer.
        int originX = x1 + ((-min) * drawingWidth) / (max - min);
        int originY = scaleOriginY + (maxSlot * heightOfBar)
                / (maxSlot - count);
        for (int i = 0; i < values.length; i++) {
            // maxSlot is raised by one only while this bar's position is computed, then restored
            // below. With four bars, bar i sits at scaleOriginY + i*100*H/301, so the last bar
            // stays just above the bottom of heightOfBar.
            maxSlot++;
            originY = scaleOriginY + ((slotNumber[i] - count) * heightOfBar)
                    / (maxSlot - count);
            int barY = originY;
            int barWidth = maxBarThickness;
            int tempBarX = x1 + ((sizer[i] - min) * drawingWidth) / (max - min);
            int tempArcHeight = barWidth;
            int tempArcWidth = barWidth;
            int minX = Math.min(originX, tempBarX);
            int tempBarWidth = Math.abs(originX - tempBarX);
            int tempBarHeight = barWidth;
            Rectangle2D.Double rect = new Rectangle2D.Double(minX, barY,
                    tempBarWidth, tempBarHeight);
            if (values[i] == 0) {
                tempArcHeight = 0;
            }
            Arc2D.Double temparc = new Arc2D.Double(minX, barY, tempArcWidth,
                    tempArcHeight, 90, 180, Arc2D.OPEN);
            Ellipse2D.Double tempellipse = new Ellipse2D.Double(minX
                    + tempBarWidth + (barWidth) / 4, barY, (barWidth) / 2,
                    barWidth);
            p.append(rect, false);
            bar[cs][i] = rect;
            maxSlot--;
            // Fill is keyed by the bar index i, not the series cs. Each bar gets its own fill, and
            // plain colours cycle through seriesColor by modulo.
            if (ht.containsKey(new Integer(i))) {
                setChartFill((Object[]) ht.get(new Integer(i)), g2D, bar[cs][i]);
            } else {
                g2D.setColor(seriesColor[i % seriesColor.length]);
                g2D.fill(bar[cs][i]);
            }
            g2D.setColor(Color.black);
            g2D.draw(bar[cs][i]);
        }
        // Values take priority over labels. With autoLabel, each bar is labelled with the series
        // title at its own index. A null data label becomes an empty string.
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
        Graphics2D g2D = (Graphics2D) g1;
        g2D.setFont(new Font("Dialog", Font.PLAIN, 10));
        g2D.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_MITER));
        g1.setColor(xAxisScaleColor);
        FontMetrics fm = g1.getFontMetrics();
        int upperValue = getSeriesMax();
        int lowerValue = getSeriesMin();
        // Chart types 6 and 9 take their x range from the scatter and bubble bounds. All other
        // types use the series min and max.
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
        // div must be positive. The tick count truncates, so with range 0..100 and step 30, ticks
        // fall at 0, 30, 60 and 90, and 100 gets no tick.
        int points = (upperValue - lowerValue) / div;
        String str = " ";
        for (int i = 0; i <= points; i++) {

            int width = 0;
            // The first label is left-aligned on its tick, the last is right-aligned, and the rest
            // are centred. This keeps the end labels inside the panel. The trailing space is
            // counted in the width.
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
            // Labels sit on the panel's bottom edge. Tick marks run 5 px down from the y of the
            // series minimum.
            g1.drawString(scale + str,
                    xChartToScreen(scale) - width, getSize().height);
            g1.drawLine(xChartToScreen(scale), yChartToScreen(getSeriesMin()),
                    xChartToScreen(scale), yChartToScreen(getSeriesMin()) + 5);
            scale += div;
        }
    }

    protected void drawLegendKey(Graphics g, double val[], int cs) {
        Graphics2D g2D = (Graphics2D) g;
        Rectangle2D.Double rect = new Rectangle2D.Double();
        switch (chartType) {
        case 2:
        case 10:
        case 11:
        case 12:
            // Non-negative values use position[labelPosition]. Negative values use the mirrored
            // slot: with three positions, index 0 swaps with 2 and 1 stays 1.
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
        // For other chart types rect stays empty.
        default:
            break;
        }

        // A fill entry is an Object[]. Element 0 is the kind, and for "Hatching" elements 1 and 2
        // are colours and 3 is an Integer density. Entries of any other kind leave the key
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
        Rectangle2D.Double rect = new Rectangle2D.Double();
        int Yscale = maxValue;
        int YMin = minValue;

        int Yaxis = areaGraphMaxValue;
        int Yaxis1 = areaGraphMinValue;
        GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        Graphics2D g2D = (Graphics2D) g;
        Image img = seriesImage[cs];
        g2D.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_ROUND));
        // The cast truncates only the difference before scaling, and Yaxis must differ from
        // Yaxis1. With Yaxis 100, Yaxis1 0, height 220, labelHeight 20 and value 25, y is
        // 75*200/100 = 150. Value 100 maps to 0 and value 0 maps to 200.
        path.moveTo(5, (int) (Yaxis - values[0]) * (getHeight() - labelHeight)
                / (Yaxis - Yaxis1));
        Point2D.Double newPoint = new Point2D.Double(5,
                (int) (Yaxis - values[0]) * (getHeight() - labelHeight)
                        / (Yaxis - Yaxis1));
        // pointStore keeps each plotted point's position, so pointStore[cs] needs at least
        // values.length - 1 slots.
        pointStore[cs][0] = newPoint;
        if (img != null) {
            // An image, when set, replaces the symbol and is centred on the point.
            g2D.drawImage(
                    img,
                    5 - img.getWidth(this) / 2,
                    (int) (Yaxis - values[0]) * (getHeight() - labelHeight)
                            / (Yaxis - Yaxis1) - img.getHeight(this) / 2, this);
        } else if (showSymbol) {
            // Symbols are drawn with a 1 px stroke and a size of lineWidth + 10, centred on the
            // point. The line stroke is restored afterwards.
            g2D.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND,
                    BasicStroke.JOIN_ROUND));
            drawSymbol(g, cs, 5 - (lineWidth + 10) / 2,
                    (int) (Yaxis - values[0]) * (getHeight() - labelHeight)
                            / (Yaxis - Yaxis1) - (lineWidth + 10) / 2,
                    lineWidth + 10, lineWidth + 10, seriesColor[cs]);
        }
        g2D.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_ROUND));

        // The loop stops at values.length - 1, so the last entry of values is never plotted.
        for (int i = 1; i < values.length - 1; i++) {
            // The first point is fixed at x = 5. The step is divided before multiplying: width 405
            // and data.length 6 give a step of 100, so points fall at 100, 200, 300 and 400.
            // data.length must exceed 2.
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
        if (ht.containsKey(new Integer(cs))) {
            Object[] values1 = (Object[]) ht.get(new Integer(cs));
            // Gradient paint is fitted to the path. Hatching and bitmap fills fall back to the
            // plain series colour for the line.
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

        if (showValue == true) {
            for (int i = 0; i < values.length - 1; i++) {
                if (i != 0) {
                    // Value labels read data[i + 1][cs], one row past index i.
                    setStringSizeAndPos(g, String.valueOf((int) data[i + 1][cs]), i);
                    positionLabel(g, values, i, cs, Yaxis, Yaxis1, rect, String.valueOf((int) data[i + 1][cs]));
                } else {
                    // The first point's label is drawn here at x = 5, with an optional key square
                    // before it. The text then shifts right by 3/4 ascent.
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
                    // getDataLabels takes the point index first here, which is the reverse of the
                    // bar chart's call. With autoLabel, every point shows the same series title.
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
}

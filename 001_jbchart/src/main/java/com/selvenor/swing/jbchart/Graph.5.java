package com.selvenor.swing.jbchart;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.event.TableModelListener;

public class Graph extends JPanel implements TableModelListener,
        MouseListener, MouseMotionListener, StringSupportListener,
        ActionListener, ComponentListener {

    protected transient int originX;
    protected transient int originY;
    protected transient int cellX = 0;
    protected transient int cellY = 0;
    protected transient Dimension cellSize;
    protected transient int radius;
    protected double[][] data;
    protected double[][] percentArray;

    int diameter;
    int labelPosition = 0;
    int storePosition = 0;

    private boolean autoLabelFont;
    private boolean showLabel;

    private boolean showValue;
    private boolean showLegendKey;
    private boolean showPercentage;

    protected Hashtable ht = new Hashtable();

    private transient Shape[][] slice;

    private int pieDepth;
    private int[] pieGap;
    private double startAngle;
    private Color[] seriesColor;
    private String[] seriesTitle;
    private String[][] dataTips;
    private String[] axisLabel;
    private Color axisLabelColor;
    protected Font labelFont;
    private boolean autoLabel;

    protected void drawPieChart(Graphics g, double[] values, int series) {
        try {
            int allZero = 1;

            // Only positions 0 and 1 are stored. Any other labelPosition keeps the previous
            // storePosition, so labels stay where they were last placed.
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
                // allZero stays 1 only while every value is zero, and it also stays 1 for an empty
                // array. That case returns early with empty shapes and blank tips, so the division
                // by a zero total below never happens.
                allZero &= (Math.abs(values[i]) == 0 ? 1 : 0);
            }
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
                // Tips and labels read row series + 1 of percentArray and data, and the percentage
                // is truncated to an int.
                dataTips[series][i] = new StringBuffer(" ").append((int) (percentArray[series + 1][i])).append("%").toString();
            }

            Dimension d = cellSize;

            slice[series] = new Shape[values.length];

            Graphics2D g2 = (Graphics2D) g;

            g2.setColor(axisLabelColor);
            originX = (int) (d.width / 2);
            originY = (int) (d.height / 2) - pieDepth / 2;
            int radW = (int) Math.min(cellSize.getWidth(), cellSize.getHeight());
            // This 12-point font is measured only to reserve space: once in the diameter and once
            // below the pie for the class label.
            g2.setFont(new Font("Dialog", 0, 12));
            FontMetrics fm = g2.getFontMetrics();
            int fontHeight = fm.getHeight();

            Font af;

            if (autoLabelFont) {
                // With autoLabelFont on, the label size follows the cell, for example 400 / 20 =
                // 20 points.
                af = new Font("Dialog", 0, radW / 20);
            } else {
                af = labelFont;
            }

            g2.setFont(af);
            FontMetrics labelMetrics = g2.getFontMetrics();
            int labelHeight = labelMetrics.getHeight();

            // The pie gets three quarters of the smaller cell side, minus room for the depth, one
            // label line and one 12-point line. For example, radW 400, pieDepth 10, labelHeight 25
            // and fontHeight 15 give 300 - 10 - 25 - 15 = 250.
            diameter = (int) ((3 * radW / 4) - pieDepth - labelHeight - fontHeight);

            radius = diameter / 2 + 1;

            int halfLabelWidth = labelMetrics.stringWidth(axisLabel[series]) / 2;

            int x = (int) (cellX + cellSize.getWidth() / 2 - (diameter) / 2);
            int y = (int) (cellY + cellSize.getHeight() / 2 - (diameter) / 2) - pieDepth / 2;
            double inset = 0;
            double start = startAngle;

            int pieGapValue = 0;//Check for the maximum gap
            for (int i = 0; i < pieGap.length; i++) {
                pieGapValue = Math.max(pieGapValue, pieGap[i]);
            }
            // The largest gap is capped at a quarter of the diameter, so the shrunk arc keeps at
            // least half the diameter.
            if (pieGapValue > diameter / 4) {
                pieGapValue = diameter / 4;
            }
            int flag = 1;
            if (pieDepth > 1) {
                flag = 0;
            }
            // Layers are painted from the deepest one up to depth 1, each shifted down by its
            // depth, so the top face is painted last and covers the side layers. If pieDepth is 0
            // or less, this loop never runs, so no slice shapes, labels or legend keys are made.
            for (int depth = pieDepth; depth >= 1; depth--) {
                for (int i = 0; i < values.length; i++) {
                    int gap = pieGap[i];
                    if (gap > diameter / 4) {
                        gap = diameter / 4;
                    }
                    double extent = fractions[i] * 360.0;
                    GeneralPath poly = new GeneralPath();
                    double theta = (start + (start + extent)) / 2;
                    double radians = theta * Math.PI / 180;

                    // OUTERARC STANDS FOR A FAKE ARC WITHOUT GAP //

                    Arc2D.Double outerArc = new Arc2D.Double(x, y + depth,
                            diameter - 2 * pieGapValue, diameter - 2 * pieGapValue,
                            start, (start + extent) - start, Arc2D.PIE);

                    // Each slice moves outward by its gap along its mid-angle. The y part is
                    // negated because Arc2D angles turn counterclockwise, while screen y grows
                    // downward.
                    AffineTransform tr = AffineTransform.getTranslateInstance(gap * Math.cos(radians), -gap * Math.sin(radians));

                    // The arc was shrunk by twice the largest gap, so shifting it by that gap
                    // centres it again in the original diameter box.
                    tr.translate(pieGapValue, pieGapValue); // FOR FILLING AND DRAWING ACTUAL ELLIPSE //

                    Shape knockedOne = tr.createTransformedShape(outerArc); // FAKE ONE AFTER TRANSFORMATION
                    // This is overwritten on every layer, so after the loop it holds the depth 1
                    // shape.
                    slice[series][i] = knockedOne;
                    poly.append(knockedOne, false);
                    if (ht.containsKey(new Integer(i))) {
                        Object[] chartValues = (Object[]) ht.get(new Integer(i));
                        if (chartValues[0].equals("Gradient")) {
                            if (depth == 1) {
                                g2.setPaint(setGradient(slice[series][i], ht.get(new Integer(i))));
                            } else {
                                // Darkening is applied to a copy, so the stored fill settings in
                                // ht keep their original colors for the top face.
                                Object[] values1 = (Object[]) (((Object[]) ht.get(new Integer(i))).clone());
                                values1[1] = ((Color) (values1[1])).darker();
                                values1[2] = ((Color) (values1[2])).darker();
                                String abc = (String) values1[3];
                                g2.setPaint(setGradient(slice[series][i], values1));
                            }
                            g2.fill(poly);
                            g2.draw(poly);
                        } else if (chartValues[0].equals("Hatching")) {
                            // Hatching and bitmap fills are drawn only on a flat pie. Deeper pies
                            // fill those slices with the plain series color.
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
                    // The fractions sum to 1, so one pass over the slices advances start by 360.
                    // Each later layer and the label pass therefore begin at the same angle,
                    // modulo 360.
                    start += extent;
                }
                if (depth == 1) {
                    for (int i = 0; i < values.length; i++) {

                        FontMetrics smallMetrics = g2.getFontMetrics();

                        double extent = fractions[i] * 360.0;
                        double theta = (start + (start + extent)) / 2;
                        double radians = theta * Math.PI / 180;

                        // OUTERARC STANDS FOR A FAKE ARC WITHOUT GAP //

                        Arc2D.Double outerArc = new Arc2D.Double(x, y + depth,
                                diameter - 2 * pieGapValue, diameter - 2 * pieGapValue,
                                start, (start + extent) - start, Arc2D.PIE);

                        Arc2D.Double drawArc = new Arc2D.Double(x, y,
                                diameter - 2, diameter - 2,
                                start, (start + extent) - start, Arc2D.PIE);

                        // This is the mid-angle of the slice in degrees, and it sets where the
                        // label is placed.
                        double newInset = (outerArc).getAngleStart() + (outerArc).getAngleExtent() / 2;

                        // The label ellipse is one ascent wider than the pie. Position 0 puts
                        // labels on its rim, and position 1 puts them halfway to the centre.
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

                        // Only one kind of label is drawn per slice, checked in this order: value,
                        // then percentage, then label text.
                        if (showValue) {
                            FontRenderContext frc = g2.getFontRenderContext();
                            RectangularShape rec = (RectangularShape) (g2.getFont().getStringBounds(String.valueOf((int) (data[series + 1][i])), frc));
                            double omg = xAxis - (smallMetrics.stringWidth(String.valueOf((int) (data[series + 1][i])))) / 2;
                            // The baseline is moved down a quarter of the text height so the text
                            // sits roughly centred on the anchor point.
                            double calgari = yAxis + rec.getHeight() / 4;
                            if (showLegendKey) {
                                // The key is a square of half the ascent, set to the left of the
                                // text, and the text then moves right by three quarters of the
                                // ascent plus 2.
                                legendKey = new Rectangle2D.Double(omg, calgari - (smallMetrics.getAscent() * 5) / 8, smallMetrics.getAscent() / 2, smallMetrics.getAscent() / 2);
                                omg += smallMetrics.getAscent() * 3 / 4 + 2;
                            }
                            drawValues(g, omg, calgari, String.valueOf((int) (data[series + 1][i])));
                        } else if (showPercentage) {
                            FontRenderContext frc = g2.getFontRenderContext();
                            RectangularShape rec = (RectangularShape) (g2.getFont().getStringBounds((new StringBuffer(String.valueOf(String.valueOf((int) (percentArray[series + 1][i])))).append("%")).toString(), frc));
                            double omg = xAxis - (smallMetrics.stringWidth((new StringBuffer(String.valueOf(String.valueOf((int) (percentArray[series + 1][i])))).append("%")).toString())) / 2;
                            double calgari = yAxis + rec.getHeight() / 4;
                            if (showLegendKey) {
                                legendKey = new Rectangle2D.Double(omg, calgari - (smallMetrics.getAscent() * 5) / 8, smallMetrics.getAscent() / 2, smallMetrics.getAscent() / 2);
                                omg += smallMetrics.getAscent() * 3 / 4 + 2;
                            }
                            drawValues(g, omg, calgari, (new StringBuffer(String.valueOf(String.valueOf((int) (percentArray[series + 1][i])))).append("%")).toString());
                        } else if (showLabel) {
                            String tempString = null;
                            if (autoLabel) {
                                tempString = getSeriesTitle(i);
                            } else {
                                tempString = getDataLabels(series, i) != null ? getDataLabels(series, i) : "";
                            }
                            FontRenderContext frc = g2.getFontRenderContext();
                            RectangularShape rec = (RectangularShape) (g2.getFont().getStringBounds(tempString, frc));
                            double omg = xAxis - (smallMetrics.stringWidth(tempString)) / 2;
                            double calgari = yAxis + rec.getHeight() / 4;
                            if (showLegendKey) {
                                legendKey = new Rectangle2D.Double(omg, calgari - (smallMetrics.getAscent() * 5) / 8, smallMetrics.getAscent() / 2, smallMetrics.getAscent() / 2);
                                omg += smallMetrics.getAscent() * 3 / 4 + 2;
                            }
                            drawValues(g, omg, calgari, tempString);
                        }

                        // When showLegendKey is off, legendKey is still the empty rectangle from
                        // the start, so this fill and draw show nothing.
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
            // The class label is centred under the pie, below its depth, and spaced by the
            // 12-point line height.
            g2.drawString(axisLabel[series], (float) (cellX + cellSize.getWidth() / 2 - halfLabelWidth),
                    (float) (cellY + cellSize.getHeight() / 2 + (diameter / 2) + pieDepth / 2 + labelHeight / 4 + (float) (fm.getHeight())));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}

package com.selvenor.swing.jbchart;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class Graph extends JPanel implements TableModelListener, MouseListener, MouseMotionListener,
        StringSupportListener, ActionListener, ComponentListener {
    double[] position = new double[3];
    protected Font labelFont;
    protected Object model;
    protected StringSupport x, y;
    protected Hashtable ht = new Hashtable();
    protected int rotation3D;
    protected int lineWidth;
    protected int lineLength;
    protected boolean shadow = false;
    protected int chartType;
    protected boolean autoMinMax = true;
    protected int maxValue = 0, minValue = 0;
    protected int areaGraphMaxValue = 1, areaGraphMinValue = 0;
    protected int barMaxValue = 1, barMinValue = 0;
    protected boolean stockCandle;
    FontMetrics fm;
    int diameter;
    double Xcord, Ycord, height_r, width_r;
    int labelPosition = 0;
    double rotateAxisLabel;
    JBChartLite vs;
    int scatterXMinValue, scatterYMinValue, scatterXMaxValue, scatterYMaxValue;
    double[][] scatterXData, scatterYData;
    int bubbleXMinValue = 0;
    int bubbleXMaxValue = 0;
    int bubbleYMinValue = 0;
    int bubbleYMaxValue = 0;
    double fontSize, alignCentre;
    private boolean autoLabelFont;
    private boolean showLabel, showValue, showLegendKey, showPercentage, showSize;
    private int pieDepth;
    private int[] pieGap;
    private double startAngle;
    private boolean clockwise = false;
    private Color pieHighlightColor;
    private int HseriesGap, VseriesGap;
    private Color[] seriesColor;
    private Color wallColor;
    private Image[] seriesImage;

    private String[] seriesTitle, userSeriesTitle, seriesTips = {
            "First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seventh"
    };
    private int xAxisStepValue;
    private Color xAxisScaleColor;
    private Image[] xyImage;
    private boolean showSymbol, showLine;
    private boolean[][] highlight;


    public void setHighlight(boolean n, int x, int y)
    {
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
        // Non-positive lengths are ignored. The custom width is recomputed only when fit width is
        // off.
        if (length > 0) lineLength = length;
        if (!vs.getFitWidth()) setCustomWidth();
    }


    public void setLineWidth(int width) {
        if (width > 0) lineWidth = width;
        repaint();
    }


    public void setPieDepth(int depth) {
        pieDepth = depth;
        repaint();
    }


    public void setPieGap(int size) {
        if (size >= 0) {
            // A negative size is ignored. Otherwise every slice gets the same gap.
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
        // No repaint here. The direction applies on the next paint.
        clockwise = clw;
    }


    /**
     * Used in drawing/updating
     */
    protected void setPos(Graphics g, double[] dArray, int pos, String label) {
        // The legend key is drawn before the value label. Types 2, 10, 11 and 12 are vertical, 4
        // is horizontal, and other types draw only the key.
        if (showLegendKey) drawLegendKey(g, dArray, pos);

        switch (chartType) {


            case 2:
            case 10:
            case 11:
            case 12:
                if (dArray[pos] >= 0) drawValues(g, position[labelPosition], alignCentre, label);
                else if (dArray[pos] < 0) {
                    // Negative values mirror the label slot (labelPosition 0 uses index 2, 2 uses
                    // 0, 1 stays 1), so labels flip for bars below zero. A NaN value matches
                    // neither branch and gets no label.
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
        // Values outside -45..45 are ignored, but a repaint still happens. The event fires before
        // assignment, carrying the old and new values as strings.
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
        if (series < seriesColor.length) {
            // Drops any gradient, hatching or bitmap fill stored for this series so the plain
            // colour takes effect. Integer keys compare by value.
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
        // The gap must lie strictly between 0 and getMaxSeriesGap(). Types 2, 10, 11 and 12 set
        // the vertical gap and 4 sets the horizontal one. Other types change nothing but still
        // repaint.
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
        String align = "";

        // Codes 1 to 6 are valid. Any other code falls back to "Horizontal Spread", the same as 4.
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

        // Each ht entry is an Object[] tagged by its first element ("Gradient", "Hatching" or
        // "BitMap"). It replaces any earlier fill for the series.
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
        // The path resolves relative to this class through getResource. It is also kept as the
        // fourth element.
        Object[] obj = {
                "BitMap", new ImageIcon(getClass().getResource(path)), new Integer(loc), path
        };
        ht.put(new Integer(series), obj);
        repaint();
    }


    public void setSeriesTitle(String title, int series) {
        // The bound is checked against seriesTitle, but the write goes to userSeriesTitle. A
        // negative index throws ArrayIndexOutOfBoundsException.
        if (series < seriesTitle.length) {

            userSeriesTitle[series] = title;
            repaint();
        }
    }


    /**
     * Sets the series titles and tips.
     */
    public void setSeriesTitle(String[] stips) {
        // All three fields share this one array, so a later setSeriesTitle(String, int) also
        // changes seriesTips and seriesTitle.
        userSeriesTitle = stips;
        seriesTips = stips;
        seriesTitle = stips;
        repaint();
    }


    /**
     * Shows or hides the shadow.
     */
    public void setShadow(boolean shade) {
        // Repaints only when the value actually changes.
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
        if (angle >= 0 && angle <= 360) {
            startAngle = angle;
            // Stored offset by -270: an input of 90 is kept as -180, and 0 as -270.
            startAngle -= 270;
            repaint();
        }
    }


    public void setStockCandle(boolean sc) {
        stockCandle = sc;
        repaint();
    }


    protected void setStringSizeAndPos(Graphics g, String score, int legpos) {
        Graphics2D g1 = (Graphics2D) g;
        // Integer division before the double assignment: a diameter of 130 gives 10, and a width
        // of 800 gives 20.
        if (chartType == 1) fontSize = diameter / 13;
        else fontSize = getWidth() / 40;

        FontRenderContext frc = g1.getFontRenderContext();
        Font Fonts;

        if (autoLabelFont) Fonts = new Font("Dialog", Font.PLAIN, (int) fontSize);
        else Fonts = labelFont;

        g1.setFont(Fonts);

        Rectangle2D bonds = Fonts.getStringBounds(score, frc);
        // This local shadows the ht field and holds the label width, truncated to int on the next
        // line.
        double ht = bonds.getWidth();
        position[0] = (int) ht;
        fm = g1.getFontMetrics();
    }


    protected void setStringSizeAndPos(Graphics g, String score, Shape shape, int pos, int legPos) {
        Rectangle2D.Double Background = new Rectangle2D.Double();


        // With a null shape, Background stays an empty rectangle at the origin, while Xcord,
        // Ycord, height_r and width_r keep their values from the previous call.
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
        // Types 2, 11 and 12 use half the bar width and type 10 uses half of width_r. Type 4 uses
        // the full bar height. Any other type keeps the previous fontSize.
        if (chartType == 2 || chartType == 11 || chartType == 12)
            fontSize = (double) Background.getWidth() / 2;
        else if (chartType == 10) fontSize = (double) width_r / 2.0;
        else if (chartType == 4) fontSize = (double) Background.getHeight();
        Font Fonts;

        if (autoLabelFont) Fonts = new Font("Dialog", Font.PLAIN, (int) fontSize);
        else Fonts = labelFont;

        g1.setFont(Fonts);
        FontRenderContext frc = g1.getFontRenderContext();


        fm = g1.getFontMetrics();

        switch (chartType) {

            case 2:
            case 10:
            case 11:
            case 12:

                // Moves the origin to the bar's top edge, centred across its width less half the
                // ascent, then turns by -90° so text runs upward. Both transforms stay on the
                // caller's Graphics after return. In the turned space, negative x points down into
                // the bar.
                g1.transform(AffineTransform.getTranslateInstance(Xcord + (double) width_r / 2 - fm.getAscent() / 2,
                        Ycord));
                g1.transform(AffineTransform.getRotateInstance(-Math.PI / 2));


                // Example with height_r 100 and text width 30: positions are -30 (text ends at the
                // bar top), -65 (centred) and -100 (starts at the bar bottom). If the bar is
                // shorter than the text, all three start at the bottom.
                if (height_r > (double) fm.stringWidth(score)) {
                    position[0] = -fm.stringWidth(score);
                    position[1] = -(float) height_r / 2 - fm.stringWidth(score) / 2;
                    position[2] = -(float) height_r;

                } else position[2] = position[1] = position[0] = -(float) (height_r);
                // Integer arithmetic: an ascent of 12 gives 9.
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

                // Horizontal bars: slot 0 right-aligns inside the bar end, 1 centres, 2 starts at
                // the left edge. With a legend key, slots 1 and 2 move right to make room.
                position[0] = Background.getX() + Background.getWidth() - fm.stringWidth(score);
                position[1] = Background.getX() + Background.getWidth() / 2 - fm.stringWidth(score) / 2;
                position[2] = Background.getX();
                if (showLegendKey) {
                    position[0] = Background.getX() + Background.getWidth() - fm.stringWidth(score);
                    position[1] = Background.getX() + (double) Background.getWidth() / 2 - fm.stringWidth(score) /
                            2 + fm.getAscent() / 2;
                    position[2] = Background.getX() + fm.getAscent() / 2 + 3;
                }
                // Baseline that centres the text vertically in the bar. The (ascent - leading) / 2
                // term is integer division.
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
        // Only honoured when autoMinMax is false. Otherwise the value is dropped without a
        // repaint.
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
        x = new StringSupport(x1);
        y = new StringSupport(y1);
        int xsize = x.getRowCount();
        int ysize = y.getRowCount();
        // Rows are counted from x, and scatterYData is indexed by the same i. So y needs at least
        // as many rows as x, and each y series must be at least as long as its x series.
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
        // setXYData must run first. Before that, scatterXData and xyImage are null.
        if (series < scatterXData.length) {
            xyImage[series] = imag;
            repaint();
        }
    }


    /**
     * Sets the maximum value of the Y-Axis.
     */

    public void setYMaxValue(int max) {
        // Applies one maximum to the bar, area, scatter, bubble and generic Y scales at once.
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
        // The JOptionPane dialog is modal, so show() blocks until it closes.
        JDialog getStyle = new JOptionPane(null, JOptionPane.PLAIN_MESSAGE).createDialog(this, "Pick Fill Type");
        Container colorPane = getStyle.getContentPane();
        colorPane.setVisible(true);
        colorPane.add(new GradientChooser(getStyle, this, series), BorderLayout.NORTH);
        getStyle.setSize(420, 365);
        getStyle.setResizable(false);
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Places the dialog at a quarter of the screen size, offset by 20 and 10 pixels.
        getStyle.setLocation((d.width / 4) + 20, (d.height / 4) + 10);
        getStyle.show();
    }


    public void stringChanged(StringSupportEvent se) {
        // The event source must be a StringSupport or this cast throws.
        model = (StringSupport) (se.getSource());
        updateStringValues();
        vs.setYAxisTitleFont(vs.getYAxisScaleFont());
    }


    /**
     * Updates when the underlying TableModel's data changes.
     */
    public void tableChanged(TableModelEvent e) {
        // INSERT and DELETE events pass true. Only in-place UPDATE events pass false.
        boolean dataAddedOrDeleted = (e.getType() != TableModelEvent.UPDATE);
        updateLocalValues(dataAddedOrDeleted);
        vs.setYAxisTitleFont(vs.getYAxisScaleFont());
        vs.setLegendFont(vs.getLegendFont());
    }
}

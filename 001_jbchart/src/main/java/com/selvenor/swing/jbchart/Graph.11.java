package com.selvenor.swing.jbchart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class Graph extends JPanel implements
    TableModelListener, MouseListener, MouseMotionListener, StringSupportListener,
    ActionListener, ComponentListener {

    JTextField dataField = new JTextField(15);

    int seriesnumber,indexnumber;

    boolean exists = false;

    Point2D[][] pointStore;


    Rectangle rsq;
    protected TableModel tmModel;

    protected StringSupport strModel;
    protected FileSupport fileModel;
    protected Object model;

    protected int rotation3D;

    protected int lineWidth;

    protected int chartType;

    protected double data[][];

    protected double percentArray[][];

    protected int labelHeight;

    int scatterXMinValue = 0;

    int scatterXMaxValue = 0;

    double scatterXData[][];
    double scatterYData[][];

    double bubbleXData[];
    double bubbleYData[][];
    double bubbleRData[][];

    int bubbleXMinValue = 0;
    int bubbleXMaxValue = 0;

    private transient Shape slice[][], bar[][], bubble[][], ellipse[][], ellipseLower[][], area[], line[], simpleArea[], bar3DArea[][], radarArea[][];

    private int pieGap[];

    private Color seriesColor[], userColor[];

    private Image seriesImage[];

    private String seriesTitle[];

    private String userSeriesTitle[];

    private String seriesTips[] = {"First", "Second", "Third", "Fourth",
        "Fifth", "Sixth", "Seventh"};
    private String dataTips[][];
    private String dataDetails[][];
    private String label[][];
    private String axisLabel[];
    private String userAxisLabel[];
    private boolean autoSeriesTitle;
    private boolean autoAxisLabel;

    private transient Shape stock[];
    private String stockTips[];

    private transient Shape scatter[];

    private boolean fillRadar;

    private int highlightedSlice = 0;
    private boolean highlight[][];

    /**
     * Rebuilds percentArray from data. Column 0 is copied unchanged and each later column is
     * turned into whole percentages of that column's absolute total.
     */
    protected void transferContents() {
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
            // Every entry but the last is rounded on its own. The last entry takes whatever is
            // left so the column adds up to 100. For example, 1,1,1 gives 33, 33 and then 100-66 =
            // 34.
            for ( int j = 0; j < data[0].length - 1; j++ ) {
                percentArray[i][j] = Math.round( ( percentArray[i][j] * 100 ) / tempValue[i - 1] );
                totals[i] += Math.abs( percentArray[i][j] );
            }
            if ( data[i][data[0].length - 1] >= 0 ) {
                percentArray[i][data[0].length - 1] = 100 - totals[i];
                // A remainder of 100 over a zero last value means the other entries rounded to
                // nothing, so the zero stays zero instead of taking the whole 100.
                if ( percentArray[i][data[0].length - 1] == 100 &&
                        data[i][data[0].length - 1] == 0 ) {
                    percentArray[i][data[0].length - 1] = 0;
                }
            } else
                if ( data[i][data[0].length - 1] < 0 ) {
                // A negative last value keeps its sign, so its remainder is stored as a negative
                // percentage.
                percentArray[i][data[0].length - 1] = -1 * ( 100 - totals[i] );
            }
        }
    }

    /**
     * Swaps series and categories. The new data has one column per old row plus column 0, and one
     * row per old data column, so data[j+1][i-1] moves to tempData[i][j] and column 0 is left at
     * zero.
     */
    public void transpose() {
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
                tempDDetails[i - 1][j] = dataDetails[j][i - 1];
                tempLabel[i - 1][j] = label[j][i - 1];
                tempHighlight[i][j] = highlight[j + 1][i - 1];
            }
        // Only as many pie gaps and images as both shapes share are kept. Any extra new slots stay
        // 0 or null.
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
        String[] tempValueY = new String[data[0].length];
        for ( int i = 0; i < tempValueX.length; i++ ) {
            tempValueX[i] = new String( "" );
            tempValueY[i] = new String( "" );
        }
        // Odd data columns are joined as X values and even data columns as Y values, comma
        // separated per row, in the form setXYData is given.
        for ( int i = 1; i < data.length; i++ ) {
            for ( int j = 0; j < data[i].length; j++ ) {
                if ( i % 2 == 0 && i != 1 ) {
                    tempValueY[j] = new StringBuffer( String.valueOf( tempValueY[j] ) ).append( data[i][j] ).append( "," ).toString();
                } else {
                    tempValueX[j] = new StringBuffer( String.valueOf( tempValueX[j] ) ).append( data[i][j] ).append( "," ).toString();
                }
            }
        }
        // An even data.length leaves an odd number of data columns, so the last X has no partner.
        // Y gets a trailing 0 instead of losing its comma, which keeps both lists the same length.
        if ( data.length % 2 == 0 && data.length != 1 ) {
            for ( int i = 0; i < data[0].length; i++ ) {
                tempValueX[i] = tempValueX[i].substring( 0, tempValueX[i].length() - 1 );
                tempValueY[i] = new StringBuffer( String.valueOf( tempValueY[i] ) ).append( "0" ).toString();
            }
        } else {
            for ( int i = 0; i < data[0].length; i++ ) {
                tempValueX[i] = tempValueX[i].substring( 0, tempValueX[i].length() - 1 );
                tempValueY[i] = tempValueY[i].substring( 0, tempValueY[i].length() - 1 );
            }
        }

         // The derived scatter, bubble, percent and range data are rebuilt from the transposed
         // data, so these calls must come after data is replaced.
         pointStore = new Point2D[data[0].length][data.length - 1];
        // For Scatter
        setXYData( tempValueX, tempValueY );
        //for bubble chart
        constructBubbleData();
        transferContents();
        calculateMinMax();
    }

    /**
     * With change set, every per-series and per-cell array is resized to the model before
     * repopulating. Otherwise only the values are refreshed into the existing arrays.
     */
    protected void updateLocalValues( boolean change ) {
        int row = 0, col = 0;
        if ( change ) {
            if ( model instanceof TableModel ) {
                row = tmModel.getRowCount();
                col = tmModel.getColumnCount();
            } else {
                if ( model instanceof StringSupport ) {
                    row = strModel.getRowCount();
                    // String and file models get one extra column so that index 0 is reserved as
                    // in the table layout, with data columns starting at 1.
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
            pieGap = new int[row];
            for ( int i = 0; i < pieGap.length; i++ )
                pieGap[i] = 0;
            // Cell arrays are indexed [column][row], matching data.
            dataTips = new String[col][row];
            dataDetails = new String[col][row];
            label = new String[col][row];
            highlight = new boolean[col][row];
            data = new double[col][row];
            // One axis label per data column, excluding column 0.
            userAxisLabel = new String[data.length - 1];

        }
        populateValues();  // fresh population of data
        repaint();
    }

    protected void updateStringValues() {
        int row, col;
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

    /**
     * Only the first non-null shape array is searched, so a single chart type answers. Any
     * exception during the lookup is swallowed and gives no tip, the same as a miss.
     */
    protected String tipOfEntryAt( MouseEvent evt ) {
        try {
            if(this.slice!= null)
            {
                for ( int i = 0; i < slice.length; i++ ) {
                    for ( int j = 0; j < slice[i].length; j++ ) {
                        if ( slice[i][j].contains( evt.getPoint() ) ) {
                            // Repaints only when the pointer moves to a different slice index than
                            // the last highlighted one.
                            if ( highlightedSlice != j )
                                repaint();
                            if ( highlight[i][j] ) {
                                highlightSlice( i, j );
                                highlightedSlice = j;
                            }
                            return new StringBuffer(String.valueOf(seriesTips[j])).append(dataTips[i][j]).toString();// for each slice its series offset name is returned
                        }
                    }
                }
            } else if(this.bar!= null)
            {
                for ( int i = 0; i < bar.length; i++ ) {
                    // Series are tried from last to first, so overlapping shapes resolve to the
                    // higher index.
                    for ( int j = bar[i].length - 1; j >= 0; j-- ) {
                        boolean isEllipse = false;
                        // ellipse chart
                        if ( ( chartType == 11 ) &&
                                ( ellipse[i][j].contains( evt.getPoint() ) ||
                                ellipseLower[i][j].contains( evt.getPoint() ) ) )
                            isEllipse = true;
                        if ( bar[i][j].contains( evt.getPoint() ) || isEllipse )
                            return new StringBuffer(String.valueOf(seriesTips[j])).append(dataTips[i][j]).toString();// for each bar its series offset name is returned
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
                    // With non-negative rotation the 3D bars are scanned from the last cell
                    // backwards, so the scan order follows the rotation.
                    if ( rotation3D >= 0 ) {
                        i = bar3DArea.length - 1;
                        j = bar3DArea[0].length - 1;
                        incr = -1;
                    }
                    for ( int m = 0; m < bar3DArea.length; m++ ) {
                        for ( int n = 0; n < bar3DArea[0].length; n++ ) {
                            if ( bar3DArea[i][j].contains( evt.getPoint() ) )
                                 return new StringBuffer(String.valueOf(seriesTips[j])).append(dataTips[i][j]).toString();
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
                            return new StringBuffer("<html><p>").append(seriesTips[i]).append("<br>(").append(bubbleXData[j]).append(", ").append(bubbleYData[i][j]).append(") Size:").append(bubbleRData[i][j]).append("</html>").toString();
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
                    // Path points line up with data columns starting at 1, because column 0 is not
                    // a data column.
                    int index = 1;
                    // over points
                    while(!pi.isDone())
                    {
                        cords = new double[ 6 ];
                        pi.currentSegment(cords);
                        // The hit box around each point grows with the line width, for example 5 +
                        // 2 = 7 pixels square, centred on the point.
                        int size = 5 + lineWidth;
                        Point p = new Point((int) cords[0], (int) cords[1]);
                        // for point
                        Rectangle r = new Rectangle((int)p.getX() - size / 2, (int)p.getY() - size / 2, size, size);
                        if(r.contains(evt.getPoint()))
                        {
                            return new StringBuffer(String.valueOf(seriesTips[i])).append(" ").append((int) data[index][i]).toString();
                        } else {
                            // for lines
                            if(index != 1) {
                                if(Line2D.ptLineDist(previousCords[0], previousCords[1], cords[0], cords[1], evt.getX(), evt.getY()) < 1.0) {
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
                        return new StringBuffer("<html><p>").append(seriesTips[i]).append(stockTips[i]).append("</html>").toString();// for each bar its series offset name is returned
                }
            } else if(this.scatter!= null)
            {
                // a loop to check for point(s) on lines
                for ( int i = 0; i < scatter.length; i++ ) {
                    PathIterator pi = scatter[i].getPathIterator(null);
                    double cords[] = null;
                    double previousCords[] = new double[ 6 ];
                    // Scatter points index scatterXData and scatterYData from 0, unlike the line
                    // case.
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
                            return new StringBuffer("<html><center>").append(seriesTips[i]).append("</center>[X=").append((int) scatterXData[i][index]).append(",Y=").append((int) scatterYData[i][index]).append("]</html>").toString();
                        } else {
                            // for lines
                            if(index != 0) {
                                if(Line2D.ptLineDist(previousCords[0], previousCords[1], cords[0], cords[1], evt.getX(), evt.getY()) < 1.0) {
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
                    // Stops at i = 2, so column 0 is never tested. Higher series and columns are
                    // tried first.
                    for(int i=radarArea.length;i>1;i--)
                    {
                        if(radarArea[i-1][j-1].contains(evt.getPoint()))
                        {
                          return new StringBuffer(String.valueOf(seriesTips[j-1])).append(" Value :").append(data[i - 1][j - 1]).toString();
                        }
                    }
                }
            }

        } catch ( Exception e ) {
        }
        return null;
    }

    /**
     * Maps a value to a pixel x in integer arithmetic, multiplying before dividing to keep
     * precision. With range 0..100 and width 402 - 2 = 400, x = 25 gives 100. The max and min must
     * differ, or integer division by zero throws ArithmeticException.
     */
    private int xChartToScreen(int x) {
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
        // Each matching point replaces the previous edit field, so only one field is ever shown
        // and the last hit along the paths wins.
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
                        // Point k belongs to data column (k+1)*2, the even Y column built for
                        // scatter data. For example, point 0 is column 2. The field is about 8
                        // pixels wide per character of the current value.
                        int length = String.valueOf(data[(index + 1) * 2][i]).length();
                        dataField = new JTextField();
                        dataField.addActionListener(this);
                        dataField.setBounds(evt.getX(), evt.getY(), length * 8, 20);
                        if ( chartType == 6 ) {
                            dataField.setText(String.valueOf(data[(index + 1) * 2][i]));
                        }
                        dataField.setFont(new Font("Dialog", Font.PLAIN, 10));
                        this.seriesnumber = seriesnumber;
                        // The column and series of the edited point are kept for later use.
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

    /**
     * Screen y grows downward, so sMax maps to 0 and sMin to the height above the labels. With
     * range 0..100, height 220 and labelHeight 20, y = 50 gives 100. The max and min must differ.
     */
    private int yChartToScreen(int y) {
        int sMax = getSeriesMax();
        int sMin = getSeriesMin();
        return ( sMax - y ) * ( getSize().height - labelHeight ) / ( sMax - sMin );
    }
}

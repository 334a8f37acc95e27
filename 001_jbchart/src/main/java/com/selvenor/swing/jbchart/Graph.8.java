package com.selvenor.swing.jbchart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

/**
 * Panel that draws one of several chart kinds chosen by chartType from data and related arrays.
 * Each paint rebuilds per-shape caches, and mouse clicks are hit-tested against those caches to
 * report the series and index under the pointer.
 */
public class Graph extends JPanel
    implements TableModelListener, MouseListener, MouseMotionListener,
               StringSupportListener,ActionListener,ComponentListener {
    JTextField dataField=new JTextField(15);
    boolean exists=false;
    protected Object model;
    protected StringSupport x,y;
    protected transient int cellX=0,cellY=0;
    protected transient Dimension cellSize;
    protected transient int ovalcolumns;
    protected transient int ovalrows;
    protected int startX=0, startY=0;
    protected Dimension piece;
    protected int depth3D;
    protected int rotation3D,elevation3D;
    protected int lineWidth;
    protected boolean shadow=false;
    protected int chartType;
    protected double[][] data;

    protected int max3DBarValue=0;
    protected int min3DBarValue=0;
    protected int labelHeight, label3DHeight;
    JBChartLite vs;
    double[][] scatterXData,scatterYData;
    double[] bubbleXData;
    double[][] bubbleYData,bubbleRData;
    Point2D.Double[] pointTipArray;
    private transient Shape[][] slice;
    private transient Shape[][] bar;
    private transient Shape[][] bubble;
    private transient Shape[][] ellipse;
    private transient Shape[][] ellipseLower;
    private transient Shape[] area;
    private transient Shape[] line;
    private transient Shape[] simpleArea;
    private transient Shape[][] barArea;
    private transient Shape[][] bar3DArea;
    private transient Shape[][] radarArea;
    private transient Area[] radarShape;
    private double x3dDepth, y3dDepth, x3dFactor, y3dFactor;
    private int x3dDeep, y3dDeep;
    private double yStepValueWidth;
    private Color[] seriesColor;
    private String[] seriesTitle;
    private String[] userSeriesTitle;
    private String[] seriesTips={"First","Second","Third","Fourth","Fifth","Sixth","Seventh"};
    private String[][] dataDetails;
    private int[] axisLabelXPoint;
    private boolean autoSeriesColor;
    private double oldX=0;
    private double oldY=0;
    private transient Shape[] stock;
    private transient Shape[] scatter;
    private boolean fillRadar;
    private String autoSeries;

    /**
     * Despite its name, this returns {min, max} in one pass, e.g. {3, -1, 7} gives {-1, 7}. An
     * empty array throws ArrayIndexOutOfBoundsException.
     */
    protected double[] min(double [] doubles){
        double min=doubles[0];
        double max=doubles[0];
        for(int i=0; i < doubles.length; i++){
            min = Math.min(min, doubles[i]);
            max = Math.max(max, doubles[i]);
        }
        return new double[]{min,max};
    }

    double newX, newY;

    /**
     * Only the first non-null cache in this chain is tested. paintComponent nulls the caches of
     * other chart kinds, so the order matters only for radarArea, which it does not clear.
     */
    public void mouseClicked(final MouseEvent me){
        // Any data field added earlier is taken down before the click is handled.
        if (exists) {
            remove(dataField);
            exists=false;
        }
        // Rows are categories and columns are series. Columns are scanned from the last down, and
        // break leaves only the column loop, so later rows are still scanned.
        if(bar != null){
            for (int row = 0; row < bar.length; row++) {
                for (int col = bar[row].length - 1; col >= 0; col--) {
                    boolean e=false;
                    // In chart type 11 a click on either ellipse cap also counts as a hit on that
                    // bar. This requires ellipse and ellipseLower to be filled for every bar.
                    if(chartType==11){
                        if (ellipse[row][col].contains(me.getPoint())||
                            ellipseLower[row][col].contains(me.getPoint()))
                        e=true;
                    }
                    if (bar[row][col].contains(me.getPoint())|| e) {
                        // A double click with button 1, when series colors are not automatic,
                        // picks a new color for series col. Any other click publishes series,
                        // index and detail through vs.pcs, with dataDetails indexed [row][col].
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
            // Bars are tested in reverse of the paint order in paintComponent, so the bar drawn
            // last, which is on top, wins. With negative rotation that is row 0 first and counting
            // up; otherwise it is the last row and column, counting down.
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
                    // bar3DArea[0].length is used for every row, so all rows must hold the same
                    // number of series.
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
                            break;
                        } else {
                            if(rotation3D<0)col++;
                            else col--;
                        }
                    }
                    // After each row the column restarts at the row's first or last series,
                    // matching the walk direction.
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
                            vs.pcs.firePropertyChange("_series",null,String.valueOf(j));
                            vs.pcs.firePropertyChange("_index",null,String.valueOf(i));
                            vs.pcs.firePropertyChange("dataDetails",null,dataDetails[i][j]);
                        }
                    }
                }
            }
        } else if(stock != null && me.getClickCount()==2&&!autoSeriesColor){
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
            // Each path vertex is a hit target: a square of side 5 + lineWidth centred on it. With
            // lineWidth 2 that is 7 px, from x - 3 to x + 4. The running segment count k is used
            // as the category index into dataDetails[k][i].
            for(int i=0; i < scatter.length; i++){
                PathIterator pi=scatter[i].getPathIterator(null);
                int k=0;
                // prev holds the previous vertex and is read only once k is past the first
                // segment.
                double[] prev=new double[6];
                while(!pi.isDone()){
                    double[] coord=new double[6];
                    // For move and line segments, coord[0] and coord[1] hold the segment's end
                    // point. A close segment fills no coordinates, so this fresh array stays zero.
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
                        // Between vertices, only a double click within 1 px of the segment counts,
                        // and it only opens the color dialog.
                        double d=Line2D.ptLineDist(prev[0],prev[1],coord[0],coord[1],me.getX(),me.getY());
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
                        double d=Line2D.ptLineDist(prev[0],prev[1],coord[0],coord[1],me.getX(),me.getY());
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
     * rotation3D. oldX and oldY are advanced so each event applies only its own delta.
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
            oldX=x;
            oldY=y;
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

    /**
     * Seeds the drag origin so the first drag event does not jump by the distance from a stale
     * position.
     */
    public void mousePressed(MouseEvent me) {
        oldX=me.getPoint().getX();
        oldY=me.getPoint().getY();
    }

    public void mouseReleased(MouseEvent me) {
        // Area charts are repainted on release.
        if (area!=null||simpleArea!=null) this.repaint();
    }

    /**
     * All shape caches are cleared before drawing, so clicks only match shapes of the current
     * chart type.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2=(Graphics2D)g;

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        labelHeight=15;
        // With no model nothing is drawn, and the caches from the previous paint are kept.
        if(model==null ) return;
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
        double CS=(double)depth3D;
        // The angles are doubled before taking the sine. For example, depth3D 10 and rotation3D 15
        // give 10 * sin(30°) = 5. On a 400 px wide panel x3dFactor is then 5 * 400 * 0.01176 ≈
        // 23.5, and x3dDeep truncates that to 23. The sign follows the angle.
        x3dDepth=CS*Math.sin(Math.toRadians(rotation3D*2));
        y3dDepth=CS*Math.sin(Math.toRadians(elevation3D*2));
        x3dFactor=x3dDepth*this.getWidth()*0.01176;
        y3dFactor=y3dDepth*this.getHeight()*0.01176;
        x3dDeep=(int)x3dFactor;
        y3dDeep=(int)y3dFactor;
        axisLabelXPoint=new int[data.length];
        g2.getClip();

        // Row 0 is not a category; data[0].length is the series count. Extra user titles are
        // dropped and titles and tips are replaced by the trimmed array. This step never lengthens
        // the titles.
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
            // One pie per category row, laid out in an ovalrows by ovalcolumns grid. Cells past
            // the last category stay empty. cellX returns to 0 at each grid row while cellY moves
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
          drawAxisLabels(g);
            pointTipArray=new Point2D.Double[data.length];
            // Uses integer division. A 401 px wide panel with 4 categories gives 100 px per
            // category. A single data row divides by zero and throws ArithmeticException. The
            // height reserves labelHeight for the axis labels.
            piece = new Dimension ( ( (getWidth() - 1)/(data.length - 1)),
                                           getHeight()- labelHeight + 2);
            bar=new Shape[data.length-1][];
            ellipse=new Shape[data.length-1][];
            ellipseLower=new Shape[data.length-1][];
          // The clip keeps bars out of the label strip, apart from 2 px of overlap.
          g2.clipRect(0,0,getWidth(),getHeight()+2 - labelHeight);
            for(int i=1; i < data.length; i++){
              drawBarChart(g,data[i],shadow,i-1);
                startX+=piece.width;
            }
            // startX is shared state that the bar loop advances, so it is reset for the next
            // paint.
            startX=0;
            break;
          case 3:
            // Stacked lines. newSum keeps a running total per category across series. For values 2
            // and 3 in one category, series 0 is drawn at 2 and series 1 at 5.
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
            piece = new Dimension ( getWidth() -1,
                                               ( (getHeight() - labelHeight)/(data.length - 1)));
            bar=new Shape[data.length-1][];
            ellipse=new Shape[data.length-1][];
            ellipseLower=new Shape[data.length-1][];
            for(int i=1; i < data.length; i++){
                drawHBarChart(g,data[i],i-1);
                startY+=piece.height;
            }
            // startY is reset for the same reason as startX.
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
            drawHTickLables(g);
            g2.clipRect(0,0,getWidth(),getHeight()+2 - labelHeight);
            for(int i=0; i < scatterXData.length; i++){
                drawXYGraph(g,scatterXData[i],scatterYData[i],i);
            }
            break;
          case 7:
            drawAxisLabels(g);
            g2.clipRect(0,0,getWidth(),getHeight()+2 - labelHeight);
            // With fewer than two categories nothing is drawn.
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
                // Labels are drawn in a second pass so no fill from a later series covers them.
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
            int index=0;
            radarArea=new Shape[data.length][data[0].length];
            radarShape=new Area[data[0].length];
            this.drawRadarChart(g);
            break;
          case 9:
            scatter=null;
            // No bubble series means nothing is drawn and bubble stays null.
            if(bubbleYData.length==0) break;
            bubble=new Shape[bubbleYData.length][bubbleYData[0].length];
            if(userSeriesTitle.length<bubbleYData.length){
                String[] temp=userSeriesTitle;
                userSeriesTitle=new String[bubbleYData.length];
                int i=0;
                for(i=0; i < temp.length; i++){
                    userSeriesTitle[i]=temp[i];
                }
                // Missing titles become autoSeries plus a 1-based number. Two user titles and four
                // series add autoSeries + "3" and autoSeries + "4".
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
            int maxXFactorWidth=0;
            // scaleLen counts characters, including a minus sign. For max 1200 and min -50 it is
            // 4. If "1200" is 28 px wide, auto step adds 28 / 4 = 7, and the fixed margin brings
            // the width to 40.
            int scaleLen=Math.max(new Integer(max3DBarValue).toString().length(),
                                new Integer(min3DBarValue).toString().length());
            yStepValueWidth=Math.max(fm.stringWidth(new Integer(max3DBarValue).toString()),
                                   fm.stringWidth(new Integer(min3DBarValue).toString()));
            if(vs.getAutoStep())yStepValueWidth+=yStepValueWidth/(double)scaleLen;
            yStepValueWidth+=5;
            // With negative rotation, a label width smaller than the depth offset is narrowed by
            // |cos(2 * rotation)|.
            if (rotation3D<0
                && yStepValueWidth<Math.abs(x3dFactor)){
                yStepValueWidth=yStepValueWidth*Math.abs(Math.cos(Math.toRadians(rotation3D*2)));
            }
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
            // Categories are drawn from the back: from the left edge for rotation of 0 or more,
            // and from the right edge backwards for negative rotation. mouseClicked walks in the
            // opposite order.
            if (rotation3D >= 0) {
                h = 1;
                plus = 1;
                startX = (int)yStepValueWidth+5+maxXFactorWidth;
            } else {
                h = data.length - 1;
                plus = -1;
                startX = getWidth() - 5 - maxXFactorWidth;
            }
          // The back grid goes under the bars. The left grid and axis labels are drawn after them
          // so they stay visible.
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

}

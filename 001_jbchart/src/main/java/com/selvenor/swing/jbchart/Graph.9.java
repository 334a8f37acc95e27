package com.selvenor.swing.jbchart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Hashtable;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Panel that does the actual chart drawing.
 */
public class Graph extends JPanel implements TableModelListener,
                            MouseListener,
                            MouseMotionListener,
                            StringSupportListener,
                            ActionListener,
                            ComponentListener {

    /**
     * Text field used to edit data values.
     */
    JTextField dataField = new JTextField(15);
    /**
     * Whether dataField is currently added to the panel.
     */
    boolean exists = false;
    /**
     * Array which stores the plotted points for use in editing mode.
     */
    Point2D[][] pointStore;
    /**
     * Axis label font.
     */
    protected Font  axisLabelFont;
    double[] position = new double[3];
    /**
     * TableModel to hold the data of a Table.
     */
    protected TableModel tmModel;
    /**
     * StringSupport to hold text based data.
     */
    protected StringSupport strModel;
    /**
     * FileSupport to use external data files.
     */
    protected FileSupport fileModel;
    /**
     * Generic model for supported data types.
     */
    protected Object model;
    protected Hashtable ht = new Hashtable();
    /**
     * The depth of a 3D chart.
     */
    protected int   depth3D;
    /**
     * The elevation angle of a 3D chart.
     */
    protected int   elevation3D;
    /**
     * Optional line length variable for StepLine and Line charts.
     */
    protected int   lineLength;
    /**
     * A predefined collection of colours.
     */
    protected Color[] autoColor = {new Color(117, 179, 102),
                                 new Color(255, 170, 57),
                                 new Color(117, 110, 144),
                                 new Color(191, 117, 157),
                                 new Color(191, 201, 209),
                                 new Color(191, 117, 220),
                                 new Color(135, 245, 209),
                                 new Color(152, 152, 223),
                                 new Color(244, 244, 110),
                                 new Color(160, 160, 160)};
    protected int chartType;
    protected double[][] data;
    protected boolean autoMinMax = true;
    protected int labelHeight;
    FontMetrics fm;
    JBChartLite vs;
    double[][] scatterXData;
    double[][] scatterYData;
    private boolean autoLabelFont;
    private boolean showLegendKey;
    private Color foregroundColor;
    private int HbarWidth;
    private int VbarWidth;
    private int VseriesGap;
    private Color[] seriesColor;
    private Color[] userColor;
    private String[] seriesTitle;
    private String[] userSeriesTitle;
    private String[] seriesTips = {"First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seventh"};
    private String[][] dataDetails;
    private String[][] label;
    private String[] axisLabel;
    private String[] userAxisLabel;
    private boolean autoSeriesTitle;
    private boolean autoSeriesColor;
    private Color axisLabelColor;
    private boolean autoAxisLabel;
    private boolean fillRadar;
    private String autoSeries;
    private String dataSet;
    private boolean autoLabel;


    /**
     * Returns the colour array, extending it with random colours when more
     * colours than predefined are needed.
     */
    protected Color[] pickColor(int dataLength){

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
            // The grown array replaces autoColor and is returned shared, not copied, so later
            // calls for up to dataLength colours return the same array.
            return autoColor;
        }
    }


    /**
     * Populates the model values.
     */
    protected void populateValues(){
        if (model instanceof TableModel) {
	        for(int i=0; i<tmModel.getColumnCount(); i++){
	            for(int j=0; j<tmModel.getRowCount(); j++){
	                if(i == 0){
	                    // Column 0 holds the series title for each row, and columns from 1 hold
	                    // values in data[i].
	                    userSeriesTitle[j] = (String)(tmModel.getValueAt(j,0));
	                }else{
						try{
		                    // Cells that are null or not numeric become 0.0, because the
		                    // conversion exception is caught.
		                    data[i][j] = Double.valueOf(tmModel.getValueAt(j,i).toString()).doubleValue();
						}catch(Exception e){
		                    data[i][j] = 0.0;
						}
	                }
	            }
	            if(i==0){
	                // Do nothing: It is a tip
	            }else{
	                // Axis label i-1 takes the name of value column i.
	                userAxisLabel[i-1] = tmModel.getColumnName(i);
	            }
	        }
        }else if((model instanceof StringSupport) || (model instanceof FileSupport)){

            int noOfCols = ((model instanceof StringSupport)) ? strModel.getColumnCount() : fileModel.getColumnCount();
            int noOfRows = ((model instanceof StringSupport)) ? strModel.getRowCount() : fileModel.getRowCount();

            for(int i=0; i<noOfCols; i++){
                for(int j=0; j<noOfRows; j++){
                    // Text and file data have no title column, so column i goes to data[i+1] and
                    // titles are numbered from 1.
                    data[i+1][j] = ((model instanceof StringSupport)) ? strModel.getValueAt(j,i) : fileModel.getValueAt(j,i);
                    userSeriesTitle[j] = autoSeries +(j+1);   //Userdefined series
                }
                userAxisLabel[i] = dataSet+(i+1);
            }
        }
        // Defaults are cloned so later edits to seriesTitle leave the default array untouched. The
        // user array is shared, so writes to it show through.
        if(autoSeriesTitle){
            seriesTips = seriesTitle = ((String[])defaultSeriesTitle().clone());
        }else{
            seriesTips = seriesTitle = userSeriesTitle;
        }
        if(autoAxisLabel){
            axisLabel = ((String[])defaultAxisLabels().clone());
        }else{
            // This shares the userAxisLabel array, so setAxisLabel(String, int) shows up here
            // directly. setAxisLabel(String[]) only takes effect once this assignment or
            // setAutoAxisLabel runs again.
            axisLabel = userAxisLabel;
        }
        setCustomWidth();
        // Bubbles Data Storage
        String[] tempx = new String[data[0].length];
        String[] tempy = new String[data[0].length];

        for (int z=0; z<tempx.length; z++){
            tempx[z] = new String("");
            tempy[z] = new String("");
        }

        for(int j=1; j<data.length; j++){
            for (int k=0; k<data[j].length; k++){
                // Odd series (1, 3, 5...) build the X string and even series from 2 build the Y
                // string, one comma-separated string per category.
                if (j%2 == 0 && j!=1){
                    tempy[k] = tempy[k] + data[j][k] +",";
                }else{
                    tempx[k] = tempx[k] +data[j][k]+",";
                }
            }
        }
        // Check whether the series pair up into X,Y values or one Y value is missing
        if ((data.length%2 == 0) && data.length!= 1 ){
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
        setXYData(tempx, tempy); // Scatter X,Y array storage
        constructBubbleData();
		transferContents();
		// getSeriesMax and getSeriesMin below are read after the recalculation.
		calculateMinMax();

        // getGraphics returns null until the panel is displayable, so the width is only adjusted
        // then. The width is the wider of the max and min strings, plus the font height and 4
        // pixels.
        if (vs.westPanel != null && vs.westPanel.getGraphics() != null){
            FontMetrics fm = vs.westPanel.getGraphics().getFontMetrics(vs.getYAxisScaleFont());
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

        Graphics2D g2d = (Graphics2D )g;

        setStringSizeAndPos(g,str,i);

        if(showLegendKey){
            Rectangle2D.Double ltToFit = null;
            if(i==val.length-2){
                // The x position is the integer width per step times i, and it requires
                // data.length > 2. Example: width 600 and data.length 5 give 200 per step, so i=2
                // lands at 400. The last point is pulled left by position[0] and the first sits at
                // 0, keeping both labels inside the panel.
                drawValues(g, (getWidth()/(data.length-2)*i-(int)position[0]),
                (int)(yLabelMax-val[i])*(getHeight()-labelHeight)/(yLabelMax-yLabelMin)+fm.getAscent()/2, String.valueOf(str));

                // The legend key is a square with a side of half the font ascent.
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
            // Type 3 uses only a Gradient entry from ht and indexes seriesColor without wrapping.
            // Other types accept any fill and wrap the colour index.
            if (getChartType() != 3){
                // ht maps an Integer series index to an Object[] whose first element names the
                // fill kind.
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
		// No repaint here, so this takes effect on the next paint.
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
		// Limits are recalculated before the repaint so the new mode shows at once.
		calculateMinMax();
		repaint();
	}

    /**
     * Series Colors: when set, the predefined colours are used instead of the user defined ones.
     * @param b boolean value to overide the values set by default or found.
     */
     public void setAutoSeriesColor(boolean b){
        try{
	        autoSeriesColor = b;
	        // The clone keeps colour edits from changing autoColor. The user array is shared.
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
        userAxisLabel[n] = s;
        repaint();
     }

     /**
      * Sets the Axislabels as defined by user.
	  * @param str String[] value used to define the axis labels to be set.
      */
     public void setAxisLabel(String[] str){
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
        // Non-positive widths are ignored. Types 2, 10, 11 and 12 set the vertical width, and type
        // 4 sets the horizontal width.
        if(w > 0){
            int temp = VbarWidth;
            if ((chartType == 2) || (chartType == 10) || (chartType == 11) || (chartType == 12))
                VbarWidth = w;
            else if (chartType == 4)
                HbarWidth = w;
            // With fit width on, the panel is not resized here.
            if(!vs.getFitWidth())
                setCustomWidth();
            repaint();
        }
    }

    /**
     * Sets the BitMap to settings specified.
     */
    public void setBitMap(Graphics2D g2d, Shape dot, ImageIcon temp, int n){
        Rectangle r = dot.getBounds();
        // A null icon draws nothing, not even the outline.
        if (temp != null){
            // The clip is intersected with the shape, so the image cannot spill outside it. It is
            // reset to the component bounds afterwards.
            g2d.clip(dot);
            // Mode 0 centres the image, 1 tiles it from the top-left corner, and 2 stretches it to
            // the bounds. Any other mode draws only the outline.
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
            g2d.setClip(this.getBounds());
        }
    }

    /**
     * Supports all types of fill and fill options.
     */
    public void setChartFill(Object[] objFill, Graphics2D g2d, Shape dot){
        // Layouts: Gradient is {kind, colour, colour, style name}, Hatching is {kind, colour,
        // colour, Integer}, and BitMap is {kind, ImageIcon, Integer mode}. Any other kind draws
        // nothing.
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
        // The edit field is removed even when the type does not change.
        if (exists){
            remove(dataField);
            exists = !exists;
        }
        // Only a real change resizes and repaints.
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
        int conWidth = getSize().width;
        // Chart types not listed keep their current size.
        switch(chartType){
            case 1:
                divideIntoCells(data.length-1);
                revalidate();
                break;
            case 2:
            case 10:
            case 11:
            case 12:
                // Preferred width is the bar width for every value plus one gap per series.
                // Example: 3 series, 5 categories, bar width 10 and gap 15 give 3*5*10 + 15*3 =
                // 195.
                conWidth = (data.length-1)*(data[0].length)*VbarWidth + (VseriesGap)*(data.length-1);
                setPreferredSize(new Dimension(conWidth, getHeight()));
                revalidate();
                break;
            case 3:
            case 7:
                // Each series gets lineLength pixels.
                conWidth = lineLength*(data.length-1);
                setPreferredSize(new Dimension(conWidth, getHeight()));
                revalidate();
                break;
            case 5:
                // 20 pixels per category.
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
        this.model = model;
        if (model instanceof TableModel){   //Check our Object is a TableModel
            // The old table stops notifying this panel before the new one is attached.
            if (tmModel != null)            //If TableMode came from before,
    			tmModel.removeTableModelListener(this);    //stop listening to old TableModel

            tmModel = (TableModel)model;    //Cast obj into TableModel
            tmModel.addTableModelListener(this);

            updateLocalValues(true);
        }else if (model instanceof StringSupport){
            strModel = (StringSupport)model;
            strModel.addStringSupportListener(this);
            updateLocalValues(true);
        }else if (model instanceof FileSupport){
            fileModel = (FileSupport)model;
            updateLocalValues(true);
        }else {
            Object e = null;
        }
    }

    public void setDataAt(double d, int seriesNo, int dataNo){
		//Keep the old value for the property change event
		double oldData = getDataAt(seriesNo,dataNo);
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
		calculateMinMax();

		constructBubbleData();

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
        if(n >= 0 && n <= 15){
            // The event is fired before assignment, so it reports the old depth. Out-of-range
            // values are ignored, but a repaint still happens.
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
        if(n >= -45 && n <= 45){
            // The event is fired before assignment, so it reports the old angle. Out-of-range
            // values are ignored, but a repaint still happens.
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
        Color theColor, otherColor;
        float Dx1=0, Dx2=0, Dy1=0, Dy2=0, x1=0, x2=0, y1=0, y2=0;
        Object[] oFill = (Object[])triangleObjFill;
        theColor = (Color)oFill[1];
        otherColor = (Color)oFill[2];
        String gradientStyle = (String)oFill[3];

        // Example: for bounds x=10, y=20, w=40, h=30, Horizontal runs from (10,35) to (50,35). The
        // Spread styles start at the centre, and the cyclic paint repeats the colours beyond the
        // end point. An unrecognised style leaves both points at (0,0).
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
        // Style 1 replaces the dash pattern with a plain solid stroke. Unknown styles fall back to
        // a 1-pixel dash.
        if (style == 1) // solid grid
            stroke = new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER);
        g2d.setStroke(stroke);
    }

}

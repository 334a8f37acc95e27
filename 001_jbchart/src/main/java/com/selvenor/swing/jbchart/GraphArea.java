package com.selvenor.swing.jbchart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Stroke;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * 	GraphArea class shows the all graphs .<br>
 *  Specifies the details of each value in graph.<br>
 *  Display the pre-defined data.<br>
 *  Define your own series color.<br>
 *  Display the x and y axis on the graph area.<br>
 *  Display the x and y axis labels of graphical presentation.<br>
 *  Display any one of HORIZONTAL, VERTICAL, and BOTH grid lines on the graph.<br>
 *  Display the image on the graph area in any one of CENTER,TILE, and STRETCHED.<br>
 *  Displays the step values on x and y axis of graph.<br>
 *  Draw the graph in auto scale.<br>
 *  Set color for X axis scale.<br>
 *  Set rotation for x axis label on the graph.<br>
 *  Show/Hide legends on the graph<br>
 *  Show/Hide values on the graph<br>
 *  Show/Hide data labels on the graph<br>
 *  Display the data Labels Automatically<br>
 *  Set font style for data labels<br>
 *  Set label position<br>
 *	display the details like value percentage size on the graph<br>
 */
public class GraphArea extends JPanel implements AdjustmentListener
{

	/**Graph object for chart components.
   	*@see #setChartType(int)
	*@see #getChartType()
	*/
	public Graph plotArea;     

	//Displays the background image
	protected transient ImageIcon backgroundImage;
	
	//Display the color at background of grid area
	protected Color backgroundColor;    

	//Display the grid line color
	protected Color gridColor;          

	/**Display the chart to fit the screen width
	*@see #setFitWidth(boolean)
	*@see #getFitWidth()
	*/
	protected boolean fitWidth;         

	/**Displays the grid in graph area
   	*@see #setShowGrid(boolean)
	*/
	protected boolean showGrid;  

	//Display the grid layout as horizontal
	protected final int HORIZONTAL = 0;	

	//Display the grid layout as vertical
	protected final int VERTICAL = 1;

	//Display the grid layout as both vertical and horizontal
	protected final int BOTH = 2;

	//Specifies the type of grid lines
  	protected int gridLinesDisplayType;
 	 
 	//Specifies the dash style of grid lines
	protected int gridStyle;

	//Specifies the pixel size of gridline
	protected int gridLineWidth;

	/**Specifies the style of image to display on the grid panel
   	*@see #setImageStyle(int)
	*@see #getImageStyle()
	*/
	protected int imageStyle;

	/**Show the image on chart area
   	*@see #setShowImage(boolean)
	*@see #getShowImage()
	*/
	protected boolean showImage;

	/**Step value between horizontal grid lines
   	*@see #setHGridStepValue(int)
	*@see #getHGridStepValue()
	*/
	protected int hGridStepValue;

	/**Step value between vertical grid lines
   	*@see #setVGridStepValue(int)
	*@see #getVGridStepValue()
	*/
	protected int vGridStepValue;

	/**To show the grid in auto scale
   	*@see #setGridToScale(boolean)
	*@see #getGridToScale()
	*/
	protected boolean gridToScale;    

	/**Scroll bar to scroll the graph.
   	*/
	JScrollBar jSB;

	/**JBChartLite object       
	*/
	JBChartLite vs;

	/**Specifies the custom width for graphical presentation.
	*/
	int customWidth;

	/**Creates a GraphArea Constructor.
	*@param vsObj JBChartLite Object
	*/
	GraphArea(JBChartLite vsObj)
	{		
		vs = vsObj;
		backgroundColor = Color.white;
		gridColor = Color.black;

		// fitWidth is true at this point, so the Graph is built from getSize(), which is 0x0
		// before layout. doLayout gives it its real size.
		fitWidth = true;
		showGrid = true;
		showImage = false;
		gridToScale = true;

		gridLinesDisplayType = HORIZONTAL;
		// Style 0 is the centred image in paintComponent.
		imageStyle = 0;

		// Style 1 draws solid lines.
		gridStyle = 1;
		gridLineWidth = 1; 

		// Default setting fit to frame size - otherwise use a custom width for scrollbar display.
		if(fitWidth)
			plotArea = new Graph(getSize(), vsObj);
		else
			plotArea = new Graph(new Dimension(1000, 500), vs);

		// The arguments are orientation, value, extent, min and max. The class's HORIZONTAL is 0,
		// the same value as JScrollBar.HORIZONTAL. doLayout later sets the real maximum.
		jSB = new JScrollBar (HORIZONTAL, 0, 0, 0, 0);
		// Each arrow click scrolls 5 pixels.
		jSB.setUnitIncrement(5);
		jSB.addAdjustmentListener(this); 

		add(jSB);
		add(plotArea);
 
		hGridStepValue = 10;
		vGridStepValue = 10;
		// Where this panel paints nothing, the parent's background shows through.
		this.setOpaque(false);
	} 

	/**Sets the data shown in the graph.
	*@param object Object of SeriesData, MultiSeriesData, XYSeriesData and BubbleData.
	*/
	public void setData(Object object)
	{
			plotArea.setData(object);
	}

	/**Sets the grid style to be followed in graph.
	 *@see #getGridStyle()
	 *@param style Style of the grid lines.
	 */
	public void setGridStyle(int style)
	{
		// No range check is made. Styles outside 0..10 draw the default dotted pattern.
		gridStyle = style;
		repaint();
	}
	
	/**Sets the status of showing grid lines.
     *@see #getShowGrid()
     *@param status True for display grid and false for hide the grid lines.
	 */
	public void setShowGrid(boolean status)
	{
		// Repaint only when the value actually changes.
		if(showGrid != status)
		{
			showGrid = status;	
			repaint();
		}
	} 	

	/**Sets the graph to fit width the size of panel.
	 *@see #getFitWidth()
	 *@param flag Set to graph to Fit frame width.
	 *<ul>
	 * <li>true - to fit width of the panel
	 * <li>false - for specific width of graph
	 * </ul> 	
	 */
	public void setFitWidth(boolean flag)
	{
		fitWidth = flag;
		// Switch to custom width, if we don't fit to frame size.
		if(!fitWidth)
			plotArea.setCustomWidth();
		// doLayout is called directly, so the scroll range and plot bounds update at once.
		doLayout();
	}

	/**Sets the image file to be displayed on grid panel.
	 *@see #getBackgroundImage()
	 *@param image The image file.
	 */
	public void setBackgroundImage(ImageIcon image)
	{
		backgroundImage = image;
		doLayout();
	}
	
	/**Sets the color of the chart background.
	 *@see #getBackgroundColor()
	 *@param backgroundColorValue Specify the color
	 */
	public void setBackgroundColor(Color backgroundColorValue)
	{
		backgroundColor = backgroundColorValue;
		repaint();
	}

	/**Sets the color of the grid lines.
	 *@see #getGridColor()
	 *@param gridColorValue Specify the color
	 */
	public void setGridColor(Color gridColorValue)
	{
		gridColor = gridColorValue;
		repaint();
	}

	/**Sets the type of the chart.
	 *@see #getChartType()
	 */
	public void setChartType(int chartType)
	{
		plotArea.setChartType(chartType);
	}

	/**Sets the status of showing shadow of the chart.
	 *@see #isShadow()
	 *@param status True for showing shadow and false for not showing shadow.
	 */
	public void setShadow(boolean status)
	{
		plotArea.setShadow(status);
	} 

	/** Sets the gap between Pie Charts.
	 *@see #getPieGap()
	 *@param gap Gap between pie's in pie chart and Circular Bar Chart.
	 */
	public void setPieGap(int gap)
	{
		plotArea.setPieGap(gap);
	}

	/** Sets the width of the bar.
	 *@see #getBarWidth()
	 *@param width Width of the bar in bar chart.
	 */
	public void setBarWidth(int width)
	{
		plotArea.setBarWidth(width);
	}

	/** Sets the gap between series.
	 *@see #getSeriesGap()
	 *@param gap Series gap between each type in the chart.
	 */
	public void setSeriesGap(int gap)
	{
		plotArea.setSeriesGap(gap);
	}

	/** Sets the depth of 3D series.
	 *@see #getDepth3D()
	 *@param depth Depth of  3D chart.
	 */ 
	public void setDepth3D(int depth)
	{
		plotArea.setDepth3D(depth);
	}

	/** Sets the 3D rotation.
	 *@see #getRotation3D()
	 *@param rotation Rotation of the 3D chart.
	 */
	public void setRotation3D(int rotation)
	{
	 	plotArea.setRotation3D(rotation);
	}

	/** Sets the 3D elevation.
	 *@see #getElevation3D()
	 *@param elevation Elevation of the 3D chart.
	 */
	public void setElevation3D(int elevation)
	{
		plotArea.setElevation3D(elevation);
	}

	/**Sets the series title..
	 *@see #getSeriesTitle(int)
 	 *@param title Series title string..
	 *@param index Series index
	 */
	public void setSeriesTitle(String title, int index)
	{
		plotArea.setSeriesTitle(title, index);
	}

	/**Sets the series title..
	 *@see #getSeriesTitle()
	 *@param titles Series title string..
	 */
	public void setSeriesTitle(String[] titles) 
	{
		plotArea.setSeriesTitle(titles);
	}

	/**Sets the user defined color for series.
	 *@see #getSeriesColor(int)
	 *@param color Color class object
	 *@param index Series index
	 */
	public void setSeriesColor(Color color, int index) 
	{
		plotArea.setSeriesColor(color, index);
	}

	/**Sets the user defined image for series.
	 *@see #getSeriesImage(int)
 	 *@param image Image class object
     *@param index Series index
     */
	public void setSeriesImage(Image image, int index) 
	{
		plotArea.setSeriesImage(image, index);
	}
 
	/**Sets the width of the line in line chart
	 *@see #getLineWidth()
	 *@param width Specify the width of the line
	 */
	public void setLineWidth(int width)
	{ 
		plotArea.setLineWidth(width);
	}

	/**Sets the color of the pie in pie chart when it focused.
	 *@see #getPieHighlightColor()
	 *@param color Pass the color 
	 */
 	public void setPieHighlightColor(Color color) 
 	{
  		plotArea.setPieHighlightColor(color);
 	}

	/**Sets the status of series title..
	 *@see #getAutoSeriesTitle()
	 *@param flag Set to show series title
	 *<ul>
	 *<li>true - to show series title.
	 *<li>false - to hide series tiltle
	 *</ul>
	 */
	public void setAutoSeriesTitle(boolean flag) 
	{
	    plotArea.setAutoSeriesTitle(flag);
	}

	/**Sets the status of series color in the chart.
	 *@see #getAutoSeriesColor()
	 *@param flag Set true to set user defined series color
	 */
	public void setAutoSeriesColor(boolean flag) 
	{
		plotArea.setAutoSeriesColor(flag);
	}

	// This method sets the data details
	public void setDataDetails(String str, int i, int j)
	{
		plotArea.setDataDetails(str, i, j);
	}

	/**Sets the axis labels.
	 *@see #getAxisLabel(int)
	 *@param str Axis string.
	 *@param i Axis label index 
	 */
	public void setAxisLabel(String str, int i) 
	{
		plotArea.setAxisLabel(str, i);
	}

	/**Sets the axis labels.
	 *@see #getAxisLabel()
	 *@param axisLabelValues Axis lables
	 */
	public void setAxisLabel(String[] axisLabelValues) 
	{
		plotArea.setAxisLabel(axisLabelValues);
	}

	/**Sets the status of axis labels.
	 *@param flag Set auto axis labels status
	 *<ul>
	 *<li>true - to auto axis labels
	 *<li>false - to hide axis lables
	 *</ul>
	 *@see #getAutoAxisLabel()
	 */
	public void setAutoAxisLabel(boolean flag) 
	{
		plotArea.setAutoAxisLabel(flag);
	}

	/**Sets the grid line type to be shown on the chart.
	 *@see #getGridLinesDisplayType()
	 *@param gridLinesDisplayTypeValue to display the type of grid lines 
	 */
	public void setGridLinesDisplayType(int gridLinesDisplayTypeValue)
	{

		// Values other than 0, 1 and 2 leave both line loops in drawStepGrid skipped.
		gridLinesDisplayType = gridLinesDisplayTypeValue;
		repaint();
	}

	/** Sets the image to display in the grid panel.
	 *@see #getImageStyle()
	 *@param it Image style.
	 */
	public void setImageStyle(int it)
	{
		// Only 0 (centre), 1 (tile) and 2 (stretch) are accepted. Other values are ignored without
		// notice.
		if(it >= 0 && it < 3)
		{
			imageStyle = it;
	    	doLayout();
     	}
	}

  	/**Sets the status of showing the image on grid panel.
	*@see #getShowImage()
	*@param flag True for showing image.
	*/
	public void setShowImage(boolean flag)
	{
		showImage = flag;
		repaint();
	}

	/**Sets the horizontal grid step value of the chart.
	 *@see #getHGridStepValue()
   	 *@param value The value of horizontal grid step value
	 */
	public void setHGridStepValue(int value)
	{
		// The step must be positive and strictly below the series maximum. With a maximum of 100,
		// 99 is accepted and 100 is ignored.
		if(value > 0 && value < plotArea.getSeriesMax())
		{
			hGridStepValue = value;
			repaint();
		}
	}

	/**Sets the vertical grid step value of the chart.
	 *@see #getVGridStepValue()
	 *@param value The value of vertical grid step
	 */
	public void setVGridStepValue(int value)
	{
		// Any positive value is accepted, with no upper bound. Zero and negatives are ignored.
		if(value > 0)
		{
			vGridStepValue = value;
			repaint();
		}
	}

	/**Sets the status of showing the grid with auto scale.
	 *@see #getGridToScale()
	 *@param flag Show grid in auto scale.
	 */
	public void setGridToScale(boolean flag)
	{
		gridToScale = flag;
		repaint();
	}

	/**Sets the color of axis labe.
	 *@see #getAxisLabelColor()
	 *@param color Set the color for axis labe
	 */
	public void setAxisLabelColor(Color color)
	{
		plotArea.setAxisLabelColor(color);
	}

	/**Sets the stepping value for drawing X axis scale.
	 *@param value Steap value
	 */
	public void setXAxisStepValue(int value)
	{
		plotArea.setXAxisStepValue(value);
	}
 
	/**Sets the color for X axis scale.
	 *@see #getXAxisScaleColor() 
	 *@param color User Defined color for X axis scale
	 */
	public void setXAxisScaleColor(Color color)
	{
		plotArea.setXAxisScaleColor(color);
	}

	/**Sets the value for rotating axis labels.
	 *@see #getRotateAxisLabel() 
	 *@param value Pass the value
	 */
	public void setRotateAxisLabel(double value)
	{
		plotArea.setRotateAxisLabel(value);
	}

	/**Sets the status of showing legend.
	 *@see #getShowLegendKey() 
	 *@param flag True for displaying legends and false for hide legend keys.
	 */
  	public void setShowLegendKey(boolean flag) 
  	{
  		plotArea.setShowLegendKey(flag);
 	}
 
	/**Sets the status of showing values for each series.
	 *@see #getShowValue() 
	 *@param flag True for displaying values and false for hide values.
	 */
 	public void setShowValue(boolean flag) 
 	{
  		plotArea.setShowValue(flag);
 	}

	/**Sets the status of showing labels.
	 *@param flag Show label or not
	 */
	public void setShowLabel(boolean flag) 
	{
		plotArea.setShowLabel(flag);
	}

	/**Sets the status of showing label font.
	 *@see #getAutoLabelFont()
	 *@param flag Set label font True/False.
	 */
	public void setAutoLabelFont(boolean flag) 
	{
		plotArea.setAutoLabelFont(flag);
 		repaint();
	}

	/**Sets the label font.
	 *@see #getLabelFont() 
	 *@param font Sets the font of label.
	 */
	public void setLabelFont(Font font) 
	{
		plotArea.setLabelFont(font);
	}

	/**Sets the position of label.
	 *@see #getLabelPosition()
   	 *@param position The position label
	 */
	public void setLabelPosition(int position) 
	{
		plotArea.setLabelPosition(position); 
	}
 
  	/**Sets the label foreground.
  	*@see #getForegroundColor()
  	*@param color Set the label text color 
  	*/
	public void setForegroundColor(Color color) 
	{
		plotArea.setForegroundColor(color);
	}

  	/**Sets the status  of showing percentage of chart component.
  	*@see #getShowPercentage()
  	*@param flag Set to show percentage in chart.
  	*/
 	public void setShowPercentage(boolean flag) 
 	{
 		plotArea.setShowPercentage(flag);
 	}

  	/**Sets the status of showing chart component size.
  	*@see #getShowSize()
  	*@param flag Show the chart component size
  	*/
 	public void setShowSize(boolean flag) 
 	{
 	 	plotArea.setShowSize(flag);
 	}

    /** Returns the graph data.
	 *@see #setData(Object)
 	 *@return Object output data 
	 */
	public Object getData() 
	{
			return plotArea.getData();
     }


	/**Gets the grid style.
	 *@see #setGridStyle(int)
	 *@return Returns the style
	 */
	public int getGridStyle()
	{
		return gridStyle;
	}

	/**Gets the status of showing grid.
	 *@see #setShowGrid(boolean)
	 *@return	The status of showing grid
	 */
	public boolean getShowGrid()
	{
		return showGrid;
	}

	/** Gets the chart display.
	 *@see #setFitWidth(boolean)
	 *@return Specify the status of showing in fit screen.
	 */
	public boolean getFitWidth()
	{
	 	return fitWidth;
	}

	/** Gets the image file displayed on grid panel.
	 *@see #setBackgroundImage(ImageIcon)
 	 *@return Image value
	 */
	public ImageIcon getBackgroundImage()
	{
		return backgroundImage;
	}

	/** Gets the background color of the chart.
	 *@see #setBackgroundColor(java.awt.Color)
	 *@return Background color of the chart
	 */
	public Color getBackgroundColor()
	{
		return backgroundColor;
	}

	/** Gets the color of the grid lines.
	 *@see #setGridColor(java.awt.Color)
	 *@return Grid color of the chart
	 */
	public Color getGridColor()
	{
		return gridColor;
	}

	/** Gets the chart type of the chart.
	 *@see #setChartType(int)
   	 *@return Chart type of the chart
	 */
	public int getChartType()
	{
		return plotArea.getChartType();
	}

	/** chart shadow status.
	 *@see #setShadow(boolean)
	 *@return Returns true if shadow is enable.
	 */
	public boolean isShadow()
	{
		return plotArea.isShadow(); 
	}

	/**Gets the pie gap  of chart type 'Pie' or 'Circular'.
   	 *@see #setPieGap(int)
	 *@return Pie gap
	 */
	public int getPieGap()
	{
		return plotArea.getPieGap();
	}

	/**Gets the bar width of the bar graph.
	 *@see #setBarWidth(int)
	 *@return bar width
	 */
	public int getBarWidth()
	{
		return plotArea.getBarWidth();
	}

	// gets the maximum bar width.
	public int getMaxBarWidth()
	{
		return plotArea.getMaxBarWidth();
	}

	/**Gets the series gap.
	 *@see #setSeriesGap(int)
  	 *@return Series gap in the chart
	 */ 
	public int getSeriesGap()
	{
	 	return plotArea.getSeriesGap();
	}

	/**Gets the 3D depth.
	 *@see #setDepth3D(int)
	 *@return Depth value
	 */
	public int getDepth3D()
	{
		return plotArea.getDepth3D();
	} 

	/**Gets the rotation value.
	 *@see #setRotation3D(int)
	 *@return Rotation
	 */
	public int getRotation3D()
	{
		return plotArea.getRotation3D(); 
	}

	/**Gets the elevation value.
	 *@see #setElevation3D(int)
	 *@return Elevation 
	 */
	public int getElevation3D()
	{
		return plotArea.getElevation3D();  
	}

	// gets the maximum series gap.
	public int getMaxSeriesGap()
	{
		return plotArea.getMaxSeriesGap();
	}	 
	
	/**Gets the seris title
	 *@see #setSeriesTitle(String[])
	 *@return Series title
	 */
	public String[] getSeriesTitle()
	{
		return plotArea.getSeriesTitle();
	}
	
	/**Gets the seris title
	 *@param index Series index
	 *@see #setSeriesTitle(String,int)
 	 *@return Series title
	 */
	public String getSeriesTitle(int index)
	{
		return plotArea.getSeriesTitle(index);
	} 
	
	/**Gets the series color
	 *@param i  Series color index
   	 *@return Series color
	 */
	public Color getSeriesColor(int i)
	{
		return plotArea.getSeriesColor(i);
	}

	/**Gets the series image
	 *@param i Series image index.
	 *@return Series image
	 *@see #setSeriesImage(java.awt.Image, int)
	 */
	public Image getSeriesImage(int i)
	{
		return plotArea.getSeriesImage(i);
	}

	/**Gets the line width of the line graph.
	 *@see #setLineWidth(int)
	 *@return Line width of the line in graph
	 */
	public int getLineWidth()
	{
		return plotArea.getLineWidth();
	}

	/** Gets the color of piechart when focused.
	 *@see #setPieHighlightColor(java.awt.Color)
 	 *@return Highlight color of the pie
	 */
	public Color getPieHighlightColor() 
	{
		 return plotArea.getPieHighlightColor();
	}

	/** Gets the status of series title.
	 *@see #setAutoSeriesTitle(boolean)
	 *@return Series title status 
	 *<ul>
	 *<li>true - to auto series title
	 *<li>false - to hide series title
	 *</ul>
	 */
	public boolean getAutoSeriesTitle() 
	{
		return plotArea.getAutoSeriesTitle();
	}

	/** Gets the status of series color...
	 *@see #setAutoSeriesColor(boolean)
	 *@return Series color 
	 *<ul>
	 *<li>true - to auto series color
	 *<li>false - to hide series color
	 *</ul>
	 */
	public boolean getAutoSeriesColor() 
	{
		return plotArea.getAutoSeriesColor();
	}

	/** Gets the data series details..
	 *@param i Series index value
	 *@param j Series details index value
	 */
	public String getDataDetails(int i, int j)
	{
		return plotArea.getDataDetails(i, j);
	}

	/** Gets the axis labels in the graph.
	 *@see #setAxisLabel(String[])
	 *@return Axis labels
	 */
	public String[] getAxisLabel() 
	{
		return plotArea.getAxisLabel();
	}

	/** Gets the label at the specified index of graph.
	 *@param i Label index
	 *@see #setAxisLabel(String,int)
	 *@return label 
	 */
	public String getAxisLabel(int i) 
	{
		return plotArea.getAxisLabel(i);
	}

	/**Gets the auto axis label status in the graph.
	*@see #setAutoAxisLabel(boolean)
	*@return Status of the Auto axis label 
	*<ul> 
	*<li>true - to set Auto axis label
	*<li>false -  to hide auto axis label
	*</ul>
	*/
  	public boolean getAutoAxisLabel() 
  	{
  		return plotArea.getAutoAxisLabel();
 	}

	/**Gets the grid line display type.
	 *@see #setGridLinesDisplayType(int)
    	 *@return Specify grid line display type
	 */
	public int getGridLinesDisplayType()
	{
		return gridLinesDisplayType;
	}

    /** Gets the style of image displayed on grid panel
	 *@see #setImageStyle(int)
	 *@return The image style.
	 */
	public int getImageStyle()
	{
		return imageStyle;
	}

	/** Gets the status of image  displayed on grid panel.
	 *@see #setShowImage(boolean)
	 *@return True if image are shown on grid panel.
	 */
	public boolean getShowImage()
	{
		return showImage;
	}

	/**Gets the horizontal grid step value.
   	 *@see #setHGridStepValue(int)
   	 *@return Horizontal grid step value
	 */
	public int getHGridStepValue()
	{
		return hGridStepValue;
  	}

	/**Gets the vertical grid step value.
	*@see #setVGridStepValue(int)
	*@return Vertical grid step value
	*/
	public int getVGridStepValue()
	{
		return vGridStepValue;
	}

	/**Gets the status of grid layout in auto scale.
	*@see #setGridToScale(boolean)
	*@return Grid in auto scale
	*/
	public boolean getGridToScale()
	{
		return gridToScale;
	}

	// gets the color of axis labe.
	public Color getAxisLabelColor()
	{ 
		return plotArea.getAxisLabelColor();
	}

	/**Gets the step value of the X axis.
	*@see #setXAxisStepValue(int)
	*@return Step value
	*/
	public int getXAxisStepValue()
	{
		return plotArea.getXAxisStepValue();
	}

	/**Gets the color for drawing X axis scale.
	*@see #setXAxisScaleColor(java.awt.Color)
	*@return X axis scale color
	*/
	public Color getXAxisScaleColor()
	{
		return plotArea.getXAxisScaleColor();
	}
 
	/**Gets the value for rotating axis labels
	*@see #setRotateAxisLabel(double)
 	*@return rotation value 
	*/
	public double getRotateAxisLabel()
	{
		return plotArea.getRotateAxisLabel();
	}

  	/**Gets the status of showing legend.
  	*@see #setShowLegendKey(boolean)
  	*@return Show/Hide legend keys
  	*/
	public boolean getShowLegendKey() 
	{
		return plotArea.getShowLegendKey();
 	}
 
	/**Gets the status of showing values.
	*@see #setShowValue(boolean)
	*@return Show/Hide values
	*/
	public boolean getShowValue() 
	{
		return plotArea.getShowValue();
 	}

	/**Gets the status of showing the label.
	*@see #setShowLabel(boolean)
	*@return true for show the label.
	*/
	public boolean getShowLabel() 
	{
		return plotArea.getShowLabel();
	}

	/**Gets the status of label font.
	*@see #setAutoLabelFont(boolean)
	*@return  true if label font is in auto mode.
	*/
	public boolean getAutoLabelFont() 
	{
		return plotArea.getAutoLabelFont() ;
	}

	/**Gets the label font.
  	*@see	#setLabelFont(java.awt.Font)
	*@return font used for label.
	*/
  	public Font getLabelFont() 
  	{
  		return plotArea.getLabelFont();
 	}
	 
	/**Sets the axis label font.
	 *@param font Specifies the axis label font.
	 */
	public void setAxisLabelFont(Font font)
	{
		plotArea.setAxisLabelFont(font);
	}	 

	/**Gets the axis label font.
	 *@return font Specifies the axis label font.
	 */
	public Font getAxisLabelFont()
	{
		return plotArea.getAxisLabelFont();
	}	 

	/**Gets the label position
  	*@see #setLabelPosition(int)
	*@return Position of the label
	*/
	public int getLabelPosition() 
	{
		return plotArea.getLabelPosition();
	}

	/**Gets the label foreground .
  	*@see #setForegroundColor(java.awt.Color)
	* @return Foreground color of label
	*/
	public Color getForegroundColor() 
	{
		return plotArea.getForegroundColor();
	}

	/**Gets the status of showing percentage.
  	*@see #setShowPercentage(boolean)
  	*@return True if component is showing percentage
  	*/
	public boolean getShowPercentage() 
	{
		return plotArea.getShowPercentage();
	} 

   	/**Gets the status of component size.
    *@see #setShowSize(boolean)
    *@return True is component is showing size.
    */
	public boolean getShowSize() 
	{
		return plotArea.getShowSize();
	}

	/**Moves the plot area to follow the scroll bar position.
	 *@param e The adjustment event
	 */
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		Dimension d = plotArea.getPreferredSize();
		int nPos = jSB.getValue();
		// Shift the plot left by the scroll value, so the part at that offset lands at the panel's
		// left edge. With a plot 1000 wide in a 600-wide panel, value 400 puts x at -400 and shows
		// the right end. The height uses the same formula as doLayout, so scrolling never changes
		// it.
		plotArea.setBounds(-nPos, plotArea.getY(), d.width, getHeight() - jSB.getHeight() - 2);
	}
	 
	/**Lays out the plot area and the scroll bar.
	 */
	public void doLayout()
	{
		// The default layout places the children first. The setBounds calls below then override
		// those positions.
		super.doLayout();

		// This must come before the preferred size is read below, so that fit mode yields no
		// scroll range.
		if(fitWidth)
		{
			// in width fit mode, pass console size from frame to chart directly.
			plotArea.setPreferredSize(new Dimension(getWidth(), getHeight()));
		}
		Dimension d = plotArea.getPreferredSize();
		// Only the width tracks the panel. The bar keeps whatever height it has, and its preferred
		// height is read back on the next line.
		jSB.setPreferredSize(new Dimension(getWidth(), jSB.getHeight()));
		Dimension scroll_d = jSB.getPreferredSize();

		int width = getWidth();
		// The scroll range is the width of plot that does not fit, never below 0. For example, a
		// plot 1000 wide in a 600-wide panel gives 400. In fit mode the preferred width was just
		// set to the panel width, so this is 0 and the bar is hidden.
		int max = Math.max(d.width - width, 0);

		jSB.setMaximum(max);
		// A block step is a fifth of the range, so 400 gives 80. A range under 5 gives 0.
		jSB.setBlockIncrement(max / 5);
		jSB.setVisible(max > 0);
		jSB.setBounds(0, getHeight() - scroll_d.height, getWidth(), scroll_d.height);

		// Outside fit mode the plot keeps its own preferred width, which may exceed the panel. The
		// scroll bar then pages over the extra.
		if(!fitWidth)
			// set bounds again, to get a scrollbar, if we don't fit entire console.
			plotArea.setBounds(-jSB.getValue(), 0, d.width, getHeight() - jSB.getHeight() - 2);
		else
			plotArea.setBounds(0, 0, getWidth(), getHeight() - jSB.getHeight() - 2);       
	}

	/**Paints the background image and the grid lines.
	 *@param g The graphics context
	 */
	public void paintComponent (Graphics g) 
	{
		// Display the image at the background of GraphArea
		super.paintComponent(g);
		if ((backgroundImage != null) && showImage)
		{
			switch(imageStyle)
			{
				case 0:
						// The image is centred using integer halves. For example, a 200-wide image
						// in a 600-wide panel is drawn at x = 200.
						backgroundImage.paintIcon(this, g, getWidth()/2 - backgroundImage.getIconWidth()/2, getHeight()/2 - backgroundImage.getIconHeight()/2);
					   break;
				case 1:
					   // One extra tile per axis covers the remainder. For example, 650 / 200 + 1
					   // = 4 columns at 0, 200, 400 and 600. The icon width and height must be
					   // positive here.
					   for (int i = 0; i < (getSize().width/backgroundImage.getIconWidth() + 1); i++)
					   {
							for (int j = 0; j < (getSize().height/backgroundImage.getIconHeight() + 1); j++)
							 {
								 backgroundImage.paintIcon(this, g, i * backgroundImage.getIconWidth(), j * backgroundImage.getIconHeight());
							 }
				 		}
					   break;
				case 2:
	           		   Image im = backgroundImage.getImage();
					   // The image is stretched to the panel size, so its aspect ratio is not
					   // kept.
					   g.drawImage(im, 0, 0, getWidth(), getHeight(), this);
					   break;
			}
		}
		// The panel is non-opaque, so super.paintComponent does not fill this colour. It is only
		// stored on the component.
		setBackground(backgroundColor);

// Displays the grid along horizontal and vertical axis
		if(showGrid) 
		{
			// Chart types 1, 8 and 10 never get grid lines, whatever showGrid says.
			if(!((plotArea.chartType == 1) || (plotArea.chartType == 8) || (plotArea.chartType == 10)))
			{
				g.setColor(gridColor);

				Graphics2D g2d = (Graphics2D) g;
				// alpha is passed as the dash phase, so every pattern starts at its first entry.
				// thick is the miter limit, which BasicStroke requires to be at least 1.
				float dash[], alpha = 1.0f, temp[] = { 1.0f };
				float thick= 10.5f;
				BasicStroke newStroke;

				// Dash arrays alternate drawn and skipped lengths. Case 0 draws 8 and skips 2. A
				// single entry means equal on and off, so case 2 draws 8 and skips 8. Unknown
				// styles fall to the default 1-on-1-off dots.
				switch(gridStyle)
				{
					case 0:
							dash = new float[2];
							dash[0]=(float) 8.0;
							dash[1]=(float) 2.0;
							break;
					case 1:
							dash = new float[1];
							dash[0]=(float) 1.0;
							break;
					case 2:
							dash = new float[1];
							dash[0]=(float) 8.0;
							break;
					case 3:
							dash = new float[10];
							dash[0]=(float) 15.0;
							dash[1]=(float) 2.0;
							dash[2]=(float) 2.0;
							dash[3]=(float) 2.0;
							dash[4]=(float) 2.0;
							dash[5]=(float) 2.0;
							dash[6]=(float) 2.0;
							dash[7]=(float) 2.0;
							dash[8]=(float) 2.0;
							dash[9]=(float) 2.0;
 							break; 
					case 4:
							dash = new float[12];
							dash[0]=(float) 7.0;
							dash[1]=(float) 3.0;
							dash[2]=(float) 7.0;
							dash[3]=(float) 3.0;
							dash[4]=(float) 7.0;
							dash[5]=(float) 3.0;
							dash[6]=(float) 1.0;
							dash[7]=(float) 3.0;
							dash[8]=(float) 1.0;
							dash[9]=(float) 3.0;
							dash[10]=(float) 1.0;
							dash[11]=(float) 3.0;
							break;
					case 5:
							dash = new float[4];
							dash[0]=(float) 5.0;
							dash[1]=(float) 3.0;
							dash[2]=(float) 7.0;
							dash[3]=(float) 3.0;
							break;
					case 6:
							dash = new float[6];
							dash[0]=(float) 1.0;
							dash[1]=(float) 3.0;
							dash[2]=(float) 1.0;
							dash[3]=(float) 3.0;
							dash[4]=(float) 7.0;
							dash[5]=(float) 3.0;
							break; 
					case 7:
							dash = new float[2];
							dash[0]=(float) 3;
							dash[1]=(float) 3;
							break;
					case 8:
							dash = new float[2];
							dash[0]=(float) 2;
							dash[1]=(float) 3;
							break;
					case 9:
							dash = new float[1];
							dash[0]=(float) 2;
							break;
					case 10:
							dash = new float[2];
							dash[0]=(float) 1;
							dash[1]=(float) 3;
							break;
					default:
							dash = new float[1];
					   		dash[0]=(float) 1.0;
							break;
				}

				// The caller's stroke is saved and restored after the grid, so the dashes do not
				// carry into later drawing on this Graphics.
				Stroke bs = g2d.getStroke(); 
				newStroke = new BasicStroke(gridLineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, thick, dash, alpha);

				// Style 1 would otherwise get the 1-on-1-off dash built above. Here it is replaced
				// with an undashed stroke.
				if ( gridStyle == 1 ) 
				{
					// plain style uses a solid, undashed stroke
					newStroke = new BasicStroke(gridLineWidth, BasicStroke.CAP_ROUND,BasicStroke.JOIN_MITER);
				}

				g2d.setStroke(newStroke);
				drawStepGrid(g);
				g2d.setStroke(bs);
		   	}	// Grid display ends
        }

		// To repaint the west and legend panels
        vs.westPanel.repaint();
        vs.legendPanel.repaint();
	} // End of paintComponent Method

	/**Gets the tick value from the plot area.
	 *@param value The value
	 *@return The tick value
	 */
	protected float getTickValue(float value)
	{
		return plotArea.getTickValue(value);
	}

/**
 * To draw verticle and horizontal grid lines in given step values.
 */

    private void drawStepGrid(Graphics g)
    {
		double maxHeight = 0;
		
		// Scatter (6), bubble (9) and types 4 and 5 skip label measuring and use a fixed 15
		// pixels. The operands use non-short-circuit |, so all four comparisons run.
		if (!(plotArea.chartType == 6 | plotArea.chartType == 4 | plotArea.chartType == 5 | plotArea.chartType == 9))
		{ 
			String[] axisLabel = plotArea.getAxisLabel();
			
			g.setFont(vs.getAxisLabelFont());
			FontRenderContext frc = new FontRenderContext(new AffineTransform(), true, true);
			// The height comes from the first label only, so axisLabel must hold at least one
			// entry here.
			int height = (int)g.getFont().getStringBounds(axisLabel[0], frc).getHeight();
			
			for(int b = 0; b < axisLabel.length; b++)
			{
				int width = (int)g.getFont().getStringBounds(axisLabel[b], frc).getWidth();
				
				// The vertical room for a label is its text height plus half its width times
				// |sin(rotation)|. For example, height 12, width 40 and 90 degrees give 12 + 20 =
				// 32, then 57 after the 1.8 factor.
				if (maxHeight < height + (width * Math.abs(Math.sin(Math.toRadians(plotArea.getRotateAxisLabel())) / 2)))
				{
					maxHeight = height + (width * Math.abs(Math.sin( Math.toRadians(plotArea.getRotateAxisLabel())) / 2 ));
				}
			}
			// This writes plotArea.labelHeight as a side effect. yChartToScreen reads it, so this
			// must run before any grid line is drawn. A label height of 12 at 0 degrees gives 12
			// and then 21 (21.6 truncated).
			plotArea.labelHeight = (int) (1.8 * maxHeight);
		}
		else
		{
			plotArea.labelHeight = 15;
		}

	int max = plotArea.getSeriesMax();   // Maximum value of the chart
	int min = plotArea.getSeriesMin();  // Minimum value of the chart
	
    int hGridStepValue_l = hGridStepValue,
        vGridStepValue_l = vGridStepValue;

    // With gridToScale set, the axis step values replace the stored grid steps. Auto step then
    // replaces those again with computed ones.
    if (gridToScale)
    	{
    		hGridStepValue_l = vs.getYAxisStepValue();
        	vGridStepValue_l = plotArea.getXAxisStepValue();
			if(vs.getAutoStep())
    		{ 
		 		hGridStepValue_l = vs.westPanel.calculateAutoStepValue();
		 		vGridStepValue_l = plotArea.calculateAutoStepValue(g);
			}
    	}
			
    int i = 0;
    int nStepMax, nVerStepMax;
	// The number of lines is max / step in integer division. For example, max 100 and step 10 give
	// 10 steps, so 11 lines at 0..100. Both steps must be nonzero here, since the axis and
	// auto-step sources bypass the setters' checks.
	nStepMax = max / hGridStepValue_l;
	nVerStepMax = max / vGridStepValue_l;

    // With a positive minimum the grid starts at min and spans only max - min. For example, min
    // 20, max 100 and step 10 give 8 steps, so lines at 20..100.
    if( min > 0)
    	{
    		i = min;
			nStepMax = (max - min) / hGridStepValue_l;
			nVerStepMax = (max - min) / vGridStepValue_l;
        }

// Draws horizontal grid line 
    g.setColor(gridColor);
	
    if (vs.getChartType() == 6 || vs.getChartType() == 5)
   	{    
		if ( min > 0 )
		{
			i = min;
		}
	}
 		
	if (gridLinesDisplayType == HORIZONTAL || gridLinesDisplayType == BOTH)
	{     
		for (int j = 0; j <= nStepMax; j++)
		{ 
			// Each line runs across the full panel width at the value's screen y.
			g.drawLine(getSize().width, yChartToScreen(i), 0, yChartToScreen(i));
			i += hGridStepValue_l;
		}

		// Below zero, lines step down from 0 while they stay at or above min. The zero line is
		// drawn a second time. For example, min -25 and step 10 give 0, -10 and -20. A min of -5
		// draws nothing extra, since it is less than one step below zero.
		if (min < 0)	
		{
			// for min < 0 , we have to draw grid lines below zero line also
			// and this is made as subtract grid step value for the left value
			if ( min <= -hGridStepValue_l )
			{	
				for ( i = 0; i >= min; i -= hGridStepValue_l )
				{
					g.drawLine(getSize().width, yChartToScreen(i), 0, yChartToScreen(i));
				}			
			}
		}
	}// Horizontal grid lines ends

// Draws the verticle grid line 
	if(gridLinesDisplayType == VERTICAL || gridLinesDisplayType == BOTH)
    	{
	    	int k = 0;
    		// Scatter and bubble charts take their x range from their own fields. The count is
    		// then recomputed from the x maximum alone.
    		if(plotArea.chartType == 6)
	   		{
	    		max = plotArea.scatterXMaxValue;
          		min = plotArea.scatterXMinValue;
           		nVerStepMax = max / vGridStepValue_l;
           	}
   	 		else if(plotArea.chartType == 9)
    		{
	    		max = plotArea.bubbleXMaxValue;
				min = plotArea.bubbleXMinValue;
					nVerStepMax = max / vGridStepValue_l;
	    	}
			// As for the horizontal lines, a positive minimum is where the lines start.
			else if (min > 0)
				k = min;

			// Each line spans from the screen y of the series maximum to that of the minimum.
			for (int p = 0; p <= nVerStepMax; p++)
			{ 
    		 	g .drawLine(xChartToScreen(k), yChartToScreen(plotArea.getSeriesMax()), xChartToScreen(k),yChartToScreen(plotArea.getSeriesMin()));
     		 	k += vGridStepValue_l;
         	    		// vertical grid lines in +ve side ends
           	}
        
			if (min < 0)	
			{  // for min<0 , have to draw grid lines before zero line 
				// and this is made as subtract grid step value for the left value
				if ( min <= -vGridStepValue_l )
				{	
					// This mirrors the horizontal case: it steps left from 0 in whole grid steps
					// down to min.
					for ( k = 0; k >= min; k -= vGridStepValue_l )
					{ 
						g .drawLine(xChartToScreen(k), yChartToScreen(plotArea.getSeriesMax()), xChartToScreen(k),yChartToScreen(plotArea.getSeriesMin()));
					}			
				}
		    } ///// vertical grid lines in -ve side ends
		}	
	}// xVerticalGridLine ends 

/**
 * funcion used to translate from chart values to x screen coordinates.
 */
	private int xChartToScreen(int xChartValue) 
	{		
		int xMax = 0, xMin =0 ;	
		int screenValue = 0;
		int factor;

		// Scatter and bubble charts use their own x range
		if (plotArea.getChartType() == 6)
		{		
			xMax = plotArea.scatterXMaxValue;
			xMin = plotArea.scatterXMinValue;
		}
      	else if(plotArea.getChartType() == 9)
		{
			xMax = plotArea.bubbleXMaxValue;
			xMin = plotArea.bubbleXMinValue;
		}
		else
		{
			xMax = plotArea.getSeriesMax(); 
			xMin = plotArea.getSeriesMin(); 
     	}

		// Two pixels are taken off the plot width, so the x range maps onto 0..width-2.
		factor = plotArea.getSize().width - 2; // Pixel size of chart area

		if((xMax - xMin) == 0)
		{
			// With an empty range, the offset from xMin is scaled by the full factor, so xMin
			// itself maps to 0.
			screenValue = (int)(xChartValue - xMin) * (factor / 1) ; 
		}
		else
		{
			// This is a linear map of xMin to 0 and xMax to factor. For example, range 0..100 and
			// width 602 give factor 600, so 25 maps to 150. Multiplying first keeps integer
			// precision, but (value - xMin) * factor must stay within int range.
			screenValue = (int)(xChartValue - xMin) * factor / (xMax - xMin);
		}       
		return screenValue;
    }

/**
  * yChartToScreen() - funcion used to translate from chart values to y screen coordinates.
*/
    private int yChartToScreen(int barValueLimit) 
    { 
    	// The y axis is inverted: the series maximum maps to 0 (top) and the minimum to factor
    	// (bottom).
    	int maximum = plotArea.getSeriesMax();
    	int minimum = plotArea.getSeriesMin();

		//  labelHeight  used for the height of label to display the x axis string label
    	int labelHeight = vs.graphArea.plotArea.labelHeight; 

	    // Type 5 reserves only 2 pixels instead of the measured label height.
	    if( plotArea.getChartType() == 5) //We calculated the height for Gantt chart
     	 labelHeight = 2;

		int factor = plotArea.getSize().height - labelHeight;  // Pixel size of chart area ;

	  	if (maximum - minimum != 0 )// If condition to avoid the divide by zero arithmetic exception
	  	{	 
    		// For example, range 0..100, plot height 300 and labelHeight 57 give factor 243, so 50
    		// maps to 50 * 243 / 100 = 121.
    		return ((int) (maximum- barValueLimit) * factor / (maximum - minimum)); 
    	}
	  	else
	  	{
    		// With an equal max and min, only the maximum itself lands at 0. Other values are
    		// scaled by the whole factor.
    		return ((int)(maximum - barValueLimit) *  factor);
		}
    }

	public String getDataLabels(int row, int column) 
	{
		return plotArea.getDataLabels(row, column);
	}

	/**Sets the data labels
	 *@see #getDataLabels(int,int)
	 *@param label Label string
  	 *@param categoryValue Category value of the dataset
  	 *@param seriesValue Series value of the dataset
	 */
	public void setDataLabels(String label, 
									int categoryValue, 
										int seriesValue) 
	{
		plotArea.setDataLabels(label, categoryValue, seriesValue); 
	}

	/**Sets the auto label for data labels
	 *@see #getAutoLabel()
	 *@param flag True for set auto label
	 */
	public void setAutoLabel(boolean flag)
	{
		plotArea.setAutoLabel(flag);
	}

	/**Gets the auto label mode.
	 *@see #setAutoLabel(boolean)
     *@return True for auto label mode
	 */
	public boolean getAutoLabel()
	{
		return plotArea.getAutoLabel();
	}

	// Simple get method for the value bounds of the chart component
	protected double[] getValueBounds()
	{
		return plotArea.getValueBounds();
	}

}// End of GraphArea class

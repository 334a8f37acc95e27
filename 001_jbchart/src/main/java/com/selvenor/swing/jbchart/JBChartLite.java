package com.selvenor.swing.jbchart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.TableModel;

/**
 * Description: The JBChart component is a tool to create various Charts within
 * any Java GUI. It displays data elements in 2D and 3D chart types. The data
 * formats supported are String arrays, Text and XML files, and TableModel.
 *
 */public class JBChartLite extends JPanel implements Cloneable{
	 public ChartTitle northPanel;
	 public FooterPanel southPanel;
	 public YAxisPanel westPanel;
	 public LegendPanel legendPanel;
	 public GraphArea graphArea;
	 protected boolean yAxisVisible;
	 protected boolean legendVisible;
	 protected boolean footerVisible;
	 protected Border border;
	 /**
	  * Because the icon is transient, it is not serialised. After deserialisation it is null, and
	  * paintComponent skips it until setBackgroundImage is called again.
	  */
	 protected transient ImageIcon backgroundImage;
	 protected boolean showImage;
	 protected int imageStyle;
	 protected boolean autoStep;
	 /**
	  * This is the source of every chart property event. PropertyChangeSupport drops an event when
	  * the old and new values are equal and non-null. So re-applying a current value, as
	  * setLegendFont(getLegendFont()) does, reaches no listener.
	  */
	 PropertyChangeSupport pcs=new PropertyChangeSupport (this);
	static final long serialVersionUID = -4021810325186060941L;
	 
	/**
	 *
	 * <P>
	 * This constructor a JBChart component with its most common properties
	 * set to their default values
	 * <P>
	 */
	public JBChartLite() {
		super.setLayout(new BorderLayout());
		super.setToolTipText("JBChart");
		yAxisVisible=true;
		legendVisible=true;
		footerVisible=true;
		autoStep=true;
		
	
		northPanel=new ChartTitle(this);
		add(northPanel,BorderLayout.NORTH);
		
		graphArea=new GraphArea(this);
		southPanel=new FooterPanel(this);
		add(graphArea,BorderLayout.CENTER);
		
		legendPanel=new LegendPanel(this);
		legendPanel.setSize(100, 50);
		add(legendPanel,BorderLayout.EAST);
		
		westPanel=new YAxisPanel(this);
		add(westPanel,BorderLayout.WEST);
		add(southPanel,BorderLayout.SOUTH);
		
		
		// yAxisVisible is true here, so this sets the Y axis panel's visibility to match the
		// field.
		westPanel.setVisible(yAxisVisible);
		// The override installs the etched border and keeps it in the field.
		border=new EtchedBorder(EtchedBorder.LOWERED);
		setBorder(border);
		setRequestFocusEnabled(true);
		graphArea.setBorder(new EmptyBorder(0,0,0,0));
		// This runs the legend panel's font setter once with its own current font. No event fires,
		// because old and new are the same font.
		setLegendFont(getLegendFont());
		setPreferredSize(new Dimension(400,300));
		setBackground(Color.white);
    }
		

	/**
	 *The method adds a Property Change Listener to the Class<P>
	     <p>
		 * @param  propertyChangeListener PropertyChangeListener
		 * @return void
	    */
	public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener){
    // Listeners added here go only to this class's own PropertyChangeSupport. They receive the
    // chart events fired below, but not the standard Swing property events such as "background" or
    // "border", which Component fires through its own support.
    pcs.addPropertyChangeListener(propertyChangeListener);	
	}
	
	public Object clone() throws CloneNotSupportedException{
		// This is a shallow copy. The clone shares the child panels, graphArea and the
		// PropertyChangeSupport with this chart, and that support's source is still the original.
		return super.clone();
	}
	
	
	/**
	 * Writes an image of the chart to the given file<P>
     <p>
	 * @param exportFile //The name of the image file.	 
	 * @param format  //Not used.
	 * @return File
	    */
public File convert2Image(File exportFile, int format)
			throws IOException {
		
		// try-with-resources closes the stream on every path. Any exception from opening or
		// writing is printed, and the method returns null, so a non-null result shows that the
		// image was written.
		try (FileOutputStream fileOutputStream = new FileOutputStream(exportFile)) {
			this.convert2Image(fileOutputStream,format);
			return exportFile;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;
	}

/**
	 * Writes an image of the chart to the given stream<P>
     <p>
	 * @param exportStream OutputStream	 
	 * @param format  //Not used.
	 * @return void
	    */
	public void convert2Image(OutputStream exportStream, int format)
			throws IOException {
		
		try{
			// Failures from rendering or encoding are printed to standard error and rethrown as an
			// IOException.
			Chart2Image.encodeImage(createImage(), exportStream);
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new IOException(exception);
		}
	}
	
	/**
	 * This creates an image of the chart<P>
     <p>
	 * @return BufferedImage
	    */
public BufferedImage createImage(){
	    return Chart2Image.createChartImage(this);
	}
	
// Style 0 centres the image, 1 tiles it, 2 stretches it over the component.
protected void drawBackgroundImage(Graphics g) {
		// Values other than 0, 1 and 2 draw nothing; setImageStyle keeps imageStyle within that
		// range.
		switch (imageStyle) {
		case 0:
			// Example: a 400-pixel-wide component and a 100-pixel icon give x = 200 - 50 = 150.
			// Odd sizes round down in integer division.
			backgroundImage.paintIcon(this, g, getWidth() / 2
					- backgroundImage.getIconWidth() / 2, getHeight() / 2
					- backgroundImage.getIconHeight() / 2);
			break;

		case 2:
			g.drawImage(backgroundImage.getImage(), 0, 0, getWidth(),
					getHeight(), this);
			break;

		case 1:
			// The "+1" covers the partly visible tile at the right and bottom edges. Example: a
			// width of 250 and an icon width of 100 give 250/100+1 = 3 columns, at x = 0, 100 and
			// 200.
			for (int i = 0; i < getSize().width / backgroundImage.getIconWidth()+1; i++) {
				for (int j = 0; j < getSize().height / backgroundImage.getIconHeight()+1; j++) {
					backgroundImage.paintIcon(this, g, i
							* backgroundImage.getIconWidth(), j
							* backgroundImage.getIconHeight());
				}
			}
			break;
		}
	}
	
public boolean getAutoAxisLabel() {
		return graphArea.getAutoAxisLabel();
	}

	public boolean getAutoLabel() {
		return graphArea.plotArea.getAutoLabel();
	}

	public boolean getAutoLabelFont() {
		return graphArea.getAutoLabelFont();
	}

	public boolean getAutoMinMax() {
		return graphArea.plotArea.getAutoMinMax();
	}

	public boolean getAutoSeriesColor() {
		return graphArea.getAutoSeriesColor();
	}

	public boolean getAutoSeriesTitle() {
		return graphArea.getAutoSeriesTitle();
	}

public boolean getAutoStep() {
		return this.autoStep;
	}

	/**
	 * X axis label
	 * <p>
          <p>
	 * @return String[]
	    */
	public String[] getAxisLabel() {
		return graphArea.getAxisLabel();
	}
	/**
	 * <p>
     <p>
	 * @param index 
	 * @return String
         */
	public String getAxisLabel(int index) {
		
		return graphArea.getAxisLabel(index);
	}
	/**
	 * X axis label
	 * <p>
           <p>
	 * @return Color
	    */
	public Color getAxisLabelColor() {
		return graphArea.getAxisLabelColor();
	}
	
    public Font getAxisLabelFont() {
		return graphArea.getAxisLabelFont();
	}
    
      public Color getBackground() {
  		return super.getBackground();
  	}

  	public ImageIcon getBackgroundImage() {
  		return backgroundImage;
  	}
  	
    public int getBarWidth() {
		return graphArea.getBarWidth();
	}
    
    public Border getBorder() {
		return border;
	}
    
    public String getChartTitle() {
    	return northPanel.getChartTitle();
    }
  	
    public String getChartTitleAlignment(){
		return northPanel.getTitleAlignment();
	}
    
    public Color getChartTitleBackground(){
		return northPanel.getTitleBackground();
	}
    
    public Font getChartTitleFont(){
		return northPanel.getTitleFont();
	}
    
    public Color getChartTitleForeground(){
		return northPanel.getTitleForeground();
	}
    
    public int getChartType() {
		return graphArea.getChartType();
	}
    
	public Object getData() {
		return graphArea.getData();
	}
	
	public double getDataAt(int i, int j) {
		
		return graphArea.plotArea.getDataAt(i, j);
	}

	public String getDataDetails(int i, int j) {
		
		return graphArea.getDataDetails(i, j);
	}

	public String getDataLabels(int i, int j) {
		
		return graphArea.getDataLabels(i, j);
	}

    public Color[] getDefaultColors() {
		return graphArea.plotArea.autoColor;
	}
    
	public int getDepth3D() {
			
			return graphArea.getDepth3D();
		}
		
		public int getElevation3D() {
			return graphArea.getElevation3D();
		}
		
	public boolean getFitWidth() {
				return graphArea.getFitWidth();
			}
	
		public Color getFooterBackground(){
			return southPanel.getFooterBackground();
		}
	
		public Color getFooterForeground(){
    		return southPanel.getFooterForeground();
    	}
		
		public ImageIcon getFooterImage(){
			return southPanel.getBackgroundImage();
		}
		
		public int getFooterImageStyle(){
			return southPanel.getImageStyle();
		}
		
		public boolean getFooterOpaque(){
			return southPanel.isOpaque();
		}
	
		public String getFooterTitle() {
			return southPanel.getFooterTitle();
		}
				
	public Font getFooterTitleFont(){
			return southPanel.getFooterTitleFont();
		}
	
	public boolean getFooterVisible() {
			return this.footerVisible;
		}
				
   public Color getGraphBackgroundColor() {
			return graphArea.getBackgroundColor();
		}
	
public ImageIcon getGraphImage() {
			return graphArea.getBackgroundImage();
		}
	
public int getGraphImageStyle() {
	return graphArea.getImageStyle();
}

public boolean getGraphOpaque() {
    return graphArea.isOpaque();
}

public Color getGridColor() {
	return graphArea.getGridColor();
}

public int getGridLinesDisplayType() {
	return graphArea.getGridLinesDisplayType();
}

public int getGridStyle() {
	return graphArea.getGridStyle() ;
}

public boolean getGridToScale() {
	return graphArea.getGridToScale();
}
	
public int getHGridStepValue() {
	return graphArea.getHGridStepValue();
}

	public ImageIcon getHeaderImage(){
		return northPanel.getBackgroundImage();
	}
	
	public int getHeaderImageStyle(){
		return northPanel.getImageStyle();
	}
	
	public boolean getHeaderOpaque(){
		return northPanel.isOpaque();
	}
		
public boolean getHeaderVisible() {
			return northPanel.isVisible();
		}

/**
				 * <p>
			          <p>
				 * @param i
				 * @param j
				 * @return boolean
				    */
public  boolean getHighlight(int i, int j) {
		return graphArea.plotArea.getHighlight(i, j);
}

/**
	 * Image style returned. <P>
     <P>
	 * @return int
	    */
public int getImageStyle() {
		return this.imageStyle;
	}
	
public Font getLabelFont() {
				return graphArea.getLabelFont();
			}
	
public Color getLabelForeground() {
				return graphArea.getForegroundColor();
			}
public int getLabelPosition() {
	return graphArea.getLabelPosition() ;
}

public Color getLegendBackground() {
	return legendPanel.getLegendBackground();
}

public Font getLegendFont(){
		return legendPanel.getLegendFont();
	}
	
public Color getLegendForeground(){
		return legendPanel.getLegendForeground();
	}

public boolean getLegendOpaque() {
	return legendPanel.isOpaque();
}

public boolean getLegendVisible() {
	   return this.legendVisible;
  }

public int getLineLength() {
	return graphArea.plotArea.getLineLength();
}

public int getLineWidth() {
	return graphArea.getLineWidth();
}

public Dimension getMinimumSize() {	
		// The minimum is a fixed 10 by 10 whatever the content, so a layout may shrink the chart
		// to almost nothing.
		return new Dimension(10,10);
}
public int getPieDepth() {
	return graphArea.plotArea.getPieDepth();
}

public int getPieGap() {
    return graphArea.getPieGap() ;
}

public int getPieGap(int i) {
	return graphArea.plotArea.getPieGap(i);
}

public Color getPieHighlightColor() {
	    return graphArea.getPieHighlightColor();
}

public boolean getPieRotation() {
			return graphArea.plotArea.getPieRotation();
		}

		public double getRotateAxisLabel(){
			return graphArea.getRotateAxisLabel();
		}
		
	public int getRotation3D() {
			return graphArea.getRotation3D();
		}
		
public Color getSeriesColor(int i) {
		
		return graphArea.getSeriesColor(i);
	}
		
public int getSeriesGap() {
		return graphArea.getSeriesGap();
	}
		
public GradientPaint getSeriesGradientPaint(int i) {
	
		return graphArea.plotArea.getSeriesGradientPaint(i);
	}
		
public Image getSeriesImage(int i) {
	
	return graphArea.getSeriesImage(i);
	}
		
	public String[] getSeriesTitle(){
		return graphArea.getSeriesTitle();
    }
    
/**
	 * <p>
          <p>
	 * @param i
	 * @return String
	    */
public String getSeriesTitle(int i) {
	
		return graphArea.getSeriesTitle(i);
	}
	
public boolean getShowFooterImage() {
			return southPanel.getShowImage();
		}
		
 public boolean getShowGraphBorder() {
    	// Any LineBorder on graphArea counts as shown, whatever its colour or origin.
    	if(graphArea.getBorder() instanceof LineBorder)
    		return true;
        return false;
    }

	public boolean getShowGraphImage() {
				return graphArea.getShowImage();
			}
	
	public boolean getShowGrid() {
				return graphArea.getShowGrid();
			}
	
public boolean getShowHeaderImage() {
			return northPanel.getShowImage();
		}
	
public boolean getShowImage() {
		return this.showImage;
	}
		
public boolean getShowLabel() {
			return graphArea.getShowLabel();
		}

 public boolean getShowLegendKey() {
				return graphArea.getShowLegendKey();
			}

public boolean getShowPercentage() {
		return graphArea.getShowPercentage();
	}

public boolean getShowSize() {
			return graphArea.getShowSize();
		}
		
public boolean getShowValue() {
				return graphArea.getShowValue();
			}
		
public boolean getStockCandle() {
			return graphArea.plotArea.getStockCandle();
		}
		
	public String getToolTipText() {
	    	return super.getToolTipText();
	    }

public int getVGridStepValue() {
	return graphArea.getVGridStepValue() ;
}
	
public double[][] getValues() {
	// This returns the plot area's data array itself. Writes to it bypass setDataAt and fire no
	// event.
	return graphArea.plotArea.data;
}

public Color getWallColor() {
		return graphArea.plotArea.getWallColor();
	}

public Color getXAxisScaleColor() {
			return graphArea.getXAxisScaleColor() ;
		}
	public int getXAxisStepValue() {
		return graphArea.getXAxisStepValue() ;
	}

public int getXMaxValue(){ 
	// Chart types 5, 14 and 11 keep their horizontal range in the plot area's Y bounds, so both X
	// getters read the Y bounds for them.
	if ((getChartType() == 5) || (getChartType() == 14)|| (getChartType() == 11))
		return graphArea.plotArea.getYMaxValue();
	else
	return graphArea.plotArea.getXMaxValue();
}

public int getXMinValue(){ 
		if ((getChartType() == 5) ||(getChartType() == 14)|| (getChartType() == 11))
			return graphArea.plotArea.getYMinValue();
		else
		return graphArea.plotArea.getXMinValue();
	}

public Color getYAxisBackground() {
		return westPanel.getYAxisBackground();
	}

/**
	 * <p>
          <p>
	 * Whether the Y axis panel is opaque
	 * @return boolean
	 */
public boolean getYAxisOpaque() {
		return westPanel.isOpaque();
	}

	public Color getYAxisScaleColor() {
		return westPanel.getAxisScaleColor();
	}

	public Font getYAxisScaleFont(){
		return westPanel.getYAxisScaleFont();
	}
	
public int getYAxisStepValue() {
		return westPanel.getYAxisStepValue();
	}
	
	public String getYAxisTitle() {
		return westPanel.getYAxisTitle();
	}
	
public Color getYAxisTitleColor() {
			return westPanel.getYAxisTitleColor();
		}
	
public Font getYAxisTitleFont() {
				return westPanel.getYAxisTitleFont();
			}
	
public boolean getYAxisVisible() {
				return this.yAxisVisible;
			}
		
public int getYMaxValue(){ 
			return graphArea.plotArea.getYMaxValue();
		}

public int getYMinValue() {
		return graphArea.plotArea.getYMinValue();
	}
		
public boolean isFillRadar() {
		    return graphArea.plotArea.isFillRadar();
		}
		
	
public boolean isShadow() {
			return graphArea.isShadow();
		}

	public boolean isShowLine(){
		return graphArea.plotArea.isShowLine();
	}
		
  	public boolean isShowSymbol(){
  		return graphArea.plotArea.isShowSymbol();
  	}

/**
		 * paintComponent
		 * <p>
	  paintComponent
	          <p>
		 * @param g Graphics
		 * @return void
		    */
public void paintComponent(Graphics g) {
	    super.paintComponent(g);
	    // super.paintComponent fills the background first, so the image is drawn over it. The
	    // image is drawn only when one is set and showImage is on; the two settings are
	    // independent.
	    if (backgroundImage!=null && showImage)
				drawBackgroundImage(g);
		}

/**
 * printChart
		 * <p>
	          <p>
		 * @return void
		 */
	public void printChart(){
	        // jSB is taken out of graphArea for the duration of printing and added back once print
	        // returns.
	        graphArea.remove(graphArea.jSB);
		new PrintUtilities(this).print();
		graphArea.add(graphArea.jSB);
	}

	/**
			 * printChart
			 * <p>
		  printChart
		          <p>
			 * @param width int
			 * @param height int
			 * @return void
			 */
	public void printChart(int width,int height){
	        // Same removal and re-adding of jSB as in printChart(), here with an explicit print
	        // size.
	        graphArea.remove(graphArea.jSB);
	        new PrintUtilities(this).print(width, height);
		graphArea.add(graphArea.jSB);
	    }

/**
				 * refresh
				 * <p>
			 refresh
			          <p>
				 * @return void
			 */
	public void refresh() {
		    	// Gap and width are set on graphArea directly, so no "seriesGap" or "barWidth"
		    	// events fire.
		    	graphArea.setSeriesGap(1);
		    	graphArea.setBarWidth(1);
	}

/**
	 * <p>
          <p>
	 * @param propertyChangeListener PropertyChangeListener
	 * @return void
	 */
public void removePropertyChangeListener( PropertyChangeListener propertyChangeListener){
		pcs.removePropertyChangeListener(propertyChangeListener);
	}

	/**
	 * <p>
         <p>
	 * @param enabled boolean
	 * @return void
	 */
public void setAutoAxisLabel(boolean enabled) {
	boolean oldAutoAxisLabel=getAutoAxisLabel();
	graphArea.setAutoAxisLabel(enabled);
	// Primitive values are sent as Strings, not as boxed Booleans or Integers, so listeners
	// compare text such as "true" or "12". Equal strings mean no event. Most setters below follow
	// this pattern.
	this.pcs.firePropertyChange("autoAxisLabel", String.valueOf(oldAutoAxisLabel),String.valueOf(enabled));

 }

/**
	 * <p>
          <p>
	 * @param enabled boolean
	 * @return void
	 */
public void setAutoLabel(boolean enabled) {
		graphArea.plotArea.setAutoLabel(enabled);
	}
	
	/**
	 * <p>
          <p>
	 * @param enabled boolean
	 * @return void
	 */
public void setAutoLabelFont(boolean enabled) {
		boolean oldAutoLabelFont=getAutoLabelFont();
		graphArea.setAutoLabelFont(enabled);
		
		repaint();
		pcs.firePropertyChange("autoLabelFont", String.valueOf(oldAutoLabelFont), String.valueOf(enabled));
    }
	
	/**
	 * <p>
          <p>
	 * @param enabled boolean
	 * @return void
	 */
public void setAutoMinMax(boolean enabled) {
        	boolean oldAutoMinMax=getAutoMinMax();
        	graphArea.plotArea.setAutoMinMax(enabled);        	
        	pcs.firePropertyChange("autoMinMax", String.valueOf(oldAutoMinMax), String.valueOf(enabled));
                }
	
	/**
	 * <p>
          <p>
	 * @param enabled boolean
	 * @return void
	 */
public void setAutoSeriesColor(boolean enabled){
        	boolean oldAutoSeriesColor=getAutoSeriesColor();
        	graphArea.setAutoSeriesColor(enabled);
        	pcs.firePropertyChange("autoSeriesColor", String.valueOf(oldAutoSeriesColor), String.valueOf(enabled));
        
                }
    
	/**
	 * <p>
          <p>
	 * @param enabled boolean
	 * @return void
	 */
public void setAutoSeriesTitle(boolean enabled) {
        	boolean oldAutoSeriesTitle=getAutoSeriesTitle();
        	graphArea.setAutoSeriesTitle(enabled);
        	// The legend font is re-applied so the legend panel runs its font setter again with
        	// the new titles. No "legendFont" event fires.
        	setLegendFont(getLegendFont());
	 		pcs.firePropertyChange("autoSeriesTitle", String.valueOf(oldAutoSeriesTitle), String.valueOf(enabled));

	 	}
 /**
	 * <p>
         <p>
	 * @param auto boolean
	 * @return void
	 */
public void setAutoStep(boolean auto) {
	boolean oldAutoStepValue=getAutoStep();
	this.autoStep=auto;
	repaint();
	pcs.firePropertyChange("autoStep", String.valueOf(oldAutoStepValue),String.valueOf(auto));
  }
    
	/**
	 * <p>
          <p>
	 * @param out String
	 * @param index int
	 * @return void
	 */
public void setAxisLabel(String out,int index) {
        	String oldAxisLabel=getAxisLabel(index);
        	graphArea.setAxisLabel(out,index);
        	// This re-applies the current Y axis title font so the Y axis panel runs its font
        	// setter again after the labels change. Old and new font are the same, so no font
        	// event fires.
        	setYAxisTitleFont(getYAxisTitleFont());
            pcs.firePropertyChange("axisLabel", oldAxisLabel, out);
       }
	
	/**
	 * <p>
          <p>
	 *  @param out String[]
	 * @return void
	 */	 
public void setAxisLabel(String out[]) {
        	String oldAxisLabels[]=getAxisLabel();
        	graphArea.setAxisLabel(out);
        	setYAxisTitleFont(getYAxisTitleFont());
      		// Arrays are compared by identity. If old and new are the same array object, no event
      		// fires. Otherwise an event fires even when the contents match.
      		pcs.firePropertyChange("axisLabel", oldAxisLabels, out);
              }
    /**
  	 * <p>
            <p>
  	 * @param color Color
  	 * @return void
  	 */	
	public void setAxisLabelColor(Color color) {
    	 Color oldClr=getAxisLabelColor();
          graphArea.setAxisLabelColor(color);
    	 pcs.firePropertyChange("axisLabelColor", oldClr, color);

     }    
	/**
	 * <p>
          <p>
	 * @param font Font
	 * @return void
	 */	
public void setAxisLabelFont(Font font) {
		 Font oldFont=getAxisLabelFont();
		 graphArea.setAxisLabelFont(font);
		 pcs.firePropertyChange("axisLabelFont", oldFont, font);

	 }    
	    
	/**
	 * <p>
          <p>
	 * @param color Color
	 * @return void
	 */	
public void setBackground(Color color) {
    	super.setBackground(color);

    }
    
	/**
     * <p>
     * @param icon ImageIcon
     * @return void
     */ 
    public void setBackgroundImage(ImageIcon icon){
    	ImageIcon oldBackground=getBackgroundImage();
    	backgroundImage=icon;
    	repaint();
    	pcs.firePropertyChange("backgroundImage", oldBackground, icon);

    }
    
/**
	 * <p>
          <p>
	 * @param value int
	 * @return void
	 */
public void setBarWidth(int value) {
		  int oldVal=getBarWidth();
		  graphArea.setBarWidth(value);
		  pcs.firePropertyChange("barWidth", String.valueOf(oldVal), String.valueOf(value));
		}
	
	/**
	 * <p>
          <p>
	 * @param border Border
	 * @return void
	 */	
public void setBorder(Border border) {
		super.setBorder(border);
		this.border = border;
	}
/**
			 * Chart Title
			 * <p>
	  Chart Title
	          <p>
			 * @param showChartTitle String
			 * @return void
			 */
	public void setChartTitle(String showChartTitle){
			String oldTitle=getChartTitle();
			northPanel.setChartTitle(showChartTitle);
			pcs.firePropertyChange("chartTitle", oldTitle, showChartTitle);
		 }

	/**
	 * <p>
          <p>
	 * @param showChartTitleAlignment String
	 * @return void
	 */
	public void setChartTitleAlignment(String showChartTitleAlignment){
			String oldAlignment=getChartTitleAlignment();
			northPanel.setTitleAlignment(showChartTitleAlignment);
			pcs.firePropertyChange("chartTitleAlignment",oldAlignment,showChartTitleAlignment);
		 }
	/**
     * <p>
     * @param showChartTitleBackground Color
     * @return void
     */ 
    public void setChartTitleBackground(Color showChartTitleBackground){
			Color oldTitleBackground=getChartTitleBackground();
			northPanel.setTitleBackground(showChartTitleBackground);
			pcs.firePropertyChange("chartTitleBackground",oldTitleBackground,showChartTitleBackground);
		 }
	/**
     * <p>
     * @param showChartTitleFont Font
     * @return void
     */ 	
public void setChartTitleFont(Font showChartTitleFont){
			Font oldFont=getChartTitleFont();
			northPanel.setTitleFont(showChartTitleFont);
			pcs.firePropertyChange("chartTitleFont",oldFont,showChartTitleFont);
		 }

    /**
     * <p>
     * @param showChartTitleForeground Color
     * @return void
     */ 
	public void setChartTitleForeground(Color showChartTitleForeground){
			Color oldTitleForeground=getChartTitleForeground();
			northPanel.setTitleForeground(showChartTitleForeground);
			pcs.firePropertyChange("chartTitleForeground",oldTitleForeground,showChartTitleForeground);
		 }
    /**
     * <p>
     * @param value int
     * @return void
     */ 
	public void setChartType(int value){
		// Only types 1 to 12 are accepted; others are ignored without an event. After a change,
		// the Y axis and legend fonts are re-applied so those panels run their font setters for
		// the new type. No font events fire, since the fonts are unchanged.
		if(value >= 1 && value<=12){
			int oldValue=getChartType();
			graphArea.setChartType(value);
			pcs.firePropertyChange("chartType",String.valueOf(oldValue),String.valueOf(value));
			setYAxisTitleFont(getYAxisTitleFont());
			setYAxisScaleFont(getYAxisScaleFont());
			setLegendFont(getLegendFont());
        	}
      }

	/**
     * <p>
     * @param data Object
     *               
     * @return void
     */
public void setData(Object data) {
		// The data is dispatched by type. A String[] goes through StringSupport, and a TableModel
		// is passed on as it is. A String[][] uses only its first two rows, as X and Y data, so it
		// needs at least two rows. Any other type, including null, leaves the data unchanged. The
		// graph area is revalidated in every case.
		if (data instanceof String[]) {
		graphArea.setData(new StringSupport((String[]) data));
		} else if (data instanceof File) {
		    // The extension check ignores case, so "DATA.XML" counts. An XML file that fails
		    // validation sets nothing. A valid one also replaces the chart title, footer title and
		    // series titles from the file, each through its own setter, so those events fire too.
		    // Other files go to FileSupport without validation.
		    if(((File) data).getName().toLowerCase().endsWith(".xml")){
		    JBXMLValidator validator=new JBXMLValidator((File) data);
		    if(validator.check){//XML is valid
			    FileSupport fileSupport=new FileSupport((File) data);
			    graphArea.setData(fileSupport);
			    setChartTitle(fileSupport.getHeader());
			    setFooterTitle(fileSupport.getFooter());	
			    setSeriesTitle(fileSupport.getSeriesTitle());
		     }
		    }else 
			graphArea.setData(new FileSupport((File) data));
		
		} else if (data instanceof TableModel) {
			graphArea.setData(data);
		} else if(data instanceof String[][]){
			String[][] temp=(String[][])data;
			graphArea.plotArea.setXYData(temp[0],temp[1]);	
		}
		graphArea.revalidate();
		}

	public void setDataAt(double value,int i,int j){
			// The Y axis title font is re-applied after the value changes, so the Y axis panel
			// runs its font setter again.
			double oldValue=getDataAt(i,j);
			graphArea.plotArea.setDataAt(value,i,j);
			 pcs.firePropertyChange("dataAt", String.valueOf(oldValue), String.valueOf(value));
			 setYAxisTitleFont(getYAxisTitleFont());
		}
		
	/**
	 * <p>
         <p>
	 * @param param String
	 * @param i int
	 * @param j int
	 *  
	 * @return void
	 */
public void setDataDetails(String param, int i,int j) {
		graphArea.setDataDetails(param,i,j);
		
	}

	/**
	 * <p>
         <p>
	 * @param param String
	 * @param i int
	 * @param j int
	 * @return void
         */
	public void setDataLabels(String param, int i,int j) {
			graphArea.setDataLabels(param,i,j);
		}
	

/**
	 * <p>
          <p>
	 * @param value Color[]
	 * @return void
	 */
public void setDefaultColors(Color value[]) {
		    	// The array is stored by reference, not copied. Later writes to the caller's array
		    	// change the chart colours, and getDefaultColors returns the same live array. No
		    	// repaint is requested here.
		    	Color oldValue[]=graphArea.plotArea.autoColor;
		    	graphArea.plotArea.autoColor=value;
				pcs.firePropertyChange("defaultColors", oldValue, value);
            }
	/**
	 * Depth for 3D Charting<P>
    <p>
	 * @param depth int
	 * @return void
	 */
public void setDepth3D(int depth) {
			// Depth is limited to 0 to 15 inclusive. Out-of-range values are ignored with no
			// event.
			if(depth>=0 && depth <=15){
				int oldOne=graphArea.getDepth3D();
				graphArea.setDepth3D(depth);
				pcs.firePropertyChange("depth3D", String.valueOf(oldOne),String.valueOf(depth));
			}
		}

	    /**
    * <p>
    <p>
    * @param angle int
    * @return void
    */
public void setElevation3D(int angle) {
		// Elevation is limited to -45 to 45 inclusive; other angles are ignored.
		if(angle<=45 && angle >=-45){
		int oldOne=graphArea.getElevation3D();
		graphArea.setElevation3D(angle);	
		pcs.firePropertyChange("elevation3D", String.valueOf(oldOne),String.valueOf(angle));
		}
	}
   /**
    * <p>
	         <P>
     * @param trueOrFalse boolean
     * @return void
     */
    public void setFillRadar(boolean trueOrFalse){
    	boolean oldFill=graphArea.plotArea.isFillRadar();
    	graphArea.plotArea.setFillRadar(trueOrFalse);
    	pcs.firePropertyChange("fillRadar", String.valueOf(oldFill),String.valueOf(trueOrFalse));
    }
    
	/**
     * <p>
     * @param options Object[]
     * @param iteration int
     * @return void
     */
    public void setFillType(Object options[],int iteration){
    // options[0] is either a Color, used as the plain series colour, or one of "Gradient",
    // "Hatching" or "BitMap". For "Gradient" and "Hatching", options[1] and options[2] are Colors
    // (either may be null) and options[3] is an Integer style. For "BitMap", options[1] is a file
    // path String and options[2] an Integer style; a null path is ignored. Any other string does
    // nothing. An element of the wrong type throws ClassCastException, and a null Integer throws
    // NullPointerException when unboxed.
    if(options[0] instanceof String){
    	if(options[0].equals("Gradient"))
    	if(options[1] == null)
    		setSeriesGradientPaint(null,(Color)options[2],(Integer)options[3],iteration);
    	else if (options[2]==null)
    		setSeriesGradientPaint((Color)options[1],null,(Integer)options[3],iteration);
    	else  setSeriesGradientPaint((Color)options[1],(Color)options[2],(Integer)options[3],iteration);
    	else if(options[0].equals("Hatching")){
    		if(options[1] == null)
    			setSeriesHatching(null,(Color)options[2],(Integer)options[3],iteration);
    		else if (options[2]==null)
    			setSeriesHatching((Color)options[1],null,(Integer)options[3],iteration);
    		else  setSeriesHatching((Color)options[1],(Color)options[2],(Integer)options[3],iteration);
  		}
    	else if(options[0].equals("BitMap") && (options[1] !=null)){
  			setSeriesImage((String)options[1],((Integer)options[2]).intValue(),iteration);
  		}
    }else setSeriesColor((Color)options[0],iteration);
    
    }	    
    /**
     * <p>
     * @param fitWidth boolean
     * @return void
     */
    public void setFitWidth(boolean fitWidth) {
    	boolean oldFit=graphArea.getFitWidth();
		graphArea.setFitWidth(fitWidth);
		pcs.firePropertyChange("fitWidth",String.valueOf(oldFit),String.valueOf(fitWidth));
     }
	/**
     * <p>
     * @param newColor Color
     * @return void
     */
    public void setFooterBackground(Color newColor){
    	Color oldColor=getFooterBackground();
    	southPanel.setFooterBackground(newColor);
    	pcs.firePropertyChange("footerBackground", oldColor, newColor);
    	}
    	
	/**
     * <p>
     * @param newColor Color
     * @return void
     */	
public void setFooterForeground(Color newColor){
    	Color oldColor=getFooterForeground();
    	southPanel.setFooterForeground(newColor);
    	pcs.firePropertyChange("footerForeground", oldColor, newColor);
    	}

    /**
     * <p>
     * @param icon ImageIcon
     * @return void
     */	
    
public void setFooterImage(ImageIcon icon){
    	ImageIcon oldIcon=getFooterImage();
    	southPanel.setBackgroundImage(icon);
    	pcs.firePropertyChange("footerImage", oldIcon, icon);
    }
	/**
     * <p>
     * @param imageStyle int
     * @return void
     */	

public void setFooterImageStyle(int imageStyle){
    	int oldStyle=getFooterImageStyle();
    	southPanel.setImageStyle(imageStyle);
    	pcs.firePropertyChange("footerImageStyle",String.valueOf(oldStyle),String.valueOf(imageStyle));
   }

	/**
     * <p>
     * @param opaque boolean
     * @return void
     */	
public void setFooterOpaque(boolean opaque){
    	boolean oldOpaque=getFooterOpaque();
    	southPanel.setOpaque(opaque);
    	southPanel.repaint();
    	pcs.firePropertyChange("footerOpaque", String.valueOf(oldOpaque),String.valueOf(opaque));

    }
	/**
     * <p>
     * @param text String
     * @return void
     */	
public void setFooterTitle(String text) {
	String oldText=getFooterTitle();
	southPanel.setFooterTitle(text);
	pcs.firePropertyChange("footerTitle",oldText, text);
	
}

	/**
     * <p>
     * @param footerFont Font
     * @return void
     */	
public void setFooterTitleFont(Font footerFont){
		Font oldFont=getFooterTitleFont();
		southPanel.setFooterTitleFont(footerFont);
		pcs.firePropertyChange("footerTitleFont", oldFont, footerFont);
}
	

	/**
     * <p>
     * @param yesNo boolean
     * @return void
     */	
public void setFooterVisible(boolean yesNo) {
        	boolean oldVisible=southPanel.isVisible();
        	southPanel.setVisible(yesNo);
        	this.footerVisible = yesNo;
        	this.validate();
        	// Unlike most setters, this one sends Boolean objects rather than Strings. The old
        	// value is read from the footer panel, not from footerVisible.
        	pcs.firePropertyChange("footerVisible",oldVisible, yesNo);
        }
    
	/**
     * <p>
     * @param newColor Color
     * @return void
     */	
public void setGraphBackgroundColor(Color newColor){
    	Color oldColor=getGraphBackgroundColor();
    	graphArea.setBackgroundColor(newColor);
    	pcs.firePropertyChange("graphBackgroundColor", oldColor, newColor);
    }

	/**
     * <p>
     * @param icon ImageIcon
     * @return void
     */
public void setGraphImage(ImageIcon icon){
    	ImageIcon oldIcon=getGraphImage();
    	graphArea.setBackgroundImage(icon);
    	pcs.firePropertyChange("graphImage", oldIcon, icon);
    	
    }
/**
     * <p>
     * @param imageStyle int
     * @return void
     */

    public void setGraphImageStyle(int imageStyle){
    	int oldStyle=getGraphImageStyle();
    	graphArea.setImageStyle(imageStyle);
    	pcs.firePropertyChange("graphImageStyle", String.valueOf(oldStyle),String.valueOf(imageStyle));
    }

	/**
     * <p>
     * @param opaque boolean
     * @return void
     */
public void setGraphOpaque(boolean opaque){
    	boolean oldOpaque=getGraphOpaque();
    	graphArea.setOpaque(opaque);
    	graphArea.repaint();
    	pcs.firePropertyChange("graphOpaque" ,String.valueOf(oldOpaque),String.valueOf(opaque));

    }
	/**
     * <p>
     * @param color Color
     * @return void
     */
public void setGridColor(Color color) {
	Color oldColor=getGridColor();
	graphArea.setGridColor(color);
	// This keeps a visible graph border the same colour as the grid. setShowGraphBorder also takes
	// its colour from the grid colour at the time of the call.
	if(graphArea.getBorder() instanceof LineBorder)
		graphArea.setBorder(new LineBorder(color));
	pcs.firePropertyChange("gridColor",oldColor,color);
	}

	/**
     * <p>
     * @param type int
     * @return void
     */
	public void setGridLinesDisplayType(int type){
		// Only 0, 1 and 2 are accepted.
		if(type <3 && type>-1){
			int oldValue=getGridLinesDisplayType() ;
			graphArea.setGridLinesDisplayType(type);
			pcs.firePropertyChange("gridLinesDisplayType", String.valueOf(oldValue), String.valueOf(type));
		}

	}

	/**
     * <p>
     * @param gridStyleValue int
     * @return void
     */
public void setGridStyle(int gridStyleValue){
		// Only 0 to 10 are accepted.
		if(gridStyleValue<11 && gridStyleValue>-1){
			int oldStyle=getGridStyle();
			graphArea.setGridStyle(gridStyleValue);
			pcs.firePropertyChange("gridStyle",String.valueOf(oldStyle),String.valueOf(gridStyleValue));
		}	
			}
	/**
     * <p>
     * @param trueOrFalse boolean
     * @return void
     */
public void setGridToScale(boolean trueOrFalse){
		boolean oldScale=getGridToScale();
		graphArea.setGridToScale(trueOrFalse);
		pcs.firePropertyChange("gridToScale", String.valueOf(oldScale), String.valueOf(trueOrFalse));
	}

	/**
     * <p>
     * @param hgridStepValue int
     * @return void
     */
public void setHGridStepValue(int hgridStepValue){
		int oldStep=getHGridStepValue();
		graphArea.setHGridStepValue(hgridStepValue) ;
		pcs.firePropertyChange("hGridStepValue", String.valueOf(oldStep), String.valueOf(hgridStepValue));
	}
	/**
     * <p>
     * @param icon ImageIcon
     * @return void
     */
public void setHeaderImage(ImageIcon icon){
    	ImageIcon oldIcon=getHeaderImage();
    	northPanel.setBackgroundImage(icon);
    	pcs.firePropertyChange("headerImage", oldIcon, icon);
    }
/**
     * <p>
     * @param imageStyle int
     * @return void
     */
    public void setHeaderImageStyle(int imageStyle){
    	int oldStyle=getHeaderImageStyle();
    	northPanel.setImageStyle(imageStyle);
    	pcs.firePropertyChange("headerImageStyle",String.valueOf(oldStyle),String.valueOf(imageStyle));
   }
/**
     * <p>
     * @param opaque boolean
     * @return void
     */
public void setHeaderOpaque(boolean opaque){
    	boolean oldOpaque=getHeaderOpaque();
    	northPanel.setOpaque(opaque);
    	northPanel.repaint();
    	pcs.firePropertyChange("headerOpaque",String.valueOf(oldOpaque),String.valueOf(opaque));

	}
	/**
     * <p>
     * @param visible boolean
     * @return void
     */
public void setHeaderVisible(boolean visible) {
	boolean oldvisible=getHeaderVisible();
	northPanel.setVisible(visible);
	// There is no headerVisible field. The header state lives only in the panel's visibility,
	// unlike the footer, legend and Y axis, which also keep a field.
	this.validate();
	pcs.firePropertyChange("headerVisible",String.valueOf(oldvisible),String.valueOf(visible));

}

	/**
     * <p>
     * @param trueOrFalse boolean
     * @param x int
     * @param y int
     * @return void
     */
	public void setHighlight(boolean trueOrFalse, int x, int y){
    	graphArea.plotArea.setHighlight(trueOrFalse,x,y);
    }

	/**
     * <p>
	         <P>
     * Sets how the background image is drawn: 0 centred, 1 tiled, 2 stretched.
	 * <p>
     * @param imageStyle int
     * @return void
     */
	 
	public void setImageStyle(int imageStyle) {
		// The accepted range 0 to 2 matches the cases drawn by drawBackgroundImage.
		if (imageStyle < 0 || imageStyle >= 3)
			return;
		int oldValue=getImageStyle();
		this.imageStyle = imageStyle;
		repaint();
		pcs.firePropertyChange("imageStyle", String.valueOf(oldValue),String.valueOf(imageStyle) );
		
	}
	/**
     * <p>
     * @param outFont Font
     * @return void
     */
public void setLabelFont(Font outFont){
	Font oldFont=getLabelFont();
	graphArea.setLabelFont(outFont);
	pcs.firePropertyChange("labelFont",oldFont,outFont);
}
	/**
     * <p>
     * @param outColor Color
     * @return void
     */
public void setLabelForeground(Color outColor){
	Color oldColor=getLabelForeground();
	graphArea.setForegroundColor(outColor);
	pcs.firePropertyChange("labelForeground", oldColor, outColor);
}

	public void setLabelPosition(int selectedItem){
		// The accepted range is 0 to 2.
		if (selectedItem >= 0 && selectedItem < 3) {
			int oldVal=getLabelPosition();
			graphArea.setLabelPosition(selectedItem) ;
			pcs.firePropertyChange("labelPosition", String.valueOf(oldVal), String.valueOf(selectedItem));
		}
	}
	/**
     * <p>
     * @param color Color
     * @return void
     */

	public void setLegendBackground(Color color){
		Color oldClr=getLegendBackground();
		legendPanel.setLegendBackground(color);
		pcs.firePropertyChange("legendBackground",oldClr,color);

	}
	/**
     * <p>
     * @param font Font
     * @return void
     */
	
	public void setLegendFont(Font font){
		Font oldFont=getLegendFont();		
		legendPanel.setLegendFont(font);
		pcs.firePropertyChange("legendFont",oldFont,font);
	}

/**
	 * <p>
	        <P>
     * @param color Color
     * @return void
     */	
	
	public void setLegendForeground(Color color){
		Color oldClr=getLegendForeground();
		legendPanel.setLegendForeground(color);
		pcs.firePropertyChange("legendForeground",oldClr,color);

	}
	/**
     * <p>
     * @param opaque boolean
     * @return void
     */	
	public void setLegendOpaque(boolean opaque){
		boolean oldOpaque=legendPanel.isOpaque();
		legendPanel.setOpaque(opaque);
		legendPanel.repaint();
		pcs.firePropertyChange("legendOpaque",String.valueOf(oldOpaque),String.valueOf(opaque));

	}

	/**
     * <p>
     * @param trueOrFalse boolean
     * @return void
         */	

	  public void setLegendVisible(boolean trueOrFalse){
	 		  boolean oldVisible=legendPanel.isVisible();
				  legendPanel.setVisible(trueOrFalse);
			  this.legendVisible = trueOrFalse;
			// doLayout lays out this panel and graphArea at once, where the other visibility
			// setters call validate.
			this.doLayout();
			graphArea.doLayout();

		 	// The event name here is "showLegendVisible", not "legendVisible", so listeners must
		 	// watch that name.
		 	pcs.firePropertyChange("showLegendVisible", String.valueOf(oldVisible),
		 		String.valueOf(trueOrFalse));

	 }
		  
		  
	/**
     * <p>
     * @param newValue int
     * @return void
         */		  

public void setLineLength(int newValue){
		int oldO=graphArea.plotArea.getLineLength();
		graphArea.plotArea.setLineLength(newValue);
		pcs.firePropertyChange("lineLength",String.valueOf(oldO),String.valueOf(newValue));
	}
	/**
     * <p>
     * @param newValue int
     * @return void
     */
public void setLineWidth(int newValue){
   	        int oldWidth=graphArea.getLineWidth();
        	graphArea.setLineWidth(newValue);
        	pcs.firePropertyChange("lineWidth",String.valueOf( oldWidth), String.valueOf(newValue));


        }
	/**
     * <p>
     * @param d int
     * @return void
     */
 public void setPieDepth(int d) {
 	// Pie depth is limited to 1 to 15, so 0 is refused here even though setDepth3D accepts it.
 	if(d >0 && d<16){
	           int oldVal = graphArea.plotArea.getPieDepth();
	           graphArea.plotArea.setPieDepth(d);
	   		   pcs.firePropertyChange("pieDepth",String.valueOf(oldVal),String.valueOf( d));

      } 		
 }
	/**
     * <p>
     * @param value int
     * @return void
     */
  public void setPieGap(int value){
  	int oldValue=getPieGap();
	graphArea.setPieGap(value);
	pcs.firePropertyChange("pieGap",String.valueOf(oldValue),String.valueOf( value));

}

	/**
     * <p>
     * @param value int
     * @param index int
     * @return void
     */
public void setPieGap(int value,int index){
	int oldValue=graphArea.plotArea.getPieGap(index);
	graphArea.plotArea.setPieGap(value,index) ;
	// This shares the "pieGap" event name with setPieGap(int), so listeners cannot tell the
	// overall gap from a single slice's gap by name.
	pcs.firePropertyChange("pieGap",String.valueOf (oldValue),String.valueOf( value));


}

	/**
     * <p>
     * @param pieHighlightColor Color
     * @return void
     */ 
    public void setPieHighlightColor(Color pieHighlightColor){
		Color oldOne=getPieHighlightColor();
    	graphArea.setPieHighlightColor(pieHighlightColor);
    	pcs.firePropertyChange("pieHighlightColor",oldOne,pieHighlightColor);
    }
    
	/**
     * <p>
     * @param trueOrFalse boolean
     * @return void
     */
 public void setPieRotation(boolean trueOrFalse) {
    	boolean oldVal=graphArea.plotArea.getPieRotation();
    	graphArea.plotArea.setPieRotation(trueOrFalse)  ;
    	pcs.firePropertyChange("pieRotation",String.valueOf(oldVal),String.valueOf(trueOrFalse));
  }

	/**
     * <p>
     * @param angle double
     * @return void
     */
	public void setRotateAxisLabel(double angle){
			double oldOne=getRotateAxisLabel();
			graphArea.setRotateAxisLabel(angle);
			pcs.firePropertyChange("rotateAxisLabel",String.valueOf(oldOne),String.valueOf(angle));
	}

	/**
     * <p>
     * @param angle int
     * @return void
     */
public void setRotation3D(int angle) {
	// Rotation uses the same -45 to 45 range as elevation.
	if(angle <=45 && angle >=-45){
		int oldOne=graphArea.getRotation3D();
		graphArea.setRotation3D(angle);
		pcs.firePropertyChange("rotation3D",String.valueOf(oldOne),String.valueOf(angle));
	}
}

	/**
     * <p>
     * @param color Color
     * @param seriesNumber int
     * @return void
     */
public void setSeriesColor(Color color, int seriesNumber) {
	  	
	  	Color oldColor=getSeriesColor(seriesNumber);
	  	graphArea.setSeriesColor(color,seriesNumber);
	  	pcs.firePropertyChange("seriesColor",oldColor,color);

  }
 
	/**
     * <p>
     * @param value int
     * @return void
     */
 public void setSeriesGap(int value) {
	 int oldVal=getSeriesGap();
	 graphArea.setSeriesGap(value);	
	 pcs.firePropertyChange("seriesGap",String.valueOf (oldVal),String.valueOf( value));
 }


	/**
     * <p>
     * @param color1 Color
     * @param color2 Color
     * @param ro int
     * @param i int
     * @return void
     */
 public void setSeriesGradientPaint(Color color1, Color color2,int ro,int i) {
  	    	// Gradient, hatching, data details, data labels, highlight and setAutoLabel pass
  	    	// straight to the graph area and fire no property event.
  	    	graphArea.plotArea.setSeriesGradientPaint(color1,color2,ro,i);
    }
   /**
     * <p>
     * @param color1 Color
     * @return void
     */
 public void setSeriesHatching(Color color1,Color color2,int style,int series) {
    	graphArea.plotArea.setSeriesHatching(color1,color2,style,series);
    }
	/**
     * <p>
     * @param image Image
     * @param seriesNumber int
     * @return void
     */
 public void setSeriesImage(Image image, int seriesNumber) {
		
	  	Image oldOne=getSeriesImage(seriesNumber);
		graphArea.setSeriesImage(image,seriesNumber);	
		pcs.firePropertyChange("seriesImage",oldOne,image);
		
  }
	/**
     * <p>
     * @param filePath String
     * @param style int
     * @param seriesNumber int
     * @return void
     */
 public void setSeriesImage(String filePath,int style,int seriesNumber) {
	 // Styles outside 0 to 2 return early with no change and no event.
	 if (style>2||style<0){
		 return;
	 }
	    // A relative path is resolved against the process working directory before it reaches the
	    // plot area.
	    filePath=(new File(filePath).getAbsolutePath());	  	
		graphArea.plotArea.setSeriesImage(filePath,style,seriesNumber);
  }

	/**
     * <p>
     * @param label String
     * @return void
     */
	 public void setSeriesTitle(String label, int index){
		 	String oldVal=getSeriesTitle(index);
		 	graphArea.setSeriesTitle(label,index);
			
			setLegendFont(getLegendFont());
		 	pcs.firePropertyChange("seriesTitle",oldVal, label);
	 }

	/**
     * <p>
     * @param label String[]
     * @return void
     */
	 public void setSeriesTitle(String label[]){
		 
		 // Same array identity rule as setAxisLabel(String[]).
		 String oldVal[]=getSeriesTitle();
			
		 	graphArea.setSeriesTitle(label);
			setLegendFont(getLegendFont());
		 	pcs.firePropertyChange("seriesTitle",oldVal, label);
	 }

	/**
     * <p>
     * @param trueOrFalse boolean
     * @return void
     */
public void setShadow(boolean trueOrFalse) {
		  boolean oldVal=graphArea.isShadow();
		  graphArea.setShadow(trueOrFalse) ;
		  pcs.firePropertyChange("shadow",String.valueOf(oldVal)
		  		,String.valueOf( trueOrFalse));

		}
	/**
     * <p>
     * @param trueOrFalse boolean
     * @return void
     */
 public void setShowFooterImage(boolean trueOrFalse) {
boolean oldShow=southPanel.getShowImage();
	 	southPanel.setShowImage(trueOrFalse);
      pcs.firePropertyChange("showFooterImage",String.valueOf( oldShow),
      		String.valueOf( trueOrFalse));
   }

    /**
     * No property event is fired for this setting.
     */
    public void setShowGraphBorder(boolean trueOrFalse){		
		if(trueOrFalse){
			graphArea.setBorder(new LineBorder(getGridColor()));
		}else {
			graphArea.setBorder(new EmptyBorder(0,0,0,0));
		}
		
	}
 public void setShowGraphImage(boolean trueOrFalse) {
              boolean oldShow=graphArea.getShowImage();
              graphArea.setShowImage(trueOrFalse);
              pcs.firePropertyChange("showGraphImage",String.valueOf( oldShow)
              	,String.valueOf( trueOrFalse));

      }
	/**
     * <p>
     * @param trueOrFalse boolean
     * @return void
     */
 public void setShowGrid(boolean trueOrFalse) {
	    boolean oldGrid=graphArea.getShowGrid();
		graphArea.setShowGrid(trueOrFalse);
		pcs.firePropertyChange("showGrid",String.valueOf(oldGrid),String.valueOf(trueOrFalse));

	}
	/**
     * <p>
     * @param trueOrFalse boolean
     * @return void
     */ 
    public void setShowHeaderImage(boolean trueOrFalse){
		boolean oldShow=northPanel.getShowImage();
		northPanel.setShowImage(trueOrFalse);
		pcs.firePropertyChange("showHeaderImage",String.valueOf(oldShow),String.valueOf(trueOrFalse));

	}

	/**
     * <p>
	        <P>
     * @param trueOrFalse boolean
     * @return void
     */
	public void setShowImage(boolean trueOrFalse) {
		boolean oldValue=getShowImage();
		this.showImage = trueOrFalse;
		repaint();
		pcs.firePropertyChange("showImage", String.valueOf(oldValue),String.valueOf(trueOrFalse) );
	}
	
	/**
     * <p>
     * @param trueOrFalse boolean
     * @return void
     */
public void setShowLabel(boolean trueOrFalse) {
	// The four label modes (label, value, percentage and size) are mutually exclusive. Each can
	// change only while the other three are off, so switching from value to label takes
	// setShowValue(false) first. A refused call does nothing and fires no event.
	if(!getShowValue() && !getShowPercentage() && !getShowSize()){
			boolean s=graphArea.getShowLabel();
			graphArea.setShowLabel(trueOrFalse);
			pcs.firePropertyChange("showLabel",String.valueOf(s),String.valueOf(trueOrFalse));

	}
	}
	/**
     * <p>
     * @param trueOrFalse boolean
     * @return void
     */
 public void setShowLegendKey(boolean trueOrFalse) {
		// The legend key can change only while at least one of the four label modes is on.
		// Otherwise the call is ignored.
		if(getShowValue() || getShowLabel() || getShowSize() ||getShowPercentage()){
				boolean s=graphArea.getShowLegendKey();
			graphArea.setShowLegendKey(trueOrFalse);
			pcs.firePropertyChange("showLegendKey",String.valueOf(s),String.valueOf(trueOrFalse));
		}
		}
	/**
     * <p>
     * @param trueOrFalse boolean
     * @return void
     */
public void setShowLine(boolean trueOrFalse){
		boolean oldShow=graphArea.plotArea.isShowLine();
		graphArea.plotArea.setShowLine(trueOrFalse);
		pcs.firePropertyChange("showLine",String.valueOf( oldShow)
				,String.valueOf( trueOrFalse));
	}
	/**
     * <p>
     * @param trueOrFalse boolean
     * @return void
     */
public void setShowPercentage(boolean trueOrFalse) {
		// Same rule as setShowLabel: percentage changes only while value, label and size are all
		// off.
		if(!getShowValue() && !getShowLabel() && !getShowSize()){
			boolean s=graphArea.getShowPercentage() ;
			graphArea.setShowPercentage(trueOrFalse);
			pcs.firePropertyChange("showPercentage",String.valueOf(s),String.valueOf(trueOrFalse));

		}
	}
	/**
     * <p>
     * @param trueOrFalse boolean
     * @return void
     */
public void setShowSize(boolean trueOrFalse) {
	// Same rule: size changes only while value, percentage and label are all off.
	if(!getShowValue() && !getShowPercentage() && !getShowLabel()){
			boolean s=graphArea.getShowSize() ;
		graphArea.setShowSize(trueOrFalse);
			pcs.firePropertyChange("showSize",String.valueOf(s),String.valueOf(trueOrFalse));
	}
    }

	/**
     * <p>
     * @param trueOrFalse boolean
     * @return void
     */
public void setShowSymbol(boolean trueOrFalse){
    boolean oldShow=graphArea.plotArea.isShowSymbol();
	graphArea.plotArea.setShowSymbol(trueOrFalse);
	pcs.firePropertyChange("showSymbol",String.valueOf( oldShow)
			,String.valueOf( trueOrFalse));
    }
	/**
     * <p>
     * @param trueOrFalse boolean
     * @return void
     */
public void setShowValue(boolean trueOrFalse) {
	// Same rule: value changes only while label, percentage and size are all off.
	if(!getShowLabel() && !getShowPercentage() && !getShowSize()){
			boolean s=graphArea.getShowValue() ;
		graphArea.setShowValue(trueOrFalse);
			pcs.firePropertyChange("showValue",String.valueOf(s),String.valueOf(trueOrFalse));
	}
	}

	/**
     * <p>
     * @param trueOrFalse boolean
     * @return void
     */
public void setStockCandle(boolean trueOrFalse){
    boolean oldCandle=graphArea.plotArea.getStockCandle();
	graphArea.plotArea.setStockCandle(trueOrFalse);
	pcs.firePropertyChange("stockCandle",String.valueOf( oldCandle),
			String.valueOf( trueOrFalse));


	}
	/**
     * <p>
     * @param label String
     * @return void
     */
	public void setToolTipText(String label){
	    	super.setToolTipText(label);
	}
	/**
     * <p>
     * @param vgridStepValue int
     * @return void
     */
public void setVGridStepValue(int vgridStepValue){
	int oldStep=getVGridStepValue();
	graphArea.setVGridStepValue(vgridStepValue) ;
	pcs.firePropertyChange("vGridStepValue",String.valueOf(oldStep),
			String.valueOf(vgridStepValue));
}

	/**
     * <p>
     * @param wallColor Color
     * @return void
     */
public void setWallColor(Color wallColor){
    	Color oldColor=graphArea.plotArea.getWallColor();
    	graphArea.plotArea.setWallColor(wallColor);
    	// Colours are sent as their toString text, and a null colour is sent as "null".
    	pcs.firePropertyChange("wallColor",String.valueOf(oldColor),String.valueOf(wallColor));
    

	}

	/**
     * <p>
     * @param color Color
     * @return void
     */
public void setXAxisScaleColor(Color color) {
	Color oldClr=getXAxisScaleColor();
	graphArea.setXAxisScaleColor(color) ;
	pcs.firePropertyChange("xAxisScaleColor",oldClr,color);
}
	/**
     * <p>
     * @param xAxisStepValue int
     * @return void
     */
 public void setXAxisStepValue(int xAxisStepValue){
	int oldStep=getXAxisStepValue();
	graphArea.setXAxisStepValue(xAxisStepValue) ;
	pcs.firePropertyChange("xAxisStepValue",String.valueOf(oldStep),
			String.valueOf(xAxisStepValue));
 }

	/**
     * <p>
     * @param value int
     * @return void
     */
	public void setXMaxValue(int value){
		// For chart types 5, 14 and 11 the X bounds are stored as the plot area's Y bounds, and
		// the event is named "yMaxValue". If such a value does not exceed the Y minimum, the else
		// branch also fails, because getXMinValue returns the Y minimum for these types. The call
		// is then ignored. Example: with a Y minimum of 0, setXMaxValue(0) changes nothing.
		if(value>getYMinValue() &&((getChartType() == 5) || (getChartType() == 14)|| (getChartType() == 11))){
			int oldOne=graphArea.plotArea.getYMaxValue();
			graphArea.plotArea.setYMaxValue(value);
			pcs.firePropertyChange("yMaxValue",String.valueOf(oldOne)
					,String.valueOf(value));
		}else if(value>getXMinValue()){
			int oldOne=graphArea.plotArea.getXMaxValue();
			graphArea.plotArea.setXMaxValue(value);
			pcs.firePropertyChange("xMaxValue",String.valueOf(oldOne)
					 ,String.valueOf(value));
		}
	}

	/**
     * <p>
     * @param value int
     * @return void
     */
public void setXMinValue(int value){
		// This mirrors setXMaxValue. The value must be strictly below the current maximum of the
		// axis in use, and the event is "yMinValue" for types 5, 14 and 11, "xMinValue" otherwise.
		if(value<getYMaxValue()&&((getChartType() == 5) || (getChartType() == 14)|| (getChartType() == 11))){
			int oldOne=graphArea.plotArea.getYMinValue();
			graphArea.plotArea.setYMinValue(value);
			pcs.firePropertyChange("yMinValue",String.valueOf(oldOne)
					,String.valueOf(value));
		}else if(value <getXMaxValue()){
			int oldOne=graphArea.plotArea.getXMinValue();
			graphArea.plotArea.setXMinValue(value);
			pcs.firePropertyChange("xMinValue",String.valueOf(oldOne)
					,String.valueOf( value));
		}
	}
		/**
     * <p>
     * @param value Color
     * @return void
     */
public void setYAxisBackground(Color value) {
		Color oldOne=westPanel.getYAxisBackground();
		westPanel.setYAxisBackground(value);
		pcs.firePropertyChange("yAxisBackground",oldOne,value);
	}

		/**
     * <p>
     * @param opaque boolean
     * @return void
     */
public void setYAxisOpaque(boolean opaque){
		boolean oldOpaque=westPanel.isOpaque();
		westPanel.setOpaque(opaque);
		westPanel.repaint();
		pcs.firePropertyChange("yAxisOpaque",String.valueOf(oldOpaque),
				String.valueOf(opaque));
	}
	
		/**
     * <p>
     * @param c Color
     * @return void
     */
 public void setYAxisScaleColor(Color c) {
				Color oldOne=westPanel.getAxisScaleColor();
				westPanel.setAxisScaleColor(c);
				graphArea.plotArea.repaint();
				pcs.firePropertyChange("yAxisScaleColor",oldOne,c) ;
			}

    /**
     * <p>
     * @param font Font
     * @return void
     */
	public void setYAxisScaleFont(Font font){
				Font oldFont=westPanel.getYAxisScaleFont();
				westPanel.setYAxisScaleFont(font);
 				graphArea.plotArea.repaint();
				pcs.firePropertyChange("yAxisScaleFont",oldFont,font);
	}
	
	/**
     * <p>
     * @param yAxisStepValue int
     * @return void
     */
 public void setYAxisStepValue(int yAxisStepValue) {
    	int oldVal=getYAxisStepValue();
    	westPanel.setYAxisStepValue(yAxisStepValue);
    	// Only chart type 8 gets an extra plot area repaint from this method.
    	int chartType = graphArea.plotArea.chartType;
   				if (chartType == 8)
					graphArea.plotArea.repaint();
    	pcs.firePropertyChange("yAxisStepValue",String.valueOf(oldVal)
    			,String.valueOf(yAxisStepValue));

	}
	
	/**
     * <p>
     * @param yAxisTitle String
     * @return void
     */
	public void setYAxisTitle(String yAxisTitle) {
		
		String oldyAxisTitle=getYAxisTitle();
		westPanel.setYAxisTitle(yAxisTitle);
		
				
			pcs.firePropertyChange("yAxisTitle", oldyAxisTitle,yAxisTitle);

	}

	/**
     * 
     * Y axis title color<P>
     * @param c Color
     * @return void
     */
public void setYAxisTitleColor(Color c){
        Color oldColor=getYAxisTitleColor();
		westPanel.setYAxisTitleColor(c);
        pcs.firePropertyChange("yAxisTitleColor", oldColor, c);

	}

	/**
	  
* Y axis title font<P>
     * @param newFont Font
     * @return void
     */
public void setYAxisTitleFont(Font newFont) {
				Font oldFont=getYAxisTitleFont();
				westPanel.setYAxisTitleFont(newFont);
				pcs.firePropertyChange("yAxisTitleFont", oldFont, newFont);
		 }

		/**
     *
     * @param trueOrFalse boolean
     * @return void
     */
	 public void setYAxisVisible(boolean trueOrFalse){
		 	boolean oldVisible=westPanel.isVisible();
				westPanel.setVisible(trueOrFalse);
				this.yAxisVisible = trueOrFalse;
				this.validate() ;
		 	pcs.firePropertyChange("yAxisVisible", String.valueOf(oldVisible),
		 			                            String.valueOf(trueOrFalse));

		 }
	/**
     * <p>
     * @param value int
     * @return void
     */
public void setYMaxValue(int value){
		
		// The new maximum must be strictly above the current minimum, or the call is ignored.
		// Example: with min 0 and max 100, setYMaxValue(0) is ignored and setYMaxValue(50) is
		// applied. After a change, the Y axis title font is re-applied so the Y axis panel runs
		// its font setter again. No "yAxisTitleFont" event results, since the font is unchanged.
		if(value>getYMinValue()){
			int oldOne=graphArea.plotArea.getYMaxValue();
			graphArea.plotArea.setYMaxValue(value);
			setYAxisTitleFont(getYAxisTitleFont());
			pcs.firePropertyChange("yMaxValue",String.valueOf(oldOne),String.valueOf(value)) ;
		}
	}
	/**
     * <p>
     * @param value int
     * @return void
     */
public void setYMinValue(int value) {
		// The new minimum must be strictly below the current maximum, or nothing changes. Example:
		// with min 0 and max 100, setYMinValue(100) is ignored.
		if(value<getYMaxValue()){
			int oldOne = graphArea.plotArea.getYMinValue();
			graphArea.plotArea.setYMinValue(value) ;
			setYAxisTitleFont(getYAxisTitleFont());
			pcs.firePropertyChange("yMinValue", String.valueOf(oldOne),String.valueOf(value));

		}
	}

/**
 * <P>
 *    Transpose
 * <p>
 * @return void
 */
public void transpose() {
		// After the transpose, the Y axis panel is resized and the legend font is re-applied
		// directly on the legend panel. No property event fires for any of it.
		graphArea.plotArea.transpose();
	    westPanel.resizeYAxisPanel();
	    legendPanel.setLegendFont(legendPanel.getLegendFont());   
	    }

}

package com.selvenor.swing.jbchart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Hashtable;
import javax.swing.JPanel;
import javax.swing.event.TableModelListener;

public class Graph extends JPanel
					implements TableModelListener,
					MouseListener,
					MouseMotionListener,
					StringSupportListener,
					ActionListener,
					ComponentListener{

	Point2D pointStore[][];
	protected Hashtable ht = new Hashtable(); 
	protected int startX = 0; 
	protected Dimension piece; 
	protected int rotation3D;
	protected int elevation3D;
	protected int chartType;
	protected double[][] data;
	protected int maxValue = 0; 
	protected int minValue = 0; 

	protected int labelHeight;
	protected int label3DHeight;

	FontMetrics fm;
	JBChartLite vs;

	private boolean showLabel;
	private boolean showValue;
	
	private transient Shape[][] bar;
	private transient Shape[][] ellipse;
	private transient Shape[][] ellipseLower;
	private transient Shape[] simpleArea;

	private int VbarWidth;
	private int VseriesGap;

	private double x3dFactor;
	private double y3dFactor;
	private Color[] seriesColor;
	private Color wallColor;

	private String[] seriesTitle;
	private String[][] dataTips;

	private String[] axisLabel;
	private Color axisLabelColor;
	private boolean autoLabel;

	private void draw3dLeftGrid(Graphics g, double segWidth){

	    int borderSize=5;
	    int y3dShadow=0;
	    int x3dShadow=0;
	    
	    Dimension d=piece;
	    Graphics2D g2d = (Graphics2D) g;
	    FontRenderContext context = new FontRenderContext(new AffineTransform(),true,true);

        x3dShadow=(int)(x3dFactor);
        y3dShadow=(int)(y3dFactor);
                
        int w= borderSize;
        int h=borderSize;
        int width= getWidth()-(2*w)-(int)segWidth-Math.abs(x3dShadow);
        int height=d.height-(2*h)-Math.abs(y3dShadow);
                           
        w+=(int)segWidth;

        // With negative rotation the front face moves right by the depth offset, so the receding
        // wall stays inside the border.
        if(rotation3D<0)
            w+=Math.abs(x3dShadow);
            
        // With non-negative elevation the front face moves down by the depth offset, so the back
        // edge stays below the top border.
        if(elevation3D>=0)
            h+=y3dShadow;
            
        //point1 top left front
        //point2 right
        //point3 bottom right
        //point4 bottom left front     
             
        int x1=w;
        int y1=h;
        int x2=w+x3dShadow;
        int y2=h-y3dShadow;
        int x3=w+x3dShadow;
        int y3=height+h-y3dShadow;                       
        int x4=w;
        int y4=height+h;                       
            
        int x8=x3+width;
        int y8=y3;
                       
        int x9=w+width;
        int y9=y4;
                      
        Polygon p1 = new Polygon(new int[]{x1, x2, x3, x4},
                                           new int[]{y1, y2, y3, y4},
                                           4);
        Polygon p2 = new Polygon(new int[]{x4, x3, x8, x9},
                                           new int[]{y4, y3, y8, y9},
                                           4);
                                           
        // The floor shows only for negative elevation and the left wall only for negative
        // rotation, in the wall colour at alpha 75 with a darker outline.
        if(elevation3D<0){
	        g2d.setColor(new Color(wallColor.getRed(),wallColor.getGreen(),wallColor.getBlue(),75));
	        g2d.fill(p2);
	        g2d.setColor(g2d.getColor().darker());
	        g2d.draw(p2);
        }
                               
        if(rotation3D<0){
            g2d.setColor(new Color(wallColor.getRed(),wallColor.getGreen(),wallColor.getBlue(),75));
            g2d.fill(p1);
            g2d.setColor(g2d.getColor().darker());
            g2d.draw(p1);
        }
            
        float [] dashes1 = new float[2];
        dashes1[0] = 1;     // 1 pixel dash 
        dashes1[1] = 3;     // 3 pixels space           
        BasicStroke s3 = new BasicStroke(
                1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10.5f,
                dashes1, 1.0f  ); 
            
        // Judging by its use here, element 0 is the number of steps, 1 the starting value and 2
        // the value per step.
        int[] nextValue = getStepValue(g,height,vs.getYAxisStepValue());
        int yStep = nextValue[0];
        int stepValueSum= nextValue[1];
            
        String sx;
            
        int xPos = 0;
        int yPos = 0;
        int Astheight=(int)g.getFont().getStringBounds(String.valueOf(stepValueSum), context).getHeight();

        if(vs.getShowGrid()){
            Stroke stk=g2d.getStroke();
            setGridStyle(g);
            g.setColor(vs.getGridColor());
            if(vs.getGridLinesDisplayType()==0||vs.getGridLinesDisplayType()==2)
            {
                for (int a=0; a <= yStep; a++){
                    // yStep must be positive, since integer division throws on 0. With height 200
                    // and 4 steps the lines fall at 0, 50, 100, 150 and 200.
                    yPos = a * height / yStep;
                    g.setColor(vs.getGridColor());
                    if(rotation3D<0)
                        g2d.drawLine(x1,y4-yPos,
                                 x2,y3-yPos
                                 );
                }
            }
            g2d.setStroke(stk);
        }
                 
        int[] nextValue1 = getStepValue(g,height,vs.getYAxisStepValue());
        yStep = nextValue1[0];
        int step =nextValue1[2];
            
        int chartHeighta= height;                        
            
        int shift=0;
        for (int a=0; a <= yStep; a++) {                       
                
            yPos = a * chartHeighta / yStep;              
            sx = new String(String.valueOf(stepValueSum + a * step ));               
                
            int stringWidth=(int)g.getFont().getStringBounds(String.valueOf(sx), context).getWidth();                    
                
            xPos = w;
                                                         
            shift=5;                                        
            g.setColor(vs.getYAxisScaleColor());
            // The top label is lowered by half a text height, the others by a quarter.
            if(a==yStep) {
                g2d.drawString(sx,xPos-stringWidth-shift,(h+chartHeighta-yPos)+(Astheight/2));
                g2d.drawLine(xPos-shift+2,h+chartHeighta- yPos,xPos,h+chartHeighta-yPos);
            } else {
                g2d.drawString(sx, xPos-stringWidth-shift, h+chartHeighta - yPos+(Astheight/4));
                g2d.drawLine(xPos-shift+2,h+chartHeighta- yPos,xPos,h+chartHeighta-yPos);
            }
        }                   
	}

	protected void drawAreaGraph(Graphics g, double[] dArray, int seriesNo){
        
		GeneralPath area = new GeneralPath();
		Graphics2D g2d = (Graphics2D)g;

		// Everything is int arithmetic, so y = (max - value) * plotHeight / (max - min),
		// truncated. With max 100, min 0, value 25 and plotHeight 300, y is 225. Equal max and min
		// throws ArithmeticException.
		int h = (int)(maxValue - dArray[0]); 
		area.moveTo(0, h * (getHeight() - labelHeight) / (maxValue - minValue));
		for (int x=0; x < dArray.length - 1; x++) {
			h = (int)(maxValue - dArray[x]); 
			// The width is divided before multiplying, so the spacing is truncated. A width of 500
			// with data.length 6 gives 125 px per point. The loop stops one short of dArray's end.
			area.lineTo(getWidth() / (data.length - 2) * x, h * (getHeight() -labelHeight) / (maxValue - minValue));

			Point2D p = new Point2D.Double(getWidth() / (data.length - 2) * x, h * (getHeight() -labelHeight) / (maxValue - minValue));

			// This records each vertex position per series and point index.
			pointStore[seriesNo][x] = p;
		}
		// The area closes along the level of value 0, and fill() closes the path implicitly.
		area.lineTo(getWidth(), maxValue * (getHeight() -labelHeight) / (maxValue - minValue));
		area.lineTo(0, maxValue * (getHeight() -labelHeight) / (maxValue - minValue));
        	
		simpleArea[ seriesNo ] = area;
		if( ht.containsKey( new Integer( seriesNo ) ) )
		{
			setChartFill( ( Object[] )ht.get( new Integer( seriesNo ) ), g2d, simpleArea[ seriesNo ] ); 
		}
		else
		{
			g2d.setColor(seriesColor[seriesNo]);
			g2d.fill(area);
		}
	}


	protected void drawAreaLabels(Graphics g,double[] dArray,int seriesPos){

		Rectangle2D.Double rect = new Rectangle2D.Double();
		GeneralPath area = new GeneralPath();

		Graphics2D g2d = (Graphics2D)g;

		int h=(int)(maxValue - dArray[0]); 

		area.moveTo(0, h * (getHeight() - labelHeight) / (maxValue - minValue));

		// Values take precedence over labels. The text comes from data[x+1], one row below dArray
		// index x.
		if(showValue){
			for(int x=0;x<dArray.length-1;x++){               
				
				setStringSizeAndPos(g,String.valueOf(data[x+1][seriesPos]),x);
				
				String aLabel=String.valueOf((int)data[x+1][seriesPos]);               
				positionLabel(g,dArray,x,seriesPos,maxValue,minValue,rect,aLabel);                    
			}

		}
		else if(showLabel){
			
			for(int x=0; x<dArray.length-1; x++){ 
				String aLabel = null;              
				if (autoLabel) {
					aLabel=getSeriesTitle(seriesPos);
				}
				else {
					aLabel = (getDataLabels(x,seriesPos) != null) ? getDataLabels(x, seriesPos) : "";
				}

				h = (int)(maxValue - dArray[x]);
				area.lineTo(getWidth() / (data.length - 2) * x, h * (getHeight() - labelHeight) / (maxValue - minValue));

				setStringSizeAndPos(g, aLabel, x);
				                
				positionLabel(g, dArray, x, seriesPos, maxValue, minValue, rect, aLabel);
			}
		}
		area.lineTo(getWidth(), maxValue * (getHeight() - labelHeight) / (maxValue - minValue));
		area.lineTo(0, maxValue * (getHeight() - labelHeight) / (maxValue - minValue));
        
		g.setColor(Color.darkGray);
	}
	
	/* This method draws the axis labels, either horizontally
	 * or rotated by the axis label angle
	 */
	private void drawAxisLabels(Graphics g)
	{
		FontRenderContext context = new FontRenderContext(new AffineTransform(),true,true);
                
		int segWidth=0;
		int xOffset=5;        
        
		double theta = getRotateAxisLabel();
		boolean isHorizontal = true;

		// chart types 3 and 7 place labels between categories, the others centred on them
		if (chartType != 3 && chartType != 7) {
			if (chartType == 2 || chartType == 11 || chartType == 12) {
				segWidth=(getWidth()-1)/(data.length-1);                
				xOffset+=segWidth/2-10;
				if (chartType == 10 || chartType == 13) {
					xOffset+=5;
				} 
			}
		} else {
			isHorizontal = false;
			// This guards the division when data has exactly two rows.
			segWidth=(getWidth()-5)/((data.length-2)!=0?(data.length-2):1);
		}


		Graphics2D g2d = (Graphics2D) g;        
		
		g2d.setFont(getAxisLabelFont());
		
		g2d.setColor(axisLabelColor);
		
		int xPos2 = xOffset;
		
		// axisLabel must hold at least one entry.
		int strwidth = (int)g.getFont().getStringBounds(axisLabel[0], context).getWidth();
		int strheight =(int)g.getFont().getStringBounds(axisLabel[0], context).getHeight();
		
		// This estimates the rotated label's vertical extent. A 40 px wide, 12 px high label at 90
		// degrees gives 12 + 20 = 32.
		double hmax = strheight+ strwidth * Math.abs((Math.sin(Math.toRadians(theta))/2.0));
		int yPos= (int)(getSize().height-hmax);
		
		if (!isHorizontal) {
			// When not horizontal, the first label is moved right by half its rotated width so it
			// is not clipped at the left edge. The last label is moved left the same way.
			xPos2= (int)(xOffset+strwidth*Math.abs(Math.cos(Math.toRadians(theta)))/2.0+strheight*Math.abs(Math.sin(Math.toRadians(theta)))/2.0);
		} 
		
		AffineTransform oldTran = g2d.getTransform();
		
		g2d.transform(AffineTransform.getTranslateInstance(xPos2, yPos));			
		g2d.transform(AffineTransform.getRotateInstance(Math.PI*(-theta/180.0)));	
		
		// Type 10 still measures every label, so labelHeight is still reserved.
		if (chartType != 10) {			
			g2d.drawString(axisLabel[0] ,-(strwidth/2),(strheight/2)); 
		}

		g2d.setTransform(oldTran);
		
		int xPos;
		if (!isHorizontal) {
			xPos=xOffset+(segWidth-5);
		}
		else {
			xPos=xOffset+segWidth;
		}
		
		if(axisLabel.length>1){
			int i;
			// Only the middle labels are handled here. The loop leaves i at the last index for the
			// code below.
			for(i=1;i<axisLabel.length-1;i++){
				
				strwidth = (int)g.getFont().getStringBounds(axisLabel[i], context).getWidth();
				xPos2 = xPos;
				yPos = (int)(getSize().height - strheight - strwidth * Math.abs((Math.sin(Math.toRadians(theta))/2.0)));
				if (hmax < strheight+ strwidth * Math.abs((Math.sin(Math.toRadians(theta))/2.0)) ) {
					hmax = strheight+ strwidth * Math.abs((Math.sin(Math.toRadians(theta))/2.0));
				}
			
				g2d.transform(AffineTransform.getTranslateInstance(xPos2, yPos));			
				g2d.transform(AffineTransform.getRotateInstance(Math.toRadians(-theta)));
				
				if (chartType != 10) {
					g2d.drawString(axisLabel[i],-(strwidth/2),(strheight/2)); 
				}
				xPos=xPos+segWidth; 
				g2d.setTransform(oldTran);
			}
			
			strwidth = (int)g.getFont().getStringBounds(axisLabel[i], context).getWidth();    	
			yPos = (int)(getSize().height - strheight - strwidth * Math.abs((Math.sin(Math.toRadians(theta))/2.0)));
			if(isHorizontal) {
				xPos2=xPos;
			}
			else {
				xPos2 = (int)(xPos-strwidth*Math.abs(Math.cos(Math.toRadians(theta)))/2.0
						-strheight*Math.abs(Math.sin(Math.toRadians(theta)))/2.0);
			}
			if (hmax < strheight+ strwidth * Math.abs((Math.sin(Math.toRadians(theta))/2.0)) ) {
				hmax = strheight+ strwidth * Math.abs((Math.sin(Math.toRadians(theta))/2.0));
			}

			g2d.transform(AffineTransform.getTranslateInstance(xPos2, yPos));
			g2d.transform(AffineTransform.getRotateInstance(Math.PI*(-theta/180.0)));
			
			if (chartType != 10) {
				g2d.drawString(axisLabel[i],-(strwidth/2),(strheight/2));
			} 
		}

		// hmax is the tallest label seen, and the reserved height is 1.8 times it. A hmax of 32
		// reserves 57 px.
		label3DHeight = labelHeight = (int)(1.8 * hmax);
		
		if((elevation3D<0) && (chartType==10) && (label3DHeight<Math.abs(y3dFactor))){	
            // For example, an elevation of -30 scales by cos(-60) = 0.5.
            label3DHeight=(int)(label3DHeight*Math.cos(Math.toRadians(elevation3D*2)));
        }
		
		g2d.setTransform(oldTran);
	}
	
	/*
	 * Draws Bar charts
	 */
	protected void drawBarChart(Graphics g,double[] data,boolean shadowOn,int seriesNo){
		// defines start position of bar, leaving room for left axis.
		double x = startX;
		// defines start position of bar, displacement above x axis
		double y = 0;
		// distance between groups of bars
		double interval= VseriesGap;
			
		double verticalPadding   = 1;

		//--Initialize the X Axis
		double minXAxisValue = 0;
		double maxXAxisValue = 1;
		
		double minYAxisValue = minValue;
		double maxYAxisValue = maxValue;

		double [] xAxisArray    = new double[data.length];
		double [] yAxisArray    = new double[data.length];

		double barWidth;
		// The bar width is clamped to getMaxBarWidth().
		if (VbarWidth > getMaxBarWidth() ) {
			 barWidth=getMaxBarWidth();
		}
		else {
			 barWidth=VbarWidth;
		}
		// The shapes are rebuilt on every call and kept after painting.
		bar[ seriesNo ]=new Shape[data.length];
		ellipse[ seriesNo ]=new Shape[data.length];
		ellipseLower[ seriesNo ]=new Shape[data.length];
	  	
		for( int i = 0 ; i < data.length; i++ ){
		xAxisArray[ i ] =  i * 100;
		yAxisArray[ i ] =  data[ i ];
		dataTips[ seriesNo ][ i ] = new StringBuffer( " " ).append( data[ i ] ).toString();
		}

		if(maxXAxisValue < xAxisArray[ xAxisArray.length -1 ])
			maxXAxisValue = xAxisArray[ xAxisArray.length -1 ];
			
		//--Drawing Area
		Dimension d=piece;

		Graphics2D g2d = (Graphics2D) g;			
		GeneralPath p1=new GeneralPath();
				
		double chartWidth=d.width - 2*interval-barWidth;			
		double chartHeight=d.height-2*verticalPadding;
		
		if((chartType==2)||(chartType==11)||(chartType==12)){
            x+=barWidth/2;
        }

		double xScale=chartWidth-barWidth;
		double yScale=chartHeight;
				
		double plotXZero = x + (0-minXAxisValue)*xScale/(maxXAxisValue-minXAxisValue);					
		// This is the screen y of value 0, used as the base of every bar and as the shadow's
		// pivot.
		double plotYZero = y + (maxYAxisValue-0)*yScale/(maxYAxisValue-minYAxisValue);

		for(int j=0;j<xAxisArray.length;j++){
			double maxXPlusOne = maxXAxisValue + 1;
			// Category j sits at j*100 on a scale of max+1, so the last bar stays just inside
			// xScale. With 4 points the max is 300 and bar 3 lands at 300/301 of xScale.
			double plotXPos = x + (xAxisArray[j]-minXAxisValue)*xScale/(maxXPlusOne-minXAxisValue);
			double dWidth =  barWidth;				
			double plotYPos = y + (maxYAxisValue - yAxisArray[j]) * yScale /
						(maxYAxisValue - minYAxisValue);

			// Bars hang from the zero line. Negative values extend downward, and the height is
			// kept positive by taking the upper edge as the origin.
			double dPlotYPos = Math.min(plotYZero, plotYPos);
			double dHeight = Math.abs(plotYPos - plotYZero);

			Shape originalRectangle = new Rectangle2D.Double(plotXPos, dPlotYPos, dWidth, dHeight);
			if( chartType == 11 )
	    	{	
	    		// The cylinder body is raised by a quarter of the bar width so that its top edge
	    		// passes through the centre of the cap ellipse, whose height is half the bar
	    		// width.
	    		originalRectangle = new Rectangle2D.Double(plotXPos, dPlotYPos - dWidth/4, dWidth, dHeight);
	    	}
			if( chartType == 12 )
	    	{
				// triangle pointing away from the zero line
				int[] xArr = {(int)plotXPos, (int)(plotXPos + dWidth/2), (int)(plotXPos + dWidth)};
				int[] yArr;
				if ( data[ j ] >= 0 )
				{
					yArr = new int[]{(int)(dPlotYPos + dHeight), (int)dPlotYPos, (int)(dPlotYPos + dHeight)};
				}
				else
				{
					yArr = new int[]{(int)dPlotYPos, (int)(dPlotYPos + dHeight), (int)dPlotYPos};
				}
				originalRectangle = new Polygon(xArr, yArr, 3);
	    	}

			double halfEllipse = dWidth/2;
			if( data[ j ] == 0 )
			{
				halfEllipse=0;
			}
							
			// This is the lower half of an ellipse centred on the body's bottom edge. A zero value
			// flattens it to height 0, so an empty cylinder shows no bottom bulge.
			Arc2D.Double aArc = new Arc2D.Double( plotXPos, dPlotYPos + dHeight - dWidth/2, dWidth, halfEllipse, 180, 180, Arc2D.OPEN );
			Ellipse2D.Double myEllipse = new Ellipse2D.Double( plotXPos, dPlotYPos - dWidth/2, dWidth, dWidth/2 );

			p1.append(originalRectangle,false);
			if (chartType == 11)
			{
				p1.append(myEllipse,false);
				p1.append(aArc,false);
			}
			bar[ seriesNo ][ j ]=originalRectangle;			
			if (chartType == 11)
			{
				ellipse[ seriesNo ][ j ]=myEllipse;
				ellipseLower[ seriesNo ][ j ]=aArc;
			}
			maxXAxisValue = maxXPlusOne - 1;
		}

		if (shadowOn)
		{
			// The shadow is a mirror, squash, shear and mirror about the zero line, so it stays
			// anchored there. A bar rising 100 px above zero casts a 50 px high shadow that leans
			// 50 px to the right.
			AffineTransform ast = new AffineTransform(1, 0, 0, -1, plotXZero, plotYZero);
			ast.concatenate(AffineTransform.getScaleInstance(1, 0.5));
			ast.concatenate(AffineTransform.getShearInstance(0.5, 0));
			ast.concatenate(new AffineTransform(1, 0, 0, -1, -plotXZero, plotYZero));
			g2d.setColor(Color.gray);
			g2d.fill(ast.createTransformedShape(p1));
		}

		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

		for( int i = 0; i < data.length; i ++ )
		{
			// Here ht is keyed by bar index, whereas drawAreaGraph keys it by series number.
			if( ht.containsKey( new Integer( i ) ) )
			{
				Object[] OA = ( Object[] )ht.get( new Integer( i ) ) ;
				if(( chartType != 11) && ( chartType != 12))
				{
					setChartFill( OA, g2d, bar[ seriesNo ][ i ] );
				}
				else if( OA[ 0 ].equals( "Hatching" ) )
				{
					// Cylinders and triangles get a gradient from OA[1] under the hatching, or
					// white when OA[1] is null. OA[2] is the hatch colour and OA[3] an Integer
					// style.
					if( ( Color )OA[ 1 ] != null )
					{
						setChartFill( new Object[] { "Gradient", ( Color )OA[ 1 ], ( ( Color )OA[ 1 ] ).darker(),
															"Horizontal Spread"}, g2d, bar[ seriesNo ][ i ] );
					}
					else
					{
						setChartFill( new Object[] { "Gradient", Color.white, Color.white.darker().darker(),
										"Horizontal Spread" }, g2d, bar[ seriesNo ][ i ] );
					}
					Integer hTmp = ( Integer )OA[3];
					GradientChooser.drawHatching( g2d, bar[ seriesNo ][ i ] , null, ( Color )OA[ 2 ], hTmp.intValue() );
				}
				else
				{	
					setChartFill( OA, g2d, bar[ seriesNo ][ i ] );
				}
	    	}
	    	else
	    	{	    		
				// Colours cycle when there are more bars than colours.
				g2d.setColor(seriesColor[i%seriesColor.length]);						
				if(( chartType != 11)&&( chartType != 12))
				{
					g2d.fill( bar[ seriesNo ][ i ] );
				}
				else
				{		
					Object[] OA={"Gradient",seriesColor[i%seriesColor.length],
							seriesColor[i%seriesColor.length].darker(),
							"Horizontal Spread"};
					setChartFill(OA, g2d,( bar[ seriesNo ][ i ] ) );
				}
			}
			// Only flat bars get a black outline.
			if(( chartType != 11) && ( chartType != 12) )
			{
				g2d.setColor(Color.black);
				g2d.draw( bar[ seriesNo ][ i ] );
			}

			// The cylinder body is refilled here with the series-colour gradient whatever fill was
			// applied above. The darker cap is filled last so that it covers the body.
			if (chartType == 11)
			{
				Object[] OA={"Gradient",seriesColor[i%seriesColor.length],
						seriesColor[i%seriesColor.length].darker(),
						"Horizontal Spread"};
				setChartFill(OA, g2d,( bar[ seriesNo ][ i ] ) );
				
				setChartFill( OA, g2d, ellipseLower[ seriesNo ][ i ] );
				
				g2d.setColor( seriesColor[ i % seriesColor.length ].darker() );

				g2d.fill( ellipse[ seriesNo ][ i ] );
			}
		}		
		fm = g2d.getFontMetrics();
        
   		AffineTransform oldTran1 = g2d.getTransform();
                                
		if(showValue && ( ( chartType == 2 ) || ( chartType == 11 ) || ( chartType == 12 )))
		{
			for(int x1=0;x1<data.length;x1++){
				String aLabel = String.valueOf( ( int ) data[ x1 ] );
				setStringSizeAndPos(g,aLabel,bar[seriesNo][x1],x1,seriesNo);               
				setPos(g, data, x1, String.valueOf( ( int ) data[ x1 ] ));
				// The transform saved before the labels is restored, so each label starts from the
				// same state.
				g2d.setTransform(oldTran1);
			}
		}

		if(showLabel && ( ( chartType == 2 ) || ( chartType == 11 ) || ( chartType == 12 )))
		{    	   
			for(int x1=0;x1<data.length;x1++){
				String aLabel = null;              
				if (autoLabel) {
					aLabel=getSeriesTitle(x1);
				}
				else {
					aLabel = (getDataLabels(seriesNo,x1) != null) ? getDataLabels(seriesNo, x1) : "";
				}
				setStringSizeAndPos(g,aLabel,bar[seriesNo][x1],x1,seriesNo);               
				setPos(g, data, x1,aLabel);
				g2d.setTransform(oldTran1);
			}
		}
	}
}

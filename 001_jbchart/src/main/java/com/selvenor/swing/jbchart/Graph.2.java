package com.selvenor.swing.jbchart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.event.TableModelListener;

public class Graph extends JPanel implements TableModelListener, MouseListener, MouseMotionListener, StringSupportListener, ActionListener, ComponentListener
{
	/**Hashtable which is used to save style objects.
	*/
	protected Hashtable ht = new Hashtable();
	//A bunch of variables to define properties of the graph.
	protected int startX = 0;
	protected Dimension piece;
	protected int rotation3D;
	protected int elevation3D;
	protected int chartType;
	protected int labelHeight;
	double Xcord , Ycord, height_r, width_r ;
	JBChartLite vs;


	private boolean showLabel;
	private boolean showValue;
	private transient Shape area[];
	private transient Shape bar3DArea[][];
	private double x3dFactor;
	private double y3dFactor;
	private Color seriesColor[];
	private Color wallColor;
	private String seriesTitle[];
	private String dataTips[][];
	private String axisLabel[];
	//This is for 3d axis label shift display
	private int axisLabelXPoint[];
	private int axisLabelYPoint;
	private Color axisLabelColor;
	private boolean autoLabel;

	protected void draw3DBarChart(Graphics g, double xCoord[], int dataSeries)
	{
		int y1;
		Graphics2D g2 = (Graphics2D)g;
		BasicStroke bs = new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
		g2.setStroke(bs);

		Dimension d=piece;
		int seriesWidth =0;
		int gap=0;
		int halfWedgeWidth=0;
		int borderSpace = 5;
		int graphWidth = d.width;
		int graphHeight=0;
		// Only chart type 10 sizes the slots; any other type leaves width, gap and height at zero.
		// Example: width 400 and 5 values give slots of 66 and a 4 pixel remainder in gap.
		if(chartType==10){
			seriesWidth = piece.width / (xCoord.length + 1);
			gap = piece.width - seriesWidth * (xCoord.length + 1);
			graphHeight = d.height - (2 * borderSpace) - (int)Math.abs(y3dFactor);
			halfWedgeWidth=seriesWidth/2;
		}

		g.setFont(vs.getYAxisScaleFont());

		int stepNo[] = getStepValue(g, graphHeight,vs.getYAxisStepValue());
		int yStepNo = stepNo[1];
		int maxValue = stepNo[1];
		int totalY = stepNo[0] * stepNo[2];
		int currY[] = new int[xCoord.length];
		int values[] = new int[xCoord.length];
		int xFinal = startX;
		//y position of the zero value
		int yFinal = borderSpace + ((totalY + maxValue) * graphHeight) / totalY;
		// bar3DArea and dataTips must already have a row for dataSeries. Values are truncated to
		// int for both tips and heights.
		bar3DArea[dataSeries] = new Area[xCoord.length];

		for (int i = 0; i < xCoord.length; i++)
		{
			values[i] = (int)xCoord[i];
			dataTips[dataSeries][i] = new StringBuffer(" ").append((int)xCoord[i]).toString();
		}
		// When seen from above, everything moves down by the depth offset to leave room for the
		// top faces.
		if (elevation3D >= 0)
			yFinal = yFinal + (int)Math.abs(y3dFactor);
		int start = 0;
		int direction = 0;
		if (rotation3D >= 0)
		{
			start = 0;
			direction = 1;
			// The loop adds one slot width before the first bar, so this starts one slot early.
			// The first bar lands at startX + halfWedgeWidth, or at startX - halfWedgeWidth - gap
			// - seriesWidth for negative rotation.
			xFinal = startX + halfWedgeWidth - seriesWidth;
		}
		else
		{
			direction = -1;
			start = xCoord.length - 1;
			xFinal = startX - halfWedgeWidth - gap;
		}
		// Bars are visited in reverse index order when rotation3D is negative, but j stays the
		// data index, so colours, styles, labels and bar3DArea entries always follow the data, not
		// the painting order.
		for (int i = 0, j = start; i < xCoord.length; i++, j += direction)
		{
			y1 = borderSpace + 
				((totalY -  values[j] + maxValue) * graphHeight) / totalY;
			if(chartType==10){
				xFinal = xFinal + direction * seriesWidth;
				if (elevation3D >= 0)
					y1 = y1 + (int)Math.abs(y3dFactor);
				// Set only on the first bar painted, half a plot width away from startX.
				if (i == 0)
					axisLabelXPoint[dataSeries] = startX + direction * piece.width / 2;
			}
			// Top edge and height work for negative values too: a bar below zero runs from the
			// zero line down to y1, so xTemp1 is never negative.
			int xTemp0 = Math.min(yFinal, y1) ;
			int xTemp1 = Math.abs(y1 - yFinal);
			int xWedgeWidth = seriesWidth;
			int backX = xFinal + (int)x3dFactor;
			int backY = xTemp0 - (int)y3dFactor;
			//Faces of the bar: top, front, bottom, back, left and right
			int pointsX[] =
			{
				xFinal,
				backX,
				backX + xWedgeWidth,
				xFinal + xWedgeWidth };
			int pointsY[] =
			{
				xTemp0,
				backY,
				backY,
				xTemp0 };
			int qpointsX[] =
			{
				xFinal,
				xFinal + xWedgeWidth,
				xFinal + xWedgeWidth,
				xFinal };
			int qpointsY[] =
			{
				xTemp0,
				xTemp0,
				xTemp0 + xTemp1,
				xTemp0 + xTemp1 };

			int spointsX[] =
			{
				xFinal,
				backX,
				backX + xWedgeWidth,
				xFinal + xWedgeWidth };
			int spointsY[] =
			{
				xTemp0 + xTemp1,
				backY + xTemp1,
				backY + xTemp1,
				xTemp0 + xTemp1 };

			int rpointsX[] =
			{
				backX,
				backX,
				backX + xWedgeWidth,
				backX + xWedgeWidth };
			int rpointsY[] =
			{
				backY,
				backY + xTemp1,
				backY + xTemp1,
				backY };

			int lpointsX[] =
			{
				xFinal,
				xFinal,
				backX,
				backX };
			int lpointsY[] =
			{
				xTemp0 + xTemp1,
				xTemp0,
				backY,
				backY + xTemp1 };

			int upointsX[] =
			{
				xFinal + xWedgeWidth,
				xFinal + xWedgeWidth,
				backX + xWedgeWidth,
				backX + xWedgeWidth };
			int upointsY[] =
			{
				xTemp0 + xTemp1,
				xTemp0,
				backY,
				backY + xTemp1 };

			// These are overwritten on every pass, so after the loop they describe only the front
			// face of the last bar painted.
			Xcord = qpointsX[0];
			Ycord = qpointsY[0];
			height_r = xTemp1 ;
			width_r = xWedgeWidth;

			// The union of all six faces, including hidden ones, is kept in bar3DArea as the hit
			// area for the bar.
			Area col = new Area();
			
			Polygon p1 = new Polygon(pointsX, pointsY, 4);
			Polygon p2 = new Polygon(qpointsX, qpointsY, 4);
			Polygon s = new Polygon(spointsX, spointsY, 4);
			Polygon r = new Polygon(rpointsX, rpointsY, 4);
			Polygon l = new Polygon(lpointsX, lpointsY, 4);
			Polygon u = new Polygon(upointsX, upointsY, 4);
			Area p2A = new Area(p2);
			Area p1A = new Area(p1);
			Area sA = new Area(s);
			Area rA = new Area(r);
			Area lA = new Area(l);
			Area uA = new Area(u);
			col.add(p2A);
			col.add(p1A);
			col.add(sA);
			col.add(rA);
			col.add(lA);
			col.add(uA);

			// Colours are chosen per data point and wrap around when there are more points than
			// colours.
			Color c = seriesColor[j % seriesColor.length];
			Color c1 = c.darker();
			Color c2 = c.darker().darker();
			// The darker shades are rebuilt with c's alpha so the shaded faces keep the same
			// transparency as the front.
			Color c1Alpha = new Color(c1.getRed(), c1.getGreen(), c1.getBlue(), c.getAlpha());
			Color c2Alpha = new Color(c2.getRed(), c2.getGreen(), c2.getBlue(), c.getAlpha());
			
			Object[] fromColor = new Object[4];
			Object[] tColor = new Object[4];
			Object[] fColor = new Object[4];
			Object[] sToColor = new Object[4];
			// A style stored under the data index replaces the plain colours. Except for bitmaps,
			// the front uses the stored colours, the top or left one step darker, and the side or
			// bottom two steps darker. Null colours stay null.
			if (ht.containsKey(new Integer(j)))
			{
				fromColor = (Object[])ht.get(new Integer(j));
				if (!fromColor[0].equals("BitMap"))
				{
					tColor[1] = (Color)fromColor[1];
					tColor[2] = (Color)fromColor[2];
					tColor[3] = fromColor[3];
					
					fColor[1] = fromColor[1]==null?null:((Color)fromColor[1]).darker();
					fColor[2] = fromColor[2]==null?null:((Color)fromColor[2]).darker();
					fColor[3] = fromColor[3];	
					
					sToColor[1] = fromColor[1]==null?null:((Color)fromColor[1]).darker().darker();
					sToColor[2] = fromColor[2]==null?null:((Color)fromColor[2]).darker().darker();
					sToColor[3] = fromColor[3];
				}
			}
			int offsetFor3D = 0;
			// Each quadrant paints only the faces that face the viewer. Rotation picks the right
			// (u) or left (l) side, and elevation picks the top (p1) or bottom (s).
			if(rotation3D>=0&&elevation3D>=0){
				if (ht.containsKey(new Integer(j)))
				{
					if (fromColor[0].equals("Gradient"))
					{
						g2.setPaint(setGradient(p2, tColor));
						g2.fill(p2);
						
						g2.setPaint(setGradient(p1, fColor));
						g2.fill(p1);
	
						g2.setPaint(setGradient(u, sToColor));
						g2.fill(u);					
					} 
					else if (fromColor[0].equals("Hatching"))
					{
						// For hatching, slot 3 of the style must hold an Integer spacing.
						int sep = ((Integer)fromColor[3]).intValue();

						if (tColor[1] == null)
						{
							GradientChooser.drawHatching(g2, r, (Color)tColor[1], (Color)tColor[2], sep);
							GradientChooser.drawHatching(g2, l, (Color)fColor[1], (Color)fColor[2], sep);
							GradientChooser.drawHatching(g2, s, (Color)sToColor[1], (Color)sToColor[2], sep);
						}
						
							GradientChooser.drawHatching(g2, p2, (Color)tColor[1], (Color)tColor[2], sep);
						
							GradientChooser.drawHatching(g2, p1, (Color)fColor[1], (Color)fColor[2], sep);
						
							GradientChooser.drawHatching(g2, u, (Color)sToColor[1], (Color)sToColor[2], sep);
					} 
					else if (fromColor[0].equals("BitMap"))
					{
						setBitMap(g2, p2, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, p1, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, u, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
					}					
				} 
				else 
				{
					g2.setColor(c);
					g2.fill(p2);
					g2.setColor(c1Alpha);
					g2.fill(p1);
					g2.setColor(c2Alpha);
					g2.fill(u);
				}
			}else if(rotation3D<0&&elevation3D>=0){
				if (ht.containsKey(new Integer(j)))
				{
					if (fromColor[0].equals("Gradient"))
					{
						g2.setPaint(setGradient(p2, tColor));
						g2.fill(p2);
						
						g2.setPaint(setGradient(p1, fColor));
						g2.fill(p1);

						g2.setPaint(setGradient(l, fColor));
						g2.fill(l);					
					} 
					else if (fromColor[0].equals("Hatching"))
					{
						int sep = ((Integer)fromColor[3]).intValue();

						if (tColor[1] == null)
						{
							GradientChooser.drawHatching(g2, r, (Color)tColor[1], (Color)tColor[2], sep);
							GradientChooser.drawHatching(g2, u, (Color)sToColor[1], (Color)sToColor[2], sep);
							GradientChooser.drawHatching(g2, s, (Color)sToColor[1], (Color)sToColor[2], sep);
						}
						
							GradientChooser.drawHatching(g2, p2, (Color)tColor[1], (Color)tColor[2], sep);
						
							GradientChooser.drawHatching(g2, p1, (Color)fColor[1], (Color)fColor[2], sep);
						
							GradientChooser.drawHatching(g2, l, (Color)fColor[1], (Color)fColor[2], sep);
					} 
					else if (fromColor[0].equals("BitMap"))
					{
						setBitMap(g2, p2, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, p1, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, l, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
					}					
				} 
				else 
				{
					g2.setColor(c);
					g2.fill(p2);
					g2.setColor(c1Alpha);
					g2.fill(p1);
					g2.fill(l);
				}
			}else if(rotation3D>=0&&elevation3D<0){
				if (ht.containsKey(new Integer(j)))
				{
					if (fromColor[0].equals("Gradient"))
					{
						g2.setPaint(setGradient(p2, tColor));
						g2.fill(p2);
	
						g2.setPaint(setGradient(u, sToColor));
						g2.fill(u);	
						
						g2.setPaint(setGradient(s, sToColor));
						g2.fill(s);				
					} 
					else if (fromColor[0].equals("Hatching"))
					{
						int sep = ((Integer)fromColor[3]).intValue();

						if (tColor[1] == null)
						{
							GradientChooser.drawHatching(g2, r, (Color)tColor[1], (Color)tColor[2], sep);
							GradientChooser.drawHatching(g2, l, (Color)fColor[1], (Color)fColor[2], sep);
							GradientChooser.drawHatching(g2, p1, (Color)fColor[1], (Color)fColor[2], sep);
						}
						
							GradientChooser.drawHatching(g2, p2, (Color)tColor[1], (Color)tColor[2], sep);
						
							GradientChooser.drawHatching(g2, u, (Color)sToColor[1], (Color)sToColor[2], sep);

							GradientChooser.drawHatching(g2, s, (Color)sToColor[1], (Color)sToColor[2], sep);
					} 
					else if (fromColor[0].equals("BitMap"))
					{
						setBitMap(g2, r, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, p2, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, u, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, s, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
					}					
				} 
				else 
				{
					g2.setColor(c);
					g2.fill(p2);
					g2.setColor(c2Alpha);
					g2.fill(u);
					g2.fill(s);
				}
			}else if(rotation3D<0&&elevation3D<0){
				if (ht.containsKey(new Integer(j)))
				{
					if (fromColor[0].equals("Gradient"))
					{
						g2.setPaint(setGradient(p2, tColor));
						g2.fill(p2);

						g2.setPaint(setGradient(l, fColor));
						g2.fill(l);					
						g2.setPaint(setGradient(s, sToColor));
						g2.fill(s);					
					} 
					else if (fromColor[0].equals("Hatching"))
					{
						int sep = ((Integer)fromColor[3]).intValue();

						if (tColor[1] == null)
						{
							GradientChooser.drawHatching(g2, r, (Color)tColor[1], (Color)tColor[2], sep);
							GradientChooser.drawHatching(g2, p1, (Color)fColor[1], (Color)fColor[2], sep);
							GradientChooser.drawHatching(g2, u, (Color)sToColor[1], (Color)sToColor[2], sep);
						}
						
							GradientChooser.drawHatching(g2, p2, (Color)tColor[1], (Color)tColor[2], sep);
						
							GradientChooser.drawHatching(g2, l, (Color)fColor[1], (Color)fColor[2], sep);

							GradientChooser.drawHatching(g2, s, (Color)sToColor[1], (Color)sToColor[2], sep);
					}
					else if (fromColor[0].equals("BitMap"))
					{
						setBitMap(g2, p2, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, l, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
						setBitMap(g2, s, (ImageIcon)fromColor[1], (Integer)fromColor[2]);
					}					
				} 
				else 
				{
					g2.setColor(c);
					g2.fill(p2);
					g2.setColor(c1Alpha);
					g2.fill(l);
					g2.setColor(c2Alpha);
					g2.fill(s);
				}
			}			
			//Save the transform so it can be restored after the label is drawn
			AffineTransform at = g2.getTransform();
			//Rotate Label Method
			String lab = null;
			// A value label takes precedence over a data label. Both helpers may change the
			// transform, which is restored afterwards.
			if (showValue)
			{
				lab = String.valueOf((int)xCoord[j]);
				setStringSizeAndPos(g, lab, null, j, dataSeries);
				setPos(g, xCoord, j, lab);
				g2.setTransform(at);
			}
			else if (showLabel)
			{
				if (autoLabel)
				{
					lab = getSeriesTitle(j);
				}
				else
					lab = (getDataLabels(dataSeries, j) != null) ? getDataLabels(dataSeries, j) : "";
				setStringSizeAndPos(g, lab, null, j, dataSeries);
				setPos(g, xCoord, j, lab);
				g2.setTransform(at);
			}
			//end of Rotate Label Method

			bar3DArea[dataSeries][j] = col;
		}

	}
	/**
	 * This relies on axisLabelXPoint and axisLabelYPoint set by the bar and grid drawing, so it
	 * must run after them. axisLabel needs at least one entry, and axisLabelXPoint needs as many
	 * entries as axisLabel.
	 */
	private void	draw3dAxisLabel(Graphics g){
			int x=axisLabelXPoint[0];
			int y=axisLabelYPoint;
			FontRenderContext frc = new FontRenderContext(new AffineTransform(), true, true);

			double lAngle=getRotateAxisLabel();
			Graphics2D g2=(Graphics2D)g;
			g2.setFont(getAxisLabelFont());
			g2.setColor(axisLabelColor);
			int txtWidth=(int)g.getFont().getStringBounds(axisLabel[0],frc).getWidth();
		
			int txtHeight=(int)g.getFont().getStringBounds(axisLabel[0],frc).getHeight();
			// Drop by the text height plus half the vertical reach of the rotated text. Example:
			// width 60, height 12 and 30 degrees give 12 + 60 * 0.5 / 2 = 27.
			double offsetY=(txtHeight)+(txtWidth)*Math.abs((Math.sin(Math.toRadians(lAngle))/2));
			// axisLabelYPoint already includes labelHeight, so this leaves bottomY + offsetY.
			int ostY=(int)(axisLabelYPoint-labelHeight+offsetY);
			int ostX=axisLabelXPoint[0];
			
			int txtXPos=axisLabelXPoint[0];
			AffineTransform lAf = g2.getTransform();
			
			g2.transform(AffineTransform.getTranslateInstance(txtXPos, ostY));
			g2.transform(AffineTransform.getRotateInstance(Math.PI*(-lAngle/180)));
			// The text is centred on the translated point, so rotation turns it about its middle.
			g2.drawString(axisLabel[0], -(txtWidth/2), txtHeight/2);
			
			g2.setTransform(lAf);
			if (axisLabel.length > 1)
			{
				int kk=0;
				// Middle labels are handled here and the last one after the loop. They reuse the
				// first label's height.
				for (kk = 1; kk < axisLabel.length - 1; kk++)
				{
					txtWidth=(int)g.getFont().getStringBounds(axisLabel[kk],frc).getWidth();
					g2.transform(AffineTransform.getTranslateInstance(axisLabelXPoint[kk], (int)(axisLabelYPoint-labelHeight+txtHeight+txtWidth*Math.abs((Math.sin(Math.toRadians(lAngle))/2)))
					));
					g2.transform(AffineTransform.getRotateInstance(Math.toRadians(-lAngle)));
					g2.drawString(axisLabel[kk], -(txtWidth/2), txtHeight/2);
					g2.setTransform(lAf);
				}

				txtWidth=(int)g.getFont().getStringBounds(axisLabel[kk],frc).getWidth();
				offsetY=(txtHeight)+(txtWidth)*Math.abs((Math.sin(Math.toRadians(lAngle))/2));
				ostY=(int)(axisLabelYPoint-labelHeight+offsetY);
				ostX=axisLabelXPoint[kk];
				
				txtXPos=axisLabelXPoint[kk];
				g2.transform(AffineTransform.getTranslateInstance(txtXPos, ostY));
				g2.transform(AffineTransform.getRotateInstance(Math.PI*(-lAngle/180)));
				g2.drawString(axisLabel[kk], -(txtWidth/2), txtHeight/2);
			}
			g2.setTransform(lAf);
	}
	/**
	 * Paints the back wall, then the floor, then the side wall, with optional grid lines, and
	 * records the axis label baseline.
	 */
	private void draw3dBackGrid(Graphics g,double depth3D){
			// Walls are always opaque, whatever the alpha of wallColor.
			int alphaVal=255;
			Dimension d=piece;
			Graphics2D g2 = (Graphics2D)g;

			FontRenderContext frc = new FontRenderContext(new AffineTransform(), true, true);

			int xT = (int) x3dFactor;
				int yT = (int) y3dFactor;
				
				int stepSpace = 5;//horizontal border
				int vertSpace = 5;//vertical border
				//Width and height of the back wall
				int xTempGAX = getWidth() - 2 * stepSpace - (int)depth3D - Math.abs(xT);
				int yTempGAY = d.height - 2 * vertSpace - Math.abs(yT);
				//Front left corner of the plot area
				int xTempGA = stepSpace + (int)depth3D;
				int yTempGA = vertSpace;
				// With negative rotation the back wall sits to the left, so the front corner moves
				// right by the same amount to keep it inside.
				if (rotation3D < 0)
				{
					xTempGA = stepSpace + (int)depth3D + Math.abs(xT);
				}
				if (elevation3D >= 0)
				{
					yTempGA = vertSpace + yT;
				}
				int bottomY = yTempGA + yTempGAY;
				int backX = xTempGA + xT;
				int backTopY = yTempGA - yT;
				int backBottomY = bottomY - yT;
				int vertEdgeX[] =
					{
						xTempGA,
						backX,
						backX,
						xTempGA,
						};
				int vertEdgeY[] =
					{
						yTempGA,
						backTopY,
						backBottomY,
						bottomY,
						};
				int screenPointsX[] =
					{
						backX,
						backX + xTempGAX,
						backX + xTempGAX,
						backX,
						};

				int screenPointsY[] =
					{
						backTopY,
						backTopY,
						backBottomY,
						backBottomY,
					};
				int floorX[] =
					{
						xTempGA,
						backX,
						backX + xTempGAX,
						xTempGA + xTempGAX,
					};
				int floorY[] =
					{
						bottomY,
						backBottomY,
						backBottomY,
						bottomY,
					};
				//Shift 3d axis label bottom position
				axisLabelYPoint=bottomY + labelHeight;

				Polygon screen1 = new Polygon(vertEdgeX, vertEdgeY, 4);
				Polygon screen2 = new Polygon(screenPointsX, screenPointsY, 4);
				Polygon screen3 = new Polygon(floorX, floorY, 4);

				g2.setColor(new Color(wallColor.getRed(),wallColor.getGreen(),wallColor.getBlue(), alphaVal));
				
				g2.fill(screen2);
				g2.draw(screen2);
				// The floor is visible only from above and the side wall only when rotation is not
				// negative, the same rule the bars use.
				if(elevation3D>=0){
					g2.setColor(new Color(wallColor.darker().getRed(),wallColor.darker().getGreen(),wallColor.darker().getBlue(), alphaVal));
					
					g2.fill(screen3);
					g2.setColor(g2.getColor().darker());
					g2.draw(screen3);
				}
				if(rotation3D>=0){
					g2.setColor(new Color(wallColor.darker().getRed(),wallColor.darker().getGreen(),wallColor.darker().getBlue(), alphaVal));
					
					g2.fill(screen1);
					g2.setColor(g2.getColor().darker());
					g2.draw(screen1);
				}
				//end of paint the plot area(3d)
				int stepNo[] = getStepValue(g, yTempGAY, vs.getYAxisStepValue());
				int yStepCount = stepNo[0];
				int maxValue = stepNo[1];
				int stepSize = stepNo[2];
				int h =(int) g.getFont().getStringBounds(String.valueOf(maxValue), frc).getHeight();
				if (vs.getShowGrid())
				{
					Stroke oldStroke = g2.getStroke();
					setGridStyle(g);
					g.setColor(vs.getGridColor());
					//horizontal grid lines
					if (vs.getGridLinesDisplayType() == 0 || vs.getGridLinesDisplayType() == 2)
					{
						// Draws yStepCount + 1 lines, including the bottom and top edges. The step
						// count must not be zero.
						for (int jj = 0; jj <= yStepCount; jj++)
						{
							int offset = jj * yTempGAY / yStepCount;
							g2.drawLine(backX, backBottomY - offset, backX + xTempGAX, backBottomY - offset);
							// Lines continue across the side wall only when that wall is painted.
							if (rotation3D >= 0)
							{
								g2.drawLine(xTempGA, bottomY - offset, backX, backBottomY - offset);
							}
						}
					}
					//vertical grid lines
					if (vs.getGridLinesDisplayType() == 1 || vs.getGridLinesDisplayType() == 2)
					{
						int xStepCount = getStepValue(g, xTempGAX, vs.getVGridStepValue())[0];
						for (int jj = 0; jj <= xStepCount; jj++)
						{
							int offset = jj * xTempGAX / xStepCount;
							g2.drawLine(backX + offset, backTopY, backX + offset, backBottomY);
						}
					}
					// setGridStyle changes the stroke, so the previous stroke is restored for
					// later drawing.
					g2.setStroke(oldStroke);
				}
	}
}

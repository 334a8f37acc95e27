package com.selvenor.swing.jbchart;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JWindow;

/**
 * This class takes a JBChartLite object and returns a buffered image
 * representation of the chart.
 * 
 * 
 */
public class Chart2Image {
	private static FileOutputStream fileStream = null;

	/**
	 * Creates an image representation of the JBChartLite object that is
	 * being passed in and returns a BufferedImage object of the given chart.
	 * The method paints different parts of the chart like the north, south
	 * and west panels, the graph area with its plot area and the legend
	 * on the buffered image.
	 * 
	 *  
	 */
	public static BufferedImage createChartImage(JBChartLite chart) {

		// The image is drawn from a copy sized like the on-screen chart. Adding a component to
		// another container takes it off its current parent, so the shown chart stays where it is.
		JBChartLite vc = null;
		try {
			vc = (JBChartLite) chart.clone();
			vc.setPreferredSize(chart.getSize());
			chart.revalidate();
		}
		catch (CloneNotSupportedException ex) {
			ex.printStackTrace();
		}

		// The window is packed but never shown. pack() lays out the copy and its panels so they
		// get real widths and heights for the image and for the offsets below.
		JWindow sb = new JWindow();
		sb.getContentPane().add(vc, BorderLayout.CENTER);
		sb.pack();

		// TYPE_INT_RGB has no alpha and starts out black, so the white fill below stands in for
		// any area nothing paints.
		BufferedImage sbi = new BufferedImage(vc.getWidth(), vc.getHeight(),
				BufferedImage.TYPE_INT_RGB);

		Graphics2D g2 = sbi.createGraphics();

		g2.setColor(Color.white);
		g2.fillRect(0, 0, vc.getWidth(), vc.getHeight());
		// paintComponent draws only the chart's own surface, not its children, so each panel is
		// painted by hand below at its laid-out position.
		vc.paintComponent(g2);
		// Base transform. Each panel below restores it before its own translate so the offsets do
		// not add up.
		AffineTransform at = g2.getTransform();

		// paint graphs
		g2.translate((vc.westPanel.isVisible()) ? vc.westPanel.getWidth() : 0,
				(vc.northPanel.isVisible()) ? vc.northPanel.getHeight() : 0);
		/* paint area */
		vc.graphArea.paintComponent(g2);

		// The clip is in the translated space. It keeps plot drawing within a rectangle of the
		// plot area's size at the graph area's origin.
		g2.setClip(0, 0, vc.graphArea.plotArea.getWidth(),
				vc.graphArea.plotArea.getHeight());
		/* plot area */
		vc.graphArea.plotArea.paintComponent(g2);
		g2.setClip(0, 0, vc.getWidth(), vc.getHeight());

		// paint legend
		if (vc.legendPanel.isVisible()) {

			// The legend sits to the right of the west panel and graph area, at the same top as
			// the graph area.
			g2.setTransform(at);

			g2.translate(((vc.westPanel.isVisible()) ? vc.westPanel.getWidth() : 0)
					+ vc.graphArea.getWidth(), (vc.northPanel.isVisible()) ? vc.northPanel
					.getHeight() : 0);

			// An opaque panel fills with its background, so the chart's legend colour is set
			// before painting.
			if (vc.legendPanel.isOpaque())
				vc.legendPanel.setBackground(vc.getLegendBackground());
			/* legend */
			vc.legendPanel.paintComponent(g2);
		}

		// paint west panel

		if (vc.westPanel.isVisible()) {
			g2.setTransform(at);
			g2.translate(0, (vc.northPanel.isVisible()) ? vc.northPanel.getHeight() : 0);
			if (vc.westPanel.isOpaque())
				vc.westPanel.setBackground(vc.getYAxisBackground());
			g2.setClip(0, 0, vc.westPanel.getWidth(), vc.westPanel.getHeight());
			/* west */
			vc.westPanel.paintComponent(g2);
			g2.setClip(0, 0, vc.getWidth(), vc.getHeight());
		}

		// paint south panel
		if (vc.southPanel.isVisible()) {
			g2.setTransform(at);
			g2.translate(0, ((vc.northPanel.isVisible()) ? vc.northPanel.getHeight() : 0)
					+ vc.graphArea.getHeight());
			if (vc.southPanel.isOpaque()) {
				vc.southPanel.setBackground(vc.getFooterBackground());
			}
			g2.setClip(0, 0, vc.southPanel.getWidth(), vc.southPanel
					.getHeight());

			/* footer */
			vc.southPanel.paintComponent(g2);
			g2.setClip(0, 0, vc.getWidth(), vc.getHeight());
		}

		// paint north panel

		if (vc.northPanel.isVisible()) {

			g2.setTransform(at);
			// The north panel sits at the chart's origin.
			g2.translate(0, 0);
			if (vc.northPanel.isOpaque()) {
				vc.northPanel.setBackground(vc.getChartTitleBackground());
			}
			g2.setClip(0, 0, vc.northPanel.getWidth(),
					vc.northPanel.getHeight());

			vc.northPanel.paintComponent(g2);
		}
		g2.dispose();
		// The copy shares its panels with the chart, so a chart on screen keeps the window: its
		// disposal would take those panels off the screen too.
		if (!chart.isDisplayable())
			sb.dispose();

		return sbi;
	}

	/**
	 * Encodes the chart in a JPEG format.
	 * 
	 *  
	 */
	public static void encodeImage(BufferedImage buffImg, OutputStream out)
			throws IOException {
		// Uses the encoder's default settings for this image. The stream is closed afterwards, so
		// callers must not write to it again.
		JPEGEncodeParam param = JPEGCodec.getDefaultJPEGEncodeParam(buffImg);
		JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
		encoder.encode(buffImg, param);
		out.close();
	}
}

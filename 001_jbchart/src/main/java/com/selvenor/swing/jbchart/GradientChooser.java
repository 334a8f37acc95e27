package com.selvenor.swing.jbchart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * GradientChooser is the panel of the "Pick Fill Type" dialog that Graph
 * shows on a double click: it fills one series with a plain colour, a
 * gradient or a hatching, with a ColorPanel for each of the two colours.
 * It also draws the hatchings of every chart type.
 */
public class GradientChooser
  extends JPanel
  implements ActionListener
{
  static final String COLOR = "Color", GRADIENT = "Gradient", HATCHING = "Hatching";

  /**
   * The alignments of Graph.setSeriesGradientPaint, codes 1 to 6 in order.
   */
  static final String[] ALIGNMENTS = {"Horizontal", "Vertical", "Diagonal",
    "Horizontal Spread", "Vertical Spread", "Diagonal Spread"};

  /**
   * Spacings of the hatch lines in pixels.
   */
  static final Integer[] SPACINGS = {new Integer(4), new Integer(6), new Integer(8), new Integer(12)};

  JDialog dialog;

  Graph graph;

  int series;

  JComboBox fillType = new JComboBox(new String[] {COLOR, GRADIENT, HATCHING});

  JComboBox style = new JComboBox();

  ColorPanel firstColor, secondColor;

  JButton apply = new JButton("Apply");



  public GradientChooser(JDialog dialog, Graph graph, int series)
  {
    this.dialog = dialog;
    this.graph = graph;
    this.series = series;
    setLayout(new BorderLayout());
    firstColor = new ColorPanel(graph.getSeriesColor(series));
    secondColor = new ColorPanel(Color.white);
    firstColor.setBorder(BorderFactory.createTitledBorder("First color"));
    secondColor.setBorder(BorderFactory.createTitledBorder("Second color"));
    JPanel choice = new JPanel(new FlowLayout(FlowLayout.LEFT));
    choice.add(new JLabel("Fill"));
    choice.add(fillType);
    choice.add(style);
    JPanel colors = new JPanel(new GridLayout(1, 2));
    colors.add(firstColor);
    colors.add(secondColor);
    add(choice, BorderLayout.NORTH);
    add(colors, BorderLayout.CENTER);
    add(apply, BorderLayout.SOUTH);
    fillType.addActionListener(this);
    apply.addActionListener(this);
    showStyles();
  }


  /**
   * A change of fill type offers its styles; Apply fills the series through
   * JBChartLite.setFillType and closes the dialog.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == fillType)
    {
      showStyles();
      return;
    }
    Object type = fillType.getSelectedItem();
    if (COLOR.equals(type))
    {
      graph.vs.setFillType(new Object[] {firstColor.getPanelColor()}, series);
    }
    else
    {
      // Gradient styles are the alignment codes 1 to 6, hatching styles the spacing.
      Integer value = GRADIENT.equals(type) ? new Integer(style.getSelectedIndex() + 1)
                                         : (Integer) style.getSelectedItem();
      graph.vs.setFillType(new Object[] {type, firstColor.getPanelColor(),
                                         secondColor.getPanelColor(), value}, series);
    }
    dialog.dispose();
  }


  private void showStyles()
  {
    Object type = fillType.getSelectedItem();
    style.setModel(new DefaultComboBoxModel(GRADIENT.equals(type) ? (Object[]) ALIGNMENTS
                                            : HATCHING.equals(type) ? SPACINGS : new Object[0]));
    style.setEnabled(!COLOR.equals(type));
    secondColor.setVisible(!COLOR.equals(type));
  }


  /**
   * Fills shape with back, unless back is null, then draws diagonal hatch
   * lines spacing pixels apart, clipped to the shape.
   */
  public static void drawHatching(Graphics2D g2, Shape shape, Color back, Color hatch, int spacing)
  {
    Paint oldPaint = g2.getPaint();
    Shape oldClip = g2.getClip();
    if (back != null)
    {
      g2.setColor(back);
      g2.fill(shape);
    }
    if (hatch != null)
    {
      g2.clip(shape);
      g2.setColor(hatch);
      Rectangle r = shape.getBounds();
      for (int x = r.x - r.height; x <= r.x + r.width; x += Math.max(1, spacing))
      {
        g2.drawLine(x, r.y + r.height, x + r.height, r.y);
      }
      g2.setClip(oldClip);
    }
    g2.setPaint(oldPaint);
  }
}

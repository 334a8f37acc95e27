/*
 * Lets a user pick an RGB color with three sliders and three text fields, one slider and one field
 * per channel, and keeps the chosen color in the int fields r, g and b. The constructor builds the
 * layout and registers this panel as change listener on each slider and action listener on each
 * field. It then loads the given color through setColorForPanel. Moving a slider runs
 * stateChanged, and pressing Enter in a field runs actionPerformed; each updates r, g or b and
 * pushes the values to the other kind of control. Setting a slider's value fires stateChanged, so
 * every method that moves the sliders also re-enters that listener.
 */
package com.selvenor.swing.jbchart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The ColorPanel class is a panel used to select a
 * color through red, green and blue sliders and text fields.
 * 
 *  
 */
public class ColorPanel
  extends JPanel
  implements ChangeListener, ActionListener
{
  JPanel mainPanel = new JPanel();

  JPanel colorPanel = new JPanel();

  JLabel redLabel = new JLabel();

  JLabel blueLabel = new JLabel();

  JLabel greenLabel = new JLabel();

  JSlider redSlider = new JSlider();

  JSlider greenSlider = new JSlider();

  JSlider blueSlider = new JSlider();

  JPanel redFGLabel = new JPanel();

  JPanel blueFGLabel = new JPanel();

  JPanel greenFGLabel = new JPanel();

  JTextField redTextField = new JTextField();

  JTextField greenTextField = new JTextField();

  JTextField blueTextField = new JTextField();

  /**
   * getPanelColor builds its result from these channels. setColorForPanel, actionPerformed and a
   * moved slider assign them.
   */
  int r, g, b;



  //constructor
  public ColorPanel(Color color)
  {
    this.setLayout(new BorderLayout());
    this.setSize(new Dimension(400, 300));
    redLabel.setForeground(Color.black);
    redLabel.setText("Red");
    blueLabel.setText("Blue");
    blueLabel.setForeground(Color.black);
    greenLabel.setText("Green");
    greenLabel.setForeground(Color.black);
    redLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    greenLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    blueLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    // The range 0..255 matches one color channel, since JSlider's minimum defaults to 0. The
    // starting value 255 lasts only until setColorForPanel runs at the end of the constructor.
    redSlider.setMaximum(255);
    redSlider.setValue(255);
    greenSlider.setMaximum(255);
    greenSlider.setValue(255);
    blueSlider.setMaximum(255);
    blueSlider.setValue(255);
    // Listeners are added before setColorForPanel runs, so its slider moves already fire
    // stateChanged.
    redSlider.addChangeListener(this);
    greenSlider.addChangeListener(this);
    blueSlider.addChangeListener(this);
    redTextField.addActionListener(this);
    greenTextField.addActionListener(this);
    blueTextField.addActionListener(this);
    colorPanel.setLayout(new GridBagLayout());
    mainPanel.setLayout(new BorderLayout());
    mainPanel.add(colorPanel, BorderLayout.CENTER);
    this.add(mainPanel, BorderLayout.CENTER);
    // Whatever order the add calls come in, the rows stack per channel as label, text field,
    // slider: red in rows 0 to 2, green in 3 to 5, blue in 6 to 8. Sliders and fields get 50
    // pixels of extra width.
    colorPanel.add(redLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 0), 0, 0));
    colorPanel.add(blueLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5,
            0, 0, 0), 0, 0));
    colorPanel.add(greenLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0,
            0, 0), 0, 0));
    colorPanel.add(redSlider, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0,
            0, 0), 50, 0));
    colorPanel.add(greenSlider, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0,
            0, 0), 50, 0));
    colorPanel.add(blueSlider, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0,
            0, 0), 50, 0));
    colorPanel.add(redTextField, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0,
            0, 0), 50, 0));
    colorPanel.add(greenTextField, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0,
            0, 0), 50, 0));
    colorPanel.add(blueTextField, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0,
            0, 0), 50, 0));
    setColorForPanel(color);
  }


  /**
   * Needs a non-null color, because its channels are read at once. Alpha is dropped, so Color(10,
   * 20, 30, 128) comes back from getPanelColor as opaque (10, 20, 30).
   */
  public void setColorForPanel(Color panelColor)
  {
    r = panelColor.getRed();
    g = panelColor.getGreen();
    b = panelColor.getBlue();
    // Each setValue that changes a slider fires stateChanged, which rewrites all three fields from
    // the sliders while the later sliders still hold old values. The field writes below run after
    // all three moves, so the fields end on r, g and b.
    redSlider.setValue(r);
    greenSlider.setValue(g);
    blueSlider.setValue(b);
    redFGLabel.setBackground(new Color(redSlider.getValue(), 0, 0));
    greenFGLabel.setBackground(new Color(0, greenSlider.getValue(), 0));
    blueFGLabel.setBackground(new Color(0, 0, blueSlider.getValue()));
    redTextField.setText(String.valueOf(r));
    greenTextField.setText(String.valueOf(g));
    blueTextField.setText(String.valueOf(b));
  }


  /**
   * gets the color chosen as a Color object
   *
   * @return Color
   */
  public Color getPanelColor()
  {
    return (new Color(r, g, b));
  }


  //reads the text fields, clamps the values to 0..255 and updates the sliders
  public void actionPerformed(ActionEvent e)
  {
    try
    {
      // Channels are parsed and clamped in turn, so a bad entry in a later field leaves the
      // earlier channels already changed in r, g and b while the sliders stay put. For example,
      // "300" in the red field becomes 255, "-5" becomes 0, and text like "1.5" or "abc" throws
      // and is ignored.
      r = Integer.parseInt(redTextField.getText());
      if (r < 0)
      {
        redTextField.setText("0");
        r = 0;
      }
      else if (r > 255)
      {
        redTextField.setText("255");
        r = 255;
      }
      g = Integer.parseInt(greenTextField.getText());
      if (g < 0)
      {
        greenTextField.setText("0");
        g = 0;
      }
      else if (g > 255)
      {
        greenTextField.setText("255");
        g = 255;
      }
      b = Integer.parseInt(blueTextField.getText());
      if (b < 0)
      {
        blueTextField.setText("0");
        b = 0;
      }
      else if (b > 255)
      {
        blueTextField.setText("255");
        b = 255;
      }
      redFGLabel.setBackground(new Color(r, 0, 0));
      greenFGLabel.setBackground(new Color(0, g, 0));
      blueFGLabel.setBackground(new Color(0, 0, b));
      // These moves fire stateChanged, which copies the slider values back into the fields, so the
      // fields end up showing the clamped numbers; "007" would show as "7".
      redSlider.setValue(r);
      greenSlider.setValue(g);
      blueSlider.setValue(b);
    }
    catch (Exception ex)
    {
      // input that is not a number is ignored
    }
  }


  /**
   * Takes the moved slider's channel, and copies all three slider values into the text fields.
   */
  public void stateChanged(ChangeEvent e)
  {
    // Only the moved slider's channel is taken, so the other two of r, g and b keep what they
    // held.
    if (e.getSource() == redSlider) r = redSlider.getValue();
    if (e.getSource() == greenSlider) g = greenSlider.getValue();
    if (e.getSource() == blueSlider) b = blueSlider.getValue();
    redFGLabel.setBackground(new Color(redSlider.getValue(), 0, 0));
    greenFGLabel.setBackground(new Color(0, greenSlider.getValue(), 0));
    blueFGLabel.setBackground(new Color(0, 0, blueSlider.getValue()));
    redTextField.setText(String.valueOf(redSlider.getValue()));
    greenTextField.setText(String.valueOf(greenSlider.getValue()));
    blueTextField.setText(String.valueOf(blueSlider.getValue()));
  }
}

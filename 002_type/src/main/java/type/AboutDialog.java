/*
 * Builds a fixed, modal information dialog for the program. The constructor hands layout to
 * jbInit, which stacks a title label and four text lines above an OK button inside a raised bevel
 * panel, then packs and centers the window. actionPerformed closes it when OK is pressed. Any
 * exception thrown while building is printed, and the dialog object is still created.
 */
package type;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

/**
 * About dialog
 * 
 * Shows some program's information.
 *
 */
public class AboutDialog extends JDialog implements ActionListener
{

   /**
    * Create a new about dialog.
    * 
    * @param owner Owner frame.
    */
   public AboutDialog(JFrame owner)
   {
      // Parents the dialog to the given frame before any components are built.
      super(owner);
      // Errors from jbInit are printed, not thrown, so the caller always gets a dialog back,
      // though its content may be incomplete.
      try
      {
         jbInit();
      } catch (Exception e)
      {
         e.printStackTrace();
      }
   }
   
   /**
    * Initialize components.
    */
   private void jbInit() throws Exception
   {
      this.setTitle("About");
      // This size does not last, because pack() at the end of jbInit resizes the dialog to its
      // components' preferred sizes.
      this.setSize(400, 400);
      this.setResizable(false);
      // Because the dialog is modal, showing it blocks the caller until OK disposes it.
      this.setModal(true);
      this.getContentPane().setLayout(new GridBagLayout());
      this.setForeground(Color.black);
      this.setBackground(Color.gray);
      JPanel pancen = new JPanel();
      pancen.setLayout(new BorderLayout());
      pancen.setBorder(new BevelBorder(BevelBorder.RAISED, Color.gray, Color.white));
      // Weights of 1.0 with fill BOTH let the bevel panel take all the space in the content pane,
      // less a 9-pixel margin on each side.
      this.getContentPane().add(pancen, new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(9,9,9,9),5,5));
      
      JPanel panup = new JPanel();
      panup.setLayout(new GridBagLayout());
   
      // Each label goes in its own row (gridy 0 to 4) of a single column, so the five stack
      // vertically and are centered. Only the insets vary, and they set the spacing between lines.
      JLabel l[] = new JLabel[5];
      l[0] = new JLabel("Genetic Allocator");
      l[0].setForeground(Color.blue);
      l[0].setFont(new Font("TimesRoman", Font.BOLD, 26));
      panup.add(l[0], new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(20,5,20,5),1,1));
      l[1] = new JLabel("Program solves channel allocation problem using genetic algorithm.");
      l[1].setForeground(Color.black);   
      panup.add(l[1], new GridBagConstraints(0,1,1,1,0.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(20,50,5,50),1,1));
      l[2] = new JLabel("Solution provided for different traffic models..");
      l[2].setForeground(Color.black);   
      panup.add(l[2], new GridBagConstraints(0,2,1,1,0.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(10,5,30,5),1,1));
      l[3] = new JLabel("authors: John Smith, Jane Doe, Alex Brown");
      l[3].setForeground(Color.black);   
      panup.add(l[3], new GridBagConstraints(0,3,1,1,0.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(20,5,5,5),1,1));      
      l[4] = new JLabel("Copyright (c) 2002  Example Corp.");
      l[4].setForeground(Color.black);   
      panup.add(l[4], new GridBagConstraints(0,4,1,1,0.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(10,5,20,5),1,1));


      JPanel pandown = new JPanel();
      pandown.setLayout(new GridBagLayout());
      
      JButton bok = new JButton("OK");
      bok.setPreferredSize(new Dimension(80,28));
      bok.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.gray, Color.white));
      // The dialog listens to its own button, so a click reaches actionPerformed.
      bok.addActionListener(this);
          
      pandown.add(bok, new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(10,5,20,5),1,1));
      
      // The text block sits at NORTH and the button panel at SOUTH, which keeps OK below all the
      // labels.
      pancen.add(panup, BorderLayout.NORTH);
      pancen.add(pandown, BorderLayout.SOUTH);

      // pack fixes the final size before the dialog is handed to ProgramFrame.center.
      this.pack();
      ProgramFrame.center(this);
   }
      
   /**
    * OK button's listener.
    */
   public void actionPerformed(ActionEvent e)
   {
      // Disposing releases the window and ends the modal wait of whoever showed it.
      this.dispose(); 
   }
}

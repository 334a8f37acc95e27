/*
 * Modal dialog that shows one or more text lines and a single button. The constructors only set
 * the owner and title. The components are built only when showMessage or showMessageArray passes
 * the lines to jbInit, and then the dialog is shown. For this reason, setButtonText takes effect
 * only if it is called before one of the show methods. Pressing the button or closing the window
 * disposes the dialog.
 */
package type;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.BevelBorder;

/**
 * Small utility class. Shows a message box with an array of messages.
 *
 */
public class MessageBox extends JDialog implements ActionListener
{
	JButton bok;
	/**
	 * The default label, read only when jbInit creates the button.
	 */
	String buttonText = "OK";

	public MessageBox(JFrame owner, String title)
	{
		super(owner);
		this.setTitle(title);
	}
	
	public MessageBox(JDialog owner, String title)
	{
		super(owner);
		this.setTitle(title);
	}
	
	private void jbInit(String[] msg) throws Exception
	{
		this.setResizable(false);
		this.setModal(true);
		this.getContentPane().setLayout(new GridBagLayout());
		this.setForeground(Color.black);
		this.setBackground(Color.gray);
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		   
		// The array needs at least one line, because msg[0] is read unconditionally. An empty
		// array makes jbInit throw, and the show methods print that error.
		int n = msg.length;
		JLabel[] ltext = new JLabel[n];
	
		// The first line gets a 20-pixel top inset. Later lines reuse this constraints object with
		// a 1-pixel top, which works because GridBagLayout stores its own copy of the constraints
		// on each add.
		GridBagConstraints c = new GridBagConstraints(0,0,2,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(20,40,1,40),1,1);
		ltext[0] = new JLabel(msg[0]);
		ltext[0].setForeground(Color.black);
		this.getContentPane().add(ltext[0], c);

		c.insets = new Insets(1,40,1,40);
		for(int i=1;i < n;i++)
		{
			ltext[i] = new JLabel(msg[i]);
			ltext[i].setForeground(Color.black);
		   	// Each further line goes one row lower. For example, three messages fill rows 0, 1 and
		   	// 2.
		   	c.gridy = i;
		   	this.getContentPane().add(ltext[i], c);
		}

		bok = new JButton(this.buttonText);

		bok.setPreferredSize(new Dimension(75,26));
		bok.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.gray, Color.white));
		bok.addActionListener(this);

        // The RELATIVE row places the button below the last label added.
        this.getContentPane().add(bok, new GridBagConstraints(0,GridBagConstraints.RELATIVE,1,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(20,0,15,0),1,1));
 
        // The size is computed from the labels and the button before the dialog is centered.
        this.pack();
		ProgramFrame.center(this);
		//close by System
		this.addWindowListener(new WindowAdapter(){
		   	public void windowClosing(WindowEvent e){
		   		dispose();
		   	}
		});	

 	}

	public void setButtonText(String text)
	{
		this.buttonText = text;
	}   
	
	/**
	 * Show a single-line message.
	 */
	public void showMessage(String msg)
	{
	  try
	  {
		jbInit(new String[]{msg} );
	  } catch(Exception e)
	  {
	  	e.printStackTrace();
	  }
	  // The dialog is modal, so this call returns only after the dialog is disposed.
	  this.show();
	}
   
	/**
	 * Show an array of messages.
	 */
	public void showMessageArray(String msg[])
	{
	  try
	  {
		jbInit(msg);
	  } catch(Exception e)
	  {
	  	e.printStackTrace();
	  }
	  this.show();
	}
   
	public void actionPerformed(ActionEvent event)
	{
		// Closes the dialog and releases the caller blocked in showMessage or showMessageArray.
		this.dispose();
	}
}

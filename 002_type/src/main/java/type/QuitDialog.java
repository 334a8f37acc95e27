/*
 * Shows a modal dialog with one radio button per entry of the options array plus OK and Cancel,
 * and reports the choice through indexSelected. OK stores the index of the selected radio button,
 * read back from its action command; Cancel and the window's close button store -1. Because the
 * dialog is modal, a caller that makes it visible can read indexSelected once that call returns.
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

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.BevelBorder;

/**
 * Modal dialog offering a choice between several options.
 */

public class QuitDialog extends JDialog implements ActionListener
{	/** Index of the chosen option, -1 if cancelled. */
	/**
	 * Stays 0 until the dialog is closed, since an int field defaults to 0.
	 */
	int indexSelected;
	
	/**
	 * Holds all radio buttons so at most one is selected; actionPerformed reads the choice from
	 * it.
	 */
	ButtonGroup bg;
	
	JButton bok, bcancel;
	
	public QuitDialog(JDialog owner, String title, String[] options)
	{	super(owner);
		try { jbInit(options);
			// Runs after jbInit so the caller's title replaces the default Quit set there.
			setTitle(title);
		} catch(Exception e) { e.printStackTrace(); }
	}
	
	public QuitDialog(JFrame owner, String title, String[] options)
	{	super(owner);
		try { jbInit(options);
			setTitle(title);
		} catch(Exception e) { e.printStackTrace(); }
	}
	
	private void jbInit(String[] options) throws Exception
	{	setTitle("Quit");
		setResizable(false);
		setModal(true);
		
		getContentPane().setLayout(new GridBagLayout());

		JPanel pancen=new JPanel();
		pancen.setLayout(new GridBagLayout());
		pancen.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.gray, Color.white));
		getContentPane().add(pancen, new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.CENTER,
			GridBagConstraints.BOTH, new Insets(9,9,9,9),5,5));

		JPanel panup=new JPanel();
		panup.setLayout(new GridBagLayout());

		// options must be non-null with at least one element: an empty array makes rb[0] below
		// throw, which the constructor catches and prints, leaving the dialog unpacked and without
		// its window listener.
		int len=options.length;
		JRadioButton rb[]=new JRadioButton[len];
		bg=new ButtonGroup();
		for(int i=0; i<len; i++)
		{	rb[i]=new JRadioButton(options[i]);
			// the option index is the action command
			rb[i].setActionCommand(String.valueOf(i));
			panup.add(rb[i], new GridBagConstraints(0,i,2,1,0,0,GridBagConstraints.WEST,
				GridBagConstraints.NONE,new Insets(3,15,3,15),1,1));
			bg.add(rb[i]);
		}
		// Preselecting the first option keeps bg.getSelection() non-null when OK is pressed, since
		// grouped radio buttons cannot be deselected by clicking.
		rb[0].setSelected(true);

		JPanel pandown=new JPanel();
		pandown.setLayout(new GridBagLayout());

		bok=new JButton("OK");
		bok.setPreferredSize(new Dimension(75,26));
		bok.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.gray, Color.white));
		pandown.add(bok, new GridBagConstraints(0,3,1,1,0,0,GridBagConstraints.CENTER,
			GridBagConstraints.NONE, new Insets(10,25,10,5),1,1));
		bok.addActionListener(this);

		bcancel=new JButton("Cancel");
		bcancel.setPreferredSize(new Dimension(75,26));
		bcancel.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.gray, Color.white));
		// RELATIVE puts Cancel in the next column after OK on the same row.
		pandown.add(bcancel, new GridBagConstraints(GridBagConstraints.RELATIVE,3,1,1,0,0,
			GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10,5,10,25),1,1));
		bcancel.addActionListener(this);

		pancen.add(panup, new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.CENTER,
			GridBagConstraints.NONE,new Insets(5,5,5,5),1,1));
		pancen.add(pandown, new GridBagConstraints(0,1,1,1,0,0,GridBagConstraints.CENTER,
			GridBagConstraints.NONE,new Insets(5,5,5,5),1,1));

		// pack must come before center, which uses the packed width and height.
		pack();
		ProgramFrame.center(this);
		addWindowListener(new WindowAdapter()
		{	public void windowClosing(WindowEvent e){ indexSelected=-1; }
			public void windowOpened(WindowEvent e){ bok.requestFocus(); }
			public void windowActivated(WindowEvent e){ bok.requestFocus(); } });
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{	Object src=e.getSource();
		if(src instanceof JButton)
		{	if(src==bok)
			{	indexSelected=Integer.parseInt(bg.getSelection().getActionCommand());
				dispose();
			}
			else if(src==bcancel)
			{	indexSelected=-1;
				dispose();
			}
		}
	}
}

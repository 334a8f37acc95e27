/*
 * Asks a modal yes-or-no question about quitting and stores the answer in yesPressed. Yes sets it
 * true; No or closing the window sets it false, and any button press disposes the dialog, so a
 * caller can read the field once the modal display returns. Keyboard focus goes to No whenever the
 * window opens or is activated.
 */
package type;

import java.awt.Color;
import java.awt.Container;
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
 * Whether user really wants to quit.
 */

public class ReallyQuitDialog extends JDialog implements ActionListener
{	JButton byes, bno;
	/** True if Button "yes" pressed. */
	public boolean yesPressed;

	/**
	 * Creates a new ReallyQuitDialog object.
	 */
	public ReallyQuitDialog(JDialog owner)
	{	super(owner);
		// Exceptions while building are only printed, leaving a partly built dialog.
		try
		{	jbInit();
		} catch(Exception e)
		{	e.printStackTrace();
		}
	}

	/**
	 * Creates a new ReallyQuitDialog object.
	 */
	public ReallyQuitDialog(JFrame owner)
	{	super(owner);
		try
		{	jbInit();
		} catch(Exception e)
		{	e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{	setTitle("Quit");
		setResizable(false);
		setModal(true);

		Container cp=getContentPane();
		cp.setLayout(new GridBagLayout());
		JLabel ltext=new JLabel("Do you really want to quit GeneticAllocator?");
		ltext.setForeground(Color.black);
		// The label spans both columns of row 0, above the Yes and No buttons.
		cp.add(ltext, new GridBagConstraints(0,0,2,1,0,0,GridBagConstraints.CENTER,
			GridBagConstraints.NONE,new Insets(20,5,10,5),1,1));

		byes=new JButton("Yes");
		byes.setPreferredSize(new Dimension(75,26));
		byes.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.gray, Color.white));
		cp.add(byes, new GridBagConstraints(0,1,1,1,0,0,GridBagConstraints.CENTER,
			GridBagConstraints.NONE, new Insets(10,45,15,5),1,1));
		byes.addActionListener(this);

		bno=new JButton("No");
		bno.setPreferredSize(new Dimension(75,26));
		bno.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.gray, Color.white));
		// No follows Yes on row 1 through RELATIVE; the outer insets of 45 pad the pair on its
		// left and right.
		cp.add(bno, new GridBagConstraints(GridBagConstraints.RELATIVE,1,1,1,0,0,
			GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10,5,15,45),1,1));
		bno.addActionListener(this);

		// pack must come before center so the dialog's real size is used.
		pack();
		ProgramFrame.center(this);
		// Closing through the title bar counts as No.
		addWindowListener(new WindowAdapter()
		{	public void windowClosing(WindowEvent e)
			{	yesPressed=false;
			}

			public void windowOpened(WindowEvent e)
			{	bno.requestFocus();
			}

			public void windowActivated(WindowEvent e)
			{	bno.requestFocus();
			}
		});
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{	Object src=e.getSource();
		if(src instanceof JButton)
		{	if(src==byes) yesPressed=true;
			else if(src==bno) yesPressed=false;
			// dispose runs for any JButton source after yesPressed is set, which ends the modal
			// wait.
			dispose();
		}
	}
}

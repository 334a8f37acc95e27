/*
 * Builds its content only when a show method is called, then blocks as a modal dialog until a
 * button or the close box disposes it, leaving the choice in result for the caller to read.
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
 * Modal dialog showing message lines with Yes and No buttons.
 * After it closes, result holds 1 for Yes, 2 for No and 0 if the window was closed.
 */

public class YesNoBox extends JDialog implements ActionListener{

  JButton byes, bno;
  int      result;

  public YesNoBox(JFrame owner, String title){
    super(owner);
    setTitle(title);
  }
   public YesNoBox(JDialog owner, String title){
    super(owner);
    setTitle(title);
  }
  /**
   * Lays out one label row per message line with the buttons below; an empty array fails at
   * msg[0], the exception is printed, and the dialog is still shown.
   */
  private void jbInit(String[] msg) throws Exception {
    setResizable(false);
    setModal(true);
    getContentPane().setLayout(new GridBagLayout());
    setForeground(Color.black);
    setBackground(Color.gray);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    int n=msg.length;
    JLabel[] ltext = new JLabel[n];
    // The first label gets a 20-pixel top margin and spans both columns; later lines reuse the
    // constraints with tighter insets, moving only gridy.
    GridBagConstraints c=new GridBagConstraints(0,0,2,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(20,40,1,40),1,1);
    ltext[0]=new JLabel(msg[0]);
    ltext[0].setForeground(Color.black);
    getContentPane().add(ltext[0],c);
    c.insets = new Insets(1,40,1,40);
    for(int i=1;i<n;i++){
      ltext[i]=new JLabel(msg[i]);
      ltext[i].setForeground(Color.black);
      c.gridy = i;
      getContentPane().add(ltext[i], c);
    }
    byes=new JButton("Yes");
    byes.setPreferredSize(new Dimension(75, 26));
    byes.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.gray, Color.white));
    byes.addActionListener(this);
    // RELATIVE places each button in the row after the last label; Yes is anchored east in column
    // 0 and No west in column 1, so the pair meets at the centre.
    getContentPane().add(byes, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(20, 5, 15, 10), 1, 1));
    bno=new JButton("No");
    bno.setPreferredSize(new Dimension(75, 26));
    bno.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.gray, Color.white));
    bno.addActionListener(this);
    getContentPane().add(bno, new GridBagConstraints(1, GridBagConstraints.RELATIVE, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 10, 15, 5), 1, 1));
    pack();
    ProgramFrame.center(this);
    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e){result=0;dispose();}});
  }
  public void showMessage(String msg){
    try{jbInit(new String[]{msg});}catch(Exception e){e.printStackTrace();}
    // Because the dialog is modal, this call returns only after the dialog is disposed, so result
    // is set by then.
    show();
  }
  public void showMessageArray(String[] msg){
    try{jbInit(msg);}catch(Exception e){e.printStackTrace();}
    show();
  }
  /**
   * Any other source leaves result unchanged and keeps the dialog open.
   */
  public void actionPerformed(ActionEvent e) {
    Object src=e.getSource();
    if(src instanceof JButton){
      if(src==byes){result=1;dispose();}
      else if(src==bno){result=2;dispose();}
    }
  }
}

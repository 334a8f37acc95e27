package com.selvenor.swing.jbchart;

import javax.swing.table.DefaultTableModel;

/**
 * The data a new chart shows until it is given its own: one row a series,
 * column 0 the series title and the further columns its values.
 */
public class TableSupport
  extends DefaultTableModel
{
  public TableSupport()
  {
    super(new Object[][] {
        {"Series 1", new Double(20), new Double(35), new Double(30), new Double(45)},
        {"Series 2", new Double(30), new Double(25), new Double(40), new Double(20)},
        {"Series 3", new Double(15), new Double(40), new Double(25), new Double(35)}},
      new Object[] {"Series", "Q1", "Q2", "Q3", "Q4"});
  }
}

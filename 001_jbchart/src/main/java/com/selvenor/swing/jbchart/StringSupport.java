package com.selvenor.swing.jbchart;

import java.io.Serializable;
import java.util.Vector;

/**
 * StringSupport holds chart data given as strings: each string is one row of
 * comma-separated numbers. Rows can differ in length; getColumnCount gives
 * the longest.
 */
public class StringSupport
  implements Serializable
{
  double[][] data;

  int        maxColumnCount = 0;

  Vector     listeners      = new Vector();



  /**
   * Parses each row. An empty field reads 0; a field that is not a number
   * throws NumberFormatException.
   */
  public StringSupport(String[] rows)
  {
    data = new double[rows.length][];
    for (int i = 0; i < rows.length; i++)
    {
      String[] values = rows[i].split(",", -1);
      data[i] = new double[values.length];
      for (int j = 0; j < values.length; j++)
      {
        String value = values[j].trim();
        data[i][j] = value.length() == 0 ? 0.0 : Double.parseDouble(value);
      }
      maxColumnCount = Math.max(maxColumnCount, values.length);
    }
  }


  public int getRowCount()
  {
    return data.length;
  }


  /**
   * Returns the length of the longest row.
   */
  public int getColumnCount()
  {
    return maxColumnCount;
  }


  /**
   * Returns the number of values in one row.
   */
  public int seriesLength(int row)
  {
    return data[row].length;
  }


  /**
   * Indexes past the end of a short row give 0.0, as in FileSupport.
   */
  public double getValueAt(int r, int c)
  {
    try
    {
      return data[r][c];
    }
    catch (ArrayIndexOutOfBoundsException ae)
    {
      return 0.0D;
    }
  }


  public void addStringSupportListener(StringSupportListener l)
  {
    listeners.addElement(l);
  }


  public void removeStringSupportListener(StringSupportListener l)
  {
    listeners.removeElement(l);
  }
}

package com.selvenor.swing.jbchart;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * FileSupport class parses the structure of a data file. It is used to
 * populate the JBChartLite with data.
 * 
 * 
 */
public class FileSupport
  implements Serializable
{
  /**
   * Rows can differ in length. getColumnCount gives the longest.
   */
  double[][] data;

  File       fm;

  String     fileData;

  String     header;

  String     footer;

  String[]   seriesTitle;

  int        maxColumnCount      = 0;

  char       separator;



  /**
   * Constructor that parses the data file using a comma as the delimiter.
   *
   */
  public FileSupport(File fp)
  {
    this(fp, ',');
  }


  /**
   * Constructor that takes as an argument the data file and the delimiter and
   * tries to parse the file.
   *
   */
  public FileSupport(File fp, char separator)
  {
    this.separator = separator;
    fm = fp;
    fileData = "";
    // The extension test ignores case: .XML files go through XmlSupport, and anything else is read
    // as delimited text.
    if (!fp.getName().toLowerCase().endsWith(".xml"))
    {
      processFile();
    }
    else
    {
      XmlSupport xs = new XmlSupport(fm);
      String[] xmlData = xs.getData();
      this.seriesTitle = xs.getSeriesTitle();
      this.footer = xs.footer;
      this.header = xs.header;
      data = new double[xmlData.length][];
      processString(xmlData);
      try
      {
        FileInputStream fis = new FileInputStream(fm);
        // The whole file is kept as text, decoded with the platform default charset.
        byte[] b = new byte[(int) fm.length()];
        fis.read(b);
        fis.close();
        this.fileData = new String(b);
      }
      catch (FileNotFoundException e)
      {
        e.printStackTrace();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
  }


  /**
   * Returns the number of rows stored in the data structure.
   *
   */
  public int getRowCount()
  {
    return data.length;
  }


  /**
   * Returns the maximun column count present in the data.
   *
   */
  public int getColumnCount()
  {
    return maxColumnCount;
  }


  /**
   * Returns an element in the location specified by row and column numbers.
   *
   */
  public double getValueAt(int r, int c)
  {
    // Indexes outside a row, including past the end of a short row, give 0.0 instead of an
    // exception.
    try
    {
      return data[r][c];
    }
    catch (ArrayIndexOutOfBoundsException ae)
    {
      return 0.0D;
    }
  }


  /**
   * Returns the full text of the file read.
   *
   */
  public String getFileData()
  {
    return fileData;
  }


  /**
   * Returns the header information present in the xml file.
   *
   */
  public String getHeader()
  {
    return header;
  }


  /**
   * Returns the footer information present in the xml file.
   *
   */
  public String getFooter()
  {
    return footer;
  }


  /**
   * Returns the seriesTitle present in the xml file.
   *
   */
  public String[] getSeriesTitle()
  {
    return seriesTitle;
  }


  /**
   * Reads data from text file and stores it in a 2 dimentional array. The
   * first line is skipped. If the rows have varying elements in them, the
   * arrays are "jagged".
   *
   */
  protected void processFile()
  {
    int i = 0, j;
    if (fm.isFile())
    {
      RandomAccessFile file = null;
      try
      {
        // The first pass only counts lines, to size the row array.
        file = new RandomAccessFile(fm, "r");
        while (file.readLine() != null)
        {
          i = i + 1;
        }
        file.close();
        file = new RandomAccessFile(fm, "r");
        // The first line is skipped, so a file of 5 lines gives 4 rows.
        data = new double[i - 1][];
        file.readLine();
        i = 0;
        String str;
        while ((str = file.readLine()) != null)
        {
          // StringTokenizer drops empty fields, so "1,,2" gives two values, not three.
          StringTokenizer st = new StringTokenizer(str, separator + "");
          String[] values = new String[st.countTokens()];
          j = 0;
          while (st.hasMoreTokens())
          {
            values[j] = st.nextToken();
            j++;
          }
          // fileData collects only the data lines, not the skipped first line.
          fileData = fileData + str + "\n";
          maxColumnCount = Math.max(maxColumnCount, values.length);
          data[i] = new double[values.length];
          for (j = 0; j < values.length; j++)
          {
            data[i][j] = (Double.parseDouble(values[j]));
          }
          i++;
        }
        file.close();
      }
      catch (IOException e)
      {
        // A read error stops parsing. Rows already parsed stay, and later ones are left unset. A
        // bad number (NumberFormatException, as in an XML file) or an empty file
        // (NegativeArraySizeException) is passed on to the caller, before any chart takes it.
        e.printStackTrace();
      }
      finally
      {
        try
        {
          if (file != null) file.close();
        }
        catch (IOException e)
        {
        }
      }
    }
  }


  /**
   * The count is separators plus one: "1,2,3" gives 3 and an empty string gives 1.
   */
  protected int countTokens(String text)
  {
    int i = 1;
    for (int j = 0; j < text.length(); j++)
    {
      if (text.charAt(j) == separator)
      {
        i = i + 1;
      }
      maxColumnCount = Math.max(maxColumnCount, i);
    }
    return i;
  }


  protected void processString(String[] values)
  {
    // Each field starts as "0", so an empty field reads 0 and ".5" parses as 0.5. Example: "1,,2"
    // gives 1, 0, 2.
    String covertString = "0";
    double value = 0.0;
    for (int i = 0; i < values.length; i++)
    {
      int tokens = countTokens(values[i]);
      data[i] = new double[tokens];
      int tokenCount = 0;
      for (int j = 0; j < values[i].length(); j++)
      {
        if (values[i].charAt(j) == separator)
        {
          value = Double.parseDouble(covertString);
          data[i][tokenCount] = value;
          tokenCount = tokenCount + 1;
          covertString = "0";
        }
        else
        {
          // A minus sign restarts the field as negative and drops the digits before it: "5-3"
          // gives -3.
          if (values[i].charAt(j) == '-')
          {
            covertString = "-0";
          }
          else
          {
            covertString += values[i].charAt(j);
          }
        }
      }
      // Stores the field after the last separator. A trailing separator adds a 0.
      value = Double.parseDouble(covertString);
      data[i][tokenCount] = value;
      covertString = "0";
    }
  }
}

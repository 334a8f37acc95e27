package com.selvenor.swing.jbchart;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.RepaintManager;

/**
 * Prints a component, the chart, on one page through the platform's
 * PrinterJob, after the user has chosen a printer in its dialog.
 */
public class PrintUtilities
  implements Printable
{
  private Component component;

  /**
   * The printed size; 0 prints the component at its own size.
   */
  private int width, height;



  public PrintUtilities(Component component)
  {
    this.component = component;
  }


  public void print()
  {
    PrinterJob job = PrinterJob.getPrinterJob();
    job.setPrintable(this);
    if (job.printDialog())
    {
      try
      {
        job.print();
      }
      catch (PrinterException pe)
      {
        pe.printStackTrace();
      }
    }
  }


  /**
   * Prints the component scaled to width x height.
   */
  public void print(int width, int height)
  {
    this.width = width;
    this.height = height;
    print();
  }


  /**
   * Page 0 draws the component at the page's printable origin; there is no
   * other page.
   */
  public int print(Graphics g, PageFormat pageFormat, int pageIndex)
  {
    if (pageIndex > 0)
    {
      return NO_SUCH_PAGE;
    }
    Graphics2D g2 = (Graphics2D) g;
    g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
    Dimension size = component.getSize();
    if (width > 0 && height > 0 && size.width > 0 && size.height > 0)
    {
      g2.scale((double) width / size.width, (double) height / size.height);
    }
    // Double buffering would paint into an off-screen image at screen resolution.
    RepaintManager manager = RepaintManager.currentManager(component);
    boolean buffered = manager.isDoubleBufferingEnabled();
    manager.setDoubleBufferingEnabled(false);
    component.printAll(g2);
    manager.setDoubleBufferingEnabled(buffered);
    return PAGE_EXISTS;
  }
}

package com.selvenor.swing.jbchart;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * XmlSupport reads a chart data file in the XML format that jbchart.dtd
 * defines:
 * <pre>
 * &lt;chart&gt;
 *   &lt;header&gt;chart title&lt;/header&gt;
 *   &lt;footer&gt;footer title&lt;/footer&gt;
 *   &lt;series title="North"&gt;10,20,30&lt;/series&gt;
 * &lt;/chart&gt;
 * </pre>
 * Each series gives one comma-separated String of values, white space removed.
 */
public class XmlSupport
{
  String   header;

  String   footer;

  String[] seriesTitle = new String[0];

  String[] data        = new String[0];



  /**
   * A file that cannot be read or parsed is printed to standard error and
   * gives no series.
   */
  public XmlSupport(File file)
  {
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // The grammar is JBXMLValidator's concern; reading needs no DTD.
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      Document doc = factory.newDocumentBuilder().parse(file);
      header = text(doc, "header");
      footer = text(doc, "footer");
      NodeList series = doc.getElementsByTagName("series");
      seriesTitle = new String[series.getLength()];
      data = new String[series.getLength()];
      for (int i = 0; i < series.getLength(); i++)
      {
        Element element = (Element) series.item(i);
        seriesTitle[i] = element.getAttribute("title");
        data[i] = element.getTextContent().replaceAll("\\s", "");
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }


  private static String text(Document doc, String tag)
  {
    NodeList nodes = doc.getElementsByTagName(tag);
    return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
  }


  public String[] getData()
  {
    return data;
  }


  public String[] getSeriesTitle()
  {
    return seriesTitle;
  }
}

import com.selvenor.swing.jbchart.JBChartLite;

import java.awt.GridLayout;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Shows two charts, one from a CSV file and one from an XML file, and writes the second to
 * chart.jpg. The argument is the folder of the data files.
 */
public class ChartExample {

    public static void main(String[] args) throws Exception {
        File dir = new File(args.length > 0 ? args[0] : "001_jbchart/example");
        SwingUtilities.invokeAndWait(() -> {
            JBChartLite fromCsv = new JBChartLite();
            fromCsv.setData(new File(dir, "data.csv"));
            fromCsv.setChartType(2);

            JBChartLite fromXml = new JBChartLite();
            fromXml.setData(new File(dir, "data.xml"));
            fromXml.setChartType(3);

            JFrame frame = new JFrame("JBChartLite example");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.getContentPane().setLayout(new GridLayout(1, 2));
            frame.getContentPane().add(fromCsv);
            frame.getContentPane().add(fromXml);
            frame.setSize(1000, 420);
            frame.setVisible(true);

            try {
                File jpeg = fromXml.convert2Image(new File("chart.jpg"), 0);
                System.out.println("Chart title from XML: " + fromXml.getChartTitle());
                System.out.println("Wrote " + jpeg.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}

/*
 * Drives JBChartLite as a caller would, with every Swing step run on the event thread through edt,
 * which rethrows a step's failure in the test thread. Tests that need real layout show the chart
 * in a JFrame through shown, then render the plot with paintPlot and check the result by counting
 * pixels close to a series colour with count. Data files are written into a per-test temporary
 * folder, and XML files name the jbchart.dtd resource by URL. Some tests read Graph's private
 * fields of painted shapes by reflection to find where to click. The frame from shown is disposed
 * after each test.
 */
package com.selvenor.swing.jbchart;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The chart jobs, each through JBChartLite as a caller uses it.
 */
class ChartJobsTest {

    /**
     * Like Runnable, but run may throw checked exceptions, so a test body can call setData,
     * ImageIO or reflection without wrapping them.
     */
    interface Step {
        void run() throws Exception;
    }

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so files written by one
     * test never reach another.
     */
    @TempDir
    Path dir;

    /**
     * Set only by shown and read by close; it stays null in tests that never show a chart.
     */
    JFrame frame;

    /**
     * invokeAndWait runs the step on the event thread and blocks until it ends. A lambda cannot
     * throw checked exceptions, so the step's failure is stored in a one-element array and
     * rethrown here. A failed assertion is an Error, so without error[] it would be reported on
     * the event thread and the test would still pass.
     */
    static void edt(Step step) throws Exception {
        Exception[] failure = new Exception[1];
        Error[] error = new Error[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception e) {
                failure[0] = e;
            } catch (Error e) {
                error[0] = e;
            }
        });
        // A step stops at its first throw, so at most one of the two arrays is set.
        if (failure[0] != null) throw failure[0];
        if (error[0] != null) throw error[0];
    }

    @AfterEach
    void close() throws Exception {
        // Disposing on the event thread releases the window, so later window counts and tests
        // start from a known set of displayable windows.
        if (frame != null) edt(frame::dispose);
    }

    /** Shows the chart in a window, so its panels are laid out and painted as on screen. */
    JBChartLite shown(JBChartLite chart) {
        // Each call replaces frame, so only the last shown chart is disposed by close.
        frame = new JFrame();
        frame.add(chart);
        frame.setSize(700, 500);
        frame.setVisible(true);
        frame.validate();
        // A first paint leaves the plot with the shapes it keeps of what it painted, which tooltip
        // and click tests read before painting again.
        paintPlot(chart);
        return chart;
    }

    /**
     * Renders only the plot panel, not the legend or titles, at its current size; BufferedImage
     * throws IllegalArgumentException for a zero width or height, so the plot must have been laid
     * out or sized first.
     */
    static BufferedImage paintPlot(JBChartLite chart) {
        Graph plot = chart.graphArea.plotArea;
        BufferedImage image = new BufferedImage(plot.getWidth(), plot.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        plot.paintComponent(g);
        g.dispose();
        return image;
    }

    /** Pixels within 40 of the colour in each channel, left of x. */
    static int count(BufferedImage image, Color color, int right) {
        int n = 0;
        for (int x = 0; x < Math.min(right, image.getWidth()); x++)
            for (int y = 0; y < image.getHeight(); y++) {
                Color c = new Color(image.getRGB(x, y));
                if (Math.abs(c.getRed() - color.getRed()) < 40 && Math.abs(c.getGreen() - color.getGreen()) < 40
                        && Math.abs(c.getBlue() - color.getBlue()) < 40) n++;
            }
        return n;
    }

    /**
     * Files.writeString writes the text as UTF-8 and returns the path, turned into a File for
     * setData.
     */
    File write(String name, String text) throws Exception {
        return Files.writeString(dir.resolve(name), text).toFile();
    }

    /**
     * Builds a complete chart document whose DOCTYPE holds the absolute URL of jbchart.dtd on the
     * test classpath; if the resource is missing, getResource returns null and toString throws.
     */
    static String xml(String body) {
        String dtd = ChartJobsTest.class.getResource("/jbchart.dtd").toString();
        return "<?xml version=\"1.0\"?>\n<!DOCTYPE chart SYSTEM \"" + dtd + "\">\n<chart>" + body + "</chart>\n";
    }

    @Test
    void chartFromTableModel() throws Exception {
        edt(() -> {
            JBChartLite chart = new JBChartLite();
            // Column 0 holds the series titles; the Integer values 1 to 4 are read back as
            // doubles.
            chart.setData(new DefaultTableModel(new Object[][] {{"North", 1, 2}, {"South", 3, 4}},
                    new Object[] {"Region", "Q1", "Q2"}));
            chart.setAutoSeriesTitle(false);
            assertArrayEquals(new String[] {"North", "South"}, chart.getSeriesTitle());
            // getDataAt takes the value index from 1, then the series: value 2 of North is 2.0,
            // and value 1 of South is 3.0.
            assertEquals(2.0, chart.getDataAt(2, 0));
            assertEquals(3.0, chart.getDataAt(1, 1));
        });
    }

    @Test
    void chartFromStringRowsReadsEmptyAndMissingValuesAsZero() throws Exception {
        edt(() -> {
            JBChartLite chart = new JBChartLite();
            // "1, 2,3" has its spaces trimmed, the empty field in "4,,6" reads 0, and the
            // single-value row "7" reads 0 past its end, so getDataAt(3, 2) is 0.0. Each of the
            // three rows becomes one series.
            chart.setData(new String[] {"1, 2,3", "4,,6", "7"});
            assertEquals(2.0, chart.getDataAt(2, 0));
            assertEquals(0.0, chart.getDataAt(2, 1));
            assertEquals(0.0, chart.getDataAt(3, 2));
            assertEquals(3, chart.getSeriesTitle().length);
            assertThrows(NumberFormatException.class, () -> chart.setData(new String[] {"1,x"}));
        });
    }

    @Test
    void chartFromTextFileSkipsTheFirstLineAndABadNumberChangesNothing() throws Exception {
        // The header line A,B,C is skipped, so "1,2,3" is series 0 and "4,5,6" series 1, giving
        // getDataAt(3, 1) = 6.0.
        File csv = write("data.csv", "A,B,C\n1,2,3\n4,5,6\n");
        File bad = write("bad.csv", "A,B\n7,8\nx,9\n1,2\n");
        edt(() -> {
            JBChartLite chart = new JBChartLite();
            chart.setData(csv);
            assertEquals(1.0, chart.getDataAt(1, 0));
            assertEquals(6.0, chart.getDataAt(3, 1));
            assertEquals(2, chart.getSeriesTitle().length);
            // The line "x,9" comes after a good line, yet the chart must still show the earlier
            // file's 6.0 afterwards, so nothing of a failed file is applied.
            assertThrows(NumberFormatException.class, () -> chart.setData(bad));
            assertEquals(6.0, chart.getDataAt(3, 1));
        });
    }

    @Test
    void validXmlFileSetsDataAndTitlesAndAnInvalidOneChangesNothing() throws Exception {
        // good.xml gives header, footer and two series; "10, 20" has its space removed before
        // parsing, and "-5" checks that negative values are read.
        File good = write("good.xml", xml("<header>Sales</header><footer>Quarters</footer>"
                + "<series title=\"North\">10, 20</series><series title=\"South\">30,-5</series>"));
        // bad.xml is well formed but has no header; malformed.xml lacks the closing '>' of its
        // series tag and so cannot be parsed.
        File bad = write("bad.xml", xml("<footer>No header</footer><series title=\"X\">99,99</series>"));
        File malformed = write("malformed.xml", xml("<header>Cut</header><series title=\"X\">99,99</series"));
        edt(() -> {
            JBChartLite chart = new JBChartLite();
            chart.setData(good);
            assertEquals("Sales", chart.getChartTitle());
            assertEquals("Quarters", chart.getFooterTitle());
            assertArrayEquals(new String[] {"North", "South"}, chart.getSeriesTitle());
            assertEquals(20.0, chart.getDataAt(2, 0));
            assertEquals(-5.0, chart.getDataAt(2, 1));

            chart.setData(bad);
            assertEquals("Sales", chart.getChartTitle());
            assertEquals(10.0, chart.getDataAt(1, 0));
            // Neither the unparsable file nor the missing file throws out of setData; like
            // bad.xml, each leaves title and data as they were.
            chart.setData(malformed);
            chart.setData(dir.resolve("missing.xml").toFile());
            assertEquals("Sales", chart.getChartTitle());
            assertEquals(10.0, chart.getDataAt(1, 0));
        });
    }

    @Test
    void xyDataIsPlottedAsScatter() throws Exception {
        edt(() -> {
            JBChartLite chart = shown(new JBChartLite());
            chart.setChartType(6);
            // Each inner array is one series, each "x,y" string one point.
            chart.setData(new String[][] {{"1,2", "3,4"}, {"5,6", "7,8"}});
            // The plot stores scatter data by point, then series: [1][0] is point 1 of series 0,
            // "3,4", so x is 3.0; [1][1] is point 1 of series 1, "7,8", so y is 8.0.
            assertEquals(3.0, chart.graphArea.plotArea.scatterXData[1][0]);
            assertEquals(8.0, chart.graphArea.plotArea.scatterYData[1][1]);
            assertTrue(count(paintPlot(chart), chart.getSeriesColor(1), Integer.MAX_VALUE) > 0);
        });
    }

    @Test
    void everyChartTypeDrawsTheSeriesColoursOnThePlot() throws Exception {
        edt(() -> {
            JBChartLite chart = new JBChartLite();
            // The chart is never shown; setSize alone lets createImage lay it out and render it
            // for each of the types 1 to 12.
            chart.setSize(700, 500);
            for (int type = 1; type <= 12; type++) {
                chart.setChartType(type);
                BufferedImage image = chart.createImage();
                // Counting only left of the legend keeps the legend's colour key from satisfying
                // the check.
                int plotRight = chart.legendPanel.getX();
                assertTrue(count(image, chart.getSeriesColor(0), plotRight) > 50, "chart type " + type);
            }
        });
    }

    @Test
    void legendListsTheSeriesTitlesWithTheirColours() throws Exception {
        edt(() -> {
            JBChartLite chart = shown(new JBChartLite());
            int width = chart.legendPanel.getPreferredSize().width;
            // The longer title must widen the legend's preferred size, so changing titles must
            // refit the legend as setLegendFont does.
            chart.setSeriesTitle(new String[] {"A", "A much longer series title", "C"});
            assertTrue(chart.legendPanel.getPreferredSize().width > width);

            BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
            // The 200 by 100 image is large enough for three legend lines; the key of series 1 and
            // the key outline or title text must both appear.
            chart.legendPanel.paintComponent(image.createGraphics());
            assertTrue(count(image, chart.getSeriesColor(1), 200) > 0);
            assertTrue(count(image, chart.getLegendForeground(), 200) > 0);
        });
    }

    @Test
    void convert2ImageWritesAJpeg() throws Exception {
        edt(() -> {
            JBChartLite chart = new JBChartLite();
            chart.setSize(400, 300);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The second argument is passed as 0 here, as in the example program; the stream must
            // hold an image that ImageIO can read back.
            chart.convert2Image(out, 0);
            BufferedImage read = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
            assertEquals(400, read.getWidth());
            assertTrue(count(read, chart.getSeriesColor(0), 400) > 50);
            // Counts displayable windows before and after createImage, which must render without
            // leaving any new window open.
            long windows = Arrays.stream(java.awt.Window.getWindows()).filter(java.awt.Window::isDisplayable).count();
            chart.createImage();
            assertEquals(windows, Arrays.stream(java.awt.Window.getWindows()).filter(java.awt.Window::isDisplayable).count());
        });
    }

    @Test
    void printableDrawsTheChartOnOnePage() throws Exception {
        edt(() -> {
            JBChartLite chart = shown(new JBChartLite());
            chart.setChartType(2);
            BufferedImage page = new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB);
            PrintUtilities printer = new PrintUtilities(chart);
            PageFormat format = new PageFormat();
            // A default PageFormat gives a page origin; with no size set the chart prints
            // unscaled, and page 1 must be refused because the chart has one page.
            assertEquals(Printable.PAGE_EXISTS, printer.print(page.createGraphics(), format, 0));
            assertTrue(count(page, chart.getSeriesColor(0), 800) > 50);
            assertEquals(Printable.NO_SUCH_PAGE, printer.print(page.createGraphics(), format, 1));
        });
    }

    @Test
    void seriesColourHatchingAndGradientChangeWhatIsDrawn() throws Exception {
        edt(() -> {
            JBChartLite chart = shown(new JBChartLite());
            chart.setChartType(2);
            chart.setSeriesColor(Color.red, 0);
            assertTrue(count(paintPlot(chart), Color.red, Integer.MAX_VALUE) > 50);
            // Hatching series 0 with a blue back and black lines must replace the red fill
            // completely, so no pixel close to red is left.
            chart.setSeriesHatching(Color.blue, Color.black, 4, 0);
            BufferedImage hatched = paintPlot(chart);
            assertTrue(count(hatched, Color.blue, Integer.MAX_VALUE) > 50);
            assertEquals(0, count(hatched, Color.red, Integer.MAX_VALUE));
            // Alignment code 2 is the second entry of GradientChooser.ALIGNMENTS; the gradient
            // must replace the hatching, so no blue remains.
            chart.setSeriesGradientPaint(Color.green, Color.green.darker(), 2, 0);
            BufferedImage gradient = paintPlot(chart);
            assertTrue(count(gradient, Color.green, Integer.MAX_VALUE) > 50);
            assertEquals(0, count(gradient, Color.blue, Integer.MAX_VALUE));
        });
    }

    @Test
    void hatchingWithoutBackgroundDrawsOnlyLinesInsideTheShape() {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 60, 60);
        // Draws on a 40 by 40 square at (10, 10), with no back colour, over a white image.
        GradientChooser.drawHatching(g, new java.awt.Rectangle(10, 10, 40, 40), null, Color.black, 5);
        // No black left of x = 10 shows the clip keeps lines inside the square; lines start at x =
        // -30, one height left of the square.
        assertEquals(0, count(image, Color.black, 10));
        int lines = count(image, Color.black, 60);
        assertTrue(lines > 100 && lines < 40 * 40 / 2, "hatched pixels " + lines);
        assertEquals(Color.white, new Color(image.getRGB(55, 55)));
    }

    @Test
    void transposeTurnsValuesIntoSeries() throws Exception {
        edt(() -> {
            JBChartLite chart = new JBChartLite();
            // Two series of three values become three series of two values after transpose.
            chart.setData(new String[] {"1,2,3", "4,5,6"});
            chart.setDataDetails("four", 1, 1);
            chart.setDataLabels("three", 3, 0);
            chart.transpose();
            assertEquals(3, chart.getSeriesTitle().length);
            // Value 2 of new series 0 is the first value of old series 1, 4; value 1 of new series
            // 2 is the third value of old series 0, 3.
            assertEquals(4.0, chart.getDataAt(2, 0));
            assertEquals(3.0, chart.getDataAt(1, 2));
            // The detail set at value 1 of series 1 and the label set at value 3 of series 0 move
            // with their values, to (2, 0) and (1, 2).
            assertEquals("four", chart.getDataDetails(2, 0));
            assertEquals("three", chart.getDataLabels(1, 2));
        });
    }

    @Test
    void setDataAtChangesTheValueAndFiresDataAt() throws Exception {
        edt(() -> {
            JBChartLite chart = new JBChartLite();
            List<String> events = new ArrayList<>();
            chart.addPropertyChangeListener(e -> events.add(e.getPropertyName() + " " + e.getOldValue() + " " + e.getNewValue()));
            // The chart starts with TableSupport's data, so value 1 of series 0 is 20 before the
            // change; the event must carry both old and new values.
            chart.setDataAt(99, 1, 0);
            assertEquals(99.0, chart.getDataAt(1, 0));
            assertTrue(events.contains("dataAt 20.0 99.0"), events.toString());
        });
    }

    @Test
    void beanInfoGivesDisplayNamesTheAlignmentEditorAndIcons() throws Exception {
        // The display name, editor class and icons all come from the bean's BeanInfo, found by
        // Introspector.
        BeanInfo info = Introspector.getBeanInfo(JBChartLite.class);
        PropertyDescriptor alignment = Arrays.stream(info.getPropertyDescriptors())
                .filter(p -> p.getName().equals("chartTitleAlignment")).findFirst().orElseThrow();
        assertEquals("Chart Title Alignment", alignment.getDisplayName());
        // The editor class is made through its no-argument constructor, as a builder tool would.
        java.beans.PropertyEditor editor = (java.beans.PropertyEditor) alignment.getPropertyEditorClass()
                .getDeclaredConstructor().newInstance();
        assertArrayEquals(new String[] {"LEFT", "CENTER", "RIGHT"}, editor.getTags());
        assertNotNull(info.getIcon(BeanInfo.ICON_COLOR_16x16));
        assertNotNull(info.getIcon(BeanInfo.ICON_MONO_32x32));
    }

    @Test
    void fillDialogAppliesHatchingOrASliderColourAndCloses() throws Exception {
        edt(() -> {
            JBChartLite chart = new JBChartLite();
            Graph plot = chart.graphArea.plotArea;
            JDialog dialog = new JDialog();
            GradientChooser chooser = new GradientChooser(dialog, plot, 1);
            dialog.add(chooser);
            dialog.pack();
            // Selecting HATCHING fires an ActionEvent on fillType, which loads SPACINGS into
            // style, so index 2 is the 8-pixel spacing.
            chooser.fillType.setSelectedItem(GradientChooser.HATCHING);
            chooser.style.setSelectedIndex(2);
            chooser.apply.doClick();
            // setFillType keeps the fill array in plot.ht under the series number; Apply also
            // disposes the dialog, so it is no longer displayable.
            Object[] fill = (Object[]) plot.ht.get(1);
            assertEquals("Hatching", fill[0]);
            assertEquals(8, fill[3]);
            assertFalse(dialog.isDisplayable());

            chooser = new GradientChooser(new JDialog(), plot, 1);
            // With the fill type left at Color, Apply sets the series colour from the sliders,
            // keeping green, and the test expects the hatching entry for series 1 to be gone.
            chooser.firstColor.redSlider.setValue(10);
            chooser.firstColor.blueSlider.setValue(200);
            chooser.apply.doClick();
            assertEquals(new Color(10, chart.getSeriesColor(1).getGreen(), 200), chart.getSeriesColor(1));
            assertFalse(plot.ht.containsKey(1));
        });
    }

    @Test
    void tooltipsClicksEditingAnd3DDragOnThePlot() throws Exception {
        edt(() -> {
            JBChartLite chart = shown(new JBChartLite());
            chart.setChartType(2);
            Graph plot = chart.graphArea.plotArea;
            paintPlot(chart);
            // The first bar from the left, a little above the axis.
            int y = plot.getHeight() - 30, x = 0;
            String tip = null;
            // Scans rightwards along a row 30 pixels above the plot's bottom until the first point
            // with a tooltip, the first bar of Series 1 with TableSupport's value 20.
            while (tip == null && ++x < plot.getWidth())
                tip = plot.getToolTipText(new MouseEvent(plot, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
            assertEquals("Series 1 20.0", tip);

            List<String> events = new ArrayList<>();
            chart.addPropertyChangeListener(e -> events.add(e.getPropertyName() + "=" + e.getNewValue()));
            // A click at that point must announce series 0 and value index 0 through the _series
            // and _index property changes.
            plot.mouseClicked(new MouseEvent(plot, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
            assertTrue(events.containsAll(List.of("_series=0", "_index=0")), events.toString());

            MouseEvent at = new MouseEvent(plot, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false);
            // editData puts the current value in dataField; posting its action commits the typed
            // text as value 1 of series 0.
            plot.editData(at, 0, 0);
            assertEquals("20.0", plot.dataField.getText());
            plot.dataField.setText("42");
            plot.dataField.postActionEvent();
            assertEquals(42.0, chart.getDataAt(1, 0));

            chart.setChartType(10);
            paintPlot(chart);
            int rotation = chart.getRotation3D();
            plot.mousePressed(new MouseEvent(plot, MouseEvent.MOUSE_PRESSED, 0, 0, 200, 100, 1, false));
            plot.mouseDragged(new MouseEvent(plot, MouseEvent.MOUSE_DRAGGED, 0, 0, 100, 100, 1, false));
            // A drag 100 pixels left turns the chart by 100 * 180 / width degrees in integer
            // arithmetic; for a plot 600 pixels wide that is 30.
            assertEquals(rotation + 100 * 180 / plot.getWidth(), chart.getRotation3D());
            // A slow drag, a pixel an event, turns the chart as far as one long move.
            rotation = chart.getRotation3D();
            // Twenty one-pixel moves right must turn it back by 20 * 180 / width; at width 600
            // that is 6, although 180 / 600 is 0 for a single pixel, so the test passes only if
            // parts of a degree carry over between events.
            for (int x1 = 100; x1 < 120; x1++)
                plot.mouseDragged(new MouseEvent(plot, MouseEvent.MOUSE_DRAGGED, 0, 0, x1 + 1, 100, 1, false));
            assertEquals(rotation - 20 * 180 / plot.getWidth(), chart.getRotation3D());
        });
    }

    /** The shapes the plot keeps of what it painted last, for clicks. */
    static java.awt.Shape[][] painted(Graph plot, String name) throws Exception {
        // Reads a private field of Graph by name; it holds either a 2D array of shapes or a 1D
        // array, which is wrapped as one row so callers can always loop over rows.
        java.lang.reflect.Field field = Graph.class.getDeclaredField(name);
        field.setAccessible(true);
        Object shapes = field.get(plot);
        return shapes instanceof java.awt.Shape[][] ? (java.awt.Shape[][]) shapes : new java.awt.Shape[][] {(java.awt.Shape[]) shapes};
    }

    static MouseEvent click(Graph plot, java.awt.Point at) {
        // A single click with no modifier keys at the given point.
        return new MouseEvent(plot, MouseEvent.MOUSE_CLICKED, 0, 0, at.x, at.y, 1, false);
    }

    @Test
    void clicksGiveTheFrontBarTheBubbleSeriesAndReachScatterAfterAFilledRadar() throws Exception {
        edt(() -> {
            JBChartLite chart = shown(new JBChartLite());
            Graph plot = chart.graphArea.plotArea;
            List<String> events = new ArrayList<>();
            chart.addPropertyChangeListener(e -> events.add(e.getPropertyName() + "=" + e.getNewValue()));

            // A point inside 3D bars of two rows gives one hit, the bar in front.
            chart.setChartType(10);
            chart.setDepth3D(15);
            chart.setRotation3D(45);
            paintPlot(chart);
            java.awt.Point shared = null;
            // Scans every plot pixel for one inside bars of more than one row of bar3DArea; with
            // depth 15 and rotation 45 the rows overlap. If no such point existed, shared would
            // stay null and click would throw.
            for (int x = 0; shared == null && x < plot.getWidth(); x++)
                for (int y = 0; shared == null && y < plot.getHeight(); y++) {
                    int rows = 0;
                    for (java.awt.Shape[] row : painted(plot, "bar3DArea")) {
                        boolean hit = false;
                        for (java.awt.Shape bar : row) hit |= bar.contains(x, y);
                        if (hit) rows++;
                    }
                    if (rows > 1) shared = new java.awt.Point(x, y);
                }
            plot.mouseClicked(click(plot, shared));
            // Exactly one _series event must follow, the bar in front, even though the point lies
            // in two bars.
            assertEquals(1, events.stream().filter(e -> e.startsWith("_series")).count(), events.toString());

            // Bubble series 1 is the second pair of value columns.
            events.clear();
            chart.setData(new String[] {"1,2,3,4", "5,6,7,8"});
            chart.setChartType(9);
            paintPlot(chart);
            // The centre of bubble [1][0] lies inside it, so the click must report series 1, value
            // 0.
            java.awt.Rectangle bubble = painted(plot, "bubble")[1][0].getBounds();
            plot.mouseClicked(click(plot, new java.awt.Point((int) bubble.getCenterX(), (int) bubble.getCenterY())));
            assertTrue(events.containsAll(List.of("_series=1", "_index=0")), events.toString());

            events.clear();
            chart.setChartType(8);
            plot.setFillRadar(true);
            paintPlot(chart);
            // A filled radar is painted first, then a scatter chart; the click on the first
            // scatter point must still report series 0.
            chart.setChartType(6);
            chart.setData(new String[][] {{"1,2", "3,4"}, {"5,6", "7,8"}});
            paintPlot(chart);
            double[] point = new double[6];
            // currentSegment writes up to six coordinates, so point needs six slots; the first
            // segment's x and y are the point's start.
            painted(plot, "scatter")[0][0].getPathIterator(null).currentSegment(point);
            plot.mouseClicked(click(plot, new java.awt.Point((int) point[0], (int) point[1])));
            assertTrue(events.contains("_series=0"), events.toString());
        });
    }

    @Test
    void bitmapFillOfAScrolledPlotLeavesTheOtherBarsDrawn() throws Exception {
        BufferedImage black = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        File png = dir.resolve("black.png").toFile();
        ImageIO.write(black, "png", png);
        edt(() -> {
            JBChartLite chart = shown(new JBChartLite());
            chart.setChartType(2);
            // Bars 100 wide without fitting make the plot wider than its view, so the scroll bar
            // can move it.
            chart.setBarWidth(100);
            chart.setFitWidth(false);
            chart.validate();
            Graph plot = chart.graphArea.plotArea;
            // right is taken before scrolling; columns from there to the plot's end must still
            // show series 2 after series 0 is filled with the bitmap.
            int right = plot.getWidth() - 300;
            // Scrolling by 300 must move the plot 300 pixels left, which the next line checks.
            chart.graphArea.jSB.setValue(300);
            assertEquals(-300, plot.getX());
            chart.setFillType(new Object[] {"BitMap", png.getPath(), 2}, 0);
            BufferedImage image = paintPlot(chart);
            assertTrue(count(image, Color.black, Integer.MAX_VALUE) > 100);
            BufferedImage rightPart = image.getSubimage(right, 0, image.getWidth() - right, image.getHeight());
            assertTrue(count(rightPart, chart.getSeriesColor(2), Integer.MAX_VALUE) > 100);
        });
    }

    @Test
    void aNewBorderAndNullAxisLabelsAreLaidOut() throws Exception {
        edt(() -> {
            JBChartLite chart = shown(new JBChartLite());
            chart.setBorder(new javax.swing.border.EmptyBorder(20, 20, 20, 20));
            // A border set on the chart must be reported in its insets, 20 on every side.
            assertEquals(new java.awt.Insets(20, 20, 20, 20), chart.getInsets());

            chart.setChartType(4);
            chart.setAutoAxisLabel(false);
            chart.setAxisLabel(new String[] {"A", null, "C", "D"});
            chart.setAutoAxisLabel(false);
            chart.setYAxisTitleFont(chart.getYAxisTitleFont().deriveFont(20f));
            // The plot must still draw series 0 with a null axis label and a 20-point Y axis title
            // font.
            assertTrue(count(paintPlot(chart), chart.getSeriesColor(0), Integer.MAX_VALUE) > 50);
        });
    }

    @Test
    void aFixedYRangeOf3DBarsIsCoveredByTheScale() throws Exception {
        edt(() -> {
            JBChartLite chart = shown(new JBChartLite());
            chart.setChartType(10);
            chart.setAutoMinMax(false);
            chart.setYMaxValue(95);
            chart.setYMinValue(30);
            Graph plot = chart.graphArea.plotArea;
            int[] scale = plot.getStepValue(paintPlot(chart).createGraphics(), 400, chart.getYAxisStepValue());
            // getStepValue gives the step count, lowest value and step size in slots 0 to 2; the
            // lowest value must lie within one step at or below 30, so {7, 30, 10} would pass.
            assertTrue(scale[1] <= 30 && scale[1] > 30 - scale[2], Arrays.toString(scale));
            // The top of the scale, lowest value plus count times step, must reach the series
            // maximum; {7, 30, 10} gives 100.
            assertTrue(scale[1] + scale[0] * scale[2] >= plot.getSeriesMax(), Arrays.toString(scale) + " " + plot.getSeriesMax());
        });
    }
}

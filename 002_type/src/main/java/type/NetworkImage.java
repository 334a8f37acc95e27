/*
 * Draws the station grid and the mobile hosts of a Simulation into an off-screen image on every
 * repaint, then copies that image onto the panel. Network coordinates are scaled by m into pixels
 * and shifted by biasx and biasy so the drawing is centred in the panel. initConstants must run
 * before the draw methods because they read the size and these offsets.
 */
package type;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;

import javax.swing.JPanel;

/**
 * The window for displaying a network of mobile service stations.
 */
public class NetworkImage extends JPanel {
    private Color backgroundColor = Color.lightGray;
    private Color cellColor = Color.black;
    private Color hostColor = Color.red;
    private Color assignedColor = Color.yellow;
    private Image img;

    private Simulation sim;
    /**
     * The hosts array is read once here, from the simulation's traffic.
     */
    private MobileHost[] hosts;

    private int w;
    private int h;
    private int m;
    private int biasx;
    private int biasy;

    private Dimension preferedSize;

    public NetworkImage(Simulation sim) {
        this.sim = sim;
        hosts = sim.traffic.hosts;
        // m is cellSide divided by the cell side that placeCells uses, 1/((1+n)·√3), so one cell
        // side becomes cellSide pixels. Example: n = 10 and cellSide = 20 give a model side of
        // about 0.0525, so m = 381 after truncation.
        m = (int) (sim.cellSide / (1.0 / ((1 + sim.net.mss.length) * Math.sqrt(3))));
        // The preferred size is the pixel extent of the grid drawing; with n = 10 and cellSide =
        // 20 it is 350 by 389.
        preferedSize = new Dimension(
                (int) (sim.cellSide * (sim.net.mss.length * 1.5 + 2.5)),
                (int) (sim.cellSide * (1.25 + sim.net.mss.length) * Math.sqrt(3))
        );
    }

    public Dimension getPreferredSize() {
        return preferedSize;
    }

    public void paintComponent(Graphics g) {
        initConstants();
        Graphics2D gBuf = initBuffer();

        gBuf.setColor(backgroundColor);
        gBuf.fillRect(0, 0, w, h);

        drawCells(gBuf);
        drawPoints(gBuf);
        gBuf.dispose();

        if (g != null) g.drawImage(img, 0, 0, this);
    }

    Graphics2D initBuffer() {
        // A new buffer of the current panel size is made on each paint, so it always matches the
        // panel after a resize.
        img = createImage(w, h);
        return (Graphics2D) img.getGraphics();
    }

    void initConstants() {
        w = getWidth();
        h = getHeight();

        // Half of the spare space goes on each side, which centres the grid; if the panel is
        // smaller than the grid, the offset is negative and the edges of the drawing fall outside
        // the image.
        biasx = (int) ((w - (int) (sim.cellSide * (sim.net.mss.length * 1.5 + 2.5))) / 2d);
        biasy = (int) ((h - (int) (sim.cellSide * (1.25 + sim.net.mss.length) * Math.sqrt(3))) / 2d);
    }

    /**
     * Draws mobile hosts on the screen.
     *
     * @param g - image buffer
     */
    void drawPoints(Graphics2D g) {
        int n = hosts.length;

        //  iterate on hosts
        for (int i = 0; i < n; i++) {
            // Hosts without a serving station are drawn red, and hosts holding a channel are drawn
            // yellow.
            if (hosts[i].mssAssigned == null) g.setColor(hostColor);
            else g.setColor(assignedColor);

            g.drawOval((int) (biasx + m * hosts[i].x), (int) (biasy + m * hosts[i].y), 2, 2);
        }
    }


    /**
     * Draws cells on the screen.
     *
     * @param g - image buffer
     */
    void drawCells(Graphics2D g) {
        // Iterate on cells (n**2).
        int net_side = sim.net.mss.length;
        int[] xd = new int[6];
        int[] yd = new int[6];

        for (int i = 0; i < net_side; i++)
            for (int j = 0; j < net_side; j++) {
                // Make a hexagon.
                for (int k = 0; k < 6; k++) {
                    xd[k] = (int) (biasx + m * sim.net.mss[i][j].coor[0][k]);
                    yd[k] = (int) (biasy + m * sim.net.mss[i][j].coor[1][k]);
                }
                g.setColor(cellColor);
                g.drawPolygon(xd, yd, 6);   // draw polygon outlines

                g.setColor(Color.blue);
                // Each cell shows three numbers around its centre: overNum in blue, borrowNum in
                // black below and to the left, and the count of free channels in green below and
                // to the right.
                g.drawString(String.valueOf(sim.net.mss[i][j].overNum),
                        (int) (biasx + m * sim.net.mss[i][j].xc - 5),
                        (int) (biasy + m * sim.net.mss[i][j].yc));

                g.setColor(Color.black);
                g.drawString(String.valueOf(sim.net.mss[i][j].borrowNum),
                        (int) (biasx + m * sim.net.mss[i][j].xc - 15),
                        (int) (biasy + m * sim.net.mss[i][j].yc + 14));

                // Draw number of free channels.
                g.setColor(Color.green);
                g.drawString(String.valueOf(sim.net.mss[i][j].freeChannels.size()),
                        (int) (biasx + m * sim.net.mss[i][j].xc + 5),
                        (int) (biasy + m * sim.net.mss[i][j].yc + 14));
            }

        drawNetBorders(g);
    }

    /**
     * Draws the border of the network.
     *
     * @param g - image buffer
     */
    private void drawNetBorders(Graphics2D g) {
        g.setColor(Color.cyan);
        Polygon temp = new Polygon();

        // The border polygon from Network.createPoly is scaled and shifted like the cells, so it
        // lines up with the outer hexagon edges.
        for (int i = 0; i < sim.net.net_poly.npoints; i++) {
            temp.addPoint((int) (biasx + sim.net.net_poly.xpoints[i] * m),
                    (int) (biasy + sim.net.net_poly.ypoints[i] * m));
        }

        g.drawPolygon(temp);
    }
}

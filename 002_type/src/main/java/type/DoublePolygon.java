package type;

/**
 * A closed polygon with double coordinates, built point by point like java.awt.Polygon.
 * Only the first npoints entries of xpoints and ypoints are vertices.
 */
public class DoublePolygon {

    public int npoints;
    public double[] xpoints = new double[4];
    public double[] ypoints = new double[4];

    public void addPoint(double x, double y) {
        if (npoints == xpoints.length) {
            xpoints = java.util.Arrays.copyOf(xpoints, 2 * npoints);
            ypoints = java.util.Arrays.copyOf(ypoints, 2 * npoints);
        }
        xpoints[npoints] = x;
        ypoints[npoints] = y;
        npoints++;
    }

    /**
     * Even-odd rule: the point is inside when a ray from it to the right crosses the edges an odd
     * number of times.
     */
    public boolean contains(double x, double y) {
        boolean inside = false;
        for (int i = 0, j = npoints - 1; i < npoints; j = i++) {
            if ((ypoints[i] > y) != (ypoints[j] > y)
                    && x < xpoints[j] + (y - ypoints[j]) * (xpoints[i] - xpoints[j]) / (ypoints[i] - ypoints[j]))
                inside = !inside;
        }
        return inside;
    }
}

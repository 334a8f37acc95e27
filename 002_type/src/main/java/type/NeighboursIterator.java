/*
 * Finds the up to six hexagonal neighbours of one station in the square station grid, indexed
 * mss[x][y] with x as the column. In the layout from Network.placeCells, odd columns sit half a
 * cell lower than even ones, so which row a diagonal neighbour is in depends on the column's
 * parity. MobileServiceStation.canAssignChannel asks for indices 1 to 6 and skips the nulls
 * returned for positions off the grid.
 */
package type;

public class NeighboursIterator {
    private int n;
    private MobileServiceStation[][] mss;
    private MobileServiceStation center;

    public NeighboursIterator(MobileServiceStation[][] mss, MobileServiceStation center) {
        this.mss = mss;
        this.center = center;
        // n is the length of the outer array, and every bounds check uses it for both x and y, so
        // each column must also hold n stations.
        n = mss.length;
    }

    /**
     * Returns the neighbour with the given index (1..6) of the hexagonal cell, or null if it lies outside the network.
     */
    public MobileServiceStation get(int index) {
        MobileServiceStation nei = null;
        // Indices go clockwise from the cell above: 1 above, 2 upper right, 3 lower right, 4
        // below, 5 lower left, 6 upper left; any other index returns null. Example: for center
        // (1,2), an odd column, index 3 gives (2,3) and index 6 gives (0,2).
        switch (index) {
            case 1:
                if (center.y > 0)
                    nei = mss[center.x][center.y - 1];
                break;

            case 2:
                if (center.x % 2 == 0) {
                    if ((center.x < n - 1) && (center.y > 0))
                        nei = mss[center.x + 1][center.y - 1];

                } else {
                    if (center.x < n - 1)
                        nei = mss[center.x + 1][center.y];
                }
                break;

            case 3:
                if (center.x % 2 == 0) {
                    if (center.x < n - 1)
                        nei = mss[center.x + 1][center.y];

                } else {
                    if ((center.x < n - 1) && (center.y < n - 1))
                        nei = mss[center.x + 1][center.y + 1];
                }
                break;

            case 4:
                if (center.y < mss.length - 1)
                    nei = mss[center.x][center.y + 1];
                break;

            case 5:
                if (center.x % 2 == 0) {
                    if (center.x > 0)
                        nei = mss[center.x - 1][center.y];
                } else {
                    if ((center.x > 0) && (center.y < n - 1))
                        nei = mss[center.x - 1][center.y + 1];
                }
                break;

            case 6:
                if (center.x % 2 == 0) {
                    if ((center.x > 0) && (center.y > 0))
                        nei = mss[center.x - 1][center.y - 1];
                } else {
                    if (center.x > 0)
                        nei = mss[center.x - 1][center.y];
                }
                break;
        }
        return nei;
    }
}

package type;

/**
 * Data structure representing a network of mobile service stations that is based on the hexagonal cell model.
 */
public class Network {

    /**
     * Assignment period of frequency numbers.
     */
    static final int[] ASSIGNMENT_PERIOD = {0, 1, 5, 6, 3, 2, 4};

   /**
    * Array of cells.
    */
    public MobileServiceStation[][] mss;
    private BorrowingPolicy policy;

    /**
    * Array size.
    */
    public int n;
    public int C;

    DoublePolygon net_poly;


    /**
     * Creates an object of the mobile service station network.
     *
     * @param n - array size
     * @param C - number of base channels in a cell
     */
    public Network(int n, int C) {
        this.n = n;
        this.C = C;
        mss = new MobileServiceStation[n][n];

        // Initialize cells (time complexity - O(n**2)).
        for (int x = 0; x < n; x++)
            for (int y = 0; y < n; y++)
                mss[x][y] = new MobileServiceStation(x, y, C);

        // placeCells must precede createPoly, which reads the vertex coordinates placeCells sets.
        assignFrequencies();
        placeCells();
        createPoly();
    }

    /**
     * The copy keeps overNum and the frequency patterns but is never placed. Its coor and net_poly
     * stay null, so insideNetwork on it throws NullPointerException.
     */
    private Network(Network net) {
        n = net.n;
        C = net.C;
        mss = new MobileServiceStation[n][n];

        for (int x = 0; x < n; x++)
            for (int y = 0; y < n; y++) {
                mss[x][y] = new MobileServiceStation(x, y, C);
                mss[x][y].overNum = net.mss[x][y].overNum;
            }

        assignFrequencies();
    }

    public Network createSimpleCopy() {
        return new Network(this);
    }

    /**
     * Assigns frequency numbers to cells.
     */
    private void assignFrequencies() {
        int pos = 0;
        int pos0 = 0;
        // Each column starts 2, then 3 positions (alternating) further along the period, giving
        // column starts 0, 2, 5, 0. Column 0 gets patterns 0,1,5,6,... and column 1 gets
        // 5,6,3,2,...
        int shift = 2;

        // Assign frequencies to cells from the top left one to the bottom right one (n**2).
        for (int i = 0; i < n; i++) {
            pos0 = pos;

            for (int j = 0; j < n; j++) {
                mss[i][j].assignFreqNum(ASSIGNMENT_PERIOD[pos]);
                pos = (pos + 1) % 7;
            }

            pos = (pos0 + shift) % 7;
            shift = (shift == 2) ? 3 : 2;
        }
    }

    public NeighboursIterator getNeighbours(MobileServiceStation station) {
        return new NeighboursIterator(mss, station);
    }

    /**
     * Arranges cells in a network using the hexagonal cell model.
     */
    private void placeCells() {
        int net_side = mss.length;
        // Side s = 1/((1+n)*sqrt(3)) keeps a column of n cells, n/(n+1) tall, inside unit height;
        // n = 4 gives s ≈ 0.115.
        double tcell_side = 1.0 / ((1 + net_side) * Math.sqrt(3));
        double xs = tcell_side + tcell_side;           // Make the top left cell at the left edge.
        double ys = tcell_side + tcell_side / 2;       // Make the top left cell at the top edge.

        for (int i = 0; i < net_side; i++) {
            for (int j = 0; j < net_side; j++) {
                mss[i][j].place(xs, ys, tcell_side);
                ys += tcell_side * Math.sqrt(3);
            }

            // After a column, ys has advanced n cell heights. Subtracting (n - 0.5) after an even
            // column starts the next one half a cell lower; subtracting (n + 0.5) after an odd one
            // returns to the first column's height.
            double phase = (i % 2 == 1) ? 0.5 : (-0.5);
            ys -= (net_side + phase) * tcell_side * Math.sqrt(3);

            // Columns 1.5 sides apart make neighbouring hexagons share edges.
            xs += 1.5 * tcell_side;
        }
    }

    /**
     * Checks if a mobile host is within the boundary of the network.
     *
     * @param mb - mobile host
     * @return false - not in the boundary of the network / true - in the boundary
     */

    public boolean insideNetwork(MobileHost mb) {
        return net_poly.contains(mb.x, mb.y);
    }

    /**
     * Builds the border of the network.
     */
    public void createPoly() {
        // Traces the outline clockwise: top vertices of row 0, right vertices down the last
        // column, bottom vertices of the last row leftward, then left vertices up column 0.
        net_poly = new DoublePolygon();

        for (int i = 0; i < mss.length; i++) {
            net_poly.addPoint(mss[i][0].coor[0][0], mss[i][0].coor[1][0]);
            net_poly.addPoint(mss[i][0].coor[0][1], mss[i][0].coor[1][1]);
        }

        for (int i = 0; i < mss.length; i++) {
            net_poly.addPoint(mss[mss.length - 1][i].coor[0][1], mss[mss.length - 1][i].coor[1][1]);
            net_poly.addPoint(mss[mss.length - 1][i].coor[0][2], mss[mss.length - 1][i].coor[1][2]);
        }

        for (int i = mss.length - 1; i >= 0; i--) {
            net_poly.addPoint(mss[i][mss.length - 1].coor[0][3], mss[i][mss.length - 1].coor[1][3]);
            net_poly.addPoint(mss[i][mss.length - 1].coor[0][4], mss[i][mss.length - 1].coor[1][4]);
        }

        for (int i = mss.length - 1; i >= 0; i--) {
            net_poly.addPoint(mss[0][i].coor[0][4], mss[0][i].coor[1][4]);
            net_poly.addPoint(mss[0][i].coor[0][5], mss[0][i].coor[1][5]);
        }
    }
}

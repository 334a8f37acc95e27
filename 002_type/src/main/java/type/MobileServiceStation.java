package type;

import java.util.TreeSet;

/**
 * Data structure representing a base service station in a cell.
 */
public class MobileServiceStation {
    /**
     * x-coordinate.
     */
    public int x;
    public int y;
    int C;
    /**
     * freqNum stays -1 until assignFreqNum sets the reuse pattern; reinitChannels depends on it
     * being set.
     */
    int freqNum;

    // BF stuff
    public int borrowNum;    // number of borrowed channels so far
    public int overNum;      // number of mobile hosts overlapping


    /**
     * Free channels hold this station's own unused channels and any borrowed from neighbours. The
     * raw TreeSets need Channel to be comparable.
     */
    public TreeSet freeChannels;
    public TreeSet assignedChannels;

    public double[][] coor;
    public double xc;
    public double yc;

    /**
     * Creates a mobile service station object.
     *
     * @param x x-coordinate
     * @param y y-coordinate
     * @param C number of channels available
     */
    public MobileServiceStation(int x, int y, int C) {
        this.x = x;
        this.y = y;
        this.C = C;

        freqNum = -1;
        borrowNum = 0;
        overNum = 0;
        freeChannels = new TreeSet();
        assignedChannels = new TreeSet();
    }

    /**
     * Links the host to this station and moves the channel from free to assigned; it does not
     * check that the channel was free.
     */
    public void assignChannel(Channel channel, MobileHost host) {
        host.mssAssigned = this;
        host.channelAssigned = channel;
        freeChannels.remove(channel);
        assignedChannels.add(channel);
    }

    /**
     * Puts the host's channel into this station's free set, even a borrowed one. Handing it back
     * to its owner is returnChannel's job.
     */
    public Channel freeChannel(MobileHost host) {
        // on rendort le canal (sur les free channels)
        Channel channel = host.channelAssigned;
        freeChannels.add(channel);
        assignedChannels.remove(channel);
        host.mssAssigned = null;
        host.channelAssigned = null;
        return channel;
    }


    /**
     * Moves a free channel from the lender mss to this station and counts it in borrowNum;
     * returnChannel undoes both.
     */
    public void borrowChannel(MobileServiceStation mss, Channel channel) {
        // par contre on prend le canal empruntable du mss
        mss.freeChannels.remove(channel);
        freeChannels.add(channel);
        borrowNum++;
    }

    public void returnChannel(Channel channel) {
        freeChannels.remove(channel);
        channel.parentMSS.freeChannels.add(channel);
        borrowNum--;
    }

    /**
     * A channel may be used here only if it belongs to mss, is not already in use here, and no
     * existing neighbour (1..6) has it assigned.
     */
    public boolean canAssignChannel(MobileServiceStation mss, Channel channel, Network net) {
        if ((channel.parentMSS != mss) || assignedChannels.contains(channel)) return false;

        NeighboursIterator it = net.getNeighbours(this);
        for (int i = 1; i <= 6; i++) {
            MobileServiceStation nei = it.get(i);
            if ((nei != null) && nei.assignedChannels.contains(channel))
                return false;
        }
        return true;
    }


    /**
     * After a frequency pattern is assigned, a number of channels are placed in it
     * (these are the ones available for communication)
     *
     * @param freqNum pattern number
     */
    public void assignFreqNum(int freqNum) {
        this.freqNum = freqNum;

        // Channel numbers are freqNum * 7 + i, so pattern 2 with C = 3 gives 14, 15, 16.
        for (int i = 0; i < C; i++)
            freeChannels.add(new Channel(freqNum * 7 + i, this));
    }


    /**
     * Updates list of free channels
     */
    public void reinitChannels() {
        // The fresh sets drop borrowed and assigned channels alike, while hosts still point at
        // their old channels.
        freeChannels  = new TreeSet();
        assignedChannels = new TreeSet();

        assignFreqNum(freqNum);
        borrowNum = 0;
    }

    /**
     * Places the base station in the cell.
     *
     * @param txc
     * @param tyc
     */
    public void place(double txc, double tyc, double tcell_side) {
        // place the cell
        xc = txc;
        yc = tyc;

        // 2D array of coordinates [axis (x=0,y=1)][vertexNum]
        coor = new double[2][6];

        // Flat-topped hexagon, vertices clockwise on screen (y grows downward): 0 top-left, 1
        // top-right, 2 right, 3 bottom-right, 4 bottom-left, 5 left. Its height is side * sqrt(3).
        coor[0][0] = xc - 0.5 * tcell_side;
        coor[1][0] = yc - tcell_side * Math.sqrt(3) / 2;

        coor[0][1] = xc + 0.5 * tcell_side;
        coor[1][1] = coor[1][0];

        coor[0][2] = xc + tcell_side;
        coor[1][2] = yc;

        coor[0][3] = coor[0][1];
        coor[1][3] = yc + tcell_side * Math.sqrt(3) / 2;

        coor[0][4] = coor[0][0];
        coor[1][4] = coor[1][3];

        coor[0][5] = xc - tcell_side;
        coor[1][5] = yc;
    }

}

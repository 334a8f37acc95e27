/*
 * Checks the rules beneath the program's jobs without showing a window: the dialog's bounds, the
 * digit filter, the network border, where the two traffic models place hosts, how the None, Greedy
 * and Genetic policies assign channels, and how Statistics accepts series. Policies are tested
 * against stations driven directly. hostAt places a host at a station's centre, and fill takes all
 * of a station's free channels, so a full cell can be set up without running a simulation.
 */
package type;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import type.genetic.GeneticAlgorithmConfig;
import type.genetic.HeuristicSeedingMethod;
import type.genetic.NormalMutationOperator;
import type.genetic.RouletteSelectionOperator;

/**
 * The rules that the program's jobs rest on.
 */
class RulesTest {

    static MobileHost hostAt(MobileServiceStation station, Network net) {
        MobileHost host = new MobileHost(station.xc, station.yc, 0, 0);
        // checkMSSPosition lets the host find its cell in net before any policy sees it.
        host.checkMSSPosition(net);
        return host;
    }

    /** Hands every free channel of the station to a host of its own. */
    static void fill(MobileServiceStation station, Network net) {
        // Each pass takes the first channel of freeChannels. The loop ends only because
        // assignChannel removes that channel from the set.
        while (!station.freeChannels.isEmpty())
            station.assignChannel((Channel) station.freeChannels.first(), hostAt(station, net));
    }

    @Test
    void dialogValuesMustLieWithinTheirBounds() {
        ProgramFrame frame = new ProgramFrame();
        // The frame's lists are filled before GenParamsDialog is built from this frame.
        frame.initModelVect();
        frame.initPolicyVect();
        frame.initSeedingVect();
        frame.initSelectionVect();
        frame.initMutationVect();
        GenParamsDialog d = new GenParamsDialog(frame);
        // Both ends of each range are accepted: first [3,50], second up to 50, third at least 10,
        // fourth [0,100], fifth up to 50, sixth up to 10000. Each false case below breaks one
        // bound by one.
        assertTrue(d.verifyData(3, 10, 10, 0, 5, 10));
        assertTrue(d.verifyData(50, 50, 10000, 100, 50, 10000));
        assertFalse(d.verifyData(2, 10, 10, 0, 5, 10));
        assertFalse(d.verifyData(3, 51, 10, 0, 5, 10));
        assertFalse(d.verifyData(3, 10, 9, 0, 5, 10));
        assertFalse(d.verifyData(3, 10, 10, -1, 5, 10));
        assertFalse(d.verifyData(3, 10, 10, 101, 5, 10));
        assertFalse(d.verifyData(3, 10, 10, 0, 51, 10));
        assertFalse(d.verifyData(3, 10, 10, 0, 5, 10001));
        frame.dispose();
    }

    @Test
    void numberFieldLetsOnlyDigitsAndEditingKeysThrough() {
        NumberField field = new NumberField(5);
        // Digits and the backspace control character pass, while 'a', '-' and '.' are consumed.
        // The listeners are called directly, so no focus is needed.
        for (char c : "07a-.\b".toCharArray()) {
            KeyEvent typed = new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c);
            for (java.awt.event.KeyListener listener : field.getKeyListeners()) listener.keyTyped(typed);
            assertEquals("a-.".indexOf(c) >= 0, typed.isConsumed(), "key " + c);
        }
        field.setText("");
        // Empty text reads as -1.
        assertEquals(-1, field.getInt());
    }

    @Test
    void networkBorderHoldsEveryCellAndNothingOutside() {
        Network net = new Network(4, 10);
        for (MobileServiceStation[] column : net.mss)
            for (MobileServiceStation station : column)
                assertTrue(net.insideNetwork(new MobileHost(station.xc, station.yc, 0, 0)));
        MobileServiceStation corner = net.mss[0][0];
        // Moving 1.01 times the centre's x distance to vertex 5 puts the host just beyond that
        // vertex, outside the border.
        assertFalse(net.insideNetwork(new MobileHost(corner.xc - 1.01 * (corner.xc - corner.coor[0][5]), corner.yc, 0, 0)));
        // A point just below vertex 0 of the corner cell must also fall outside.
        assertFalse(net.insideNetwork(new MobileHost(corner.coor[0][0], corner.coor[1][0] - 0.001, 0, 0)));
        assertFalse(net.insideNetwork(new MobileHost(2, 2, 0, 0)));
    }

    @Test
    void trafficModelsPlaceEveryHostInAnInnerCell() {
        for (TrafficModel traffic : new TrafficModel[] {new CityTrafficModel(), new HighwayTrafficModel()}) {
            Network net = new Network(5, 10);
            // Of the 100 hosts, the first 40 lie along a line: near x = 0.5 for City, and near y =
            // x within 4% for Highway. The other 60 have dx 0.
            traffic.setData(100, 40, net);
            traffic.generate();
            int over = 0;
            for (MobileServiceStation[] column : net.mss)
                for (MobileServiceStation station : column) over += station.overNum;
            // Summing overNum over all stations counts each host in exactly one cell.
            assertEquals(100, over, traffic.toString());
            for (int i = 0; i < 100; i++) {
                MobileHost h = traffic.hosts[i];
                assertTrue(net.insideNetwork(h) && h.mssOver != null);
                if (i < 40 && traffic instanceof CityTrafficModel) assertTrue(Math.abs(h.x - 0.5) <= 0.02);
                if (i < 40 && traffic instanceof HighwayTrafficModel) assertTrue(Math.abs(h.y - h.x) <= 0.04 * h.x);
                if (i >= 40) assertEquals(0.0, h.dx);
            }
        }
    }

    @Test
    void noneServesOnlyFromTheHostsOwnCell() {
        Network net = new Network(3, 10);
        MobileServiceStation station = net.mss[1][1];
        BorrowingPolicy policy = new NoneBorrowingPolicy();
        policy.initPolicy(net, null, null);
        MobileHost first = hostAt(station, net);
        Channel lowest = (Channel) station.freeChannels.first();
        policy.assignChannel(first);
        // None serves from the host's own cell, taking that cell's lowest free channel.
        assertSame(lowest, first.channelAssigned);

        fill(station, net);
        MobileHost late = hostAt(station, net);
        policy.assignChannel(late);
        // Once its own cell is full, None leaves the host without a channel, even though
        // neighbouring cells still have free ones.
        assertNull(late.channelAssigned);
    }

    @Test
    void greedyBorrowsFromANeighbourAndGivesTheChannelBackWhenTheHostLeaves() {
        Network net = new Network(3, 10);
        MobileServiceStation station = net.mss[1][1];
        fill(station, net);
        BorrowingPolicy policy = new GreedyBorrowingPolicy();
        policy.initPolicy(net, null, null);
        MobileHost host = hostAt(station, net);
        // Greedy takes a channel owned by another station, but the host stays assigned to its own
        // cell, and that cell counts one borrow.
        policy.assignChannel(host);
        Channel borrowed = host.channelAssigned;
        assertNotNull(borrowed);
        assertNotSame(station, borrowed.parentMSS);
        assertSame(station, host.mssAssigned);
        assertEquals(1, station.borrowNum);

        MobileServiceStation other = net.mss[0][2];
        host.x = other.xc;
        host.y = other.yc;
        host.checkMSSPosition(net);
        // After the host moves to mss[0][2] and is assigned again, the borrowed channel goes back
        // to its owner's free set, not to the full station, and the borrow count drops to 0.
        policy.assignChannel(host);
        assertSame(other, host.mssAssigned);
        assertEquals(0, station.borrowNum);
        assertTrue(borrowed.parentMSS.freeChannels.contains(borrowed));
        assertFalse(station.freeChannels.contains(borrowed));
    }

    @Test
    void geneticAppliesTheBestPlanSoTheCrowdedCellServesMoreThanItsOwnChannels() {
        Network net = new Network(3, 10);
        TrafficModel traffic = new CityTrafficModel();
        // 150 hosts, 90 of them on the x = 0.5 line, crowd the centre cell of the 3 x 3 network
        // past 100.
        traffic.setData(150, 90, net);
        traffic.generate();
        MobileServiceStation crowded = net.mss[1][1];
        assertTrue(crowded.overNum > 100);

        BorrowingPolicy policy = new GeneticBorrowingPolicy();
        policy.initPolicy(net, traffic, new GeneticAlgorithmConfig(2, 6, 0.2, 0.1,
                new HeuristicSeedingMethod(), new RouletteSelectionOperator(), new NormalMutationOperator()));
        // initPolicy has already applied a plan, so the centre borrows before any host is
        // assigned.
        assertTrue(crowded.borrowNum > 0);
        int served = 0;
        for (MobileHost host : traffic.hosts) {
            policy.assignChannel(host);
            if (host.mssAssigned == crowded) served++;
        }
        // The centre serves more hosts than its own 10 channels.
        assertTrue(served > net.C, "served " + served);
    }

    @Test
    void statisticsTakeSeriesOfOneLengthOnce() {
        Statistics stats = new Statistics();
        Vector<Object> info = new Vector<>(java.util.List.of("City", "None", 1, 2, 3, 4, 5));
        Vector<Object> series = new Vector<>(java.util.List.of("name", 1, 5));
        // The first series fixes the length at 5. The same series again is refused, and so is a
        // series of length 6.
        assertTrue(stats.addSeries(series, 5, info, new Vector<>()));
        assertFalse(stats.addSeries(series, 5, info, new Vector<>()));
        assertFalse(stats.addSeries(new Vector<>(java.util.List.of("x", 1, 5, 2, 6)), 6, info, new Vector<>()));
        assertEquals("1", stats.getValueAt(0, 0));
        // With an empty last Vector, index 8 of the stored info row reads NA.
        assertEquals("NA", ((Vector<?>) stats.s_info.get(0)).get(8));
        stats.removeSeries(0);
        assertEquals(0, stats.getColumnCount());
        // Once the only series is removed, the length rule resets, and a length-6 series is
        // accepted.
        assertTrue(stats.addSeries(new Vector<>(java.util.List.of("x", 1, 5, 2, 6)), 6, info, new Vector<>()));
        assertEquals("2", stats.getValueAt(0, 0));
    }
}

package type;

/**
 * Fixed channel allocation (none borrowing) algorithm.
 */

public class NoneBorrowingPolicy extends BorrowingPolicy {

    public NoneBorrowingPolicy() {
        POLICY_NAME = "None";
    }

    /**
     * A host outside every cell keeps any channel it has. A host that moves releases its old
     * channel first and, if the new station has none free, ends up with none.
     */
    public void assignChannel(MobileHost host) {
        MobileServiceStation station = host.mssOver;

        // Host is not over any station.
        if (station == null)
            return;

        // Host already has a channel.
        if (host.mssAssigned != null) {
            if (station == host.mssAssigned) return;
            else
                // Release the channel held at the previous station.
                host.mssAssigned.freeChannel(host);
        }

        // Any base channel is free.
        if (!station.freeChannels.isEmpty()) {
            // TreeSet.first gives the lowest channel by Channel's ordering, so low channels are
            // used first.
            Channel channel = (Channel) station.freeChannels.first();
            station.assignChannel(channel, host);
        }
    }


}

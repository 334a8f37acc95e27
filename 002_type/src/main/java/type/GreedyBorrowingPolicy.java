package type;

import java.util.Iterator;

/**
 * Greedy channel borrowing policy.
 *
 */
public class GreedyBorrowingPolicy extends BorrowingPolicy
{
	public GreedyBorrowingPolicy()
	{
		POLICY_NAME = "Greedy";
	}

	/**
	 * Assigns channels to hosts.
	 * 
	 * If already no free channels are left, the policy seeks in 
	 * the closest neighbors' cells.
	 */
	public void assignChannel(MobileHost host)
	{
		MobileServiceStation station = host.mssOver;
		
		//Host is outside the area
		if(station == null) return;
		
		//Host already has a channel assigned.
		if(host.mssAssigned != null)
		{
			//Host has channel assigned from the same station - ok, nothing to do.
			if(station == host.mssAssigned) return;
				
			//Host has channel assigned but from different station. It should be released;
			//a borrowed channel goes back to its owner.
			MobileServiceStation st = host.mssAssigned;
			// A returned channel whose parentMSS differs from st was borrowed, so it goes back to
			// its owner.
			Channel channel = st.freeChannel(host);
			
			if(channel.parentMSS != st)
				st.returnChannel(channel);
		}
		
		//Try to assign channel from the station itself...
		if(tryAssign(station, station, host, net)) return;
		
		//Try to assign channel from a direct neighbor.
		NeighboursIterator it = net.getNeighbours(station);
		
		// The own station was tried first, so borrowing happens only when it has no usable
		// channel. Indices 1 to 6 visit the neighbours, and tryAssign returns false for a null
		// entry.
		for(int i = 1;i <= 6;i++)
		{
			if(tryAssign(station, it.get(i), host, net)) {
				return;
			}
		}
	}

	/**
	 * Try to find a free channel in the given MSS.
	 * station - for which assigning is done.
	 * mss - station whose free channels are checked.
	 * 
	 * @return True on success, false otherwise.
	 */ 
	private boolean tryAssign(MobileServiceStation station, MobileServiceStation mss, MobileHost host, Network net)
	{			
		if(mss == null) return false;
		
		Channel channel = null;
		
		// The first channel that passes canAssignChannel wins, so the iteration order of
		// freeChannels decides which one is used.
		Iterator it = mss.freeChannels.iterator();
		
		while(it.hasNext())
		{
			channel = (Channel)it.next();
			
			if(station.canAssignChannel(mss, channel, net))
			{

				// An own channel is assigned directly; a neighbour's channel is borrowed into
				// station first.
				if(station != mss)
				{
					station.borrowChannel(mss, channel);
				}
					
				station.assignChannel(channel, host);
				return true;
			}
		}
		return false;
	}

}

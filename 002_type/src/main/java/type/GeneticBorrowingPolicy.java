package type;

import type.genetic.GeneticAlgorithm;
import type.genetic.GeneticAlgorithmConfig;

/**
 * Implementation of genetic borrowing policy;
 *
 */
public class GeneticBorrowingPolicy extends BorrowingPolicy
{
	//Internal genetic solver
	GeneticAlgorithm ga;
	//Is it first call (for any initializations).
	boolean first;
	
	public GeneticBorrowingPolicy()
	{
		POLICY_NAME = "Genetic";
		// Makes the first initPolicy call build the solver.
		first = true;
	}
	
	/**
	 * Initialize algorithm and solve current state.
	 */
	public void initPolicy(Network net, TrafficModel traffic, Object config)
	{
		//For first step generate initial population.
		if(first)
		{
			// Only the first call stores net, traffic and config and builds the solver; later
			// calls ignore their arguments and reuse the same ga.
			super.initPolicy(net,traffic,config);
			
			ga = new GeneticAlgorithm(net, traffic, (GeneticAlgorithmConfig)config);
			ga.initPopulation();
			first = false;
		}

		// This runs on every call, so each step solves again from the population kept in ga.
		ga.solve();
		
		//Apply borrowings from all cells.
		ga.applyBorrowings();
	}


	/**
	 * Assign a channel for a host;
	 * 
	 * Conditions:
	 * - before the very first use, initPolicy should be called;
	 * - after call to solve() all borrowings should be applied;
	 */
	public void assignChannel(MobileHost host)
	{
		MobileServiceStation station = host.mssOver;
		
		//Host is outside the network
		if(station == null) return;
		
		//Host is a new one - no channel assigned yet.
		if(host.mssAssigned == null)
		{
			//At this point after solutions applied some of seven cells should have
			//channels in their fields. Search for them.
			if(!station.freeChannels.isEmpty())
			{ 
				// Only this station's free set is searched; if it is empty the host gets no
				// channel.
				Channel channel = (Channel)station.freeChannels.first();
				station.assignChannel(channel, host);
			} 
		} else
		{
			//Host has channel assigned from the same station - ok, nothing to do.
			if(station == host.mssAssigned) 
			{
				return;
			}
			
			//Host has channel assigned but from different station. It should be released
			//and put in a waiting changes list.
			host.mssAssigned.freeChannel(host);		
			
			//Now it becomes a new host.
			if(!station.freeChannels.isEmpty())
			{
				// The old channel was released above, so if this station has nothing free the host
				// is left without a channel.
				Channel channel = (Channel)station.freeChannels.first();
				station.assignChannel(channel, host);
			}
		}
	}
    
}

/*
 * Encodes one candidate channel-borrowing plan as a flat array of six genes per station, and
 * scores it by how many channels it lets the stations assign. The gene for station (i,j) and
 * neighbour k (1 to 6) sits at index (i*n+j)*6 + k-1. evaluate replays the plan on a simple copy
 * of the network, calling tryBorrow for each neighbour and then tryAssign, station by station in
 * row-major order. Because borrowed channels leave the neighbour's free set, earlier stations can
 * take channels that later stations would have used.
 */
package type.genetic;

import java.util.Iterator;
import java.util.Random;

import type.Channel;
import type.MobileServiceStation;
import type.NeighboursIterator;
import type.Network;

public class Chromosome implements Comparable {
	// network information
	int n;
	int C;
	
	// gene information
	int size;	// 6 genes per station, one per neighbour (6*n*n)
	short[] gene;
	
	// fitness
	double fitness;
	
	// helpers
	Random random;
	
	public Chromosome(int n, int C) {
		this.n = n;
		this.C = C;
		
		// Example: n = 3 gives 54 genes, and station (1,2) uses indices 30 to 35.
		size = 6*n*n;
		gene = new short[size];
		fitness = 0;
		random = new Random();
	}
	
	/**
	 * Copies n, C and every gene; fitness starts at 0, so the copy must be evaluated again before
	 * selection relies on it.
	 */
	public Chromosome(Chromosome ch) {
		n = ch.n;
		C = ch.C;
		
		size = 6*n*n;
		gene = new short[size];
		fitness = 0;
		
		for (int i=0; i<size; i++) {
			gene[i] = ch.gene[i];
		}
	}
	
	public void clear() {
		for (int i=0; i<size; i++) {
			gene[i] = 0;
		}
	}
	
	/**
	 * Sets fitness to the total number of channels assigned over all stations; the real network is
	 * left untouched because all changes go to net.
	 */
	public void evaluate(Network realNet) {
		int assigned = 0;
		
		Network net = realNet.createSimpleCopy();
		
		for (int i=0; i<n; i++) {
			for (int j=0; j<n; j++) {
				MobileServiceStation mss = net.mss[i][j];
				NeighboursIterator it = new NeighboursIterator(net.mss, mss);
				
				// each gene is the number of channels to borrow from the k-th neighbour
				for (int k=1; k<=6; k++) {
					MobileServiceStation neighbour = it.get(k);
					if (neighbour != null) {
						int value = gene[(i*n+j)*6 + k-1];
						tryBorrow(mss, neighbour, value, net);
					}
				}
				
				assigned += tryAssign(mss, net);
			}
		}
	
		fitness = assigned;
	}
	
	/**
	 * Moves up to count channels from the neighbour's free set into the station's free set and
	 * adds one to borrowNum per channel; a count of zero or less moves nothing.
	 */
	void tryBorrow(MobileServiceStation station, MobileServiceStation mss, int count, Network net) {
		if (mss == null) return;
		Channel channel = null;
		Channel[] tmp = new Channel[mss.freeChannels.size()];
		
		int j = 0;
		
		// The loop only collects channels; they are moved afterwards, so the set being iterated is
		// not changed while iterating.
		for (Iterator it = mss.freeChannels.iterator(); count>0 && it.hasNext(); count--) {
			channel = (Channel)it.next();
			tmp[j] = channel;
			j++;
		}
		
		for (int i=0; i<j; i++) {
			channel = tmp[i];
			mss.freeChannels.remove(channel);
			station.freeChannels.add(channel);
			station.borrowNum++;
		}
	}
	
	/**
	 * Assigns free channels that pass canAssignChannel until overNum reaches zero, and returns how
	 * many were assigned.
	 */
	private int tryAssign(MobileServiceStation station, Network net) {
		int res = 0;
		Channel channel = null;
		Channel[] tmp = new Channel[station.freeChannels.size()];
		
		for (Iterator it = station.freeChannels.iterator(); station.overNum>0 && it.hasNext(); ) {
			channel = (Channel)it.next();
			
			if (station.canAssignChannel(channel.parentMSS, channel, net)) {
				tmp[res] = channel;
				station.overNum--;
				res++;
			}
		}
		
		for (int i=0; i<res; i++) {
			station.freeChannels.remove(tmp[i]);
			station.assignedChannels.add(tmp[i]);
		}
		
		return res;
	}

	/**
	 * Orders by fitness ascending; equal fitness falls back to hashCode, and the result is never
	 * 0.
	 */
	public int compareTo(Object o) {
		Chromosome c = (Chromosome)o;
		
		if (c.fitness == fitness) {
			if (c.hashCode() < this.hashCode()) return -1;
			else return 1;
			
		} else {
			if (this.fitness < c.fitness) return -1;
			else return 1;
		}
	}
	
	public String toString() {
		String s = "";
		for (int i=0; i<size; i++) {
			s += gene[i] + ", ";
		}
		
		return s;
	}
}

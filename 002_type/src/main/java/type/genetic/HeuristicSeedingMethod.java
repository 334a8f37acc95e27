/*
 * Seeds every chromosome with one shared estimate: each station's excess demand over C is split
 * evenly across its six neighbour genes.
 */
package type.genetic;

import type.MobileServiceStation;
import type.Network;

public class HeuristicSeedingMethod extends SeedingMethod {
	public HeuristicSeedingMethod() {
		METHOD_NAME = "Heuristic";
	}
	
	public void seed(Population p, Network net) {
		Chromosome[] chrom = p.chrom;
		MobileServiceStation[][] mss = net.mss;
		int n = net.n;
		int C = net.C;
		
		Chromosome ch = new Chromosome(n, C);
		ch.clear();
		
		for (int i=0; i<n; i++) {
			for (int j=0; j<n; j++) {
				// Example: overNum 20 and C 8 give (20-8)/6 = 2 channels per neighbour; a demand
				// below C is clamped to 0.
				int needed = (mss[i][j].overNum - C)/6;
				if (needed < 0) {
					needed = 0;
				}
				
				int nei = 6*(n*i+j);
				for (int k=0; k<6; k++) {
					ch.gene[nei+k] = (short)needed;
				}
			}
		}
		
		// Each slot gets its own copy, so later mutation of one chromosome does not change the
		// others.
		for (int i=0; i<p.chrom.length; i++) {
			p.chrom[i] = new Chromosome(ch);
		}
	}
}

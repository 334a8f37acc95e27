/*
 * Seeds each gene uniformly in 0..C/6, so six neighbours together request at most about C
 * channels.
 */
package type.genetic;

import type.Network;

public class LimitedRandomSeedingMethod extends ZeroSeedingMethod {
	public LimitedRandomSeedingMethod() {
		METHOD_NAME = "LimitedRandom";
	}
	
	public void seed(Population p, Network net) {
		// Example: C = 20 gives max 3, so each gene is 0 to 3; if C is below 6, every gene is
		// zeroed instead.
		int max = net.C/6;
		
		if (max == 0) {
			super.clear(p);
		} else {
			Chromosome[] chrom = p.chrom;
			
			for (int i=0; i<chrom.length; i++) {
				random(chrom[i], max);
			}
		}
	}
	
	private void random(Chromosome chrom, double max) {
		short[] gene = chrom.gene;
		for (int i=0; i<gene.length; i++) {
			gene[i] = (short)(Math.random()*(max+1));
		}
	}
}

/*
 * Seeds by setting every gene of every chromosome to zero; clear is also used by
 * LimitedRandomSeedingMethod when its range is empty.
 */
package type.genetic;

import type.Network;

public class ZeroSeedingMethod extends SeedingMethod {
	public ZeroSeedingMethod() {
		METHOD_NAME = "Zero";
	}
	
	public void seed(Population p, Network net) {
		clear(p);
	}
	
	protected void clear(Population p) {
		int size = p.chrom.length;
		for (int i=0; i<size; i++) {
			p.chrom[i].clear();
		}
	}
}

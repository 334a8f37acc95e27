/*
 * Mutates each gene with probability ratio by adding a random offset and wrapping the result into
 * 0..C-1.
 */
package type.genetic;

import type.Network;

public class NormalMutationOperator extends MutationOperator {
	public NormalMutationOperator() {
		OPERATOR_NAME = "Normal";
	}
	
	public void init(Network net, double ratio) {
		super.init(net, ratio);
	}
	
	public void mutate(Chromosome chrom) {
		short[] gene = chrom.gene;
		int size = gene.length;
		for (int i=0; i<size; i++) {
			double d = Math.random();
			if (d < ratio) {
				// Example: C 8, gene 5 and offset 6 give 11 % 8 = 3.
				gene[i] = (short)((gene[i] + (int)(C*Math.random()))%C);
			}
		}
	}
}

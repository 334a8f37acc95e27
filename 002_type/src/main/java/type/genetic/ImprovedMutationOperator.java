/*
 * Mutates genes while keeping each station's total request bounded by that station's demand plus
 * one.
 */
package type.genetic;

import type.Network;

public class ImprovedMutationOperator extends MutationOperator {
	private int[][] mss;
	private int n;
	private int C;
	private Network net;
	
	public ImprovedMutationOperator() {
		OPERATOR_NAME = "Improved";
	}
	
	public void init(Network net, double ratio) {
		super.init(net, ratio);
		this.net = net;
		this.n = net.n;
		this.C = net.C;
		this.mss = new int[n][n];
	}
	
	public void mutate(Chromosome chrom) {
		for (int i=0; i<n; i++) {
			for (int j=0; j<n; j++) {
				// Resets the per-station budget for every chromosome before it is mutated.
				mss[i][j] = net.mss[i][j].overNum + 1;
			}
		}
		
		short[] gene = chrom.gene;
		int size = gene.length;
		for (int i=0; i<size; i++) {
			double d = Math.random();
			if (d < ratio) {
				// Recovers the station from the gene index using the layout (x*n+y)*6+k.
				int sg = i/6;
				int x = sg/n;
				int y = sg%n;
				if (mss[x][y] > 0) {
					// Example: budget 11, random 0.6, C 8 gives 0.5+3.3 = 3.8, which truncates to
					// 3 and leaves a budget of 8.
					int s = (int)((0.5+0.5*Math.random()*mss[x][y]) % C);
					mss[x][y] -= s;
					gene[i] = (short)s;
				}
			}
		}
	}
}

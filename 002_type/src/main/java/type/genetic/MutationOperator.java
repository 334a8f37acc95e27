/*
 * Base for mutation strategies; Population.mutate calls init before each pass, which sets ratio as
 * the per-gene mutation probability and C as the channel count.
 */
package type.genetic;

import type.Network;

public abstract class MutationOperator {
	protected String OPERATOR_NAME = "MutationOperator";
	
	protected int C;
	protected double ratio;
	
	public void init(Network net, double ratio) {
		this.ratio = ratio;
		this.C = net.C;
	}
	
	public abstract void mutate(Chromosome p);
	public String toString() {
		return OPERATOR_NAME;
	}
}

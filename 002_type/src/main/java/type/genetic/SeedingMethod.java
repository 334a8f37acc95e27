/*
 * Strategy that fills a population's initial genes; METHOD_NAME is reported by toString and in
 * GeneticAlgorithmConfig.getParams.
 */
package type.genetic;

import type.Network;

public abstract class SeedingMethod {
	protected String METHOD_NAME = "SeedingMethod";
	
	public abstract void seed(Population p, Network net);
	public String toString() {
		return METHOD_NAME;
	}
}

/*
 * Base for parent-selection strategies; init must run before select, because it stores the
 * population and sums its fitness.
 */
package type.genetic;

public abstract class SelectionOperator {
	protected String OPERATOR_NAME = "SelectionOperator";
	
	protected Population pop;
	protected int sumFitness;
	
	public void init(Population pop) {
		this.pop = pop;
		sumFitness = 0;
		Chromosome[] chrom = pop.chrom;
		for (int i=0; i<chrom.length; i++) {
			// Fitness values are added into an int, so any fractional part is dropped.
			sumFitness += chrom[i].fitness;
		}
	}
	
	public abstract Chromosome select();
	public String toString() {
		return OPERATOR_NAME;
	}
}

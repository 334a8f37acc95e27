/*
 * Picks chromosomes with probability proportional to fitness, using running totals and a binary
 * search.
 */
package type.genetic;

public class RouletteSelectionOperator extends SelectionOperator {
	double[] sum;
	
	public RouletteSelectionOperator() {
		OPERATOR_NAME = "Roulette";
	}
	
	public void init(Population pop) {
		super.init(pop);
		
		sum = new double[pop.chrom.length];
		sum[0] = pop.chrom[0].fitness;
		for (int i=1; i<sum.length; i++) {
			sum[i] = sum[i-1] + pop.chrom[i].fitness;
		}
	}
	
	public Chromosome select() {
		// Example: fitness 2, 0, 3 give totals 2, 2, 5, and rand 2.5 selects index 2; a chromosome
		// with zero fitness is picked only when rand exactly equals a total.
		double rand = Math.random()*sumFitness;
		
		int l = 0;
		int r = sum.length-1;
		while (l < r) {
			int s = (l+r)/2;
			if (sum[s] < rand) {
				l = s+1;
			} else {
				r = s;
			}
		}
		
		return pop.chrom[l];
	}
}

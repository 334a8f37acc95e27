/*
 * Picks the fitter of two chromosomes drawn uniformly with replacement; a tie goes to the second
 * draw, and the base init must have set pop.
 */
package type.genetic;

public class TournamentSelectionOperator extends SelectionOperator {
	public TournamentSelectionOperator() {
		OPERATOR_NAME = "Tournament";
	}
	
	public Chromosome select() {
		int index1 = (int)(Math.random()*pop.chrom.length);
		int index2 = (int)(Math.random()*pop.chrom.length);
		
		if (pop.chrom[index1].fitness > pop.chrom[index2].fitness) {
			return pop.chrom[index1];
		} else {
			return pop.chrom[index2];
		}
	}
}

/*
 * Holds the tuning values and operator choices that GeneticAlgorithm and Population read directly
 * through package access.
 */
package type.genetic;

import java.util.Vector;

public class GeneticAlgorithmConfig {
	
	// number of iterations
	int iterNum;
	
	// population size
	int popSize;
	
	// mutation, crossover and blocked ratios
	double mutationRatio;
	double crossoverRatio;
	double blockedRatio;
	
	// genetic algorithm operators
	SeedingMethod seeding;
	MutationOperator mutation;
	SelectionOperator selection;

	// constructor
	public GeneticAlgorithmConfig(int iterNum, int popSize, double crossoverRatio, double mutationRatio, SeedingMethod seeding, SelectionOperator selection, MutationOperator mutation) {
		this.iterNum = iterNum;
		this.popSize = popSize;
		this.crossoverRatio = crossoverRatio;
		this.mutationRatio = mutationRatio;
		this.blockedRatio = blockedRatio;
		
		this.seeding = seeding;
		this.selection = selection;
		this.mutation = mutation;
	}
	
	// return parameters
	public Vector getParams() {
		Vector ret = new Vector();
		ret.addElement(new Integer(iterNum));
		ret.addElement(new String(seeding.METHOD_NAME));
		ret.addElement(new Integer(popSize));
		ret.addElement(new String(selection.OPERATOR_NAME));
		ret.addElement(new Integer((int)(crossoverRatio*100)));
		ret.addElement(new String(mutation.OPERATOR_NAME));
		ret.addElement(new Integer((int)(mutationRatio*100)));
		return ret;
	}
}

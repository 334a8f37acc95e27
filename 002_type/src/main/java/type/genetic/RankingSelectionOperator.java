/*
 * Picks chromosomes by rank instead of raw fitness.
 */
package type.genetic;

import java.util.Iterator;
import java.util.TreeSet;

public class RankingSelectionOperator extends SelectionOperator {
	private Chromosome[] table;
	private int last;
	private double[] sum;
	
	public RankingSelectionOperator() {
		OPERATOR_NAME = "Ranking";
	}
	
	public void init(Population pop) {
		super.init(pop);
		
		table = new Chromosome[pop.chrom.length];
		last = table.length;
		
		// compareTo never returns 0, so the set keeps every chromosome and table ends up in
		// ascending fitness order.
		TreeSet tree = new TreeSet();
		for (int i=0; i<last; i++) {
			tree.add(pop.chrom[i]);
		}
		
		int i=0;
		for (Iterator it=tree.iterator(); it.hasNext(); i++) {
			table[i] = (Chromosome)it.next();
		}
		
		// Position i weighs last-i, so the running totals for 4 chromosomes are 4, 7, 9, 10, and
		// sumFitness becomes last*(last+1)/2.
		sum = new double[last];
		sum[0] = last;
		for (i=1; i<last; i++) {
			sum[i] = sum[i-1] + last-i;
		}
		
		sumFitness = (int)sum[last-1];
	}
	
	public Chromosome select() {
		double rand = Math.random()*sumFitness;
		
		int l = 0;
		int r = sum.length-1;
		// Binary search for the first running total that is at least rand; with totals 4, 7, 9, 10
		// and rand 5.2, it returns table[1].
		while (l < r) {
			int s = (l+r)/2;
			if (sum[s] < rand) {
				l = s+1;
			} else {
				r = s;
			}
		}
		
		return table[l];
	}
}

/*
 * Holds the chromosomes of one generation and runs evaluation, crossover and mutation over all of
 * them. Crossover builds a new Population from parents chosen by the selection operator, which
 * must be initialised on this population's fitness first. Mutation works in place on this
 * population's chromosomes.
 */
package type.genetic;

import type.Network;

public class Population {
	Network net;
	Chromosome[] chrom;
	
	public Population(Network net, int size) {
		this.net = net;
		chrom = new Chromosome[size];
		for (int i=0; i<chrom.length; i++) {
			chrom[i] = new Chromosome(net.n, net.C);
		}
	}
	
	public void evaluate(Network realNet) {
		for (int i=0; i<chrom.length; i++) {
			chrom[i].evaluate(realNet);
		}
	}
	
	public void mutate(double ratio, MutationOperator operator) {
		operator.init(net, ratio);
		for (int i=0; i<chrom.length; i++) {
			operator.mutate(chrom[i]);
		}
	}
	
	/**
	 * Fills the new population two at a time; with an odd size, the second child of the last pair
	 * is dropped.
	 */
	public Population crossover(double ratio, SelectionOperator operator) {
		operator.init(this);
		Population p = new Population(net, chrom.length);
		
		for (int j=0; j<chrom.length; j+=2) {
			Chromosome parent1 = operator.select();
			Chromosome parent2 = operator.select();
			
			if (Math.random() < ratio) {
				Chromosome child1 = new Chromosome(parent1.n, parent1.C);
				Chromosome child2 = new Chromosome(parent1.n, parent1.C);
				// The cut point lies in 1..length-2, so each child takes at least one gene from
				// each parent. Example: with 6 genes and cut 2, child1 takes genes 0-1 from
				// parent1 and genes 2-5 from parent2.
				int cross = (int)((child1.gene.length-2)*Math.random()) + 1;
				
				System.arraycopy(parent1.gene, 0, child1.gene, 0, cross);
				System.arraycopy(parent2.gene, 0, child2.gene, 0, cross);
				System.arraycopy(parent2.gene, cross, child1.gene, cross, child1.gene.length-cross);
				System.arraycopy(parent1.gene, cross, child2.gene, cross, child1.gene.length-cross);
				
				p.chrom[j] = child1;
				if (j+1 < chrom.length) {
					p.chrom[j+1] = child2;
				}
			} else {
				// Without crossover, the parents are copied, so the new generation never shares
				// gene arrays with the old one.
				p.chrom[j] = new Chromosome(parent1);
				if (j+1 < chrom.length) {
					p.chrom[j+1] = new Chromosome(parent2);
				}
			}
		}
		
		return p;
	}
	
	/**
	 * Needs at least one chromosome; on equal fitness, the earliest one wins.
	 */
	public Chromosome getBestChromosome() {
		Chromosome ch = chrom[0];
		for (int i=1; i<chrom.length; i++) {
			if (chrom[i].fitness > ch.fitness) ch = chrom[i];
		}
		
		return ch;
	}
}

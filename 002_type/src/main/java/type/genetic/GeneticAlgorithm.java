/*
 * Runs the genetic search and applies the best plan to the network. initPopulation must run before
 * solve, because it creates and seeds the population. Each solve iteration evaluates fitness,
 * breeds a new population by selection and crossover, then mutates that population. A final
 * evaluate after the loop makes the fitness values match the last population. applyBorrowings then
 * replays the best chromosome's borrowings on the real network.
 */
package type.genetic;

import type.MobileServiceStation;
import type.NeighboursIterator;
import type.Network;
import type.TrafficModel;

public class GeneticAlgorithm {
	
	// number of iterations
	private int iterNum;
	
	// network, traffic, population
	private Network net;
	private TrafficModel traffic;
	private Population pop;
	
	// config
	private GeneticAlgorithmConfig config;

	public GeneticAlgorithm(Network net, TrafficModel traffic, GeneticAlgorithmConfig config) {
		this.net = net;
		this.traffic = traffic;
		this.config = config;
	}
	
	public void initPopulation() {
		pop = new Population(net, config.popSize);		
		config.seeding.seed(pop, net);
	}
	
	public void solve() {
		for (int i=0; i<config.iterNum; i++) {
			pop.evaluate(net);
			Population newPop = pop.crossover(config.crossoverRatio, config.selection);
			newPop.mutate(config.mutationRatio, config.mutation);
			pop = newPop;
			System.gc();
		}
		
		pop.evaluate(net);
	}
	
	/**
	 * Clears every host's station assignment, resets each station's channels, then performs only
	 * the borrowings for the fittest chromosome; no channels are assigned here.
	 */
	public void applyBorrowings() {
		Chromosome chrom = pop.getBestChromosome();
		for (int i=0; i<traffic.hosts.length; i++) {
			traffic.hosts[i].mssAssigned = null;
		}

		int n = net.n;
		
		for (int i=0; i<n; i++) {
			for (int j=0; j<n; j++) {
				MobileServiceStation mss = net.mss[i][j];
				mss.reinitChannels();
				NeighboursIterator it = new NeighboursIterator(net.mss, mss);
				
				for (int k=1; k<=6; k++) {
					MobileServiceStation neighbour = it.get(k);
					if (neighbour != null) {
						int value = chrom.gene[(i*n+j)*6 + k-1];
						chrom.tryBorrow(mss, neighbour, value, net);
					}
				}
			}
		}
	}
}

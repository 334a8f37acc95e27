/*
 * Checks the genetic operators on small populations over a 3 x 3, 12-channel network whose centre
 * cell counts 40 hosts: seeding, fitness, roulette selection, crossover and mutation. Genes come
 * in blocks of six per station, and station s is mss[s / 3][s % 3] with genes 6 * s to 6 * s + 5.
 * The centre's block therefore starts at gene 24.
 */
package type.genetic;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import type.Network;

/**
 * The rules of the genetic algorithm's operators.
 */
class GeneticRulesTest {

    /** A 3 x 3 network of 12 channels whose centre cell holds 40 hosts. */
    static Network crowded() {
        Network net = new Network(3, 12);
        // Only the centre's host count is set; no hosts are created, and the other cells count 0.
        net.mss[1][1].overNum = 40;
        return net;
    }

    @Test
    void seedingMethodsFillTheGenesTheirWay() {
        Network net = crowded();
        Population pop = new Population(net, 4);
        new LimitedRandomSeedingMethod().seed(pop, net);
        // Limited random seeding keeps every gene between 0 and 2.
        for (Chromosome c : pop.chrom)
            for (short g : c.gene) assertTrue(g >= 0 && g <= 2);

        new ZeroSeedingMethod().seed(pop, net);
        for (short g : pop.chrom[0].gene) assertEquals(0, g);

        new HeuristicSeedingMethod().seed(pop, net);
        // (40 - 12) / 6 for each neighbour of the centre, nothing for the others.
        int centre = 6 * (3 * 1 + 1);
        // Integer division gives (40 - 12) / 6 = 4 for genes 24 to 29, and 0 everywhere else.
        for (int i = 0; i < pop.chrom[3].gene.length; i++)
            assertEquals(i >= centre && i < centre + 6 ? 4 : 0, pop.chrom[3].gene[i]);
    }

    @Test
    void fitnessCountsServedHostsSoBorrowingForTheCrowdedCellScoresHigher() {
        Network net = crowded();
        Chromosome none = new Chromosome(3, 12);
        none.evaluate(net);
        Population pop = new Population(net, 1);
        new HeuristicSeedingMethod().seed(pop, net);
        Chromosome borrowing = pop.chrom[0];
        borrowing.evaluate(net);
        // With no borrowing, only the centre's own 12 channels can serve hosts, so the fitness is
        // at most 12.
        assertTrue(none.fitness > 0 && none.fitness <= 12);
        assertTrue(borrowing.fitness > none.fitness);
        assertEquals(40, net.mss[1][1].overNum, "evaluation works on a copy");
    }

    @Test
    void rouletteNeverSelectsAChromosomeWithoutFitness() {
        Population pop = new Population(crowded(), 4);
        // Chromosomes 0 and 2 have no fitness, so over 200 draws the roulette must pick only 1 or
        // 3.
        double[] fitness = {0, 5, 0, 3};
        for (int i = 0; i < 4; i++) pop.chrom[i].fitness = fitness[i];
        SelectionOperator roulette = new RouletteSelectionOperator();
        roulette.init(pop);
        for (int i = 0; i < 200; i++) assertTrue(roulette.select().fitness > 0);
    }

    @Test
    void crossoverChildrenTakeEachGeneFromOneParent() {
        Network net = crowded();
        Population pop = new Population(net, 2);
        java.util.Arrays.fill(pop.chrom[0].gene, (short) 1);
        // The parents hold all 1s and all 2s, so each child gene shows which parent it came from;
        // a ratio of 1.0 crosses every pair.
        java.util.Arrays.fill(pop.chrom[1].gene, (short) 2);
        Population next = pop.crossover(1.0, new TournamentSelectionOperator());
        for (Chromosome child : next.chrom)
            for (short g : child.gene) assertTrue(g == 1 || g == 2);
    }

    @Test
    void mutationsKeepGenesBelowTheChannelCountAndImprovedKeepsToTheDemand() {
        Network net = crowded();
        Population pop = new Population(net, 3);
        // A ratio of 1.0 mutates every chromosome, yet every gene stays within 0 to 11.
        pop.mutate(1.0, new NormalMutationOperator());
        for (Chromosome c : pop.chrom)
            for (short g : c.gene) assertTrue(g >= 0 && g < 12);

        pop = new Population(net, 3);
        pop.mutate(1.0, new ImprovedMutationOperator());
        for (Chromosome c : pop.chrom)
            for (int station = 0; station < 9; station++) {
                int sum = 0;
                for (int k = 0; k < 6; k++) sum += c.gene[6 * station + k];
                // The Improved operator keeps each station's six genes summing to at most its host
                // count plus one: 41 for the centre and 1 for every other station.
                int budget = net.mss[station / 3][station % 3].overNum + 1;
                assertTrue(sum <= budget, "station " + station + " sum " + sum);
            }
    }
}

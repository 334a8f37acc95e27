package type;

import type.genetic.GeneticAlgorithmConfig;

/**
 * This thread advances the simulation one time slot per loop pass, with about 50 ms between slots.
 */
public class Simulation extends Thread{

	/** Number of time slots to simulate. */
	public int simTime;
	
	int cellSide;
	
	/** Current time slot. */
	private int t;
	
	Network net;
	
	TrafficModel traffic;
	
	private NetworkImage netImage;
	
	public BorrowingPolicy policy;
	
	/** Policy specific configuration. */
	private Object config;
	
	private volatile boolean started;
	
	private volatile boolean stopped;
	
	private volatile boolean paused;
	
	public Statistic stat;
	
	/** Frame notified when the simulation ends. */
	private ProgramFrame disp;
	
	public boolean getPaused()
	{	return paused;
	}

	public Simulation(Network net, TrafficModel traffic, BorrowingPolicy policy, int cellSide, int simTime, Object config)
	{	this.net=net;
		this.traffic=traffic;
		this.policy=policy;
		this.cellSide=cellSide;
		this.simTime=simTime;
		t=0;
		started=false;
		stopped=false;
		paused=false;
		this.config=config;
		disp=null;
	}

	public void setDisplay(ProgramFrame disp)
	{	this.disp=disp;
	}

	/**
	 * Generates the traffic, unless the simulation has already started.
	 */
	public void init()
	{	if(started) return;
		traffic.generate();
	}

	/**
	 * Sets the network image, unless the simulation has already started.
	 */
	public void setNetworkImage(NetworkImage netImage)
	{	if(started) return;
		this.netImage=netImage;
	}

	public void setStatistic(Statistic stat)
	{	this.stat=stat;
		this.stat.setAddInfo(traffic.MODEL_NAME, policy.POLICY_NAME, net.C,
			net.mss.length, cellSide, traffic.m, traffic.hosts.length);
		if(config instanceof GeneticAlgorithmConfig)
		{	GeneticAlgorithmConfig gac=(GeneticAlgorithmConfig)config;
			this.stat.setGenInfo(gac.getParams());
		}
	}

	/**
	 * Starts the thread the first time; later calls resume a paused simulation.
	 */
	public void start()
	{	if(getState()==State.NEW) super.start();
		if(started && paused) paused=false;
	}

	/**
	 * Records the number of hosts without an assigned station.
	 */
	public void updateStat()
	{	int b=0;
		// This counts hosts with no assigned station for the current slot.
		for(int i=0; i<traffic.hosts.length; i++)
			if(traffic.hosts[i].mssAssigned==null) b++;
		stat.addPoint(t, b);
	}

	/**
	 * Toggles the paused state.
	 */
	public void pause()
	{	if(paused) paused=false;
		else if(started) paused=true;
	}

	public void halt()
	{	if(started) stopped=true;
	}
	
	public void run() 
	{	started=true;
		while(t<simTime && !stopped)
		{	if(paused) while(paused)
			{	try { Thread.sleep(500); } catch(Exception e){}
			}
			boolean b=updateHostPositions();
			// Channels are reassigned only in slots where traffic.move reports true.
			if(b)
			{	allocateChannels();
				processHandoffs();
			}
			updateView();
			// t is incremented before updateStat, so the points are recorded at t=1..simTime.
			t++;
			updateStat();
			try { Thread.sleep(50); } catch(Exception e){}
		}
		// The frame is notified only on a natural end, and setDisplay must have been called by
		// then. A halted run does not notify it.
		if(!stopped) disp.endSim();
	}

	/**
	 * Adds the results to the statistics if the simulation ran to its end.
	 */
	public void storeResults()
	{	if(t>=simTime)
		{	stat.addToStats();
		}
	}
	
	private boolean updateHostPositions()
	{	return traffic.move();
 	}
 	
 	private void allocateChannels()
 	{	policy.initPolicy(net, traffic, config);
 		for(int i=0; i<traffic.nh; i++)
			policy.assignChannel(traffic.hosts[i]);
 	}
 	
 	private void processHandoffs(){}
 	
 	private void updateView()
 	{	netImage.repaint();
 	}
}

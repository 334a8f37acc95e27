package type;

/**
 * Base class for any borrowing policies implemented in the program.
 * 
 * Derives classes should implement "assignChannel" function implementing channel allocation.
 *
 */
public abstract class BorrowingPolicy
{
	//Policy's name
	protected String POLICY_NAME = "BorrowingPolicy";
	//Current network.
	protected Network net;
	//Current traffic model.
	protected TrafficModel traffic;
	//Any additional configuration.
	protected Object config;
	
	/**
	 * Perform any nesessary initialization operations.
	 * 
	 * @param net Network for which the policy is checked.
	 * @param traffic Attached traffic model.
	 * @param config Any additional configuration.
	 */
	public void initPolicy(Network net, TrafficModel traffic, Object config)
	{
		// Subclasses read net and traffic inside assignChannel, so this must run before the first
		// assignChannel call.
		this.net = net;
		this.traffic = traffic;
	
		this.config = config;		
	}
	
	/**
	 * Assign a channel for a host.
	 * 
	 * Is is called ONCE per every host's per step.
	 * Should release any channels of a host that moved
	 * to another cell.
	 *  
	 * @param host Mobile host to serve.
	 */
	public abstract void assignChannel(MobileHost host);

	/**
	 * Returns policy's name. 
	 */
	public String toString()
	{
		// Subclass constructors reassign POLICY_NAME, so this returns the concrete name, for
		// example "Greedy".
		return POLICY_NAME;
	}
    
}

package type;

public class HighwayTrafficModel extends TrafficModel
{

	public HighwayTrafficModel()
	{
		MODEL_NAME = "Highway";
	}
	
	/**
	 * Generates a new hosts distribution.
	 *
	 * m percent of hosts have highway configuration;
	 * rest are static and located according to the uniform distribution.
	 */
	public void generate()
	{
		// Integer division truncates: nh=10 and m=25 give 2 moving hosts.
		int mh = (nh*m)/100;
		
		for(int i=0;i < mh;)
		{
			double x = randomPoint();
			double dx = randomVelocity();

			// y is derived from x and dy from dx through randomNearPoint, so the coordinates of a
			// moving host are not drawn independently.
			hosts[i] = new MobileHost(x, randomNearPoint(x),
						  				  				   dx, randomNearPoint(dx));
			// i advances only when the host is inside, so an outside host is drawn again.
			if(net.insideNetwork(hosts[i]))
				i++;
		}
		
		for(int i=mh;i < nh;)
		{
			hosts[i] = new MobileHost(randomPoint(), randomPoint(), 0.0,0.0);
			
			if(net.insideNetwork(hosts[i]))
				i++;
		}
		
		for(int i=0;i<nh;i++)
			hosts[i].checkMSSPosition(net);
	}

}

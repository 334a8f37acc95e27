package type;

public class CityTrafficModel extends TrafficModel
{

	public CityTrafficModel()
	{
		MODEL_NAME = "City";
	}
	
	/**
	 * Generates a new hosts distribution.
	 *
	 * m percent of hosts are placed near the center and get random velocities;
	 * rest are static and located according to the uniform distribution.
	 */
	public void generate()
	{
		// Integer division truncates: nh=10 and m=25 give 2 moving hosts.
		int mh = (nh*m)/100;
		
		for(int i=0;i < mh;)
		{
			hosts[i] = new MobileHost(randomNearPoint(0.5), randomNearPoint(0.5),
						  				             randomVelocity(), randomVelocity());

			// i advances only when the host is inside, so an outside host is overwritten until mh
			// hosts fit.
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

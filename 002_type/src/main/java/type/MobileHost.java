package type;

/**
 * Mobile host entity.
 * 
 * Contains velocity vector, position (x;y) and state.
 * 
 */
public class MobileHost
{
	//Position
	double x;
	double y;
	
	//Velocity vector.
	double dx;
	double dy;
	
	//Station for which is currently over. Null means outside network.
	public MobileServiceStation mssOver;
	//MSS for which channel assigned.
	public MobileServiceStation mssAssigned;
	//Channel assigned - can be from 7 cells...
	public Channel channelAssigned;

	
	/**
	 * Create a new host.
	 * 
	 * Notice: after changing the host's position mssOver/mssAssigned/channelAssigned
	 * must be updated by appropriate method.
	 * 
	 * @param x Position x
	 * @param y Position y
	 * @param dx Velocity vector - x
	 * @param dy Velocity vector - y
	 */
	public MobileHost(double x, double y, double dx, double dy)
	{
		this.x = x;
		this.y = y;
		
		this.dx = dx;
		this.dy = dy;
		
		mssOver = null;
		mssAssigned = null;
		channelAssigned = null;
	}

	/**
	 * Copy-constructor.
	 */
	public MobileHost(MobileHost host)
	{
		// Copies only position and velocity. The station and channel links start null, so
		// checkMSSPosition must run before they are used.
		this(host.x,host.y,host.dx,host.dy);
	}

	/**
	 * Update mssOver field.
	 * 
	 * @param net Current network.
	 * @return True if the station the host is over has changed.
	 */
	public boolean checkMSSPosition(Network net)
	{
		int net_side = net.mss.length;
		  
	    // The cell side shrinks as the grid grows: net_side=4 gives 1/(5·√3) ≈ 0.1155.
	    double cell_side = 1.0/((net_side+1)*Math.sqrt(3.0));
	  
	    // Column estimate: the offset from the first station's left edge in cell sides, then
	    // divided by 1.5.
	    int xc = (int)(((x-(net.mss[0][0].xc-0.5*cell_side)))/cell_side);
	    xc = (int)(((double)xc)/1.5);
	    int yc = (int)((y-(net.mss[0][0].yc-cell_side*Math.sqrt(3.0)/2))/(cell_side*Math.sqrt(3.0)/2.0));
	    yc = (int)(((double)yc)/2.0);
	  
	    // The estimates are clamped only at the upper end.
	    if(xc >= net_side)
	    	xc = net_side-1;
	    if(yc >= net_side)
	    	yc = net_side-1;
	  
	    double dis = distance(net.mss[xc][yc]);
	    int min_xc = xc;
		int min_yc = yc;
		
	    // Inside the inner radius √3/2·side of the estimated cell the host surely belongs to it,
	    // so the neighbour search is skipped.
	    if(dis <= Math.sqrt(3.0)*cell_side/2.0)
	    {
	    	if(mssOver == net.mss[min_xc][min_yc]) return false;
	    	
	    	// overNum moves from the old station to the new one, so the counts stay equal to the
	    	// number of hosts inside the network.
	    	if(mssOver != null)
	    		mssOver.overNum--;
	    				    	
	    	mssOver = net.mss[min_xc][min_yc];//change station which the host is over at
	    	mssOver.overNum++;

			return true;
	    }
	  
	    // Otherwise the nearest station in the 3×3 block around the estimate is taken.
	    for(int i=-1;i<2;i++)
	    {
	      if(xc+i < 0 || xc+i >= net_side)
	        continue;
	      
	      for(int j=-1;j<2;j++)
	      {
	        if(yc+j < 0 || yc+j >= net_side)
	          continue;
	        
	        // Strict < keeps the estimate when distances tie.
	        if(distance(net.mss[xc+i][yc+j]) < dis)
	        {  
	        	dis = distance(net.mss[xc+i][yc+j]);
	        	min_xc = xc+i;
	        	min_yc = yc+j;
	        }
	      }
	    }
	    
	    //Position not changed
    	if(mssOver == net.mss[min_xc][min_yc]) return false;

    	if(mssOver != null)
			mssOver.overNum--;

	    	
	    mssOver = net.mss[min_xc][min_yc];//change station which the host is over at
	    mssOver.overNum++;
	    
	    return true;
	    
	}
	
	/**
	 * Calculate distance to mss.
	 */
	private double distance(MobileServiceStation mss)
	{
		return Math.sqrt(Math.pow(mss.xc-x,2)+Math.pow(mss.yc-y,2));
	}
	
	/**
	 * Move the host according to its dx/dy vector.
	 */					
	public void move()
	{
		// Only the position changes here; the caller must run checkMSSPosition afterwards to
		// update mssOver.
		x += dx;
		y += dy;
	}
	
	/**
	 * Returns a string with basic info about the host.
	 */
	public String toString()
	{
		return "MobileHost: x="+x+", y="+y+", dx="+dx+", dy="+dy;
	}
}

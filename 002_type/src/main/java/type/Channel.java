package type;

/**
 * Channel.
 * 
 * Simple transfer channel for hosts.
 * 
 */
public class Channel implements Comparable
{
	//Frequency - ID
	public int freq;
	//Cell which given channel belongs to.
	public MobileServiceStation parentMSS;
	
	/**
	 * Create a new channel.
	 * 
	 * @param freq ID.
	 * @param parentMSS Parent's station.
	 */
	public Channel(int freq, MobileServiceStation parentMSS)
	{
		this.freq = freq;		
		this.parentMSS = parentMSS;
	}
	
	/** 
	 * Equality procedure
	 * 
	 * Usefull when searching in channels' collection. Equality is based
	 * on IDs only.
	 */
	public boolean equals(Object o)
	{
		// The parent station is ignored, so channels with the same freq from different cells are
		// equal.
		return ((Channel)o).freq == this.freq;
	}
	
	public int compareTo(Object o)
	{
		Channel c = (Channel)o;

		if(c.freq == freq)
		return 0;
		
		// Orders by freq ascending, which agrees with equals above.
		return (freq<c.freq)?-1:1;
	}
}

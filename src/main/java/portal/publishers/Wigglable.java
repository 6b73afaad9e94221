package portal.publishers;

/**
 * Sources that can be wiggled, synchronized and unwiggled.
 */
public interface Wigglable extends MessageProvider
{
	public void wiggle();
	
	public void synchronize();
	
	public void unwiggle();
}

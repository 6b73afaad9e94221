package portal.publishers;

public interface MessageProvider
{
	/** the message to present to the user */
	public Object getMessage();
}

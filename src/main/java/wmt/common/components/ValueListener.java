package wmt.common.components;

/**
 * Interface for classes that receive event messages.
 */
public interface ValueListener
{
	/**
	 * Called when an event occurs.
	 * 
	 * @param strEvent the new message
	 * @param ms the sink the event refers to
	 */
	public void onEvent(String strEvent, DataSink ms);

	/**
	 * Called on reset.
	 */
	public void reset();
}

/*
 * Callback contract that receives an event handler through a single accept method.
 */
package unnamed;

public interface ResultConsumer
{
	void accept(EventHandler2 handler);
}

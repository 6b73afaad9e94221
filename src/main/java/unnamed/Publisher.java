/*
 * Interface for a publisher that subscribes through a forwarder, unsubscribes through a registry,
 * and can be started, stopped and closed.
 */
package unnamed;

public interface Publisher {
  public void subscribe(ListenerForwarder forwarder);
	
	public void unsubscribe(ModelRegistry registry);
	
	public void start2();
	
	public void stop();
	
	public void close();
}

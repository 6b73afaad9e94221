package wmt.common.framework;

/** Holds an object that manages its life-cycle. 
 */
public interface Lifecycle2 
{
	/**
	 * Listeners are added and removed by reference, and they follow the object's life-cycle state.
	 */
	void addListener(StatusListener listener);
	void removeListener(StatusListener listener);
	boolean isActive();
	boolean isReady();
	void start();
	void stop();
	void pause();
	void resume();
}

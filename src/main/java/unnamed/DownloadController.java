package unnamed;

/**
 * Interface describing the controller for download operations
 */
public interface DownloadController {

	/**
	 * Returns the running status of this download manager
	 */
	boolean isRunning();

	/**
	 * Starts this download manager
	 */
	void start();

	/**
	 * Stops this download manager
	 */
	void stop();

	/**
	 * Returns the completed status of this download manager
	 */
	boolean isDone();

	/**
	 * Attaches this controller to a parent
	 */
	void attach(ComponentFactory2 parent);

	/**
	 * Connects a listener to this object
	 */
	void setListener(ResultListener target);

	/**
	 * Downloads the given objects
	 */
	void download(syviza.definition.ObjectDef[] objects, boolean sync, ComponentFactory2 parent);

}

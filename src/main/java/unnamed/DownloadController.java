package unnamed;

/**
 * Interface describing the controller for download operations
 */
public interface DownloadController {

	/**
	 * Returns the running status of this download manager: true while a request is pending
	 */
	boolean isLoading();

	/**
	 * Drops the pending request, so that the next load starts afresh
	 */
	void clear();

	/**
	 * Stops this download manager: a pending request is committed and all state is dropped
	 */
	void abort();

	/**
	 * Returns the completed status of this download manager: true once results were delivered
	 */
	boolean isComplete();

	/**
	 * Starts, or repeats, the download through the given parent
	 */
	void load(ComponentFactory2 parent);

	/**
	 * Connects a listener to this object
	 */
	void addListener(DownloadListener target);

	/**
	 * Adds the given objects to the download; with load set, the new ones are requested at once
	 */
	void setColumns(syviza.definition.ObjectDef[] objects, boolean load, ComponentFactory2 parent);

}

package unnamed;

/**
 * Runs submitted tasks on a background thread.
  */
public final class BackgroundTaskRunner
{
	// The worker that runs the queued tasks.
	private final TaskQueueWorker worker = new TaskQueueWorker();
	// The thread that runs the worker.
	private final Thread thread = new Thread(worker);  

	/**
	 * construct the runner and start its thread.
	 */
	public BackgroundTaskRunner()
	{
		// The thread starts in the constructor, so tasks can be submitted at once.
		thread.start();
	}

	/**
	 * Enqueue a task that will be run in the background.
	 * @param task the task to run.
	 */
	public final void submit( Runnable task )
	{
		worker.enqueue(task);
	}
	
	/**
	 * On finalization, interrupt the worker thread.
	 */
	@Override
	protected final void finalize()
	{
		// Only interrupts the worker; tasks still queued are not run by this method.
		thread.interrupt();
	}

}

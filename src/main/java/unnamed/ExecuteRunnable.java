/*
 * Wraps one change event and its listener so that delivery can be handed on as a Runnable. Any
 * exception from the listener is printed rather than propagated out of run.
 */
package unnamed;

final class ExecuteRunnable implements Runnable
{
	private DataChangeListener target;
	private ChangeEvent2 request;
	
	ExecuteRunnable(TransactionSession transactionSession, DataChangeListener dataChangeListener,
		ChangeEvent2 changeEvent2)
	{
		target = dataChangeListener;
		request = changeEvent2;
	}
	
	public final void run()
	{
		try
		{
			target.onDataChange(request);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}

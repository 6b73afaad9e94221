/*
 * Runs a local response for a transaction session. An IOException is printed here because run
 * cannot throw checked exceptions.
 */
package unnamed;

import java.io.IOException;

final class UpdateRunnable implements Runnable
{
	private TransactionSession owner;
	
	UpdateRunnable(TransactionSession transactionSession)
	{
		owner = transactionSession;
	}
	
	public final void run()
	{
		try
		{
			TransactionSession.respondLocally(owner);
		}
		catch(IOException iOException)
		{
			iOException.printStackTrace();
		}
	}
}

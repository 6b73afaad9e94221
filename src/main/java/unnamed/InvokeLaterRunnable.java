/*
 * Wraps a Runnable so that running it executes the wrapped task through
 * PublisherTransactionManager.runInTransaction.
 */
package unnamed;

final class InvokeLaterRunnable implements Runnable
{
    private Runnable runnable;
    
    InvokeLaterRunnable(final Runnable runnable) {
        this.runnable = runnable;
    }
    
    @Override
    public final void run() {
        PublisherTransactionManager.runInTransaction(this.runnable);
    }
}

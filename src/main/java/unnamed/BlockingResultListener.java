/*
 * Stores the source value of a change event and then wakes all threads waiting on the shared lock,
 * so a woken thread can read the value through getResult.
 */
package unnamed;

final class BlockingResultListener
  implements DataChangeListener
{
  private final Object lock;
  private ConnectionContext result;

  public BlockingResultListener(Object lock)
  {
    this.lock = lock;
  }

  public final void onDataChange(ChangeEvent2 event)
  {
    this.result = event.getSourceValue();
    // The result is written before notifyAll; only threads waiting on this same lock object are
    // woken.
    synchronized (this.lock) { this.lock.notifyAll(); }
  }

  public final ConnectionContext getResult()
  {
    return this.result;
  }
}

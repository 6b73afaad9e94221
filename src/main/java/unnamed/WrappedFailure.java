/*
 * An unchecked Error that wraps a cause. The one-argument form uses the cause's toString as the
 * message, and a null cause gives a null message.
 */
package unnamed;

public final class WrappedFailure extends Error
{
  public WrappedFailure(String message, Throwable exception)
  {
    super(message, exception);
  }

  public WrappedFailure(Throwable exception)
  {
    super(exception == null ? (String)null : exception.toString(), 
      exception);
  }
}

package unnamed;

/**
 * Tells a {@link BooleanListener} whether the session manager has no sessions.
 */
final class NoSessionsNotifier implements ValueSink
{

  private SessionManager source;

  NoSessionsNotifier(SessionManager manager)
  {
    source = manager;
  }

  /**
   * The listener must be a BooleanListener, else a ClassCastException is thrown.
   */
  public final void accept(Object listener)
  {
    ((BooleanListener) listener).onStateChanged(source.
        noSessions());
  }

}

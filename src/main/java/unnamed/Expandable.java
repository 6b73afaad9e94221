package unnamed;

/**
 * Handler that can report being active or ready and be reset.
 */
public interface Expandable extends ResultHandler {
  public abstract boolean isActive();

  public abstract void reset();

  public abstract boolean isReady();

  /**
   * Runs the pending items with the given request as the final step; the request hears when the
   * run starts and ends.
   */
  public abstract void activate(Lifecycle2 finalRequest);
}

package unnamed;

/**
 * Handler that can report being active or ready and be reset.
 */
public interface Expandable extends ResultHandler {
  public abstract boolean isActive();

  public abstract void reset();

  public abstract boolean isReady();
}

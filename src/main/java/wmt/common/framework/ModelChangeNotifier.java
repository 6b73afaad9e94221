package wmt.common.framework;

/**
 * Provides model change notification services. Client objects can register their
 * interest in model changes with the objects implementing this interface.
 *
 */
public interface ModelChangeNotifier {
  /**
   * Register to receive notification about changes in the model
   *
   * @param listener object to be notified
   */
  public void addModelChangeListener(ModelChangeListener listener);
  /**
   * Unregisters a previously registered listener
   *
   * @param listener listener to unregister
   */
  public void removeModelChangeListener(ModelChangeListener listener);
}

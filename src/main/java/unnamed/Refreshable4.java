/*
 * Declares a single no-argument refresh callback for implementers.
 */
package unnamed;

public interface Refreshable4 {

  public abstract void refresh();
}

/*
 * Declares a single-method callback that is handed one TableCell to act on.
 */
package unnamed;

public interface Callback
{
  public void accept(TableCell cell);
}

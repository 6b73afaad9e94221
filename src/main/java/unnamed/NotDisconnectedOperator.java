/*
 * True exactly when the mode cell is not BerMode.ALTERNATE, boxed through DisplayFlags. The owner
 * argument is unused.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class NotDisconnectedOperator implements Operation2
{
  private ValueCell mode;
  
  NotDisconnectedOperator(BerModeController owner, ValueCell mode)
  { this.mode = mode; }
  public final Object operate()
  {
    boolean connected = mode.getValue() != BerMode.ALTERNATE;
    return DisplayFlags.box(connected);
	}
}

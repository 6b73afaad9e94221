/*
 * True only when mode is not BerMode.ALTERNATE and errorMode is not BitErrorMode.BER_10_6. Both
 * are compared by identity, and owner is unused.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class BothConnectedOperator implements Operation2
{
  private ValueCell mode;
  private ValueCell errorMode;
  
  BothConnectedOperator(BerModeController owner, ValueCell mode, ValueCell errorMode)
  {
    this.mode = mode;
    this.errorMode = errorMode;
  }
  public final Object operate()
  { return DisplayFlags.box(mode.getValue() != BerMode.ALTERNATE && errorMode.getValue() != BitErrorMode.BER_10_6); }
}

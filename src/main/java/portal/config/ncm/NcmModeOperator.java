/*
 * Yields a boxed flag that is true exactly when the mode cell currently holds mlppp; the cell is
 * read anew on every operate call and must hold an NcmOperatingMode.
 */
package portal.config.ncm;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.DisplayFlags;

import syviza.definition.NcmOperatingMode;

/** Operator class for NCM mode configuration source. */
final class NcmModeOperator implements Operation2
{
  private ValueCell modeSource;

  NcmModeOperator(ValueCell modeSource)
  {
    this.modeSource = modeSource;
  }

  /** Implements interface method. */
  public final Object operate()
  {
    return DisplayFlags
        .box(((NcmOperatingMode) modeSource.getValue()).equals(NcmOperatingMode.mlppp));
  }
}

package unnamed;

import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Combines the values of three cells into one row item.
 */
final class RfOperationMode implements Operation2
{
  private ValueCell firstSource;
  private ValueCell secondSource;
  private ValueCell thirdSource;

  RfOperationMode(ValueCell theFirstSource, ValueCell theSecondSource, ValueCell theThirdSource) {
    this.firstSource = theFirstSource;
    this.secondSource = theSecondSource;
    this.thirdSource = theThirdSource;
  } // RfOperationMode()

  /**
   * Combine publishers.
   * Post-Condition : Returns a row item built from the three cell values.
   */
  public final Object operate() {
    // Each call builds a new row item from the three current cell values; the second and third
    // must be maps.
    return (new PortUsageCounter((ConnectionMap) firstSource.getValue(), (Map) secondSource.getValue(), (Map) thirdSource.getValue()));
  } // operate()

} // RfOperationMode

/*
 * Builds every pairing of RF band selector and frequency band type as a list of BandOption
 * objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import syviza.definition.RfBandSelector;

final class CrossProductOperation implements Operation2
{
  private ValueCell flagOperand;

  private ValueCell listOperand;

  CrossProductOperation(ValueCell c1, ValueCell c2)
  {
    this.flagOperand = c1;
    this.listOperand = c2;
  }

  public final Object operate()
  {
    List result = new ArrayList();

    // When the flag is false, a one-element list holding null is used for the RF bands, so each
    // band type still yields one option with no RF band.
    Collection bands = ((Boolean) flagOperand.getValue()).booleanValue() ?
         RfBandSelector.descriptor.valueList() :
         Arrays.asList(new
               RfBandSelector[] {null});

    // The outer loop runs over RF bands and the inner one over band types: two RF bands and three
    // types give six options, grouped by RF band.
    for (Iterator band = bands.iterator();
         band.hasNext(); ) {
      RfBandSelector rfBand = (RfBandSelector) band.next();

      for (Iterator option = ((List) listOperand.getValue()).iterator();
           option.hasNext(); ) {
        FrequencyBandType bandType = (FrequencyBandType) option.next();

        result.add(new BandOption(bandType, rfBand));
      }
    }

    return result;
  }
}

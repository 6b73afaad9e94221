/*
 * Joins a band, an RF band selector and an enabled flag into one BandOption, and splits a
 * BandOption back onto the band and RF band operands.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import syviza.definition.RfBandSelector;

final class BandTupleOperation implements Operation
{
  private ValueCell bandOperand;

  private ValueCell rfBandOperand;

  private ValueCell enabledOperand;

  BandTupleOperation(ValueCell c1, ValueCell c2,
                     ValueCell c3)
  {
    this.bandOperand = c1;
    this.rfBandOperand = c2;
    this.enabledOperand = c3;
  }

  public final Stateful[] getOperands()
  {
    return new Stateful[] {
        bandOperand, rfBandOperand,
        enabledOperand
    };
  }

  public final void inverse(Object arg)
  {
    BandOption option = (BandOption) arg;
    bandOperand.setValue(option._band);

    // A null RF band leaves the previous RF band value in place; the enabled operand is never
    // written here.
    if (option._rfBand != null) {
      rfBandOperand.setValue(option._rfBand);
    }
  }

  public final Object operate()
  {
    // When the flag is false, the option carries a null RF band whatever the RF band operand
    // holds.
    return new BandOption((FrequencyBandType) bandOperand.getValue(),
                          ((Boolean) enabledOperand.getValue()).booleanValue() ?
                          (RfBandSelector) rfBandOperand.getValue() : null);
  }
}

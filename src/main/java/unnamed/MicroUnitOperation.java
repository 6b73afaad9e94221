package unnamed;

import portal.publishers.Operation2;

/**
 * The step of the owner's time step in whole units: the interval (counted in millionths, as
 * RateTable.roundTo counts them) divided by one million. It reads the owner's count stream, which
 * holds a RateTable.
 */
final class MicroUnitOperation implements Operation2
{
  private ViewModelFactory owner;

  MicroUnitOperation(final ViewModelFactory owner)
  {
    this.owner = owner;
  }

  public final Object operate()
  {
    RateTable step = (RateTable)this.owner.countStream.getValue();
    return new Decimal(step.scale(1) / 1000000.0D);
  }
}

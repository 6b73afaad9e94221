/*
 * Publishes band choices and the chosen band for a scope, and serves as the value type for one
 * choice: a band plus an optional RF band. Capability is the AND-combined product capability from
 * BandDataFactory, gated by the AND-combined PcLookup capability and false when products are not
 * capable. createOptions crosses that flag with the combined stream. createBand uses it to pick
 * between the scope's RF band values and a fixed selector, then joins the result with the service
 * value.
 */
package unnamed;

import portal.publishers.ConditionalValue;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;
import syviza.definition.RfBandSelector;

public final class BandOption implements Expression2
{
  final FrequencyBandType _band;
  final RfBandSelector _rfBand;

  public BandOption(FrequencyBandType band, RfBandSelector freqBand) {
    this._band = band;
    this._rfBand = freqBand;
  }

  /**
   * Equality and hashing compare fields by reflection, so two options with the same band and RF
   * band are equal and hash alike.
   */
  public final boolean equals(Object rhs)
  {
    return ReflectionUtils.reflectionEquals(this, rhs);
  }

  public final int hashCode()
  {
    return ReflectionUtils.reflectionHashCode(this);
  }

  public final String toString()
  {
    // With no RF band only the band label is shown; otherwise the two labels are joined, e.g. "A"
    // and "B" give "A - B".
    if (this._rfBand == null) {
      return this._band.getLabel();
    }
    return new StringBuffer().append(this._band.getLabel()).append(" - ").append(this._rfBand.getLabel()).toString();
  }

  public static ValueCell createOptions(Scope scope)
  {
    ValueCell all = PublisherFactory3.getCombinedStream(scope);
    ValueCell capable = createIsAcuBandCapable(scope);
    // Both inputs are also listed as operands of the node.
    return OperationNode.of(new CrossProductOperation(capable, all), all, capable);
  }

  private static ValueCell isBandRequired(Scope scope)
  {
    return CachingDatabase.getCapablityScalar(scope, new PcLookup(), new BooleanAndCombiner());
  }

  private static ValueCell createIsAcuBandCapable(Scope scope)
  {
    ValueCell prodsCapable = CachingDatabase.getCapablityScalar(scope, new BandDataFactory(), new BooleanAndCombiner());
    ValueCell pcCapable = isBandRequired(scope);
    // Products capable yields the PC capability value; products not capable yields false.
    return ConditionalValue.ifElse(prodsCapable, pcCapable, DisplayFlags.box(false));
  }

  public static ValueCell createBand(Scope scope)
  {
    ValueCell pcCapable = createIsAcuBandCapable(scope);
    // A capable scope uses all RF_BAND values of the scope; otherwise the fixed BAND_5_8GHZ
    // selector is used.
    ValueCell mibSpaceCapable = ConditionalValue.ifElse(pcCapable, scope.scalarAll(MibDefinitions.RF_BAND), RfBandSelector.BAND_5_8GHZ);

    ValueCell service = PublisherFactory3.getScalarValue(scope);
    return PublisherWrapper.wrap(new BandTupleOperation(service, mibSpaceCapable, pcCapable));
  }
}

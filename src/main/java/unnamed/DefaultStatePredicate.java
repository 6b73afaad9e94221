/*
 * Accepts a row only when both its capacity code and its modulation code resolve to the none value
 * of their types. Any exception while resolving a code counts as none, including a null code,
 * which throws on intValue.
 */
package unnamed;

final class DefaultStatePredicate implements portal.publishers.AdPredicate
{
  DefaultStatePredicate(final OperandSet owner)
  {
  }

  public final boolean accept(portal.publishers.RowValues row)
  {
    Decimal capacityCode = (Decimal)row.getValue2(syviza.definition.MibDefinitions.capacityCode);
    Decimal modulationCode = (Decimal)row.getValue2(syviza.definition.MibDefinitions.modulationCode);
    syviza.definition.CapacityType capacity;
    try
    {
      capacity = (syviza.definition.CapacityType)syviza.definition.CapacityType.typeInfo.lookupOrThrow(capacityCode.intValue());
    }
    catch(Exception e)
    {
      capacity = syviza.definition.CapacityType.none;
    }
    syviza.definition.ModulationType modulation;
    try
    {
      modulation = (syviza.definition.ModulationType)syviza.definition.ModulationType.modulationType.lookupOrThrow(modulationCode.intValue());
    }
    catch(Exception e)
    {
      modulation = syviza.definition.ModulationType.none;
    }
    // Example: a known, non-none capacity rejects the row, even when the modulation code fails to
    // resolve.
    if((modulation == syviza.definition.ModulationType.none) && (capacity == syviza.definition.CapacityType.none))
    {
      return true;
    }
    return false;
  }
}

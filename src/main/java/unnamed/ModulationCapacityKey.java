/*
 * Key made of modulation, capacity and interface standard, with equality and hash computed
 * reflectively over its fields, and methods that derive related keys by resetting or generalising
 * parts of it.
 */
package unnamed;

import wmt.common.framework.InterfaceStandard;
import syviza.definition.CapacityType;
import syviza.definition.ModulationType;

public final class ModulationCapacityKey
  implements Expression2
{
  private final ModulationType _modulation;
  private final CapacityType _capacity;
  private final InterfaceStandard _standard;

  public ModulationCapacityKey(ModulationType modulation, InterfaceStandard standard, CapacityType capacity)
  {
    this._standard = standard;
    // Only modulation and capacity are asserted non-null, and only when assertions are enabled;
    // the standard is not checked.
    assert (modulation != null) && (capacity != null);
    this._modulation = modulation;
    this._capacity = capacity;
  }

  private ModulationCapacityKey(ModulationType modulation)
  {
    this(modulation, InterfaceStandard.unknown, CapacityType.none);
  }

  public final boolean equals(Object obj)
  {
    return ReflectionUtils.reflectionEquals(this, obj);
  }

  public final int hashCode()
  {
    return ReflectionUtils.reflectionHashCode(this);
  }

  public final ModulationCapacityKey getInstanceWithoutCapacity()
  {
    return new ModulationCapacityKey(this._modulation);
  }

  /**
   * An ETSI standard gets genericEtsi; every other standard, unknown included, gets genericAnsi.
   */
  public final ModulationCapacityKey getInstanceWithGenericCapacity()
  {
    if (this._standard == InterfaceStandard.etsi)
      return new ModulationCapacityKey(this._modulation, this._standard, CapacityType.genericEtsi);
    return new ModulationCapacityKey(this._modulation, this._standard, CapacityType.genericAnsi);
  }

  public final String toString()
  {
    // Example: modulation M, capacity C and standard S give (M/C/S).
    return "(" + this._modulation + "/" + this._capacity + "/" + this._standard + ")";
  }

  /**
   * Keeps modulation and capacity and resets only the standard to unknown, unlike
   * getInstanceWithoutCapacity, which also sets capacity to none.
   */
  public final ModulationCapacityKey makeUnknown()
  {
    return new ModulationCapacityKey(this._modulation, InterfaceStandard.unknown, this._capacity);
  }
}

/*
 * Value key holding the capacity and modulation read from a row view under CacheBudget's default
 * and target keys. Both equals and hashCode go through ReflectionUtils, so two keys built from
 * equal field values compare equal.
 */
package unnamed;

import portal.publishers.IndexedRowView;
import syviza.definition.CapacityType;
import syviza.definition.ModulationType;

/**
 * key holding a capacity and a modulation; equality is field based.
 */
final class CapacityModulationKey implements Expression2 {
    final CapacityType _maxCapacity;
    private final ModulationType _maxModulation;

    public CapacityModulationKey(IndexedRowView view) {
        // If the view holds a value of another type under either key, the cast throws
        // ClassCastException during construction.
        _maxCapacity = (CapacityType)view.getValue2(CacheBudget.defaultKey);
        _maxModulation = (ModulationType)view.getValue2(CacheBudget.targetKey);
    }

    /** {@inheritDoc} */
    public boolean equals(Object o) {
        return ReflectionUtils.reflectionEquals(this, o);
    }

    /** {@inheritDoc} */
    public int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
}

/*
 * Builds the modulation-capacity key from the current modulation, interface standard and capacity
 * cells. When the modulation is one of the two adaptive kinds, the key's modulation comes from
 * another cell. That cell is the primary one if usePrimary is set, otherwise the fallback cell for
 * adaptive or the secondary cell for adaptiveSecond. Any other modulation goes into the key as it
 * stands.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.InterfaceStandard;
import syviza.definition.CapacityType;
import syviza.definition.ModulationType;

final class CapacityOperation implements Operation2 {
    private ValueCell modulation;
    /**
     * Selects the primary modulation cell over the fallback or secondary one, for both adaptive
     * kinds.
     */
    private boolean usePrimary;
    private ValueCell primaryModulation;
    private ValueCell standard;
    private ValueCell capacity;
    private ValueCell fallbackModulation;
    private ValueCell secondaryModulation;

    CapacityOperation(final ValueCell modulation, final boolean usePrimary, final ValueCell primaryModulation,
            final ValueCell standard, final ValueCell capacity, final ValueCell fallbackModulation,
            final ValueCell secondaryModulation) {
        this.modulation = modulation;
        this.usePrimary = usePrimary;
        this.primaryModulation = primaryModulation;
        this.standard = standard;
        this.capacity = capacity;
        this.fallbackModulation = fallbackModulation;
        this.secondaryModulation = secondaryModulation;
    }

    public Object operate() {
        // Comparing from the constant's side means a null modulation value matches neither
        // adaptive kind and reaches the last branch.
        if (ModulationType.adaptive.equals(modulation.getValue())) {
            if (usePrimary) {
                return new ModulationCapacityKey((ModulationType)primaryModulation.getValue(),
                        (InterfaceStandard)standard.getValue(), (CapacityType)capacity.getValue());
            } else {
                return new ModulationCapacityKey((ModulationType)fallbackModulation.getValue(),
                        (InterfaceStandard)standard.getValue(), (CapacityType)capacity.getValue());
            }
        }
        if (ModulationType.adaptiveSecond.equals(modulation.getValue())) {
            if (usePrimary) {
                return new ModulationCapacityKey((ModulationType)primaryModulation.getValue(), (InterfaceStandard)standard.getValue(),
                        (CapacityType)capacity.getValue());
            } else {
                return new ModulationCapacityKey((ModulationType)secondaryModulation.getValue(),
                        (InterfaceStandard)standard.getValue(), (CapacityType)capacity.getValue());
            }
        } else {
            // Non-adaptive modulation: the key carries the modulation cell's own value.
            return new ModulationCapacityKey((ModulationType)modulation.getValue(), (InterfaceStandard)standard.getValue(), (CapacityType)capacity.getValue());
        }
    }
}

/*
 * Fills a map from ModulationCapacityKey to DecimalRange using table rows. Each range runs from
 * valueColumn to amountColumn, and each key is built from the optional extraColumn and
 * limitColumn. createRows fetches a filtered table holding only the non-null columns, and apply is
 * then run per row to add that row's ranges. Rows with a specific capacity overwrite existing
 * entries. Rows without one fill both generic capacities, but only where no entry exists yet.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.ExtendedRows;
import portal.publishers.RowValues;
import wmt.common.framework.InterfaceStandard;
import syviza.definition.CapacityType;
import syviza.definition.ModulationType;
import syviza.definition.ObjectDef;

class RowValueBuilder implements MapUpdater {
    private final ObjectFilter filter;
    private final ObjectDef valueColumn;
    private final ObjectDef amountColumn;
    private final ObjectDef extraColumn;
    private final ObjectDef limitColumn;

    public RowValueBuilder(ObjectDef valueColumn, ObjectDef amountColumn, ObjectDef extraColumn, ObjectDef limitColumn) {
        this.valueColumn = valueColumn;
        this.amountColumn = amountColumn;
        this.extraColumn = extraColumn;
        this.limitColumn = limitColumn;
        this.filter = new PublisherFilter(this);
    }

    /**
     * Falls back to none when the column is absent, or when reading or looking up the code throws
     * for any reason, such as a null cell.
     */
    final CapacityType capacityOf(RowValues row) {
        if (this.limitColumn == null) {
            return CapacityType.none;
        } else {
            Decimal dec = (Decimal) row.getDefValue(this.limitColumn);

            try {
                return (CapacityType) CapacityType.typeInfo.lookup(dec.intValue());
            } catch (Exception e) {
                return CapacityType.none;
            }
        }
    }

    final ModulationType modulationOf(RowValues row) {
        if (this.extraColumn == null) {
            return ModulationType.none;
        } else {
            Decimal dec = (Decimal) row.getDefValue(this.extraColumn);

            try {
                return DefinitionComparator.newInstance(dec.intValue());
            } catch (Exception e) {
                return ModulationType.none;
            }
        }
    }

    public final void apply(HashMap map, boolean f, RowValues row, Map j) {
        // The upper bound is adjusted only when f is set and j is non-null. j's entry for the
        // row's modulation is then added; for example, an amount of 100 with 20 mapped for that
        // modulation gives 120. A missing entry adds zero.
        boolean adjust = f && j != null;
        Decimal maxSpeedValue = (Decimal) row.getDefValue(this.amountColumn);
        ModulationType m = this.extraColumn == null ? ModulationType.none : this.modulationOf(row);
        if (adjust) {
            maxSpeedValue = maxSpeedValue.add((Decimal) CollectionUtils.getOrDefault(j, m, Decimal.ZERO));
        }

        DecimalRange speedTypeLimits = new DecimalRange(DecimalRangeHelper.toDecimalOrDefault((Decimal) row.getDefValue(this.valueColumn), true), DecimalRangeHelper.toDecimalOrDefault(maxSpeedValue, false));
        boolean specific = this.capacityOf(row) != CapacityType.none;
        CapacityType capacity = this.capacityOf(row);
        // Rows with no capacity produce two keys, one for genericAnsi and one for genericEtsi.
        CapacityType[] capacityTypes = capacity == CapacityType.none ? new CapacityType[]{CapacityType.genericAnsi, CapacityType.genericEtsi} : new CapacityType[]{capacity};
        int count = capacityTypes.length;

        for (int index = 0; index < count; ++index) {
            CapacityType item = capacityTypes[index];
            // Every key uses the unknown interface standard.
            ModulationCapacityKey key = new ModulationCapacityKey(m, InterfaceStandard.unknown, item);
            // Rows the filter accepts are skipped. A specific row replaces an entry, so a
            // genericAnsi entry from a generic row is overwritten by a later specific one. A later
            // generic row leaves an existing entry in place.
            if (!this.filter.applies(row) && (specific || !map.containsKey(key))) {
                map.put(key, speedTypeLimits);
            }
        }

    }

    public final ExtendedRows createRows(Scope scope) {
        return scope.filteredTable(this.filter, (ObjectDef[]) CollectionUtils.filterNonNull(new ObjectDef[]{this.extraColumn, this.limitColumn, this.valueColumn, this.amountColumn}));
    }
}

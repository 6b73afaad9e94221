/*
 * Joins two tables after giving three ERPS ring columns of the second one a
 * PriorityIndexConverter. The ring columns are port1, port2 and rplNeighbourPort. The result comes
 * from ImageAnimator.rowChanges, which gets the wrapped second table in place of the original.
 */
package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import unnamed.ColumnOverrideTable;
import unnamed.ImageAnimator;
import unnamed.Joiner;
import unnamed.Pair;
import syviza.definition.Tables;

final class ErpsRingJoiner implements Joiner {
    private static final Tables.CeRingErpsConfig erpsConfig;

    static {
        // The proxy is built once per class and serves here only as the source of the three column
        // keys.
        erpsConfig = (Tables.CeRingErpsConfig) TableProxy.createProxy(Tables.CeRingErpsConfig.class);
    }

    private ErpsRingJoiner(byte b) {
    }

    @Override // unnamed.Joiner
    public final Pair join(Checkable checkable, MutableTable table, MutableTable table2, ValueCell valueCell) {
        // Only table2 is wrapped, so the first table reaches rowChanges unchanged.
        ColumnOverrideTable wrap = ColumnOverrideTable.wrap(table2);
        ColumnOverrideTable.putOverride(wrap, erpsConfig.port1(), new PriorityIndexConverter(null));
        ColumnOverrideTable.putOverride(wrap, erpsConfig.port2(), new PriorityIndexConverter(null));
        ColumnOverrideTable.putOverride(wrap, erpsConfig.rplNeighbourPort(), new PriorityIndexConverter(null));
        return ImageAnimator.rowChanges(checkable, table, wrap, valueCell);
    }

    /**
     * The package-private no-arg constructor delegates to the private byte one, which does
     * nothing.
     */
    ErpsRingJoiner() {
        this((byte) 0);
    }
}

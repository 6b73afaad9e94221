package portal.config.ethernet.erps;

import java.util.Map;

import portal.publishers.ChoosableTable;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.DisplayFlags;
import unnamed.Pair;

/**
 * Determines whether more instances of the node type can be added to
 * the table. If the number of current instances is less than the
 * maximum, the node type is said to be enabled.
 */
final class EnabledCheck implements Operation2 {
    private ValueCell source;
    private Map typeMap;

    EnabledCheck(final CfmDomainPanel owner, final ValueCell valueSource, final Map map) {
        source = valueSource;
        typeMap = map;
    }

    /**
     * The type must be present in the map, or getting the pair fails. A null table means the type
     * is disabled.
     */
    public final Object operate() {
        final ChoosableTable table =
            (ChoosableTable) ((Pair) typeMap.get(((OamTreeItem) source.getValue()).getType()))._y;

        // Enabled while the row count is strictly below the maximum. For example, with a maximum
        // of 4 and 4 rows, it is disabled.
        return DisplayFlags.box(table != null
                                && table.size2() < table.getMaxSize());
    }
}

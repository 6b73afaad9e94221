/*
 * Builds preset port groupings at class load for three hardware variants and keeps them in a
 * static map from variant to a sorted map of option text to PortGroupSettings. Each variant gets a
 * none preset with every slot in group 0, a one-group preset and a two-group preset, and DAC_GEv3
 * also gets a split preset. bindSetting and wrapSource build filtered tables and bindings over
 * port tables for callers.
 */
package portal.config.ethernet.erps;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.FilteredTable;
import portal.publishers.IndexedStore;
import portal.publishers.OperationNode;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import unnamed.CollectionUtils;
import unnamed.ComponentVariant;
import unnamed.IntegerRange;
import unnamed.NumberUtil;
import unnamed.ShelfSlot;
import unnamed.Strings;
import syviza.definition.MibDefinitions;
import syviza.definition.TrunkType;

public final class ProtectionTables {
    /**
     * Variant to SortedMap of option text to PortGroupSettings; filled only in the static block.
     */
    private static final Map tables;

    static {
        tables = new HashMap();
        final ComponentVariant[] rings = new ComponentVariant[] {
                ComponentVariant.DAC_GEv3, ComponentVariant.IDU_GEv3,
                ComponentVariant.PROTECTED_ETH_FUNCTION, };
        for (int len = rings.length, i = 0; i < len; i++) {
            final ComponentVariant variant = rings[i];
            final ShelfSlot[] addresses = ShelfSlot.slotTemplates(variant);
            final String key = Strings.noneOption.format(new String[0]);
            HashMap map = new HashMap();
            // None preset: every slot sits in group 0.
            map.put(new IntegerRange(0), new HashSet(Arrays.asList(addresses)));
            putTable(variant, key, new PortGroupSettings(map, NumberUtil
                    .boxInt(0), 0));
            putTable(variant, Strings.oneGroupOption.format(new String[0]), groupByIndex(addresses, 1));
            putTable(variant, Strings.twoGroupsOption.format(new String[0]), groupByIndex(addresses, 2));
            // The split preset exists only for DAC_GEv3.
            if (ComponentVariant.DAC_GEv3.equals(variant)) {
                putTable(variant, Strings.splitOption.format(new String[0]), groupByFlag(addresses));
            }
        }
    }

    /**
     * The preset groupings: a sorted map of option text to PortGroupSettings for each variant.
     */
    static Map presets() {
        // Returns the internal map itself, not a copy.
        return tables;
    }

    private static void putTable(final ComponentVariant variant, final String key, final PortGroupSettings value) {
        // Creates the variant's TreeMap on first use and returns the one already stored on later
        // calls, so a variant's presets accumulate in one map.
        final SortedMap table = (SortedMap) CollectionUtils.putIfAbsent(
                ProtectionTables.tables, variant, new TreeMap());
        table.put(key, value);
    }

    // physical ports are grouped by half their linked index, up to the given number of groups; the rest go to group 0
    private static PortGroupSettings groupByIndex(final ShelfSlot[] addresses, final int groups) {
        final HashMap map = new HashMap();
        for (final ShelfSlot p : addresses) {
            // Example with groups = 2: linked index 0 or 1 gives 0 and goes to group 1, index 2 or
            // 3 goes to group 2, and index 4 gives 2, which is not below 2, so it goes to group 0;
            // with groups = 1, indexes 2 and 3 also go to group 0.
            int group = p.getLinkedIndex() / 2;
            if (!p.isPhysicalPort()) {
                group = 0;
            } else {
                group = ((group < groups) ? (group + 1) : 0);
            }
            Set member = (Set) CollectionUtils.putIfAbsent(map,
                    new IntegerRange(group), new HashSet());
            member.add(p);
        }
        return new PortGroupSettings(map, NumberUtil.boxInt(0), 0);
    }

    private static PortGroupSettings groupByFlag(final ShelfSlot[] addresses) {
        final HashMap map = new HashMap();
        for (final ShelfSlot p : addresses) {
            // A physical port with linked index 3 or more goes to group 1; every other slot goes
            // to group 0.
            final boolean visible = p.isPhysicalPort() && p.getLinkedIndex() >= 3;
            Set member = (Set) CollectionUtils.putIfAbsent(map,
                    new IntegerRange(visible ? 1 : 0), new HashSet());
            member.add(p);
        }
        return new PortGroupSettings(map, NumberUtil.boxInt(0), 0);
    }

    public static ValueCell bindSetting(final Table ports, final IndexedStore source, final TrunkType type) {
        // Keeps only port rows accepted by the trunk-index operation for the given type and then
        // binds groupIndex by key field.
        return ColumnBindings.bind(FilteredTable.filterByPredicate(ports, new OperationNode(new portal.config.ethernet.gev3.TrunkIndexOperation(source, type, MibDefinitions.groupIndex),
                                                                                             source)), MibDefinitions.groupIndex, GevModel.keyField);
    }

    public static Table wrapSource(final Table setSettings) {
        // Filters the given settings table through a GroupFilter.
        return FilteredTable.filter(setSettings, new GroupFilter());
    }
}

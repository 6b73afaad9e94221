/*
 * Captures how ports are grouped across integer ranges in a port configuration table, and can
 * compare that grouping or write it back. of reads a table into a map from range to port set plus
 * the highest pn, skipping the ports of protected rows. apply inverts the map so each row's group
 * column gets the ranges its ports belong to. applies tests whether a table already matches.
 * Comparisons go through filterPorts, which splits the key ranges into pieces and turns each piece
 * into port groups. formatSet and parseSet give a text form of a port set, and save stores one
 * preference per range.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.prefs.Preferences;

import portal.publishers.MutableTable;
import portal.publishers.Table;
import portal.publishers.TableRows;
import unnamed.Applicator;
import unnamed.CollectionComparator;
import unnamed.CollectionUtils;
import unnamed.ConnectionKind;
import unnamed.IntegerRange;
import unnamed.IteratorUtil;
import unnamed.LookupConverter;
import unnamed.NumberUtil;
import unnamed.ObjectFilter;
import unnamed.PortGroup;
import unnamed.ShelfSlot;

public final class PortGroupSettings implements Applicator {

    /**
     * Codec assigned in the static block, built with a null argument.
     */
    public static LookupConverter defaultFactory;
    /**
     * Settings with no port sets, level 0 and no instance: applied to a table, they take every
     * port out of its groups.
     */
    static final PortGroupSettings resetter = new PortGroupSettings(new HashMap(), null, 0);
    /**
     * Key range mapped to the ports grouped under it. Each value is a HashSet built in the
     * constructor.
     */
    private final Map portSets = new HashMap();
    /**
     * Highest pn read from the table. When it is nonzero, equals, hashCode and applies compare
     * only this value and ignore ports.
     */
    private final int level;
    /**
     * When null, apply writes level into every row's pn. When set, the piece containing it splits
     * its ports into single-port groups.
     */
    private final Integer instance;

    static {
        defaultFactory = new PreferencesCodec(null);
        new PreferencesCodec(NumberUtil.boxInt(0));
    }

    public PortGroupSettings(Map rangePorts, Integer instanceId, int pn) {
        // The mode argument is not stored by either constructor.
        this(rangePorts, instanceId, pn, ConfigMode.UNKNOWEN);
    }

    public PortGroupSettings(Map rangePorts, Integer instanceId, int pn, ConfigMode mode) {
        instance = instanceId;
        level = pn;
        // Each port set is copied into a new HashSet, so later changes to the caller's sets do not
        // reach this object.
        for (Iterator iterator = rangePorts.entrySet().iterator(); iterator.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
            HashSet ports = new HashSet();
            portSets.put(entry.getKey(), ports);
            ShelfSlot port;
            for (Iterator portIt = ((Set)entry.getValue()).iterator(); portIt.hasNext(); ports.add(port))
                port = (ShelfSlot)portIt.next();

        }

    }

    public final void save(Preferences preferences) {
        for (Iterator iterator = portSets.entrySet().iterator(); iterator.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            IntegerRange range;
            // One entry per range. The key is the range after add(1), in display form; the value
            // is formatSet of its ports.
            preferences.put((range = (IntegerRange)entry.getKey()).add(1).toDisplayString(), formatSet((Set)entry.getValue()));
        }

    }

    /**
     * Reads the space-separated form written by formatSet, where each token is
     * kind:count:linkedIndex:index. The kind is looked up by its ConnectionKind name.
     */
    public static Set parseSet(String text) {
        HashSet ports = new HashSet();
        // An empty string gives no tokens. Splitting it would yield one empty token, which would
        // fail to parse.
        String tokens[] = text.length() == 0 ? new String[0] : text.split(" ");
        String all[];
        int count = (all = tokens).length;
        for (int j = 0; j < count;) {
            String token = all[j];
            try {
                String fields[] = token.split(":");
                ports.add(ShelfSlot.create((ConnectionKind)ConnectionKind.valueOf(ConnectionKind.class, fields[0]), Integer.parseInt(fields[1]), Integer.parseInt(fields[2]), Integer.parseInt(fields[3])));
                j++;
                continue;
            }
            catch(Exception e) {
                // Any bad token, such as an unknown kind, a missing field or a non-numeric part,
                // aborts the whole parse with an IllegalArgumentException wrapping the cause. No
                // partial set is returned.
                throw new IllegalArgumentException(e);
            }
        }

        return ports;
    }

    /**
     * The fields are joined with colons in the order parseSet reads them back.
     */
    private static String formatPort(ShelfSlot port) {
        StringBuffer text;
        (text = new StringBuffer()).append(port.getKind());
        text.append(":");
        text.append(port.getCount());
        text.append(":");
        text.append(port.getLinkedIndex());
        text.append(":");
        text.append(port.getIndex());
        return text.toString();
    }

    /**
     * Ports are joined by single spaces with none leading or trailing; an empty set gives an empty
     * string. For example, two ports give "p1 p2". Order follows the set's iterator.
     */
    public static String formatSet(Set set) {
        StringBuffer text = new StringBuffer();
        if (set.size() > 0) {
            java.util.Iterator iterator;
            for (iterator = set.iterator(); iterator.hasNext();) {
                ShelfSlot port = (ShelfSlot)iterator.next();
                text.append(formatPort(port));
                // Only the first port is taken here, so the loop below can put a space before each
                // later one.
                break;
            }

            for (; iterator.hasNext(); text.append(formatPort((ShelfSlot)iterator.next())))
                text.append(" ");

        }
        return text.toString();
    }

    public final boolean equals(Object obj) {
        if (obj != null && obj.getClass() == getClass()) {
            PortGroupSettings settings;
            if ((settings = (PortGroupSettings)obj).level != level)
                return false;
            // Any nonzero level makes two settings equal, whatever their ports.
            if (level != 0) {
                return true;
            } else {
                // At level 0 only ports held by both sides count. Each side's groups are cut down
                // to those ports, and the resulting sets of groups must match.
                Set set = CollectionUtils.intersect(collectPorts(), settings.collectPorts());
                return settings.onlyPorts(set).equals(onlyPorts(set));
            }
        } else {
            return false;
        }
    }

    private Set collectPorts() {
        HashSet ports = new HashSet();
        for (Iterator iterator = portSets.values().iterator(); iterator.hasNext();) {
            // Union of the ports of every range.
            ports.addAll((Set)iterator.next());
        }

        return ports;
    }

    public final int hashCode() {
        if (level != 0)
            return level;
        // At level 0 equals ignores ports held by only one side, so no port can enter the hash.
        return 0;
    }

    public final String toString() {
        // Shows the groups from filterPorts with no port excluded.
        return withoutPorts(new HashSet()).toString();
    }

    public static PortGroupSettings of(Table table, Integer instanceId) {
        HashMap rangePorts = new HashMap();
        int pn = 0;
        for (int j = 0; j < table.size2(); j++) {
            PortGroup group;
            Set ports = (group = (PortGroup)table.getValue(j, VlanPortConfig.portKey)).getUnnamedPorts();
            Integer rowPn;
            // pn is the largest row value, with a null cell counting as 0. Protected rows count
            // here too.
            pn = Math.max(pn, (rowPn = (Integer)table.getValue(j, VlanPortConfig.pnKey)) != null ? rowPn.intValue() : 0);
            boolean isProtected;
            // The protected cell must hold a Boolean. Protected rows add no ports. Each other row
            // adds all its ports to every range in its group column, creating the set on first
            // use.
            if (!(isProtected = ((Boolean)table.getValue(j, VlanPortConfig.protectedKey)).booleanValue())) {
                IntegerRange range;
                for (java.util.Iterator iterator = ((SortedSet)table.getValue(j, VlanPortConfig.groupKey)).iterator(); iterator.hasNext(); ((Set)CollectionUtils.putIfAbsent(rangePorts, range, new HashSet())).addAll(ports))
                    range = (IntegerRange)iterator.next();

            }
        }

        return new PortGroupSettings(rangePorts, instanceId, pn);
    }

    private Set withoutPorts(Set set) {
        return filterPorts(new ExcludeFilter(this, set));
    }

    private Set onlyPorts(Set set) {
        return filterPorts(new IncludeFilter(this, set));
    }

    private Set filterPorts(ObjectFilter filter) {
        HashSet groups = new HashSet();
        // Pieces come from createUnique over the key ranges. Each piece collects the ports of
        // every key range that contains it, so ports under overlapping ranges meet in the pieces
        // those ranges share.
        Set pieces = IntegerRange.createUnique(portSets.keySet());
        Map piecePorts = new HashMap();
        for (java.util.Iterator iterator = portSets.entrySet().iterator(); iterator.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            java.util.Iterator pieceIt = pieces.iterator();
            while (pieceIt.hasNext()) {
                IntegerRange range = (IntegerRange)pieceIt.next();
                if (((IntegerRange)entry.getKey()).contains(range)) {
                    ((Set)CollectionUtils.putIfAbsent(piecePorts, range, new HashSet())).addAll((Collection)entry.getValue());
                }
            }
        }

        for (java.util.Iterator entryIt = piecePorts.entrySet().iterator(); entryIt.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry)entryIt.next();
            Set ports;
            java.util.Iterator keptIt;
            // the own instance keeps each remaining port as a group of its own
            if (instance != null
                    && ((IntegerRange)entry.getKey()).contains(instance.intValue())) {
                java.util.Iterator portIt;
                for (portIt = (ports = (Set)entry.getValue()).iterator(); portIt.hasNext();) {
                    ShelfSlot port = (ShelfSlot)portIt.next();
                    if (filter.applies(port))
                        groups.add(new TreeSet(Arrays.asList(new ShelfSlot[] {
                                                                  port
                                                              })));
                }

            } else {
                // Every other piece gives one sorted group of the ports that pass. A piece whose
                // ports all fail adds nothing. Identical groups from different pieces collapse
                // into one because the result is a set.
                for (keptIt = (ports = new TreeSet((Set)entry.getValue())).iterator(); keptIt.hasNext();) {
                    ShelfSlot port = (ShelfSlot)keptIt.next();
                    if (!filter.applies(port))
                        keptIt.remove();
                }

                if (!ports.isEmpty())
                    groups.add(ports);
            }
        }

        return groups;
    }

    public final boolean isEmptyFor(List list) {
        TreeSet empty;
        if ((empty = new TreeSet()).isEmpty())
            return true;
        return empty.isEmpty();
    }

    public static Set emptySet() {
        return new TreeSet();
    }

    /**
     * Groups are copied into TreeSets and sorted with CollectionComparator, so the text does not
     * depend on hash order. The result looks like (g1),(g2), with each group described by
     * LinkSelection against the list. No groups give an empty string.
     */
    public final String describe(List list) {
        Set groups = withoutPorts(new HashSet());
        TreeSet sorted = new TreeSet(new CollectionComparator());
        java.util.Iterator iterator;
        for (iterator = groups.iterator(); iterator.hasNext();) {
            sorted.add(new TreeSet((Set)iterator.next()));
        }

        StringBuffer text = new StringBuffer();
        SortedSet group;
        for (iterator = sorted.iterator(); iterator.hasNext(); text.append(")")) {
            group = (SortedSet)iterator.next();
            if (text.length() > 0)
                text.append(",");
            text.append("(");
            text.append((new LinkSelection(group)).describe(list));
        }

        return text.toString();
    }

    public final boolean applies(Object obj) {
        Table table = (Table)obj;
        // Ports of protected rows, taken with getPort, are removed from both groupings before they
        // are compared.
        HashSet protectedPorts = new HashSet();
        for (Iterator iterator = IteratorUtil.iterate(TableRows.rows(table)); iterator.hasNext();) {
            MutableTable row = (MutableTable)iterator.next();
            if (((Boolean)row.getValue2(VlanPortConfig.protectedKey)).booleanValue())
                protectedPorts.add(((PortGroup)row.getValue2(VlanPortConfig.portKey)).getPort());
        }
        Set set = withoutPorts(protectedPorts);
        PortGroupSettings settings;
        // Same level rule as equals: a different pn maximum fails, a shared nonzero level passes,
        // and only level 0 goes on to compare the groups.
        if ((settings = of(table, instance)).level != level)
            return false;
        if (settings.level == level && level != 0)
            return true;
        else
            return set.equals(settings.withoutPorts(protectedPorts));
    }

    public final void apply(Object obj) {
        Table table = (Table)obj;
        Map portRanges = new HashMap();
        java.util.Iterator iterator;
        // Inverts the map to port, then the sorted ranges that contain that port.
        for (iterator = portSets.entrySet().iterator(); iterator.hasNext();) {
            java.util.Map.Entry entry;
            Set ports = (Set)(entry = (java.util.Map.Entry)iterator.next()).getValue();
            for (java.util.Iterator portIt = ports.iterator(); portIt.hasNext(); ((SortedSet)CollectionUtils.putIfAbsent(portRanges, portIt.next(), new TreeSet())).add(entry.getKey()));
        }

        for (int i = 0; i < table.size2(); i++) {
            PortGroup group = (PortGroup)table.getValue(i, VlanPortConfig.portKey);
            // With an instance, the pn cells are left as they are.
            if (instance == null)
                table.setValue(i, VlanPortConfig.pnKey, NumberUtil.boxInt(level));
            ArrayList ranges = new ArrayList();
            // A row gathers the ranges of every port in its group. Ports found in no range add
            // nothing, so such a row is written an empty range set.
            for (iterator = group.getUnnamedPorts().iterator(); iterator.hasNext();) {
                ShelfSlot port = (ShelfSlot)iterator.next();
                if (portRanges.containsKey(port))
                    ranges.addAll((Collection)portRanges.get(port));
            }

            // Ranges gathered from several ports are combined by IntegerRange.join before the cell
            // is overwritten.
            TreeSet joined = new TreeSet(IntegerRange.join(new ArrayList(ranges)));
            table.setValue(i, VlanPortConfig.groupKey, joined);
        }

    }
}

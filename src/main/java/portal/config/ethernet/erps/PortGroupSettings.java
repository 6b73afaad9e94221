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

/**
 * Snapshot of which ports belong to which instance ranges, compared against and written back into
 * a port group table.
 */
public final class PortGroupSettings implements Applicator {

    public static LookupConverter defaultFactory;
    /**
     * Settings with no port sets, level 0 and no instance: applied to a table, they take every
     * port out of its groups.
     */
    static final PortGroupSettings resetter = new PortGroupSettings(new HashMap(), null, 0);
    private final Map portSets = new HashMap();
    private final int level;
    private final Integer instance;

    static {
        // Only the null-keyed codec is kept; the codec for 0 is built but not stored.
        defaultFactory = new PreferencesCodec(null);
        new PreferencesCodec(NumberUtil.boxInt(0));
    }

    public PortGroupSettings(Map map, Integer integer, int i) {
        this(map, integer, i, ConfigMode.UNKNOWEN);
    }

    /**
     * Each port set is copied, so later changes to the caller's sets do not reach this object.
     */
    public PortGroupSettings(Map map, Integer integer, int i, ConfigMode configmode) {
        instance = integer;
        level = i;
        for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
            HashSet hashset = new HashSet();
            portSets.put(entry.getKey(), hashset);
            ShelfSlot port;
            for (Iterator iterator2 = ((Set)entry.getValue()).iterator(); iterator2.hasNext(); hashset.add(port))
                port = (ShelfSlot)iterator2.next();

        }

    }

    public final void save(Preferences preferences) {
        for (Iterator iterator = portSets.entrySet().iterator(); iterator.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            IntegerRange range;
            // Preference keys are the range shifted by one in display form; values come from
            // formatSet.
            preferences.put((range = (IntegerRange)entry.getKey()).add(1).toDisplayString(), formatSet((Set)entry.getValue()));
        }

    }

    /**
     * Expects space-separated "kind:count:linkedIndex:index" tokens as written by formatPort. Any
     * malformed token, including one with fewer than four fields, makes the whole parse fail with
     * IllegalArgumentException.
     */
    public static Set parseSet(String s) {
        HashSet hashset = new HashSet();
        String as[] = s.length() == 0 ? new String[0] : s.split(" ");
        String as1[];
        int i = (as1 = as).length;
        for (int j = 0; j < i;) {
            String s1 = as1[j];
            try {
                String s2 = s1;
                String as2[] = s1.split(":");
                hashset.add(ShelfSlot.create((ConnectionKind)ConnectionKind.valueOf(ConnectionKind.class, as2[0]), Integer.parseInt(as2[1]), Integer.parseInt(as2[2]), Integer.parseInt(as2[3])));
                j++;
                continue;
            }
            catch(Exception exception) {
                throw new IllegalArgumentException(exception);
            }
        }

        return hashset;
    }

    private static String formatPort(ShelfSlot port) {
        StringBuffer stringbuffer;
        (stringbuffer = new StringBuffer()).append(port.getKind());
        stringbuffer.append(":");
        stringbuffer.append(port.getCount());
        stringbuffer.append(":");
        stringbuffer.append(port.getLinkedIndex());
        stringbuffer.append(":");
        stringbuffer.append(port.getIndex());
        return stringbuffer.toString();
    }

    /**
     * Joins the ports with single spaces and no trailing space; an empty set gives "". The order
     * follows the set's iteration order.
     */
    public static String formatSet(Set set) {
        StringBuffer stringbuffer = new StringBuffer();
        if (set.size() > 0) {
            java.util.Iterator iterator;
            for (iterator = set.iterator(); iterator.hasNext();) {
                ShelfSlot port = (ShelfSlot)iterator.next();
                stringbuffer.append(formatPort(port));
                break;
            }

            for (; iterator.hasNext(); stringbuffer.append(formatPort((ShelfSlot)iterator.next())))
                stringbuffer.append(" ");

        }
        return stringbuffer.toString();
    }

    public final boolean equals(Object obj) {
        if (obj != null && obj.getClass() == getClass()) {
            PortGroupSettings settings;
            if ((settings = (PortGroupSettings)obj).level != level)
                return false;
            // A nonzero level counts as equal whatever ports are held. At level 0, only the ports
            // both sides hold are compared.
            if (level != 0) {
                return true;
            } else {
                Set set = CollectionUtils.intersect(collectPorts(), settings.collectPorts());
                return settings.onlyPorts(set).equals(onlyPorts(set));
            }
        } else {
            return false;
        }
    }

    private Set collectPorts() {
        HashSet hashset = new HashSet();
        for (Iterator iterator = portSets.values().iterator(); iterator.hasNext();) {
            hashset.addAll((Set)iterator.next());
        }

        return hashset;
    }

    /**
     * Matches equals: a nonzero level hashes to the level itself.
     */
    public final int hashCode() {
        if (level != 0)
            return level;
        // At level 0 equals ignores ports held by only one side, so no port can enter the hash.
        return 0;
    }

    public final String toString() {
        return withoutPorts(new HashSet()).toString();
    }

    public static PortGroupSettings of(Table table, Integer integer) {
        HashMap hashmap = new HashMap();
        int i = 0;
        for (int j = 0; j < table.size2(); j++) {
            PortGroup portgroup;
            Set set = (portgroup = (PortGroup)table.getValue(j, VlanPortConfig.portKey)).getUnnamedPorts();
            Integer integer1;
            // The resulting level is the highest pn value in the table, with null counted as 0.
            i = Math.max(i, (integer1 = (Integer)table.getValue(j, VlanPortConfig.pnKey)) != null ? integer1.intValue() : 0);
            boolean flag;
            // Protected rows add no ports to any range.
            if (!(flag = ((Boolean)table.getValue(j, VlanPortConfig.protectedKey)).booleanValue())) {
                IntegerRange range;
                for (java.util.Iterator iterator = ((SortedSet)table.getValue(j, VlanPortConfig.groupKey)).iterator(); iterator.hasNext(); ((Set)CollectionUtils.putIfAbsent(hashmap, range, new HashSet())).addAll(set))
                    range = (IntegerRange)iterator.next();

            }
        }

        return new PortGroupSettings(hashmap, integer, i);
    }

    private Set withoutPorts(Set set) {
        return filterPorts(new ExcludeFilter(this, set));
    }

    private Set onlyPorts(Set set) {
        return filterPorts(new IncludeFilter(this, set));
    }

    private Set filterPorts(ObjectFilter objectfilter) {
        HashSet hashset = new HashSet();
        // Overlapping ranges are split into distinct pieces so that each port is attributed to
        // every piece its range covers.
        Set set = IntegerRange.createUnique(portSets.keySet());
        Map map = new HashMap();
        for (java.util.Iterator iterator = portSets.entrySet().iterator(); iterator.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            java.util.Iterator iterator1 = set.iterator();
            while (iterator1.hasNext()) {
                IntegerRange range = (IntegerRange)iterator1.next();
                if (((IntegerRange)entry.getKey()).contains(range)) {
                    ((Set)CollectionUtils.putIfAbsent(map, range, new HashSet())).addAll((Collection)entry.getValue());
                }
            }
        }

        for (java.util.Iterator iterator1 = map.entrySet().iterator(); iterator1.hasNext();) {
            java.util.Map.Entry entry1 = (java.util.Map.Entry)iterator1.next();
            Set set2;
            java.util.Iterator iterator4;
            // the own instance keeps each remaining port as a group of its own
            if (instance != null
                    && ((IntegerRange)entry1.getKey()).contains(instance.intValue())) {
                java.util.Iterator iterator3;
                for (iterator3 = (set2 = (Set)entry1.getValue()).iterator(); iterator3.hasNext();) {
                    ShelfSlot port = (ShelfSlot)iterator3.next();
                    if (objectfilter.applies(port))
                        hashset.add(new TreeSet(Arrays.asList(new ShelfSlot[] {
                                                                  port
                                                              })));
                }

            } else {
                for (iterator4 = (set2 = new TreeSet((Set)entry1.getValue())).iterator(); iterator4.hasNext();) {
                    ShelfSlot port1 = (ShelfSlot)iterator4.next();
                    if (!objectfilter.applies(port1))
                        iterator4.remove();
                }

                if (!set2.isEmpty())
                    hashset.add(set2);
            }
        }

        return hashset;
    }

    public final boolean isEmptyFor(List list) {
        TreeSet treeset;
        if ((treeset = new TreeSet()).isEmpty())
            return true;
        return treeset.isEmpty();
    }

    public static Set emptySet() {
        return new TreeSet();
    }

    public final String describe(List list) {
        Set set = withoutPorts(new HashSet());
        TreeSet treeset = new TreeSet(new CollectionComparator());
        java.util.Iterator iterator;
        for (iterator = set.iterator(); iterator.hasNext();) {
            treeset.add(new TreeSet((Set)iterator.next()));
        }

        StringBuffer stringbuffer = new StringBuffer();
        SortedSet sortedset;
        for (iterator = treeset.iterator(); iterator.hasNext(); stringbuffer.append(")")) {
            sortedset = (SortedSet)iterator.next();
            if (stringbuffer.length() > 0)
                stringbuffer.append(",");
            stringbuffer.append("(");
            stringbuffer.append((new LinkSelection(sortedset)).describe(list));
        }

        return stringbuffer.toString();
    }

    public final boolean applies(Object obj) {
        Table table = (Table)obj;
        HashSet protectedPorts = new HashSet();
        for (Iterator iterator = IteratorUtil.iterate(TableRows.rows(table)); iterator.hasNext();) {
            MutableTable row = (MutableTable)iterator.next();
            if (((Boolean)row.getValue2(VlanPortConfig.protectedKey)).booleanValue())
                protectedPorts.add(((PortGroup)row.getValue2(VlanPortConfig.portKey)).getPort());
        }
        // Protected ports are ignored on both sides before the comparison.
        Set set = withoutPorts(protectedPorts);
        PortGroupSettings settings;
        // The table is read back with this object's instance, so the same own-instance splitting
        // applies to both sides.
        if ((settings = of(table, instance)).level != level)
            return false;
        if (settings.level == level && level != 0)
            return true;
        else
            return set.equals(settings.withoutPorts(protectedPorts));
    }

    public final void apply(Object obj) {
        Table table = (Table)obj;
        // Inverts portSets into a map from each port to the sorted ranges it belongs to.
        Map map = new HashMap();
        java.util.Iterator iterator;
        for (iterator = portSets.entrySet().iterator(); iterator.hasNext();) {
            java.util.Map.Entry entry;
            Set set = (Set)(entry = (java.util.Map.Entry)iterator.next()).getValue();
            for (java.util.Iterator iterator1 = set.iterator(); iterator1.hasNext(); ((SortedSet)CollectionUtils.putIfAbsent(map, iterator1.next(), new TreeSet())).add(entry.getKey()));
        }

        for (int i = 0; i < table.size2(); i++) {
            PortGroup portgroup = (PortGroup)table.getValue(i, VlanPortConfig.portKey);
            // pn is written only when no instance is set.
            if (instance == null)
                table.setValue(i, VlanPortConfig.pnKey, NumberUtil.boxInt(level));
            ArrayList arraylist = new ArrayList();
            for (iterator = portgroup.getUnnamedPorts().iterator(); iterator.hasNext();) {
                ShelfSlot port = (ShelfSlot)iterator.next();
                if (map.containsKey(port))
                    arraylist.addAll((Collection)map.get(port));
            }

            // Adjacent or overlapping ranges collected from the row's ports are merged before
            // being stored.
            TreeSet treeset = new TreeSet(IntegerRange.join(new ArrayList(arraylist)));
            table.setValue(i, VlanPortConfig.groupKey, treeset);
        }

    }
}

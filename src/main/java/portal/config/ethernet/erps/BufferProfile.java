/*
 * Holds an eight-queue allocation of guaranteed ethernet buffers and moves it into and out of rows
 * of the buffer profile table, addressed as (table, row) pairs. apply writes the eight values into
 * a row, and applies compares this profile with the one FACTORY reads from the row. createSplitMap
 * builds nine fixed profiles, which createPredefined relabels for the GEv3 variants. Static
 * helpers fill port limit and shared buffer limit cells by a caller's index, with the port limit
 * chosen by each row's total allocation.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.prefs.Preferences;

import unnamed.Applicator;
import unnamed.CollectionUtils;
import unnamed.ComponentVariant;
import unnamed.Decimal;
import unnamed.Expression2;
import unnamed.LookupConverter;
import unnamed.NumberUtil;
import unnamed.Pair;
import unnamed.ProtectionRole;
import unnamed.ReflectionUtils;
import unnamed.Scope;
import unnamed.ShelfSlot;

import portal.publishers.RowValues;
import portal.publishers.ValueCell;

import syviza.definition.EthernetPortUse;
import syviza.definition.MibDefinitions;
import syviza.definition.Tables;

/**
 * BufferProfile represents an allocation of ethernet buffers to the eight
 * priority queues.
 */
public final class BufferProfile implements Applicator, Expression2 {
    /** 640 buffers, 80 for each of the 8 queues **/
    public static final BufferProfile DEFAULT = new BufferProfile(80);

    /**
     * Converter from a (table, row) pair to its buffer profile
     */
    public static final LookupConverter FACTORY = new BufferProfileConverter();

    /**
     * Maps SMALL, MEDIUM and LARGE to twelve port limits each; CUSTOM has no entry, so it yields
     * null in updateBufferProfileTable and no limit is written.
     */
    private static final Map PORT_LIMITS = createPortLimits();

    // guaranteed buffers for each of the 8 priority queues
    private final int[] _guaranteed;

    // A single value gives every queue the same guaranteed allocation.
    public BufferProfile(final int... guaranteed) {
        // With one argument, e.g. new BufferProfile(60), all eight queues get 60, a total of 480.
        // Any other count is taken as the whole allocation and the caller's array is stored
        // uncopied, so later changes to it alter this profile; the length check below runs only
        // with assertions enabled.
        if (guaranteed.length == 1) {
            _guaranteed = new int[8];
            Arrays.fill(_guaranteed, guaranteed[0]);
        } else {
            _guaranteed = guaranteed;
        }
        assert _guaranteed.length == 8;
    }

    public void save(final Preferences preferences) {
        // Profiles cannot be stored to preferences; every call throws.
        throw new UnsupportedOperationException();
    }

    /**
     * True when FACTORY's profile for this (table, row) pair is equal to this one under equals
     * below.
     */
    public boolean applies(final Pair port) {
        return equals(FACTORY.convert(port));
    }

    /**
     * The pair must hold the BufferProfileTable first and the Integer row second; queue i goes
     * into column guaranteedQi of that row as a Decimal, and a wrong pair type fails on the first
     * cast before anything is written.
     */
    public void apply(final Pair port) {
        ((Tables.BufferProfileTable) port._x).guaranteedQ0()
                .set(((Integer) port._y).intValue(), new Decimal(
                        _guaranteed[0]));
        ((Tables.BufferProfileTable) port._x).guaranteedQ1()
                .set(((Integer) port._y).intValue(), new Decimal(
                        _guaranteed[1]));
        ((Tables.BufferProfileTable) port._x).guaranteedQ2()
                .set(((Integer) port._y).intValue(), new Decimal(
                        _guaranteed[2]));
        ((Tables.BufferProfileTable) port._x).guaranteedQ3()
                .set(((Integer) port._y).intValue(), new Decimal(
                        _guaranteed[3]));
        ((Tables.BufferProfileTable) port._x).guaranteedQ4()
                .set(((Integer) port._y).intValue(), new Decimal(
                        _guaranteed[4]));
        ((Tables.BufferProfileTable) port._x).guaranteedQ5()
                .set(((Integer) port._y).intValue(), new Decimal(
                        _guaranteed[5]));
        ((Tables.BufferProfileTable) port._x).guaranteedQ6()
                .set(((Integer) port._y).intValue(), new Decimal(
                        _guaranteed[6]));
        ((Tables.BufferProfileTable) port._x).guaranteedQ7()
                .set(((Integer) port._y).intValue(), new Decimal(
                        _guaranteed[7]));
    }

    /**
     * Untyped entry points for the interfaces; the object must be a Pair or a ClassCastException
     * is thrown.
     */
    public boolean applies(final Object object) {
        return applies((Pair) object);
    }

    public void apply(final Object object) {
        apply((Pair) object);
    }

    /**
     * Equality and hashing both go through ReflectionUtils, and createSplitMap relies on them
     * agreeing because profiles are HashMap keys there.
     */
    public boolean equals(final Object object) {
        return ReflectionUtils.reflectionEquals(this, object);
    }

    public int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    /**
     * Each queue value is preceded by a space, so DEFAULT prints as " 80 80 80 80 80 80 80 80"
     * with a leading space.
     */
    public String toString() {
        final StringBuffer b = new StringBuffer();
        int[] values = _guaranteed;
        int count = values.length;
        for (int i = 0; i < count; i++) {
            final int guaranteed = values[i];
            b.append(" ");
            b.append(guaranteed);
        }
        return b.toString();
    }

    // Labels the split profiles and offers them for each GEv3 variant.
    public static Map createPredefined() {
        final SortedMap simple = new TreeMap();
        // keyed by "distribution - size" label, sorted by that label
        for (final Iterator iterator = createSplitMap().entrySet().iterator(); iterator
                .hasNext();) {
            final Map.Entry item = (Map.Entry) iterator.next();
            // The label is the distribution and size in their string forms joined by " - ", and
            // the value is the profile itself.
            simple.put("" + ((Pair) item.getValue())._x + " - "
                    + ((Pair) item.getValue())._y, item.getKey());
        }
        // One sorted map instance is shared by all three variants, so a change through one
        // variant's entry shows in the others.
        final Map predefined = new HashMap();
        predefined.put(ComponentVariant.DAC_GEv3, simple);
        predefined.put(ComponentVariant.IDU_GEv3, simple);
        predefined.put(ComponentVariant.IDU_GEv3_LIMITED, simple);
        return predefined;
    }

    /**
     * Builds a profile from the reversed allocation array; within this class it feeds only the
     * INVERSE entries of createSplitMap.
     */
    private BufferProfile inverse() {
        return new BufferProfile(CollectionUtils.reverse(_guaranteed));
    }

    // always an empty list
    final static List createProfiles() {
        final List features = new ArrayList();
        return features;
    }

    /**
     * Totals line up with the size cases of updateBufferProfileTable: the uniform 60, 80 and 100
     * profiles sum to 480, 640 and 800, and the priority profiles add to the same, e.g.
     * 30+40+50+60+60+70+80+90 = 480 for the small one. A profile equal to an existing key would
     * replace that entry.
     */
    public static Map createSplitMap() {
        final Map split = new HashMap();
        split.put(new BufferProfile(60), Pair.create(DistributionType.UNIFORM,
                SizeClass.SMALL));
        split.put(DEFAULT, Pair.create(DistributionType.UNIFORM,
                SizeClass.MEDIUM));
        split.put(new BufferProfile(100), Pair.create(DistributionType.UNIFORM,
                SizeClass.LARGE));
        final BufferProfile smallPriority = new BufferProfile(30, 40, 50, 60,
                60, 70, 80, 90);
        final BufferProfile mediumPriority = new BufferProfile(40, 50, 60, 70,
                90, 100, 110, 120);
        final BufferProfile largePriority = new BufferProfile(50, 60, 70, 90,
                110, 130, 140, 150);
        split.put(smallPriority, Pair.create(DistributionType.PRIORITY,
                SizeClass.SMALL));
        split.put(mediumPriority, Pair.create(DistributionType.PRIORITY,
                SizeClass.MEDIUM));
        split.put(largePriority, Pair.create(DistributionType.PRIORITY,
                SizeClass.LARGE));
        split.put(smallPriority.inverse(), Pair.create(DistributionType.INVERSE,
                SizeClass.SMALL));
        split.put(mediumPriority.inverse(), Pair.create(DistributionType.INVERSE,
                SizeClass.MEDIUM));
        split.put(largePriority.inverse(), Pair.create(DistributionType.INVERSE,
                SizeClass.LARGE));
        return split;
    }

    public static Tables.BufferProfileTable getBufferProfileTable(
            final Scope scope) {
        return (Tables.BufferProfileTable) scope
                .columns(Tables.BufferProfileTable.class);
    }

    /**
     * Every size class gets exactly twelve limits so one index works for all of them; the
     * assertion checks this only when enabled.
     */
    private static Map createPortLimits() {
        final Map limits = new HashMap();
        limits.put(SizeClass.SMALL, new int[] { 2000, 2000, 2000, 1800, 1600,
                1400, 1200, 900, 900, 900, 900, 900 });
        limits.put(SizeClass.MEDIUM, new int[] { 3500, 3500, 3500, 3000, 2500,
                2000, 1500, 1200, 1200, 1200, 1200, 1200 });
        limits.put(SizeClass.LARGE, new int[] { 5000, 5000, 5000, 4200, 3400,
                2600, 1800, 1500, 1500, 1500, 1500, 1500 });
        for (final Iterator iterator = limits.values().iterator(); iterator.hasNext();) {
            final int[] ports = (int[]) iterator.next();
            assert ports.length == 12;
        }
        return limits;
    }

    // Classifies each row by its total guaranteed allocation and sets the
    // port limit that belongs to that size for the given index.
    public static void updateBufferProfileTable(int index,
            final Tables.BufferProfileTable table) {
        for (int row = 0; row < table.getRowCount(); row++) {
            final int guarenteedTotal = ((Decimal) table.guaranteedQ0().get(row))
                    .intValue()
                    + ((Decimal) table.guaranteedQ1().get(row)).intValue()
                    + ((Decimal) table.guaranteedQ2().get(row)).intValue()
                    + ((Decimal) table.guaranteedQ3().get(row)).intValue()
                    + ((Decimal) table.guaranteedQ4().get(row)).intValue()
                    + ((Decimal) table.guaranteedQ5().get(row)).intValue()
                    + ((Decimal) table.guaranteedQ6().get(row)).intValue()
                    + ((Decimal) table.guaranteedQ7().get(row)).intValue();
            SizeClass profileForPort = null;
            // Trace: a row of eight 80s totals 640, so it is MEDIUM, and with index 3 it gets a
            // port limit of 3000. A row totalling 700 becomes CUSTOM, which has no limits, so its
            // port limit cell keeps its old value; an index of 12 or more also leaves it
            // unchanged.
            switch (guarenteedTotal) {
            case 480:
                profileForPort = SizeClass.SMALL;
                break;

            case 640:
                profileForPort = SizeClass.MEDIUM;
                break;

            case 800:
                profileForPort = SizeClass.LARGE;
                break;

            default:
                profileForPort = SizeClass.CUSTOM;
                break;
            }
            final int ports[] = (int[]) PORT_LIMITS.get(profileForPort);
            if (ports != null && index < ports.length) {
                table.portLimit().set(row, new Decimal(ports[index]));
            }
        }
    }

    /**
     * Returns the unprotected port count plus the largest count among the other protection
     * layouts. With two NO_PROTECTION ports and two layouts holding three and one, the result is 2
     * + 3 = 5; an empty list gives 0.
     */
    public static int getEnabledPortCount(final List rows) {
        final Map portsForHosts = new HashMap();
        final Collection enabled = new ArrayList();
        // When any row is in L1LA use, rows on the fifth and sixth channel slots are counted even
        // when disabled.
        if (isL1La(rows)) {
            enabled.add(ShelfSlot.getSixthChannel());
            enabled.add(ShelfSlot.getFifthChannel());
        }
        for (final Iterator iterator = rows.iterator(); iterator.hasNext();) {
            final RowValues row = (RowValues) iterator.next();
            // disabled ports count only when their slot is one of the L1LA channels
            if (row.getValue2(MibDefinitions.portUse) == EthernetPortUse.DISABLED
                    && !enabled.contains(row
                            .getValue2(EthernetPortPublishers.portColumn)))
                continue;
            final ProtectionRole layout = ((ShelfSlot) row
                    .getValue2(EthernetPortPublishers.portColumn)).getLayout();
            final Integer count = (Integer) portsForHosts.get(layout);
            portsForHosts.put(layout, new Integer(
                    (count == null ? 0 : count.intValue()) + 1));
        }

        final Integer noProtection = NumberUtil
            .boxInt((portsForHosts.get(ProtectionRole.NO_PROTECTION) != null ? ((Integer) portsForHosts
                            .get(ProtectionRole.NO_PROTECTION)).intValue() : 0));
        // NO_PROTECTION is removed so Collections.max sees only the other layouts; with none left
        // the max is skipped, since it throws on an empty collection.
        portsForHosts.remove(ProtectionRole.NO_PROTECTION);
        final Integer enabledPortCount = NumberUtil
            .boxInt(noProtection.intValue()
                            + (portsForHosts.size() == 0 ? 0
                    : ((Integer) Collections.max(portsForHosts.values()))
                    .intValue()));
        return enabledPortCount.intValue();
    }

    /**
     * True as soon as one row's port use is L1LA, compared by reference; an empty list gives
     * false.
     */
    public static boolean isL1La(final List rows) {
        RowValues row;
        for (final Iterator iterator = rows.iterator(); iterator.hasNext();)
            if ((row = (RowValues) iterator.next())
                    .getValue2(MibDefinitions.portUse) == EthernetPortUse.L1LA)
                return true;

        return false;
    }

    private static final int SHARED_BUFFER_LIMIT[] = { 5000, 5000, 5000, 4650,
            4300, 3950, 3600, 3250, 2900, 2550, 2200, 1850 };

    public static void updateSharedBufferLimit(final int index,
            final ValueCell row) {
        // Index 4, for example, sets 4300; an index of 12 or more leaves the cell unchanged, while
        // a negative index throws ArrayIndexOutOfBoundsException.
        if (index < SHARED_BUFFER_LIMIT.length)
            row.setValue(new Decimal(SHARED_BUFFER_LIMIT[index]));
    }
}

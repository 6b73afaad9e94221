/*
 * Represents a named preset as a set of ShelfSlot ports and supplies preset tables per hardware
 * variant. A static block fills four SettingsStore instances, each keyed by variant, with sorted
 * option-text maps holding all ports, a filtered subset, or an empty set. Equality and hashing
 * come only from the member set, so two presets with the same ports match. As an Applicator, a
 * preset can check whether a ValueCell already holds its set and can write its set into the cell.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.prefs.Preferences;

import portal.publishers.ValueCell;
import portal.ui.widgets.PortFilterWidget;
import unnamed.Applicator;
import unnamed.ComponentVariant;
import unnamed.ProtectedChannel;
import unnamed.ProtectionRole;
import unnamed.SettingsStore;
import unnamed.ShelfSlot;
import unnamed.Strings;
import wmt.common.app.AppPrefs;

public final class LinkSelection implements Applicator {
    /**
     * Sole state of a preset; equals, hashCode, toString, save and apply all read it.
     */
    private final Set members = new HashSet();
    /**
     * Converter wrapping an empty selection; each of the four stores is given it.
     */
    public static final PortSetConverter empty;
    /**
     * Holds both "all ports" and "none" for each variant; singleGroups holds only "all",
     * filteredGroups "all" minus DPP ports, and emptyOptions only "none".
     */
    public static final SettingsStore byRing;
    private static SettingsStore singleGroups;
    public static final SettingsStore emptyOptions;
    private static SettingsStore filteredGroups;

    static {
        empty = new PortSetConverter(new LinkSelection());
        byRing = new SettingsStore(AppPrefs.getPortSetNode(),
                                                     LinkSelection.empty);
        LinkSelection.singleGroups = new SettingsStore(AppPrefs.getPortSetNode(),
                                                                         LinkSelection.empty);
        emptyOptions = new SettingsStore(AppPrefs.getPortOnlySetNode(),
                                                           LinkSelection.empty);
        LinkSelection.filteredGroups = new SettingsStore(AppPrefs.getPortOnlySetAllNode(),
                                                                          LinkSelection.empty);

        // The five variants that receive presets; every store gets one entry per variant.
        final ComponentVariant[] rings = new ComponentVariant[] { ComponentVariant.DAC_GEv3,
                ComponentVariant.DAC_GEv3_L1LA,
                ComponentVariant.PROTECTED_ETH_FUNCTION,
                ComponentVariant.PROTECTED_ETH_FUNCTION_L1LA,
                ComponentVariant.IDU_GEv3, };
        for (int len = rings.length, i = 0; i < len; i++) {
            final ComponentVariant ring = rings[i];
            final SettingsStore store = LinkSelection.byRing;
            // TreeMap keeps each variant's options sorted by their display text.
            TreeMap table = new TreeMap();
            table.put(Strings.allPortsOption.format(new String[0]), new LinkSelection(ShelfSlot.slotTemplates(ring)));
            table.put(Strings.noneOption.format(new String[0]), new LinkSelection());
            store.cacheSnapshot(ring, table);
            final SettingsStore store2 = LinkSelection.singleGroups;
            table = new TreeMap();
            table.put(Strings.allPortsOption.format(new String[0]), new LinkSelection(ShelfSlot.slotTemplates(ring)));
            store2.cacheSnapshot(ring, table);
            final SettingsStore store3 = LinkSelection.filteredGroups;
            final ComponentVariant variant = ring;
            table = new TreeMap();
            final ShelfSlot[] addresses = ShelfSlot.slotTemplates(variant);
            final String key = Strings.allPortsOption.format(new String[0]);
            final LinkSelection linkSelection = new LinkSelection(addresses);
            // filterActive goes through the public collection constructor, so the filtered set is
            // not normalized again.
            table.put(key, linkSelection.filterActive());
            store3.cacheSnapshot(ring, table);
            final SettingsStore store4 = LinkSelection.emptyOptions;
            table = new TreeMap();
            table.put(Strings.noneOption.format(new String[0]), new LinkSelection());
            store4.cacheSnapshot(ring, table);
        }
    }

    /**
     * Copies the given ports without normalizing them; duplicates collapse because members is a
     * set.
     */
    public LinkSelection(final Collection c) {
        this.members.addAll(c);
    }

    /**
     * Returns a new preset with only non-DPP ports and leaves this one unchanged.
     */
    private LinkSelection filterActive() {
        final List items = new ArrayList();
        for (final ShelfSlot p : (Set<ShelfSlot>) this.members) {
            if (p.isNonDppPort()) {
                items.add(p);
            }
        }
        return new LinkSelection(items);
    }

    /**
     * Varargs form used for slot templates; unlike the collection constructor, it normalizes.
     */
    private LinkSelection(final ShelfSlot... addresses) {
        this.members.addAll(Arrays.asList(addresses));
        normalize(this.members);
    }

    // once any enabled slot is present, plain ports are dropped from the set
    private static void normalize(final Set s) {
        boolean hasChannel = false;
        for (final ShelfSlot p : (Set<ShelfSlot>) s) {
            if (p.isEnabled()) {
                hasChannel = true;
            }
        }
        if (hasChannel) {
            // Removal goes through the iterator so the set can be changed while it is being
            // walked; for example, {enabled slot, plain port, other} becomes {enabled slot,
            // other}.
            final Iterator it = s.iterator();
            while (it.hasNext()) {
                final ShelfSlot p2 = (ShelfSlot) it.next();
                if (p2.isPlainPort()) {
                    it.remove();
                }
            }
        }
    }

    public void save(final Preferences prefs) {
        // Stored under the single key "data" in the given node.
        prefs.put("data", PortGroupSettings.formatSet(this.members));
    }

    public String describe(final List profileSet) {
        // Takes the role from the first channel's protection, or NO_PROTECTION when the list is
        // empty, and then resolves every member against that role.
        final ProtectionRole r = profileSet.isEmpty() ? ProtectionRole.NO_PROTECTION
                : ((ProtectedChannel) profileSet.get(0)).getProtection();
        return PortFilterWidget.describe(ProtectedChannel.resolveAll(r, this.members, profileSet), profileSet);
    }

    public Set toSet() {
        // Returns a copy, so callers can change it without affecting the preset.
        return new HashSet(this.members);
    }

    @Override
    public boolean equals(final Object o) {
        // Exact class match: a subclass instance is never equal.
        if (o == null || o.getClass() != this.getClass()) {
            return false;
        }
        final LinkSelection other = (LinkSelection) o;
        return this.members.equals(other.members);
    }

    public int hashCode() {
        return this.members.hashCode();
    }

    @Override
    public String toString() {
        return this.members.toString();
    }

    @Override
    public boolean applies(final Object target) {
        final ValueCell cell = (ValueCell) target;
        // Matches only when the cell's current set equals this preset's members exactly.
        return ((Set) cell.getValue()).equals(this.members);
    }

    @Override
    public void apply(final Object target) {
        final ValueCell cell = (ValueCell) target;
        // Writes the internal set itself, not the copy that toSet makes.
        cell.setValue(this.members);
    }
}

/*
 * Builds the list of entries offered for the variant read from keySource. First come the variant's
 * presets from the holder's value map, with the variant remapped through ConstantRemapper when
 * filterByDevice is set. Next comes every item of extraSource, then each named entry not already
 * present. Duplicates among presets and extras are kept; only named entries are skipped when an
 * equal entry was added earlier. operate returns a new list on each call.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import unnamed.ComponentVariant;
import unnamed.ConstantRemapper;
import unnamed.PreferencesSaver;

final class EntryCollector implements Operation2 {

    private boolean filterByDevice;
    private ValueCell keySource;
    private PolicerEditorHost tableHolder;
    private ValueCell extraSource;
    private ValueCell namedSource;

    EntryCollector(PopupCellEditor editor, boolean filterByDevice, ValueCell keySource, PolicerEditorHost tableHolder, ValueCell extraSource, ValueCell namedSource) {
        this.filterByDevice = filterByDevice;
        this.keySource = keySource;
        this.tableHolder = tableHolder;
        this.extraSource = extraSource;
        this.namedSource = namedSource;
    }

    private List collectEntries() {
        try {
            final Set seen = new HashSet();
            final ComponentVariant componentVariant;
            if (this.filterByDevice) {
                componentVariant = ConstantRemapper.remap((ComponentVariant) this.keySource.getValue());
            }
            else {
                componentVariant = (ComponentVariant) this.keySource.getValue();
            }
            final ArrayList entries = new ArrayList();
            // A variant with no map entry contributes no presets; presets that are found come in
            // the sorted map's key order.
            final SortedMap presets = (SortedMap) this.tableHolder.getValueMap().get(componentVariant);
            if (presets != null) {
                entries.addAll(presets.values());
            }
            final Collection extra = (Collection) this.extraSource.getValue();
            if (extra != null) {
                entries.addAll(extra);
            }
            // seen is filled only after presets and extras are added, so it filters the named
            // entries against them and against one another by equals and hashCode.
            seen.addAll(entries);
            final List<PreferencesSaver> named = (List<PreferencesSaver>) this.namedSource.getValue();
            final Iterator<PreferencesSaver> iterator = (named != null ? named : new ArrayList<PreferencesSaver>()).iterator();
            while (iterator.hasNext()) {
                final PreferencesSaver entry = iterator.next();
                if (!seen.contains(entry)) {
                    entries.add(entry);
                    seen.add(entry);
                }
            }
            return entries;
        }
        catch (NullPointerException ex) {
            // a missing source yields an empty list
            return new ArrayList();
        }

    }

    @Override
    public final Object operate() {
        return this.collectEntries();
    }
}

/*
 * Supplies table rows for port selection. lookupRows builds one row per port in the union of all
 * ports and selected ports, giving each row a selected flag. Ports absent from all ports also get
 * a missing-port entry. refineRows reads edited rows back and collects the ports whose selected
 * flag is true into a new sorted set. That set is stored in the selected cell. The key passed to
 * both methods names the row channels.
 */
package portal.ui.widgets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.RowProvider;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

import unnamed.DisplayFlags;
import unnamed.Messages;
import unnamed.PortGroup;

import wmt.common.framework.Level2;
import wmt.common.framework.SortedValueSet;
import wmt.common.framework.TypedName;

final class PortSelectionProvider
        implements RowProvider {
    /**
     * Must hold a SortedSet of PortGroup; lookupRows casts it.
     */
    private final ValueCell allPorts;
    /**
     * Cast to SortedSet in lookupRows, so it must hold one; refineRows stores a TreeSet here.
     */
    private final ValueCell selectedPorts;

    public PortSelectionProvider(ValueCell allPorts,
                                 ValueCell selectedPorts) {
        this.allPorts = allPorts;
        this.selectedPorts = selectedPorts;
    }

    public final Subscribable[] getSources() {
        return new Subscribable[]{allPorts, selectedPorts};
    }

    /**
     * Null means no row limit.
     */
    public final Integer getLimit() {
        return null;
    }

    public final List refineRows(List rowList,
                                 Object o) {
        PortSelectionWidget.PortsAndChannels channels = (PortSelectionWidget.PortsAndChannels) o;
        List rows = rowList;
        PortSelectionProvider self = this;
        // The TreeSet drops duplicate ports and orders them, whatever the row order.
        SortedSet set = new TreeSet<PortGroup>();
        for (RowValues row : (List<RowValues>) rows) {
            RowValues current;
            if ((Boolean) (current = row).getValue2(channels.selected())) {
                set.add(current.getValue2(channels.ethPort()));
            }
        }
        // The selection is published only through this cell; no row list is returned.
        self.selectedPorts.setValue(set);
        return null;
    }

    public final List lookupRows(Object key) {
        PortSelectionWidget.PortsAndChannels channels = (PortSelectionWidget.PortsAndChannels) key;
        PortSelectionProvider self = this;
        List list = new ArrayList<Object>();
        TreeSet set;
        (set = new TreeSet<PortGroup>((SortedSet) self.allPorts.getValue())).addAll(
                (Collection) self.selectedPorts.getValue());
        for (PortGroup port : (TreeSet<PortGroup>) set) {
            ValueRow valueRow;
            (valueRow = new ValueRow()).setValue(channels.ethPort(), port);
            valueRow.setValue(channels.selected(),
                              DisplayFlags.box(((SortedSet) self.selectedPorts.getValue())
                                                       .contains(port)));
            SortedValueSet valid = new SortedValueSet();
            // Only ports outside allPorts get a LEVEL_4 portMissing entry, so c above would be
            // flagged.
            if (!((SortedSet) self.allPorts.getValue()).contains(port)) {
                valid.add(new TypedName(Level2.LEVEL_4, Messages.portMissing.get(new String[0])));
            }
            valueRow.setValue(channels.valid(), valid);
            list.add(new RowValues(valueRow));
        }
        return list;
    }
}

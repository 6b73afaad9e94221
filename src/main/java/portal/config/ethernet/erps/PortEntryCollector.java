/*
 * Collects the labels of port group settings that are not empty for the current ports. The
 * candidates are the selected settings, the default built from keyFunction through defaultFactory,
 * and the presets stored in PortGroupPanel.mappings for the current variant. Each candidate that
 * is not empty for the current ports is labelled through the owner's table model. The result is an
 * unordered HashSet, so equal candidates and equal labels appear only once.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import unnamed.CollectionUtils;
import unnamed.ComponentVariant;
import unnamed.PortGroup;
import unnamed.PublisherOps;

final class PortEntryCollector implements Operation2 {

    private ValueCell selectedSource;
    private Table keyFunction;
    private ValueCell tableSource;
    private ValueCell portSource;
    private PortGroupPanel owner;

    PortEntryCollector(PortGroupPanel owner, ValueCell selectedSource, Table keyFunction, ValueCell tableSource, ValueCell portSource) {
        this.owner = owner;
        this.selectedSource = selectedSource;
        this.keyFunction = keyFunction;
        this.tableSource = tableSource;
        this.portSource = portSource;
    }

    @Override
    public final Object operate() {
        final HashSet set = new HashSet();
        // The selected values are copied into a new set, so the source collection is left
        // unchanged; a null selection throws when it is copied.
        final Set<PortGroupSettings> set2 = new HashSet<>((Collection<? extends PortGroupSettings>) this.selectedSource.getValue());
        set2.add((PortGroupSettings) PortGroupSettings.defaultFactory.convert(this.keyFunction));
        // A variant missing from mappings adds no presets.
        set2.addAll(((SortedMap) CollectionUtils.getOrDefault(PortGroupPanel.mappings, this.tableSource.getValue(), new TreeMap())).values());
        for (final PortGroupSettings portGroupSettings : set2) {
            if (!portGroupSettings.isEmptyFor((List) PublisherOps.mapInto((List<PortGroup>) this.portSource.getValue(), PortGroup.LIST_TO_NAMED_PORT_LIST, new ArrayList<Integer>()))) {
                set.add(this.owner.tableModel.labelFor((ComponentVariant) this.tableSource.getValue(), portGroupSettings, PortGroupPanel.mappings, PortGroupPanel.title));
            }
        }
        return set;
    }
}

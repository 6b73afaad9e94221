/*
 * Produces a read-only display label for a sync source row. A row with a named port shows that
 * port formatted; otherwise it shows the sync port's label, with -P or -S appended for pair
 * identifiers. assign always returns false, so the label cannot be edited through it.
 */
package portal.config.ethernet.erps;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import portal.publishers.RadioPublishedTable;

import unnamed.CollectionCellRenderer;
import unnamed.ObjectIdentifier2;
import unnamed.ProtectedChannel;
import unnamed.TreeRoleBinding;

import syviza.definition.SyncPort;
import syviza.definition.Tables;

final class SyncSourceLabel implements Instantiator
{
    private Tables.NetSyncSource source;

    SyncSourceLabel(final Tables.NetSyncSource source) {
        this.source = source;
    }

    @Override
    public final Object instantiate(final MutableTable row) {
        final ProtectedChannel channel = (ProtectedChannel) row.getValue2(EthernetPortPublishers.namedPortColumn);
        if (channel != null) {
            return String.valueOf(CollectionCellRenderer.formatValue(channel, false, false));
        }
        final ObjectIdentifier2 identifier = (ObjectIdentifier2) row.getValue2(RadioPublishedTable.INSTANCE_COLUMN);
        String s = "";
        // A second component of 1 gives -P and any other value gives -S; singleton identifiers get
        // no suffix.
        if (identifier.isPair()) {
            ((TreeRoleBinding) row.getValue2(ConfigPanel.statusColumn)).getBaseContexts();
            if (identifier.getInt(1) == 1) {
                s = "-P";
            }
            else {
                s = "-S";
            }
        }
        // Reached only when the named port column is null, so the sync source value must be set
        // for such rows.
        return new StringBuffer().append(((SyncPort) row.getValue2(this.source.source())).getLabel()).append(s).toString();
    }

    @Override
    public boolean assign(final MutableTable row, final Object o) {
        return false;
    }
}

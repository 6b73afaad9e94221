/*
 * On refresh, maps the selected ConnectableKey to a ConnectionInfo held by the owning panel and
 * writes it into the panel's selected state. The merged source is searched in order first, and the
 * search stops at the first connection the key applies to. The filtered list is scanned only when
 * nothing in the merged source matches. Nothing happens when no key is selected or when the merged
 * source or the selected state is unavailable.
 */
package unnamed;

import java.util.List;

final class ApplicableCircuitSelector implements Refreshable
{
    private SelectionController source;
    private ModuleTablePanel owner;

    ApplicableCircuitSelector(final ModuleTablePanel moduleGraphicsPanel, final SelectionController selectionController)
    {
        owner = moduleGraphicsPanel;
        source = selectionController;
    }

    public final void refresh()
    {
        final ConnectableKey connectableKey = (ConnectableKey)source.getSelected();
        if (connectableKey == null)
        {
            return;
        }
        if (!owner.mergedSource.isAvailable() || !owner.selectedState.isAvailable())
        {
            return;
        }
        boolean found = false;
        for (int i = 0; i < owner.mergedSource.size2(); ++i)
        {
            final ConnectionInfo connectionInfo = (ConnectionInfo)owner.mergedSource.getAt(i);
            if (connectableKey.applies(connectionInfo.getConnectable(), PublisherOps.toList(owner.mergedSource)))
            {
                found = true;
                owner.selectedState.setValue(connectionInfo);
                break;
            }
        }
        if (!found)
        {
            // Unlike the first pass, this loop does not break, so when several filtered
            // connections match, the last match is the one left selected.
            for (final ConnectionInfo connectionInfo2 : (List<ConnectionInfo>)owner.filteredSource.getValue())
            {
                if (connectableKey.applies(connectionInfo2.getConnectable(), (List)owner.filteredSource.getValue()))
                {
                    owner.selectedState.setValue(connectionInfo2);
                }
            }
        }
    }
}

/*
 * When operated, returns a boxed boolean that is true if any row's selection column has at least
 * one selected port. The scan stops at the first such row.
 */
package portal.config.ethernet.erps;

import java.util.SortedSet;

import unnamed.PortSelection;

final class AnySelectedOperation implements portal.publishers.Operation2
{
    private portal.publishers.Table rows;

    AnySelectedOperation(GevSettingsPanel settingsPanel, portal.publishers.Table rows)
    {
        this.rows = rows;
    }

    public final Object operate()
    {
        for (int i = 0; i < this.rows.size2(); i++)
        {
            SortedSet ports = ((PortSelection) this.rows.getValue(i, portal.config.ethernet.erps.EthernetPortPublishers.selectionKey)).getSelected();
            // An empty table, or rows whose selections are all empty, fall through to false.
            if (ports.size() > 0)
                return unnamed.DisplayFlags.box(true);
        }
        return unnamed.DisplayFlags.box(false);
    }
}

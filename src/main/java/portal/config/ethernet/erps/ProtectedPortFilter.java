/*
 * Decides whether a port configuration cell passes, with checks applied in this order. On a
 * protected port, only the named port column passes. The two capacity columns are rejected in DPP
 * mode. The has-max-capacity column needs a physical port not in L1LA use, and the max-capacity
 * column additionally needs has-max-capacity to be set. A cell in the status editor's value field,
 * while the enabled source is set, passes unless the limited list marks its row as limited. Every
 * other cell passes.
 */
package portal.config.ethernet.erps;

import java.util.Arrays;

final class ProtectedPortFilter implements unnamed.ObjectFilter
{
    private PopupCellEditor statusSource;
    private portal.publishers.ValueCell enabledSource;

    ProtectedPortFilter(EthernetConfigPanel4 configPanel, PopupCellEditor statusSource, portal.publishers.ValueCell enabledSource)
    {
        this.statusSource = statusSource;
        this.enabledSource = enabledSource;
    }

    private static boolean isLimitedPort(portal.publishers.MutableTable topRow)
    {
        // True only for a physical port whose use is not L1LA. Both values are read from the same
        // row.
        syviza.definition.EthernetPortUse objectSlot = (syviza.definition.EthernetPortUse) topRow.getValue2(syviza.definition.MibDefinitions.portUse);
        return ((unnamed.ShelfSlot) topRow.getValue2(portal.config.ethernet.erps.EthernetPortPublishers.portConfigColumn.port())).isPhysicalPort() && objectSlot != syviza.definition.EthernetPortUse.L1LA;
    }

    public final boolean applies(Object o)
    {
        unnamed.PublisherContext cell = (unnamed.PublisherContext) o;
        // The protected-port flag is unboxed, so it must be non-null. This check takes precedence
        // over every later one.
        if ((Boolean) cell.getPublisher().getValue2(portal.config.ethernet.erps.EthernetPortPublishers.portConfigColumn.isProtectedPort()))
            return portal.config.ethernet.erps.EthernetPortPublishers.namedPortColumn.equals(cell.getConfig());
        if (Arrays.asList(new portal.publishers.ColumnRow[]{portal.config.ethernet.erps.EthernetPortPublishers.portConfigColumn.hasMaxCapacity(), portal.config.ethernet.erps.EthernetPortPublishers.portConfigColumn.maxCapacity()}).contains(cell.getConfig())
                && syviza.definition.EthernetPortUse.DPP.equals(cell.getPublisher().getValue2(portal.config.ethernet.erps.EthernetPortPublishers.portConfigColumn.mode())))
            return false;
        if (portal.config.ethernet.erps.EthernetPortPublishers.portConfigColumn.hasMaxCapacity().equals(cell.getConfig()))
            return isLimitedPort(cell.getPublisher());
        // A max-capacity cell that clears both conditions falls through to the final true. The
        // status check in the else branch is never reached for this column.
        if (portal.config.ethernet.erps.EthernetPortPublishers.portConfigColumn.maxCapacity().equals(cell.getConfig()))
        {
            if (!isLimitedPort(cell.getPublisher()) || !((Boolean) cell.getPublisher().getValue2(portal.config.ethernet.erps.EthernetPortPublishers.portConfigColumn.hasMaxCapacity())).booleanValue())
                return false;
        } else
        if (statusSource.getValueField().equals(cell.getContext()) && enabledSource.isSet())
        {
            // The pair holds the row's values and its value in the list's key column.
            unnamed.Pair pair = unnamed.Pair.create(new portal.publishers.RowValues(cell.getPublisher(), 0), cell.getPublisher().getValue2(((LimitedList) enabledSource.getValue()).getKey()));
            // isLimited returning true rejects the cell, and false lets it pass.
            return !((LimitedList) enabledSource.getValue()).isLimited(pair);
        }
        return true;
    }
}

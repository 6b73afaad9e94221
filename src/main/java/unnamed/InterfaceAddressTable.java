/*
 * Presents the route rows of a choosable table as editable rows and writes edited rows back.
 * getRows2 copies each stored row's destination, mask and next hop, turns the numeric interface
 * into an EthInterface, and puts validation messages in the address column. filterRows does the
 * reverse: it overwrites stored rows by position, appends extra rows and trims the leftovers.
 * Validation checks next hops against the interface addressing rows of dataSource, which both
 * findAddressPair and validateRow scan.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.MutableTable;
import portal.publishers.PublisherUpdater;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueRow;
import syviza.definition.MibDefinitions;

final class InterfaceAddressTable implements TableDefinition {
    private Table dataSource;
    
    private ChoosableTable rowList;

    InterfaceAddressTable(NetworkSettingsPanel panel,
        Table dataSource,
        ChoosableTable rowList) {
        this.dataSource = dataSource;
        this.rowList = rowList;
    }

    /**
     * Returns the name-column and value-column addresses of the first addressing row whose
     * interface code equals the given code, or null when no row matches.
     */
    private IpAddress[] findAddressPair(final int decimal) {
        final Iterator iterator = SendRadioObjectTask.iteratorOf(PublisherUpdater.createView(dataSource));
        while (iterator.hasNext()) {
            final MutableTable row = (MutableTable) iterator.next();
            final EthInterface interface_ = (EthInterface) row.getValue2(RecordColumns.interfaceColumn);
            if (interface_.getCode() == decimal) return new IpAddress[] {
                (IpAddress) row.getValue2(RecordColumns.nameColumn),
                (IpAddress) row.getValue2(RecordColumns.valueColumn)};
        }
        return null;
    }

    public final Checkable[] getColumns2() {
        return new Checkable[] {MibDefinitions.routeDestination,
                                MibDefinitions.routeSubnetMask,
                                MibDefinitions.routeNextHop,
                                NetworkSettingsPanel.interfaceColumn,
                                NetworkSettingsPanel.addressColumn};
    }

    public final Subscribable[] getItems() {
        return new Subscribable[] {rowList, dataSource};
    }

    public final List getRows2() {
        final List tempList = new ArrayList();
        final List source = RowValues.rowsOf(rowList);
        final Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            final RowValues row = (RowValues) iterator.next();
            final ValueRow rowValues = new ValueRow();
            rowValues.setValue(MibDefinitions.routeDestination, row.getValue2(MibDefinitions.routeDestination));
            rowValues.setValue(MibDefinitions.routeSubnetMask, row.getValue2(MibDefinitions.routeSubnetMask));
            rowValues.setValue(MibDefinitions.routeNextHop, row.getValue2(MibDefinitions.routeNextHop));
            // The stored interface is a number. It becomes the EthInterface that filterRows turns
            // back into a number with getIndexValue.
            rowValues.setValue(NetworkSettingsPanel.interfaceColumn, EthInterface.fromCode(((Decimal) row.getValue2(MibDefinitions.routeInterface)).intValue()));
            // The address column carries validation messages, not addresses. An empty list means
            // the route passed every check.
            rowValues.setValue(NetworkSettingsPanel.addressColumn, validateRow(row));
            tempList.add(new RowValues(rowValues));
        }
        return tempList;
    }

    public final Integer getSize2() {
        return NumberUtil.boxInt(rowList.getMaxSize());
    }

    public final List filterRows(final List table) {
        int i = 0;
        final Iterator iterator = table.iterator();
        while (iterator.hasNext()) {
            final RowValues row = (RowValues) iterator.next();
            final ValueRow names = new ValueRow();
            names.setValue(MibDefinitions.routeInterface, ((EthInterface) row.getValue2(NetworkSettingsPanel.interfaceColumn)).getIndexValue());
            names.setValue(MibDefinitions.routeDestination, row.getValue2(MibDefinitions.routeDestination));
            names.setValue(MibDefinitions.routeSubnetMask, row.getValue2(MibDefinitions.routeSubnetMask));
            names.setValue(MibDefinitions.routeNextHop, row.getValue2(MibDefinitions.routeNextHop));
            final RowValues rowValues2 = new RowValues(names);
            // Stored rows are overwritten in place by position, and edited rows beyond the stored
            // count are appended. For example, with 2 stored and 3 edited rows, rows 0 and 1 are
            // loaded and the third is added.
            if (i < rowList.size()) rowValues2.loadRow(rowList, i);
            else rowList.add(rowValues2);
            i++;
        }
        // Removes from the end so that indices still to be removed stay valid. For example, 4
        // stored and 2 edited rows remove index 3, then index 2.
        for (i = rowList.size() - 1; i >= table.size(); i--) rowList.remove(i);
        // Always returns null once the write-back is done.
        return null;
    }

    private List validateRow(RowValues row) {
        List msgs = new ArrayList();

        Decimal intf = (Decimal) row.getValue2(MibDefinitions.routeInterface);
        IpAddress nextHop = (IpAddress) row.getValue2(MibDefinitions.routeNextHop);
        IpAddress dstIp = (IpAddress) row.getValue2(MibDefinitions.routeDestination);

        // For ETH_A and ETH_B, the destination must be valid, the mask must contain it, and the
        // next hop must be on the network given by that interface's addressing row.
        if (intf.intValue() == EthInterface.ETH_A.getCode() ||
            intf.intValue() == EthInterface.ETH_B.getCode()) {
            if (!dstIp.isValid()) msgs.add("Invalid Destination IP Address");
            IpAddress subnetMask = (IpAddress) row.getValue2(MibDefinitions.routeSubnetMask);
            if (!subnetMask.contains(dstIp)) msgs.add("Invalid Subnet Mask");
            IpAddress[] addressPair = findAddressPair(intf.intValue());
            // With no addressing row for the interface, one configuration message is added and the
            // next-hop check is skipped.
            if (addressPair == null) {
                msgs.add("IP Adressing of Interface " +
                    EthInterface.fromCode(intf.intValue()).describe() +
                    " is not configured!");
            } else if (!nextHop.sameNetwork(addressPair[0], addressPair[1])) {
                msgs.add("Invalid Next Hop IP Address");
            }
        } else {
            // For any other interface, the next hop must equal the name-column address of each
            // addressing row with that code. Each mismatching row adds its own message, and
            // finding no such row adds a single message.
            boolean assignedInterface = false;
            final Iterator iterator = SendRadioObjectTask.iteratorOf(PublisherUpdater.createView(dataSource));
            while (iterator.hasNext()) {
                final MutableTable row2 = (MutableTable) iterator.next();
                final EthInterface interface_ = (EthInterface) row2.getValue2(RecordColumns.interfaceColumn);
                if (interface_.getCode() == intf.intValue()) {
                    assignedInterface = true;
                    IpAddress ipAddress = (IpAddress) row2.getValue2(RecordColumns.nameColumn);
                    if (!ipAddress.equals(nextHop)) msgs.add("Invalid Next Hop IP Address - Should be " + 
                        ipAddress.asString() + "!");
                }
            }
            if (assignedInterface == false) {
                msgs.add("Invalid Next Hop IP Address - No IP Address Entered for this Interface!");
            }
        }   
        return msgs;
    }
}

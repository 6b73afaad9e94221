/*
 * Applies the ring's MEP settings when run. It reads the two Ethernet ports from row 0 of the port
 * table and commits a left-side entry for port 1. When the apply flag is set, it also commits a
 * right-side entry. It then writes back the blocked-port set and removes the rows both sides
 * collected. getOperands lists every input the action depends on, plus the bindings added by both
 * MEP sides.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.OperandRunnable;
import portal.publishers.RowUtils;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.PortGroup;

import syviza.definition.MEPDirection;

final class ErpsApplyAction implements OperandRunnable {
    private Table portSource;
    private CeErpsTable erpsTable;
    private ValueCell blockedSource;
    private ValueCell enabledSource;
    private CeOamTables.Domain domain;
    private CeOamTables.DomainAssociation domainAssociation;
    private CeOamTables.EndPointList endPointList;
    private CeOamTables.MaintEndPoint maintEndPoint;
    /**
     * Set from the constructor's level argument; its Decimal value is passed to every commitEntry
     * call, alongside the right side's level binding.
     */
    private ValueCell ownerSource;
    private ValueCell applySource;
    /**
     * The eight tables from here down to ninthSource appear only in the operand list from
     * getOperands; run never reads them.
     */
    private Table secondarySource;
    private Table thirdSource;
    private Table fourthSource;
    private Table fifthSource;
    private Table sixthSource;
    private Table seventhSource;
    private Table eighthSource;
    private Table ninthSource;
    private ErpsRingEditor owner;

    ErpsApplyAction(ErpsRingEditor editor, Table ports, CeErpsTable table, ValueCell blocked, ValueCell enabled,
                    CeOamTables.Domain domain,
                    CeOamTables.DomainAssociation association,
                    CeOamTables.EndPointList endPointList,
                    CeOamTables.MaintEndPoint maintEndPoint,
                    ValueCell level, ValueCell apply, Table second, Table third, Table fourth, Table fifth, Table sixth, Table seventh, Table eighth, Table ninth) {
        owner = editor;
        portSource = ports;
        erpsTable = table;
        blockedSource = blocked;
        enabledSource = enabled;
        this.domain = domain;
        domainAssociation = association;
        this.endPointList = endPointList;
        this.maintEndPoint = maintEndPoint;
        ownerSource = level;
        applySource = apply;
        secondarySource = second;
        thirdSource = third;
        fourthSource = fourth;
        fifthSource = fifth;
        sixthSource = sixth;
        seventhSource = seventh;
        eighthSource = eighth;
        ninthSource = ninth;
    }

    public final void run() {
        // Both ports are read from row 0, so the port table must hold at least one row before run.
        PortGroup port1 = (PortGroup) portSource.getValue(0, erpsTable.ethPort1());
        PortGroup port2 = (PortGroup) portSource.getValue(0, erpsTable.ethPort2());
        // The blocked ports are copied into a TreeSet so they can be extended and written back
        // sorted; the PortGroup values must be mutually comparable.
        Set treeSet = new TreeSet((Collection) blockedSource.value());
        // The left side always commits port 1 in the DOWN direction.
        owner.leftMepSide.commitEntry(((Boolean) enabledSource.value()).booleanValue(), portSource, domain, domainAssociation, endPointList, maintEndPoint, port1, MEPDirection.DOWN, (Decimal) ownerSource.value(), (Decimal) owner.rightMepSide._levelBinding.value());
        // The first set gathers entries for the maint end point table and the second for the end
        // point list, matching the two removeRows calls at the end.
        Set hashSet = new HashSet();
        Set hashSet2 = new HashSet();
        owner.leftMepSide.collectMatchingIndices(portSource, hashSet, hashSet2, maintEndPoint, endPointList);
        treeSet.add(port1);
        if (((Boolean) applySource.value()).booleanValue()) {
            // With no second port, the right side commits port 1 again but in the UP direction.
            // Otherwise it commits port 2 in the DOWN direction, and port 2 joins the blocked set.
            boolean isNone = port2.isNone();
            if (isNone) {
                owner.rightMepSide.commitEntry(((Boolean) enabledSource.value()).booleanValue(), portSource, domain, domainAssociation, endPointList, maintEndPoint, port1, MEPDirection.UP, (Decimal) ownerSource.value(), (Decimal) owner.rightMepSide._levelBinding.value());
            } else {
                treeSet.add(port2);
                owner.rightMepSide.commitEntry(((Boolean) enabledSource.value()).booleanValue(), portSource, domain, domainAssociation, endPointList, maintEndPoint, port2, MEPDirection.DOWN, (Decimal) ownerSource.value(), (Decimal) owner.rightMepSide._levelBinding.value());
            }
            // Right-side matches go into the same two sets, so one removal pass covers both sides.
            owner.rightMepSide.collectMatchingIndices(portSource, hashSet, hashSet2, maintEndPoint, endPointList);
        }
        // The blocked set is written before any rows are removed; port 1 is in it after every run.
        blockedSource.setValue(treeSet);
        RowUtils.removeRows(maintEndPoint, hashSet);
        RowUtils.removeRows(endPointList, hashSet2);
    }

    public final Stateful[] getOperands() {
        // The fixed list is copied into an ArrayList because Arrays.asList cannot grow, and both
        // MEP sides append their bindings next.
        List arrayList = new ArrayList(Arrays.asList(new Stateful[]{secondarySource, thirdSource, fourthSource, fifthSource, sixthSource, seventhSource, eighthSource, ninthSource, applySource, portSource, domain, domainAssociation, endPointList, maintEndPoint, ownerSource, blockedSource, enabledSource}));
        owner.leftMepSide.collectBindings(arrayList);
        owner.rightMepSide.collectBindings(arrayList);
        return (Stateful[]) arrayList.toArray(new Stateful[0]);
    }
}

/*
 * Refreshes the ERPS ring editor's view from its bound tables and cells. It first decides whether
 * every input is ready. That flag enables the ring table and, together with the toggle, decides
 * which of the state field, the domain name field and the domain panel are visible. Only when
 * ready does it push the ring's name, VLAN id and flags into the table, then the details of the
 * first port and the second port.
 */
package portal.config.ethernet.erps;

import java.util.Collection;

import portal.publishers.Table;
import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.NumberUtil;
import unnamed.PortGroup;
import unnamed.Refreshable2;

import syviza.definition.CfmMdFormat;

final class RefreshViewAction implements Refreshable2 {
    private Table stateSource;
    private ValueCell enabledSource;
    private ValueCell valueSource;
    private ValueCell flagSource;
    private ValueCell toggleSource;
    private ValueCell selectionSource;
    private CeErpsTable erpsTable;
    private Table portSource;
    private CeOamTables.MaintEndPoint endPoint;
    private Table identifierSource;
    private Table vlanSource;
    private CeOamTables.DomainAssociation association;
    private Table nameSource;
    private Table secondSource;
    private Table thirdSource;
    private Table fourthSource;
    private Table fifthSource;
    private Table sixthSource;
    private Table seventhSource;
    private ErpsRingEditor owner;

    RefreshViewAction(ErpsRingEditor editor, Table state, ValueCell enabled, ValueCell values, ValueCell flags, ValueCell toggle, ValueCell selection, CeErpsTable table, Table ports, CeOamTables.MaintEndPoint endPoint, Table identifiers, Table vlans,
                      CeOamTables.DomainAssociation association,
                      Table names, Table second, Table third, Table fourth, Table fifth, Table sixth, Table seventh) {
        owner = editor;
        stateSource = state;
        enabledSource = enabled;
        valueSource = values;
        flagSource = flags;
        toggleSource = toggle;
        selectionSource = selection;
        erpsTable = table;
        portSource = ports;
        this.endPoint = endPoint;
        identifierSource = identifiers;
        vlanSource = vlans;
        this.association = association;
        nameSource = names;
        secondSource = second;
        thirdSource = third;
        fourthSource = fourth;
        fifthSource = fifth;
        sixthSource = sixth;
        seventhSource = seventh;
    }

    public final void refresh() {
        boolean z;
        boolean domainVisible;
        // Ready requires the state table to be available with at least one row and all five value
        // cells to be available; the reads of row 0 below depend on this.
        if (!stateSource.isAvailable() || stateSource.rowCount() <= 0 || !enabledSource.isAvailable() || !valueSource.isAvailable() || !flagSource.isAvailable() || !toggleSource.isAvailable() || !selectionSource.isAvailable()) {
            z = false;
        } else {
            z = true;
        }
        owner.table.setEnabled(z);
        // The state field and the domain name field take turns: toggle on shows the state field,
        // toggle off shows the domain name field, and neither shows when not ready.
        owner.stateField.getEditorComponent().setVisible(z && ((Boolean) toggleSource.value()).booleanValue());
        owner.domainNameField.getEditorComponent().setVisible(z && !((Boolean) toggleSource.value()).booleanValue());
        // The domain panel shows when ready and either the toggle is on or the selection is
        // CfmMdFormat.string. For example, ready with the toggle off and any other format hides
        // it.
        if (!z || (!((Boolean) toggleSource.value()).booleanValue() && selectionSource.value() != CfmMdFormat.string)) {
            domainVisible = false;
        } else {
            domainVisible = true;
        }
        owner.domainPanel.setVisible(domainVisible);
        if (z) {
            // The VLAN id is read as a Decimal and narrowed to an int before boxing.
            owner.table.updateRing((String) stateSource.getValue(0, erpsTable.name()), NumberUtil.boxInt(((Decimal) stateSource.getValue(0, erpsTable.vlanId())).intValue()), ((Boolean) enabledSource.value()).booleanValue(), ((Boolean) toggleSource.value()).booleanValue());
            // The first port's identifier comes through ErpsRingEditor.intValueOf from the
            // identifier column of portSource. It is passed both as the identifier and as the
            // first argument to validateMeps.
            Integer intValueOf = ErpsRingEditor.intValueOf(owner, portSource, endPoint.identifier());
            // The RPL port and the RPL neighbour port are read once and given to both port
            // updates.
            PortGroup rplPort = (PortGroup) stateSource.getValue(0, erpsTable.ethRplPort());
            PortGroup rplNeighbourPort = (PortGroup) stateSource.getValue(0, erpsTable.ethRplNeighbourPort());
            // The first port draws on the left MEP side, portSource, identifierSource, vlanSource,
            // nameSource, secondSource, ethPort1 and the collection in valueSource.
            owner.table.updateFirstPort(ErpsRingEditor.nameOf(owner, identifierSource), (String) ErpsRingEditor.cellValue(owner.leftMepSide.getIccIdValue()), ErpsRingEditor.rowOf(owner, vlanSource), ErpsRingEditor.megIdOf(owner, vlanSource, association.megIdUmc()), intValueOf, (PortGroup) ErpsRingEditor.firstValue(portSource, endPoint.port()), ErpsRingEditor.validateMeps(intValueOf, nameSource, secondSource, null), (PortGroup) stateSource.getValue(0, erpsTable.ethPort1()), rplPort, rplNeighbourPort, ErpsRingEditor.intValueOf(owner, vlanSource, association.primaryVlanId()), ErpsRingEditor.intValue2(owner.leftMepSide._levelBinding), (Collection) valueSource.value());
            Integer intValueOf2 = ErpsRingEditor.intValueOf(owner, thirdSource, endPoint.identifier());
            // The second port mirrors the first using the right MEP side, thirdSource through
            // seventhSource, ethPort2 and the collection in flagSource.
            owner.table.updateSecondPort(ErpsRingEditor.nameOf(owner, fourthSource), (String) ErpsRingEditor.cellValue(owner.rightMepSide.getIccIdValue()), ErpsRingEditor.rowOf(owner, fifthSource), ErpsRingEditor.megIdOf(owner, fifthSource, association.megIdUmc()), intValueOf2, (PortGroup) ErpsRingEditor.firstValue(thirdSource, endPoint.port()), ErpsRingEditor.validateMeps(intValueOf2, sixthSource, seventhSource, null), (PortGroup) stateSource.getValue(0, erpsTable.ethPort2()), rplPort, rplNeighbourPort, ErpsRingEditor.intValueOf(owner, fifthSource, association.primaryVlanId()), ErpsRingEditor.intValue2(owner.rightMepSide._levelBinding), (Collection) flagSource.value());
        }
    }
}

/*
 * Computes the list of circuit types a user may choose, one EnabledTypeEntry per row of the
 * scope's circuit-type table. The table is read through an overlay that exposes the MIB
 * circuit-type value under CircuitTypeKeys.TYPE. Each entry is annotated from five other inputs:
 * primary and secondary report flags, an admin flag, the T1 capability scalar and a description
 * read from the enclosing scope. getOperands exposes all six inputs that operate reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.publishers.OverlayTable;
import portal.publishers.PublishedTableScalar;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.ProductReport;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.RfConfigT1Capability;

final class CircuitListOperation extends KeyedOperand
{
    private final Table circuitTypeOperand;

    private final ValueCell primaryFlag;
    private final ValueCell secondaryFlag;
    private final ValueCell adminFlag;
    private final ValueCell linkOperand;
    private ValueCell bonusFlag;

    public CircuitListOperation(Scope scope)
    {
        super(scope.getScope().getAd());

        // Overlays the raw table so operate can read each row's type from the TYPE column as a
        // MessageLevel.
        OverlayTable overlay = new OverlayTable(
                scope.tableAll(new ObjectDef[]{MibDefinitions.CIRCUIT_TYPE}));

        overlay.setCellFrom(CircuitTypeKeys.TYPE, MibDefinitions.CIRCUIT_TYPE, MessageLevel.registry);

        this.circuitTypeOperand = overlay;

        ReportPresenter reportPresenter = new ReportPresenter(scope);
        this.primaryFlag = reportPresenter.getSortedPublisher();
        this.secondaryFlag = reportPresenter.getStatePublisher();

        // Boolean cell built by matching the scope's wrapped publisher against ContextId.INVALID;
        // operate casts its value to Boolean.
        this.adminFlag = AllEqualCondition.cachedMatchesConstant(
                ContextId.INVALID,
                PublisherFactory9.wrapPublisher(scope));

        this.linkOperand = scope.scalarAll(MibDefinitions.T1_CAPABILITY);

        // Reads row 0 of the DESCRIPTION column from the enclosing scope's common publisher;
        // operate casts it to String.
        this.bonusFlag = new PublishedTableScalar(
                ProductReport.getCommonPublisher(scope.enclosing()), 0, MibDefinitions.DESCRIPTION);
    }

    public final Stateful[] getOperands()
    {
        return new Stateful[]{this.circuitTypeOperand, this.primaryFlag, this.secondaryFlag,
                this.adminFlag, this.linkOperand, this.bonusFlag};
    }

    public final void inverse(Object x0)
    {
    }

    /**
     * Rows whose type is none are skipped. The unknown type is checked first and gets a side
     * selection from the T1 capability: main gives primaryOnly, diversity gives secondaryOnly, any
     * other value gives both. The admin check comes next, so when the admin flag is set, warning
     * and trace rows get the admin note rather than a primary or secondary note.
     */
    public final Object operate()
    {
        List list = new ArrayList();
        // Types that never receive the admin note, even when the admin flag is set.
        List disallowedTypes = Arrays.asList(
                new MessageLevel[]{MessageLevel.info,
                        MessageLevel.notice});

        for (int i = 0; i < this.circuitTypeOperand.size2(); i++) {
            MessageLevel ectionType = (MessageLevel) this.circuitTypeOperand.getValue(i,
                    CircuitTypeKeys.TYPE);
            if (ectionType != MessageLevel.none) {
                if (MessageLevel.unknown.equals(ectionType)) {
                    SideSelection entry = SideSelection.both;
                    if (linkOperand.getValue() == RfConfigT1Capability.main) {
                        entry = SideSelection.primaryOnly;
                    } else if (linkOperand.getValue() == RfConfigT1Capability.diversity) {
                        entry = SideSelection.secondaryOnly;
                    }
                    list.add(new EnabledTypeEntry(ectionType, entry, (String) bonusFlag.getValue()));
                } else if (((Boolean) this.adminFlag.getValue()).booleanValue()
                        && !disallowedTypes.contains(ectionType)) {
                    list.add(new EnabledTypeEntry(ectionType,
                            Strings.ADMIN_NOTE.format(new String[0])));
                } else if (ectionType == MessageLevel.warning
                        || ectionType == MessageLevel.trace) {
                    // The primary flag is tested before the secondary one, so a row with both set
                    // gets only the primary note.
                    if (((Boolean) this.primaryFlag.getValue()).booleanValue()) {
                        list.add(new EnabledTypeEntry(ectionType, Strings.PRIMARY_NOTE.format(new String[0])));
                    } else if (((Boolean) this.secondaryFlag.getValue()).booleanValue()) {
                        list.add(new EnabledTypeEntry(ectionType, Strings.SECONDARY_NOTE.format(new String[0])));
                    } else {
                        list.add(new EnabledTypeEntry(ectionType));
                    }
                } else {
                    list.add(new EnabledTypeEntry(ectionType));
                }
            }
        }

        return list;
    }
}

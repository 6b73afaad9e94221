package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.ConstantBinding;
import portal.publishers.ConstrainedAdaptor;
import portal.publishers.FirstEnabledPublisher;
import portal.publishers.OperationNode;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.Transform;
import portal.publishers.ValueCell;
import wmt.common.framework.LedStatus;
import syviza.definition.MibDefinitions;

/**
 * Builds the table model of software-load cells for a software load entry. A slot entry whose
 * type is software loading is resolved to its ODU context first.
 *
 */
final class ContextRowFunction implements Transform {
    private final Scope contextSource;


    public ContextRowFunction(Scope contextSource) {
        this.contextSource = contextSource;
    }


    /**
     * The input must be a ContextBinding (one of the pairs ContextPairBuilder lists); any other
     * type fails the cast.
     */
    public Object transform(Object input) {
        ContextBinding loadInfo = (ContextBinding) input;
        // A slot context whose type is software loading is read through its ODU; every other
        // context is read as it stands.
        Scope contextSource = this.contextSource.withFramework(loadInfo.getContextId().isSlot() &&
                loadInfo.getType().isSwLoading() ? loadInfo.getContextId().findOdu() : loadInfo.getContextId());

        // Get the cell for the control requests
        PublishedEncodedScalar swLoadControl = new PublishedEncodedScalar(contextSource.scalarNoFilter(MibDefinitions.swLoadControl), new DefinitionConverter2());
        // Get the cell for the load percentage, in advance
        ValueCell swLoadPercentage = contextSource.scalarNoFilter(MibDefinitions.swLoadPercentage);
        // Create the map to store the cells
        Map cellMap = new HashMap();
        // The port cells come from the resolved scope, so they belong to the same context as the
        // load cells.
        final PortOperands ports = new PortOperands(contextSource);
        cellMap.put(SoftwareLoadColumns.portStatus, ports.getStatus());
        cellMap.put(SoftwareLoadColumns.portLabel, ports.getLabel());
        cellMap.put(MibDefinitions.swLoadTarget, contextSource.scalarAll(MibDefinitions.swLoadTarget));
        // Map the control value to an LED status, and provide a cell which tells
        // whether it shows the green alternate LED
        ConstrainedAdaptor routeStatus = new ConstrainedAdaptor(swLoadControl, (short)32, LedStatus.greenAltLed);
        // Control values that the first adaptor does not map fall back to the orange LED.
        routeStatus = new ConstrainedAdaptor(routeStatus, LedStatus.orangeLed);
        // The allGreen column is true only while the route status equals the green alternate LED.
        cellMap.put(SoftwareLoadColumns.allGreen, AllEqualCondition.cachedMatchesConstant(LedStatus.greenAltLed, routeStatus));
        cellMap.put(SoftwareLoadColumns.routeStatus, routeStatus);
        // The status text, or "?" when it is not available
        FirstEnabledPublisher statusText = new FirstEnabledPublisher(new ValueCell[] {
                        contextSource.scalarNoFilter(MibDefinitions.swLoadStatus), new ConstantBinding("?", (byte) 0)});
        // When the control value maps to 32, the status shows the green LED's display value;
        // otherwise the operator's label is shown. If neither is enabled the column shows "-".
        cellMap.put(SoftwareLoadColumns.statusLabel, new FirstEnabledPublisher( new ValueCell[] {
                        new ConstrainedAdaptor(new OperationNode(swLoadControl, statusText,
                                new StatusLabelOperator(this, swLoadControl, statusText)),
                                (short) 32, LedStatus.greenAltLed.getDisplayValue()),
                        new ConstantBinding("-", (byte) 0)}));
        // If the percentage cannot be computed, the column shows -1.
        cellMap.put(MibDefinitions.swLoadPercentage, new FirstEnabledPublisher( new ValueCell[] {
                        new OperationNode(swLoadControl, swLoadPercentage, new NumericOperator(this, swLoadControl, swLoadPercentage)),
                        new ConstantBinding(-1) }));
        // The model holds exactly one row, this map.
        return new CompositeTableModel( true, new Map[] {cellMap});
    }

}

package unnamed;

import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * Resolves the status cell of a sensor panel's slot: for each scope it lays out one small
 * StatusCellPanel through the panel's blink publisher, fed by the panel's slot and rate cells and
 * by the alarm tree of that scope, and publishes it as a constant.
 */
final class ProjectTask implements ScopeResolver
{
    private final SensorPanel owner;
    private final ShelfSlot slot;
    private final ColorBlinkPublisher blinkPublisher;
    /** Whether the unit is connected. */
    private final ValueCell connected;
    /** The slot state (its spanning-tree state). */
    private final ValueCell slotState;
    /** The slot option; when true the fixed event suffix is used. */
    private final ValueCell slotOption;
    private final ValueCell utilization;
    private final ValueCell totalOctets;
    private final ValueCell enabled;
    /** The slot setting; selects the paired event suffix. */
    private final ValueCell slotSetting;
    private final ProtectedChannel channel;

    ProjectTask(SensorPanel owner, ShelfSlot slot, ColorBlinkPublisher blinkPublisher,
                ValueCell connected, ValueCell slotState, ValueCell slotOption,
                ValueCell utilization, ValueCell totalOctets, ValueCell enabled,
                ValueCell slotSetting, ProtectedChannel channel)
    {
        this.owner = owner;
        this.slot = slot;
        this.blinkPublisher = blinkPublisher;
        this.connected = connected;
        this.slotState = slotState;
        this.slotOption = slotOption;
        this.utilization = utilization;
        this.totalOctets = totalOctets;
        this.enabled = enabled;
        this.slotSetting = slotSetting;
        this.channel = channel;
    }

    /**
     * Builds a new panel for every scope; the result is a cell whose value is that panel.
     */
    public final Object resolve(Scope scope)
    {
        // The alarms of the slot's own scope colour the cell and fill its tooltip. A sensor port
        // carries no aux traffic, so the aux flag is false.
        StatusCellPanel panel = this.blinkPublisher.createLayout(this.channel,
                this.slotSetting, this.slotOption, this.connected, this.slotState,
                this.totalOctets, this.utilization, AlarmTreeOperation.create(scope),
                this.enabled, ConstantBinding.FALSE, null);
        return new OperationNode(new ConstantOperator(this, panel), new Stateful[0]);
    }
}

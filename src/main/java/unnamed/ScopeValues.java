package unnamed;

import portal.publishers.ValueCell;

import syviza.definition.ObjectDef;

/**
 * Cells of a scope that the range, distance and RSTP status panels read by name. None of these
 * objects has a definition in MibDefinitions, so each is looked up here by its own name; a terminal
 * that does not report one leaves its cell unset.
 */
public final class ScopeValues
{
    // Read from DecimalRangeHelper.buildPublisher: the flag (RowValueBuilder reads it as a Boolean)
    // that says whether the per-modulation speed offsets are added to the primary mapping.
    private static final ObjectDef SPEED_OFFSET_SELECTED = ObjectDefinitions.getInstance().getObject("SPEED_OFFSET_SELECTED");

    // Read from DecimalRangeHelper.buildPublisher: the speed offsets by modulation (RowValueBuilder
    // reads a Map from ModulationType to Decimal) that the primary mapping falls back on.
    private static final ObjectDef SPEED_OFFSETS = ObjectDefinitions.getInstance().getObject("SPEED_OFFSETS");

    // Read from DistanceFieldPanel.refresh: the distance is locked (RANGE_LOCK) unless this buffer
    // flag is set; unset counts as not set.
    private static final ObjectDef RANGE_BUFFER = ObjectDefinitions.getInstance().getObject("RANGE_BUFFER");

    // Read from RstpStatusPanel.createPortStatusPublisher: the scope's value that the port status
    // function reads beside the port status and port keys.
    private static final ObjectDef RSTP_SCOPE_VALUE = ObjectDefinitions.getInstance().getObject("RSTP_SCOPE_VALUE");

    private ScopeValues()
    {
    }

    public static ValueCell selected(Scope scope)
    {
        return scope.scalarAll(SPEED_OFFSET_SELECTED);
    }

    public static ValueCell fallback(Scope scope)
    {
        return scope.scalarAll(SPEED_OFFSETS);
    }

    public static ValueCell createBuffer(Scope scope)
    {
        return scope.scalarNoFilter(RANGE_BUFFER);
    }

    public static ValueCell createPublisher(Scope scope)
    {
        return scope.scalarNoFilter(RSTP_SCOPE_VALUE);
    }
}

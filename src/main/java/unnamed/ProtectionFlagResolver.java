package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.components.Priority;

/**
 * One protection flag of a price label panel's primary icon: set while the node takes part in a
 * protection (its protection status is not NONE) and the protection field reads true.
 */
// Read from PriceLabelPanel.buildPublisher (protections: the field's scalar, protectedNodes: StatusComparisonOperation Priority) and ValueResolver (reads the result as Boolean).
final class ProtectionFlagResolver implements Operation2
{
    private final ValueCell protections;
    private final ValueCell protectedNodes;

    ProtectionFlagResolver(PriceLabelPanel panel, ValueCell protections, ValueCell protectedNodes)
    {
        this.protections = protections;
        this.protectedNodes = protectedNodes;
    }

    public final Object operate()
    {
        Object status = this.protectedNodes.getValue();
        if (status == null || status == Priority.NONE)
        {
            return Boolean.FALSE;
        }
        return DisplayFlags.box(Boolean.TRUE.equals(this.protections.getValue()));
    }
}

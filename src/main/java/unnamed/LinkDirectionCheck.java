/*
 * Yields true only when both linked contexts can be connected. A link qualifies when its B context
 * id equals ContextId.INVALID or its direction is Direction.in.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class LinkDirectionCheck
    implements Operation2
{
    LinkDirectionCheck( final ValueCell E, final ValueCell F )
    {
        leftLink = E;
        rightLink = F;
    }

    public final Object operate()
    {
        // Both cells must hold ContextLink values. The right link is not examined when the left
        // one fails.
        return DisplayFlags.box( isConnectable( (ContextLink)leftLink.getValue() ) &&
                           isConnectable( (ContextLink)rightLink.getValue() ) );
    }

    private static boolean isConnectable( final ContextLink link )
    {
        return link.getLinkBContextId().equals(ContextId.INVALID) || link.getDirection() == Direction.in;
    }

    private ValueCell leftLink;
    private ValueCell rightLink;
}

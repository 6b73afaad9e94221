/*
 * Represents all links running between two row nodes. It holds a NodeRef for each side, a colour
 * model and a display with an HTML tooltip. The model and the tooltip are both built once, in the
 * constructor. The other methods answer questions about the two sides' indexes and enabled flags,
 * or about the link list.
 */
package unnamed;

import java.awt.Point;
import java.util.Iterator;
import java.util.List;

import portal.publishers.ConstantBinding;
import portal.publishers.MaxOperator;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ValueCell;
import wmt.common.gui.utilities.ThemeColors;

public final class ConnectorPair
{
    /**
     * Each NodeRef wraps one RowLayoutHelper, and otherSide relies on that helper.
     */
    final NodeRef first, second;
    private final List items;
    private final ValueCell model;
    private final SelectionHandles display;
    /**
     * A nesting counter changed only by enter and exit. Nothing here bounds it or reads it.
     */
    private int depth;

    public ConnectorPair( Scope resolver, List links, RowLayoutHelper firstNode, RowLayoutHelper secondNode )
    {
        items = links;
        first = new NodeRef(this, firstNode);
        second = new NodeRef(this, secondNode);
        // With no links the colour is a fixed theme colour. Otherwise only the first link's two
        // context ids drive the colour, combined with MaxOperator and encoded through
        // ValueExtractor5.
        if (items.isEmpty())
        {
            model = new ConstantBinding( ThemeColors.getColor("SecondaryTwo"), (byte) 0);
        }
        else
        {
            final ValuePair p = ((ConnectionPair) items.iterator().next()).getLink();
            ValueCell linked = MaxOperator.of( OidSources.createSource(
                resolver.withFramework(p.getFirst().getContextId())), OidSources.createSource(resolver.withFramework(p.getSecond().getContextId())));
            model = new PublishedEncodedScalar(linked, new ValueExtractor5(this));
        }
        // buildTooltip reads the NodeRefs, so first and second must be assigned before this line.
        // The tooltip captures their state at construction and is not rebuilt later.
        display = new SelectionHandles(model, buildTooltip());
    }

    private String buildTooltip()
    {
        final List i = items;
        int direction;
        int fullBandwidth = 0;
        try
        {
            // Direction is 0 or 1. When both sides are equally enabled it comes from index order,
            // for example indexes 2 and 5 give 0. Otherwise the enabled side wins: 0 when first is
            // enabled, 1 when second is.
            if ( first.isEnabled() == second.isEnabled() )
            {
                direction = first.getIndex() < second.getIndex() ? 0 : 1;
            }
            else
            {
                direction = first.isEnabled() ? 0 : 1;
            }
        }
        catch ( final Exception e )
        {
            // Any exception while reading the sides falls back to direction 0 after printing the
            // trace.
            e.printStackTrace();
            direction = 0;
        }
        StringBuffer linkLines = new StringBuffer();
        ConnectionPair con;
        // Each link line is written as "&nbsp;" in the body and then its description plus "<br>"
        // in the loop update, so each line is indented and ends in a break.
        for ( final Iterator iterator = i.iterator(); iterator.hasNext(); linkLines.append(con.describe(direction, true)).append("<br>"))
        {
            con = (ConnectionPair) iterator.next();
            fullBandwidth += con.getSize3();
            linkLines.append("&nbsp;");
        }

        // A total size of 0 drops the header. The tooltip is then the first link's description
        // alone, or the empty-tooltip text when there are no links.
        if (fullBandwidth == 0)
        {
            if (i.size() > 0)
            {
                ConnectionPair k = (ConnectionPair) i.get(0);
                return (new StringBuffer()).append("<html>").append(k.describe(direction, true)).append("</html>").toString();
            } else
            {
                return Strings.EMPTY_TOOLTIP.format(new String[0]);
            }
        } else
        {
            // Example: links of sizes 2 and 3 give a bold header beginning "5 " followed by the
            // noun text that HexCodec.format gives for 5, then one indented line per link.
            return (new StringBuffer()).append("<html><b>").append(fullBandwidth).append(" ").append(HexCodec.format(fullBandwidth, Strings.ITEM_NOUN.format(new String[0]))).append("</b><br>").append(linkLines).append("</html>").toString();
        }
    }

    public final void bumpFirst()
    {
        first.release();
    }

    public final void bumpSecond()
    {
        second.release();
    }

    public final SelectionHandles getDisplay()
    {
        return display;
    }

    /**
     * The range runs from the smaller side index to the larger, whichever side holds it.
     */
    public final IntegerRange getBounds()
    {
        return new IntegerRange( getMinDepth(), Math.max(first.getIndex(), second.getIndex()));
    }

    public final int getMinDepth()
    {
        return Math.min(first.getIndex(), second.getIndex());
    }

    public final int getFirstDepth()
    {
        return first.getIndex();
    }

    public final Point getFirstPoint()
    {
        return first.getLocation();
    }

    /**
     * Positive when this pair spans more index positions than the other one. For example, spans of
     * 4 and 1 give 3.
     */
    public final int depthDifference( final ConnectorPair flow )
    {
        return depthGap() - flow.depthGap();
    }

    private int depthGap()
    {
        return Math.abs(first.getIndex() - second.getIndex());
    }

    public final Boolean isExclusive()
    {
        boolean ordered = false;
        boolean unordered = false;
        for (Iterator iterator = items.iterator(); iterator.hasNext();)
        {
            ConnectionPair cp = (ConnectionPair) iterator.next();
            if (cp.getLink().isOrdered())
                ordered = true;
            else
                unordered = true;
        }

        // True only when at least one link is ordered and none is unordered. An empty list gives
        // false.
        return DisplayFlags.box(ordered && !unordered);
    }

    public final ValuePair getFirstRoute()
    {
        // Throws on an empty link list, since there is no first link.
        return ((ConnectionPair) items.get(0)).getLink();
    }

    public final Point getSecondPoint()
    {
        return second.getLocation();
    }

    public final NodeRef[] getSides()
    {
        return (new NodeRef[] {first, second});
    }

    public final int getSecondDepth()
    {
        return second.getIndex();
    }

    public final boolean isFirstOpen()
    {
        return first.isEnabled();
    }

    public final boolean isSecondOpen()
    {
        return second.isEnabled();
    }

    public final RowLayoutHelper otherSide( final RowLayoutHelper s )
    {
        if ( s == first.layoutHelper )
        {
            return second.layoutHelper;
        } else
        {
            // Any helper other than first's is taken to be second's. Only the assertion checks
            // this, when assertions are on.
            assert s == second.layoutHelper;
            return first.layoutHelper;
        }
    }

    public final boolean hasFlaggedEntry()
    {
        for ( final Iterator iterator = items.iterator(); iterator.hasNext(); )
        {
            final ConnectionPair cp = (ConnectionPair) iterator.next();
            BundleConnectable connectables[];
            final int j = (connectables = cp.getLink().toArray()).length;
            for ( int k = 0; k < j; k++ )
            {
                final BundleConnectable b = connectables[k];
                // isFlagged read as ContextId.isEmpty: an end on the INVALID id, whose route cannot be
                // opened for deletion (TrackLayoutManager disables "open" then).
                if ( b.getContextId().isEmpty() )
                {
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * Reports the enabled flag of the side with the lower index. When both indexes are equal,
     * second's flag is used.
     */
    public final boolean isOpenSide()
    {
        return first.getIndex() < second.getIndex() ? first.isEnabled() : second.isEnabled();
    }

    /**
     * With no links this is never a root. Otherwise the first link alone decides, by having size
     * 0.
     */
    public final boolean isRoot()
    {
        if ( items.size() == 0 )
        {
            return false;
        }
        return ((ConnectionPair) items.get(0)).getSize3() == 0;
    }

    public final void enter()
    {
        depth++;
    }

    public final void exit()
    {
        depth--;
    }

    public final String toString()
    {
        return (new StringBuffer()).append("(").append(first.getIndex()).append(",").append(second.getIndex()).append("):").append(items.toString()).toString();
    }

    public final boolean isBalanced()
    {
        return first.isEnabled() == second.isEnabled();
    }

}

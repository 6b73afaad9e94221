/*
 * Builds a TimelineView from groups of configuration values. Each added entry gets its own
 * vertical label bar. Every segment goes both into the view as a slot and into that bar, so the
 * two stay aligned. The DisplayFlags toggle locks the view and decides whether titles and spacer
 * slots are compact or full.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.gui.views.HalfOpenRange;
import wmt.common.gui.views.VerticalLabelBar;

public final class ItemListBuilder
{
    private final DataSeries context;
    private final TimelineView panel;
    private final DisplayFlags toggle;
    private final List entries;

    public ItemListBuilder( final DataSeries s, final DisplayFlags b )
    {
        entries = new ArrayList();
        context = s;
        toggle = b;
        panel = new TimelineView(s, b);
        panel.setLocked(b.isEnabled());
        // The viewport is built from the series' end and start, passed in that order.
        panel.setViewport(new HalfOpenRange(s.getEnd(), s.getStart()));
    }

    public final void panTo( final boolean main, final double lowRatio, final double highRatio )
    {
        panel.updateSlots(main, lowRatio, highRatio);
    }

    public final void addEntry( final ItemGroup s )
    {
        // Only entries after the first are preceded by a spacer: 1 when the toggle is disabled, 12
        // otherwise.
        if ( !entries.isEmpty() )
        {
            panel.addSlot(new SingleItemOperand(toggle.isDisabled() ? 1 : 12));
        }
        entries.add(s);
        final VerticalLabelBar labelBar = new VerticalLabelBar(s.getName());
        panel.setSideBar(labelBar);
        ConfigValue p;
        for ( Iterator iterator = s.getItems().iterator(); iterator.hasNext(); )
        {
            p = (ConfigValue) iterator.next();
            // Unmodified values add nothing.
            if ( p.isModified() )
            {
                // Example: with the toggle enabled, a modified value named "X" adds three slots: a
                // title cell, its model and a spacer of 3. With the toggle disabled only the model
                // is added.
                if ( !toggle.isDisabled() && !StringUtils.isEmpty(p.getName()) )
                {
                    addSegment( labelBar, new TitleCell( p.getName() ) );
                }
                addSegment( labelBar, p.getModel() );
                if ( !toggle.isDisabled() )
                {
                    addSegment( labelBar, new SingleItemOperand(3) );
                }
            }
        }

    }

    /**
     * Adds the stack to the view and its panel to the label bar in the same call, so slot order
     * and bar order match.
     */
    private void addSegment( final VerticalLabelBar labelBar, final ComponentStack stack )
    {
        panel.addSlot(stack);
        labelBar.addChild( stack.getPanel() );
    }

    public final TimelineView getPanel()
    {
        return panel;
    }

    public final List getEntries()
    {
        return entries;
    }

    public final DataSeries getContext()
    {
        return context;
    }
}

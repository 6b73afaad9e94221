/*
 * Holds a tabbed pane of scrollable views plus a navigation header. updateAll pushes a non-empty
 * range to the header and then to every registered view, in the order the tabs were added. addTab
 * registers a view and gives its component a 2-pixel empty border inside a borderless scroll pane.
 * setOptions and getHeader reach the header directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import wmt.common.gui.views.HalfOpenRange;
import wmt.common.gui.views.ResultListener;

public final class TabbedViewPanel
{
    /**
     * Views in the order addTab received them, which matches the tab order.
     */
    private final List views;
    private final NavigationPanel header;
    private final JTabbedPane tabs;

    public TabbedViewPanel(final TimelineFormatter labelProvider)
    {
        this.views = new ArrayList();
        this.tabs = new JTabbedPane();
        // The header label is the formatted range label followed by a colon.
        this.header = new NavigationPanel(String.valueOf(new StringBuffer().append(Strings.rangeLabel.format(new String[0])).append(":")));
        this.header.setLabelProvider(labelProvider);
    }

    public final void updateAll(final HalfOpenRange view)
    {
        // An empty range is ignored, so the header and every view keep their previous range.
        if (!view.isNonEmpty())
        {
            return;
        }
        this.header.setView(view);
        final Iterator iterator = this.views.iterator();
        while (iterator.hasNext())
        {
            // An exception from one view is swallowed, so the views after it still receive the
            // range.
            try
            {
                final ComponentProvider componentProvider = (ComponentProvider)iterator.next();
                componentProvider.attachView(view);
            }
            catch (Exception ex)
            {}
        }
    }

    public final void addTab(final String s, final ComponentProvider componentProvider)
    {
        this.views.add(componentProvider);
        componentProvider.getComponent().setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        final JScrollPane scrollPane = new JScrollPane(componentProvider.getComponent());
        // With the scroll pane's border removed, only the component's 2-pixel margin shows.
        scrollPane.setBorder(null);
        this.tabs.add(s, scrollPane);
    }

    public final JComponent getComponent()
    {
        return this.tabs;
    }

    public final void setOptions(final ResultListener selection)
    {
        this.header.setSelection(selection);
    }

    public final NavigationPanel getHeader()
    {
        return this.header;
    }
}

/*
 * Hosts a set of service tabs inside a HelpTabbedPane placed in a BorderLayout panel. The
 * constructor gathers every ServiceEntry's publisher, in entry order, and hands them with the
 * outer panel to a WidgetUpdateHelper together with a TabRefresher bound to this host. The content
 * pane, entry array and helper are package-visible because TabRefresher reads them to rebuild the
 * tabs.
 */
package wmt.common.app;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import portal.publishers.Subscribable;

import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.HelpTabbedPane;

import wmt.common.framework.LogicalComponent2;

final class TabPanelHost implements PanelProvider
{
    private final JPanel panel = new JPanel(new BorderLayout());
    final HelpTabbedPane content;
    final ServiceEntry[] tabs;
    final portal.ui.widgets.WidgetUpdateHelper tabController = new portal.ui.widgets.WidgetUpdateHelper();

    public TabPanelHost(Object identity, Scope context, LogicalComponent2 workspace, ServiceEntry... serviceEntries)
    {
        this.content = new HelpTabbedPane(context.getFramework(), identity);
        this.tabs = serviceEntries;
        this.panel.add(content);
        List<Subscribable> publishers = new ArrayList<Subscribable>();
        ServiceEntry[] entries;
        int i = (entries = tabs).length;
        for (int j = 0; j < i; j++)
        {
            ServiceEntry entry;
            publishers.add((entry = entries[j]).publisher);
        }
        Subscribable[] publisherArray = publishers.toArray(new Subscribable[] {});
        // The same helper is later asked by TabRefresher whether all publishers are enabled.
        tabController.attachAll(publisherArray, panel, new TabRefresher(this, context, workspace));
    }

    public final JPanel getPanel()
    {
        return panel;
    }
}

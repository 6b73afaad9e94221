/*
 * Rebuilds the tabs of a TabPanelHost from its ServiceEntry array, using the scope and workspace
 * given at construction.
 */
package wmt.common.app;

import javax.swing.JPanel;

import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.Refreshable2;

import wmt.common.framework.LogicalComponent2;

final class TabRefresher implements Refreshable2
{
    private Scope context;
    private LogicalComponent2 workspace;
    private TabPanelHost container;

    TabRefresher(TabPanelHost container, Scope context, LogicalComponent2 workspace)
    {
        this.container = container;
        this.context = context;
        this.workspace = workspace;
    }

    public final void refresh()
    {
        // Clears the pane first so repeated refreshes never stack duplicate tabs; when the helper
        // does not report all enabled, the pane stays empty.
        container.content.removeAll();
        if (container.tabController.allEnabled())
        {
            ServiceEntry[] tabs;
            int i = (tabs = container.tabs).length;
            for (int j = 0; j < i; j++)
            {
                ServiceEntry tab;
                // Each entry's publisher must hold a non-null Boolean; entries whose value is
                // false get no tab, the rest get a freshly created view on every refresh, and a
                // null panel is skipped.
                Boolean enabled = (Boolean) (tab = tabs[j]).publisher.getValue();
                if (enabled.booleanValue())
                {
                    PanelProvider view = tab.factory.createView(context, workspace);
                    JPanel control;
                    if ((control = view.getPanel()) != null)
                    {
                        container.content.addTab(tab.name, control);
                    }
                }
            }
            container.content.restoreSelection();
        }
    }
}

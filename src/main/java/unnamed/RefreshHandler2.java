/*
 * When the owner's selected state is available, enables the main panel and points the view at a
 * multicast circuit table built for the selected connectable, filtered by a key for that
 * connectable. Otherwise the main panel is disabled.
 */
package unnamed;

import portal.config.circuits.table.MultiCastCircuitModuleTableFactory;

final class RefreshHandler2 implements Refreshable2
{
    private ModuleTablePanel owner;

    RefreshHandler2(final ModuleTablePanel moduleGraphicsPanel)
    {
        owner = moduleGraphicsPanel;
    }

    @Override
    public final void refresh()
    {
        if (owner.selectedState.isAvailable())
        {
            owner.mainPanel.setEnabled(true);
            final BundleConnectable connectable = ((ConnectionInfo)owner.selectedState.getValue()).getConnectable();
            owner.view.setSelection(MultiCastCircuitModuleTableFactory.createTable(owner.context, connectable), connectable);
            owner.view.setFilter(new ConnectableKey(connectable));
            return;
        }
        owner.mainPanel.setEnabled(false);
    }
}

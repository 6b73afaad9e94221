/*
 * Routes connection callbacks to the owning panel. Values go to the module window under code 1,
 * linkage checks defer to CircuitConfigView, and connection requests open a PortConnector over the
 * given component.
 */
package unnamed;

import javax.swing.JComponent;

import portal.publishers.Operations;

final class ConnectionHandler implements ConnectionCallback
{
    private ModuleTablePanel owner;

    ConnectionHandler(final ModuleTablePanel moduleGraphicsPanel)
    {
        owner = moduleGraphicsPanel;
    }

    @Override
    public final void handleValue(final Object o)
    {
        this.owner.moduleWindow.update(1, o);
    }

    @Override
    public final boolean areLinked(final BundleConnectable bundleConnectable, final BundleConnectable bundleConnectable2)
    {
        return CircuitConfigView.isSelectionChanged(bundleConnectable, bundleConnectable2);
    }

    @Override
    public final void showConnectionDialog(final JComponent component, final BundleConnectable bundleConnectable, final BundleConnectable bundleConnectable2, final int direction)
    {
        // The direction argument is not passed on; the connector receives the panel's context and
        // change handler.
        Operations.showOverComponent(component, new PortConnector(owner.context, bundleConnectable, bundleConnectable2, owner.changeHandler), false);
    }
}

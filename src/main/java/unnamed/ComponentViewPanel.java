package unnamed;

import javax.swing.JPanel;

/**
 * The component view of a scope: the grid of the components in the scope's registry (see
 * PortComponentPanel), each subscribed to its context, with its own selection.
 */
public final class ComponentViewPanel implements PanelProvider
{
    private final PortComponentPanel components;

    public ComponentViewPanel(Scope scope)
    {
        components = new PortComponentPanel(scope, new SubscriptionRegistry(new SelectionController("ComponentViewPanel")));
    }

    public final JPanel getPanel()
    {
        return components.toggleGroup;
    }
}

/*
 * Provides a ToggleGroupPanel using FormLayout whose contents are driven by an OperationNode. The
 * node runs SchematicOperation over a model status and a component registry, both built from one
 * Scope on the project context. The overlay layer attaches the node to the view, with
 * SchematicViewUpdater as the callback.
 */
package unnamed;

import javax.swing.JPanel;

import portal.publishers.OperationNode;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.views.ToggleGroupPanel;

public final class SchematicPanel implements PanelProvider {
    final ToggleGroupPanel view;
    final WidgetUpdateHelper overlayLayer;

    public SchematicPanel(final PublisherDatabase projectContext) {
        super();
        this.view = new ToggleGroupPanel(new FormLayout());
        this.overlayLayer = new WidgetUpdateHelper();
        // The status, the registry and the updater all share this single scope.
        final Scope factory = new Scope(projectContext);
        final ModelStatus status = new ModelStatus(factory);
        final ComponentRegistry registry = ComponentRegistry.forScope(factory);
        final OperationNode node = new OperationNode(new SchematicOperation(this, status, registry), registry, status);
        this.overlayLayer.attach(node, this.view, new SchematicViewUpdater(this, node, factory));
    }

    public final JPanel getPanel() {
        return this.view;
    }
}

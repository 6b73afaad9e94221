package unnamed;

import java.util.List;

import javax.swing.JLabel;

import portal.publishers.OperationNode;

/**
 * Rebuilds the schematic from the node's list of modules: one row per slot naming the module in
 * it, with its status; an empty panel while the list is not known.
 */
final class SchematicViewUpdater implements Refreshable2 {

    private final SchematicPanel owner;
    private final OperationNode node;
    SchematicViewUpdater(SchematicPanel owner, OperationNode node, Scope scope) {
        this.owner = owner;
        this.node = node;
    }

    public final void refresh() {
        owner.view.removeAll();
        final List modules = (List) node.getValue();
        if (modules != null) {
            for (int i = 0; i < modules.size(); i++) {
                final ModuleComponentInfo module = (ModuleComponentInfo) modules.get(i);
                final StringBuffer text = new StringBuffer();
                text.append(module.getContextId().getDisplayName()).append(": ").append(module.getId());
                if (module.getStatus() != null) {
                    text.append(" (").append(module.getStatus()).append(")");
                }
                owner.view.add(new JLabel(text.toString()));
            }
        }
        owner.view.revalidate();
        owner.view.repaint();
    }
}

package unnamed;

import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

/**
 * The stateless singleton of the icon-only views: a selection on a node reaches the highlighter
 * through the node and every context on its path toward the root, in the visited port group.
 */
public final class SelectionPropagator implements ConnectionVisitor {
  public final static SelectionPropagator INSTANCE = new SelectionPropagator();

  private SelectionPropagator() {
  }

  public final void visit(SubscriptionRegistry registry, Highlighter highlighter, AdTree root, PortGroupType groupType, AdTree tree) {
    registry.subscribe(new ConnectableKey(tree.getAd(), groupType, ConnectionType.UNKNOWN), highlighter);

    for(ContextId id : (List<ContextId>)tree.findPath(root)) {
      registry.subscribe(new ConnectableKey(id, groupType, ConnectionType.UNKNOWN), highlighter);
    }
  }

  public final void visit(SubscriptionRegistry registry, ViewHost viewHost, AdTree root, PortGroupType groupType, ConnectionType connectionType) {
    registry.subscribe(new ConnectableKey(root.getAd(), groupType, connectionType), viewHost);
  }
}

/*
 * Subscribes a highlighter, through the registry, to ETHERNET_TDM keys of unknown connection type:
 * one for the visited tree's own context and one for each context on its path from the root. The
 * constructor is private, so the shared INSTANCE is the only instance.
 */
package unnamed;

import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

public final class ChildPairingWriter implements ConnectionVisitor {
  public final static ChildPairingWriter INSTANCE = new ChildPairingWriter();

  private ChildPairingWriter() {
  }

  public final void visit(SubscriptionRegistry registry, Highlighter highlighter, AdTree root, PortGroupType groupType, AdTree tree) {
    registry.subscribe(new ConnectableKey(tree.getAd(), PortGroupType.ETHERNET_TDM, ConnectionType.UNKNOWN), highlighter);

    for(ContextId id : (List<ContextId>)tree.findPath(root)) {
      ConnectableKey key = new ConnectableKey(id, PortGroupType.ETHERNET_TDM, ConnectionType.UNKNOWN);
      registry.subscribe(key, highlighter);
    }

  }

  public final void visit(SubscriptionRegistry registry, ViewHost viewHost, AdTree root, PortGroupType groupType, ConnectionType connectionType) {
  }
}

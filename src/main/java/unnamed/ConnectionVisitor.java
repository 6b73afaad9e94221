package unnamed;

import wmt.common.framework.PortGroupType;

/**
 * Callback with two visit overloads, each taking a subscription registry and a port group type.
 * One overload receives two trees and a highlighter; the other receives one tree, a view host and
 * a connection type.
 */
public interface ConnectionVisitor
{
    void visit(SubscriptionRegistry pool,
                          Highlighter updater,
                          AdTree a,
                          PortGroupType portGroupType,
                          AdTree b);

    void visit(SubscriptionRegistry pool,
                          ViewHost manager,
                          AdTree aSite,
                          PortGroupType portGroupType,
                          ConnectionType connectionType);
}

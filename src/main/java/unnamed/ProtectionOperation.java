/*
 * Binds a protection role to the AD tree node for the provider's current scope. The node is
 * searched for in the candidate trees, and the role comes from protectionSource unless protection
 * is disabled.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ProtectionOperation implements Operation2
{
    private boolean protectionEnabled;
    private ValueCell protectionSource;
    private ValueCell candidatesSource;

    private Scope provider;

    ProtectionOperation(boolean protectionEnabled, ValueCell protectionSource, ValueCell candidatesSource, Scope provider)
    {
        this.protectionEnabled = protectionEnabled;
        this.protectionSource = protectionSource;
        this.candidatesSource = candidatesSource;
        this.provider = provider;
    }

    @Override
	public Object operate()
    {
        // When protection is disabled, protectionSource is not read and the role is NO_PROTECTION.
        ProtectionRole protectionRole = protectionEnabled ? (ProtectionRole)protectionSource.getValue() : ProtectionRole.NO_PROTECTION;
        List candidateTrees = (List)candidatesSource.getValue();
        // Trees are tried in list order, and the first one containing a node for the scope's AD
        // decides the result.
        for(Iterator i = candidateTrees.iterator(); i.hasNext();)
        {
            AdTree tree = (AdTree)i.next();
            AdTree node = tree.findNode(provider.getScope().getAd());
            if(node != null)
            {
                return new TreeRoleBinding(node, protectionRole);
            }
        }
        // When no candidate tree holds the node, the provider's own scope is bound instead.
        return new TreeRoleBinding(provider.getScope(), protectionRole);
    }
}
// vim: set ts=4 et sw=4:

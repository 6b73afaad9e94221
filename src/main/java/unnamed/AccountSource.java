/*
 * Builds publishers of a scope's account data. The private constructor joins the scope's change
 * notifier and slot protection set in an operation node. forAccount registers that node under a
 * shared key in the scope switched to the terminal framework. forLinked instead wraps the node in
 * a protection operation that also depends on the scope's selected publisher.
 */
package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

public final class AccountSource
{
    /**
     * One key object, shared by every call of forAccount, that is passed to registerValue together
     * with the new publisher.
     */
    private static final ResultFactory sentinel = new ResultFactory();
    private ValueCell publisher;
    
    private AccountSource(final Scope scope) {
        this(ComponentRegistry.forScope(scope).getChangeNotifier(), SlotProtectionManager.getInstance(scope).getProtectionSet());
    }
    
    private AccountSource(final ValueCell changes, final ValueCell protection) {
        this.publisher = new OperationNode(new ContextTreeBuilder(this, protection, changes), changes, protection);
    }
    
    public static ValueCell forAccount(final Scope scope) {
        final Scope terminalScope;
        // The scope is switched to the TERMINAL framework first, and both the registration and the
        // new AccountSource use that switched scope.
        return (ValueCell)(terminalScope = scope.withFramework(ContextId.TERMINAL)).registerValue(AccountSource.sentinel, new AccountSource(terminalScope).publisher);
    }
    
    public static ValueCell forDefault(final Scope scope) {
        return forLinked(scope, true);
    }
    
    public static ValueCell forLinked(final Scope scope, final boolean protectionEnabled) {
        final AccountSource accountSource;
        final ValueCell publisher = (accountSource = new AccountSource(scope)).publisher;
        final ValueCell selectedPublisher = ProtectionModeController.createSelectedPublisher(scope);
        return new OperationNode(new ProtectionOperation(protectionEnabled, selectedPublisher, publisher, scope), publisher, selectedPublisher);
    }
}

/*
 * Builds value cells from the scope's slot protection manager and a ModelStatus. rootPublisher is
 * an operation node over the ModelStatus; the status and sorted cells are operation nodes over the
 * manager's published table, each combined through ConditionalValue.conditional with rootPublisher
 * and a constant fallback of FALSE or an empty TreeSet. The suppliers are handed this, and
 * computeStatus and isProtectedByOwnContext read adapter.
 */
package unnamed;

import java.util.TreeSet;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.PublishedTable;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.Mode;

/**
 * Publishers derived from the protection information
 * of the scope's context. */
public final class PortalPublishers
{
	private final ValueCell rootPublisher;
	private final ValueCell statusPublisher;

    final ContextId adapter;
    private final ValueCell sortedPublisher;

	public PortalPublishers(final Scope scope)
	{
        final SlotProtectionManager slotProtectionManager;
		slotProtectionManager = SlotProtectionManager.getInstance(scope);

        // Assigned before any node is built with this, so anything reached through this already
        // sees adapter.
        this.adapter = scope.getScope().getAd();
        final ModelStatus disappearedStatus = new ModelStatus(scope);
		this.rootPublisher =
                new OperationNode(new EqualityCheckSupplier(this, disappearedStatus), disappearedStatus);
        final OperationNode contextNode =
                new OperationNode(new StateValueSupplier(this, slotProtectionManager), slotProtectionManager);
        ConditionalValue.conditional(this.rootPublisher, contextNode, new ConstantBinding(ContextId.INVALID, (byte) 0));
        final OperationNode statusNode = new
                OperationNode(new ValueCell[] { new PublishedTable(slotProtectionManager) }, new StateGetter(this, slotProtectionManager), new BooleanStateListener(this, slotProtectionManager));
        this.statusPublisher = ConditionalValue.conditional(this.rootPublisher, statusNode, ConstantBinding.FALSE);
        final OperationNode sortedNode = new OperationNode(new PublishedTable(slotProtectionManager),
                new ValueSetCollector(this, slotProtectionManager));
        this.sortedPublisher = ConditionalValue.conditional(this.rootPublisher, sortedNode, new ConstantBinding(new TreeSet(), (byte) 0));
	}

    final ProtectionInfo computeStatus(final SlotProtectionManager slotProtectionManager)
    {
        // Looks up the protection info for the adapter's ALPHA-suffixed id.
        return slotProtectionManager.getProtectionInfoByChild2(this.adapter.withSuffix(Mode.ALPHA));
    }

	public final ValueCell getStatus() 
	{
		return this.statusPublisher;
	}

	public final ValueCell getRoot() 
	{
		return this.rootPublisher;
	}

    public final ValueCell getSorted() {
        return this.sortedPublisher;
    }

    /* true if the protection is set and held by this context's BETA child. */
    static Boolean isProtectedByOwnContext(final PortalPublishers publishers,
                                           final SlotProtectionManager slotProtectionManager)
    {
        // The lookup uses the ALPHA-suffixed id, while the holder check compares the primary
        // context with the BETA-suffixed id by reference with ==, so only the same ContextId
        // object matches.
        final ProtectionInfo info = publishers.computeStatus(slotProtectionManager);
        return DisplayFlags.box(info.getSelection().isNotNone()
                && info.getPrimaryContext() == publishers.adapter.withSuffix(Mode.BETA));
    }
}

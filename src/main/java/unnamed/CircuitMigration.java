package unnamed;

import java.util.Set;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.CompositePublisher2;
import portal.publishers.MessageBundle;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

/**
 * Moves the circuits of the connectables table when contexts are paired or unpaired, as
 * MapSelectionModel moves the names: an endpoint on the context that gives up its circuits is
 * replaced by the connectable of the same circuit type and sub-connectable on the context that
 * takes them over (see PortResolver.findConnectable). A circuit whose endpoint has no such
 * connectable there, or whose context is blanked, is removed.
 */
public final class CircuitMigration
    implements ItemProcessor
{
    private final ChoosableTable connectables;
    private final ValueCell resolver;
    private final SlotProtectionManager manager;
    final CompositePublisher2 changes = new CompositePublisher2();

    public CircuitMigration(ChoosableTable connectables, ValueCell resolver, SlotProtectionManager manager)
    {
        this.connectables = connectables;
        this.resolver = resolver;
        this.manager = manager;
        changes.bind(new Subscribable[] {
            connectables, resolver, manager
        }, new ClearOrRefreshTask(this));
    }

    /**
     * The first id takes over the circuits of the second id, and those of the third id are
     * removed. A ring id keeps no circuits of its own, so nothing moves.
     */
    public final void process(ContextId primary, ContextId parent, ContextId root)
    {
        if(primary.isRing())
            return;
        migrate(parent, primary);
        migrate(root, null);
    }

    /**
     * The circuits of the first id go back to the second id, unless the first id is a ring or the
     * second id is excluded; then they are removed.
     */
    public final void processWithExclusions(ContextId primary, ContextId parent, ContextId root, Set exclusions)
    {
        if(primary.isRing() || parent == null || exclusions.contains(parent))
            migrate(primary, null);
        else
            migrate(primary, parent);
    }

    /**
     * A removed slot takes its circuits with it.
     */
    public final void processOne(ContextId contextId)
    {
        migrate(contextId, null);
    }

    /**
     * Rows are walked from the end so that removing one does not shift the rows still to be
     * checked; a null target removes every circuit with an endpoint on the source.
     */
    private void migrate(ContextId from, ContextId to)
    {
        if(from == null)
            return;
        PortResolver ports = to != null && resolver.isSettled() ? (PortResolver)resolver.getValue() : null;
        for(int i = connectables.size2() - 1; i >= 0; i--)
        {
            for(int j = 0; j < PublisherUtil.connectablePairs.length; j++)
            {
                Checkable column = PublisherUtil.connectablePairs[j].first;
                BundleConnectable endpoint = (BundleConnectable)connectables.getValue(i, column);
                if(endpoint == null || !from.equals(endpoint.getContextId()))
                    continue;
                BundleConnectable moved = ports == null ? null : ports.findConnectable(to, endpoint.getCircuitType(), endpoint.getSubConnectable());
                if(moved == null)
                {
                    connectables.removeRow(i);
                    break;
                }
                connectables.setValue(i, column, moved);
            }
        }
    }

    public final MessageBundle getStatus()
    {
        return changes.getStatus();
    }

    public final boolean isSettled()
    {
        return changes.isSettled();
    }

    public final boolean isPending()
    {
        return changes.isPending();
    }

    public final void subscribe(Refreshable2 refreshable2)
    {
        changes.subscribe(refreshable2);
    }

    public final boolean isReady()
    {
        return changes.isReady();
    }

    public final void unsubscribe(Refreshable2 refreshable2)
    {
        changes.unsubscribe(refreshable2);
    }
}

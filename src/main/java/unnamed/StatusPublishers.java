package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;

/**
 * The connection-option lists of one scope, made once per scope: the options the context offers,
 * the sum of all the options it offers, and its DPP port bands at most (the ring maximum).
 */
public final class StatusPublishers {
    final ValueCell primaryList;
    private final ValueCell maxSource;
    private final ValueCell mergedSource;
    private final Scope scope;
    private ValueCell baseSource;
    private ValueCell countSource;

    private StatusPublishers(Scope scope) {
        this.scope = scope;
        this.primaryList = ConnectionTypeOptions.createStrateyScalar(scope);
        this.maxSource = ConnectionTypeOptions.createDppMax(scope);
        this.mergedSource = new OperationNode(new SumOperation(this), this.primaryList);
    }

    /**
     * The instance registered in the scope; the first call for a scope makes and registers it.
     */
    public static StatusPublishers getInstance(Scope scope) {
        StatusPublishers found = (StatusPublishers) scope.lookup(StatusPublishers.class);
        if (found != null) {
            return found;
        }
        return (StatusPublishers) scope.register(StatusPublishers.class, new StatusPublishers(scope));
    }

    /**
     * The list of ConnectionTypeOptions the context offers.
     */
    public final ValueCell getPrimaryList() {
        return this.primaryList;
    }

    /**
     * The most DPP port bands the context can take: a map of PriorityBands by ConnectionType, whose
     * ETHERNET_TDM entry is the ring maximum (ConnectionTypeOptions.createRingMaxSize).
     */
    public final ValueCell getMaxSource() {
        return this.maxSource;
    }

    /**
     * All options of the primary list added together into one ConnectionTypeOptions.
     */
    public final ValueCell getMergedSource() {
        return this.mergedSource;
    }

    /**
     * The protection type of the context (a MessageLevel); none when it is not protected. The same
     * object as ConditionResolver.getLevelPublisher reads.
     */
    public final ValueCell getBaseSource() {
        if (this.baseSource == null) {
            this.baseSource = this.scope.scalarWithSpeed(syviza.definition.MibDefinitions.PROTECTION_TYPE, wmt.common.framework.MessageLevel.registry);
        }
        return this.baseSource;
    }

    /**
     * The bands of free ports that the context's connections of unknown type can take, keyed by
     * ConnectionType (under UNKNOWN): a slot's from its port threshold ranges (CountingOperation),
     * a protection's or ring's those of its two members merged (OperandPairMerge); other contexts
     * have none.
     */
    public final ValueCell getCountSource() {
        if (this.countSource == null) {
            if (this.scope.isMultiScope()) {
                this.countSource = new PublisherWrapper(new OperandPairMerge(new CountingOperation(this.scope.first()),
                    new CountingOperation(this.scope.second())));
            } else {
                this.countSource = ConditionResolver.getInstance(this.scope).getPriorityBands();
            }
        }
        return this.countSource;
    }
}

/*
 * Gathers the basic tributary table, the B table and Ethernet mapping columns, and six scalars,
 * all built from a local child scope, into one ActionQueue. One run call runs the whole queue, and
 * getOperands returns the queue's operands. Each getFilter call returns a new NonFdFilter.
 */
package portal.config.dac.smx;

import portal.config.ethernet.erps.NonFdFilter;
import portal.publishers.HasFilter;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;

import unnamed.ActionQueue;
import unnamed.ObjectFilter;
import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.Tables;

public final class SmxDataPublisher implements HasFilter, OperandRunnable {

    public SmxDataPublisher(final Scope parentScope) {
        final Scope scope = parentScope.local();

        // The queue must exist before the tasks below are added to it in order.
        this.publisherList = new ActionQueue();
        this.basicTrib =BasicTribTableLoader.load(scope);this.publisherList.addTask(this.basicTrib);
        this.bColumns = DacSmxBTablePublisher.create(scope);this.publisherList.addTask(this.bColumns);
        this.mappingColumns = DacSmxEthernetMappingPublisher.create(scope);this.publisherList.addTask(this.mappingColumns);

        this.publisherList.addTask(scope.scalarAll(MibDefinitions.smxFrameType));
        this.publisherList.addTask(scope.scalarAll(MibDefinitions.smxMediaType));
        this.publisherList.addTask(scope.scalarAll(MibDefinitions.smxItemType));
        this.publisherList.addTask(scope.scalarAll(MibDefinitions.smxPriorityLevel));
        this.publisherList.addTask(scope.scalarAll(MibDefinitions.smxConfigScalar));
        this.publisherList.addTask(scope.scalarAll(MibDefinitions.concatenatedRange));
    }

    /**
     * Runs the queue.
     */
    public final void run() {
        this.publisherList.run();
    }

    /**
     * Operands come from the queue.
     */
    public final Stateful[] getOperands() {
        return this.publisherList.getOperands();
    }

    public final ObjectFilter getFilter() {
        return new NonFdFilter();
    }
    private final Tables.BasicTribTable basicTrib;
    private final DacSmxEthernetMappingColumns mappingColumns;
    private DacSmxBTableColumns bColumns;
    private final ActionQueue publisherList;
}

/*
 * Creates a publisher from the GEV3 port-info scalar. The scalar is wrapped in a SingleValueSet
 * operation and is also passed to OperationNode.of.
 */
package portal.config.ethernet.erps;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

import unnamed.PublisherSource;
import unnamed.Scope;

import syviza.definition.MibDefinitions;

final class PortInfoSource
    implements PublisherSource
{
    public final ValueCell createPublisher(Scope scope)
    {
        ValueCell source = scope.scalarAll(MibDefinitions.GEV3_PORT_INFO);
        return OperationNode.of(new SingleValueSet(this, source), source);
    }
}

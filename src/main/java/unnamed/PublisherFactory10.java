/*
 * Creates the Ethernet ports operation for a scope by gathering nine scope-derived publishers and
 * sources and passing them in one constructor call. They include port connections narrowed to the
 * dpp_channel and channel kinds.
 */
package unnamed;

import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.config.ethernet.erps.VlanPortConfig;
import portal.publishers.Operation;
import syviza.definition.MibDefinitions;

final class PublisherFactory10 implements OperandFactory
{
    public final Operation create (Scope scope)
    {
        return new EthernetPortsOperation(PublisherUtil.buildDefaultPortCount(scope), EthernetPortPublishers.filterByKinds(scope, ConnectionKind.dpp_channel, ConnectionKind.channel), PublisherUtil.buildSharedBase(scope), EthernetPortPublishers.portPublisher(scope), scope.scalarAll(MibDefinitions.eventDefinition), TdmBandTable.getModeOperand(scope), VlanPortConfig.createPortStateBoolean(scope), TdmBandTable.createRowSource(scope), ModelStatus.createAlertPublisher(scope));
    }
}

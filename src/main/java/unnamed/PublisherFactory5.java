/*
 * Builds a TdmBandTable operation for a scope. It wires in the framework, the protection manager,
 * the comparison context, the shared base, the dpp_channel and channel port filter, the ports, the
 * band setting, the mode operand, the port state, the row source and the alert publisher.
 */
package unnamed;

import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.config.ethernet.erps.VlanPortConfig;
import syviza.definition.MibDefinitions;

final class PublisherFactory5 implements OperandFactory{

	public final portal.publishers.Operation create( Scope scope ){
		return new TdmBandTable( scope.getFramework(), SlotProtectionManager.getInstance( scope ), ContextFactory.createComparison( scope ),
				 PublisherUtil.buildSharedBase( scope ),
				 EthernetPortPublishers.filterByKinds( scope, ConnectionKind.dpp_channel, ConnectionKind.channel ), EthernetPortPublishers.createPorts(
						 scope ), scope.scalarAll( MibDefinitions.tdmBandSetting ), TdmBandTable.getModeOperand( scope ), VlanPortConfig.createPortStateBoolean(
						 scope ), TdmBandTable.createRowSource( scope ), ModelStatus.createAlertPublisher( scope ) );
	}
}

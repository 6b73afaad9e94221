/*
 * Builds three derived publishers for a protection view from one pair of publisher and address
 * trees. Unit status, the protection address publisher, a toggle over all definitionC values and
 * the VLAN input are combined into one ProtectionSources object inside a PublisherWrapper. The
 * capability, message and tool-tip operations each read that shared wrapper, and each node depends
 * only on it, so any source change re-evaluates all three. The getters return the nodes built once
 * here.
 */
package unnamed;

public final class ProtectionPublishers {

	private final portal.publishers.ValueCell modePublisher,
							addressPublisher,
							statePublisher;
	
	public ProtectionPublishers(PublisherDatabase publisherTree,
												  AdTree addressTree) {
		final Scope scope = new Scope(publisherTree, addressTree);
		portal.publishers.ValueCell allerms =
			portal.publishers.BinaryToggle.select(scope.scalarAll(syviza.definition.MibDefinitions.definitionC));
		final portal.publishers.ValueCell addresses =
			ProtectionModeController.createAddressPublisher(scope);
		final ModelStatus deviceStatus =
			new ModelStatus(scope);
		// Built on a second Scope over the same trees rather than the one above.
		final portal.publishers.ValueCell tuPublisher =
			VlanOperator.buildVlanInput(new Scope(publisherTree, addressTree));
		final portal.publishers.PublisherWrapper stateSource =
			new portal.publishers.PublisherWrapper(new ProtectionSources(deviceStatus, addresses, allerms, tuPublisher));
		this.modePublisher = new portal.publishers.OperationNode(
					new CapabilityOperation(this, stateSource), stateSource);
		this.addressPublisher = new portal.publishers.OperationNode(
					new MessageOperation(this, stateSource), stateSource);
		this.statePublisher = new portal.publishers.OperationNode(
					new ToolTipOperation(this, stateSource), stateSource);
	}
	
	public final portal.publishers.ValueCell getModePublisher() {
		return modePublisher;
	}

	public final portal.publishers.ValueCell getAddressPublisher() {
		return addressPublisher;
	}

	public final portal.publishers.ValueCell getStatePublisher() {
		return statePublisher;
	}

}

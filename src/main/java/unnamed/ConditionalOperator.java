/*
 * Computes a port's link type. It reports PROTECTION when a particular ProductType level, a true
 * capability value, a physical port and port index 1 all coincide; otherwise it passes on the link
 * type read from a port table. build gathers these inputs from the scope and hands the operator, a
 * component filter cell and the fallback to ConditionalValue.conditional. buildSource merges the
 * generic link-type table with the Ethernet port configuration table for one device type. Values
 * written back to the operator are ignored.
 */
package unnamed;

import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.ConditionalValue;
import portal.publishers.Operation;
import portal.publishers.PublishedTableScalar;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.DeviceType;
import syviza.definition.ObjectDef;
import syviza.definition.Attributes;

public final class ConditionalOperator implements Operation {
	private final ShelfSlot node;

	private final ValueHolder6 context;

	private final ValueCell trueOperand;

	private final ValueCell falseOperand;
	
	public static Checkable attribute = Attributes.linkType;

	private ConditionalOperator(ShelfSlot node,
			ValueHolder6 context, ValueCell trueOperand,
			ValueCell falseOperand) {
		super();
		this.node = node;
		this.context = context;
		this.trueOperand = trueOperand;
		this.falseOperand = falseOperand;
	}

	public static ValueCell build(Scope scope,
			final ShelfSlot node) {
		// Operands: status is the context, the Ethernet address publisher serves as the capability
		// value read in shouldShortCircuit, and last is the fallback. last is also passed to
		// conditional as its third argument.
		ValueCell full = ComponentRegistry.forFilter(scope,
				new ComponentFilter());
		ValueCell ethernet = ProtectionModeController.createAddressPublisher(scope);
		ModelStatus status = new ModelStatus(scope);
		ValueCell last = buildLastIndex(scope, node);
		return ConditionalValue.conditional(full,
				new portal.publishers.PublisherWrapper(
				new ConditionalOperator(node, status,
						ethernet, last)), last);
	}

	@Override
	public final Object operate() {
		if (shouldShortCircuit(context, trueOperand,
				node)) {
			return LinkType.PROTECTION;
		}

		return falseOperand.getValue();
	}

	public static boolean shouldShortCircuit(
			ValueHolder6 context, ValueCell isCapable,
			ShelfSlot node) {
		// All four conditions must hold: product type, capable flag true, a physical port, and
		// port index 1. The capable value must be a non-null Boolean.
		if (context.getLabel()
				.getLevel() == ProductType.IDU300_GE_20X
				&& ((Boolean) isCapable.getValue()).booleanValue()
				&& node.isPhysicalPort()
				&& node.getPortIndex() == 1) {
			return true;
		}

		return false;
	}

	@Override
	public final void inverse(Object value) {
	}

	public static ValueCell buildLastIndex(Scope scope,
			ShelfSlot node) {
		Table ethernetPorts = buildSource(scope);
		// Reads linkType from the row at node.getCount() - 1, so a count of 4 reads row 3.
		return new PublishedTableScalar(ethernetPorts,
				node.getCount() - 1, Attributes.linkType);
	}

	public static Table buildSource(Scope scope) {
		final RowTable ethernet = RowTable.createFromFk(scope,
				scope.tableAll(new ObjectDef[] { Attributes.linkType }));
		Table ethernetExtended = EthernetPortPublishers.portConfigTable(scope);
		LayoutReplacements replacements = new LayoutReplacements();
		// Pairs extendedLinkType with linkType, so the rows put in for dacGe3Type come from the
		// port configuration table using that column pairing.
		replacements.addReplacement(Attributes.extendedLinkType,
				Attributes.linkType);
		ethernet.putRow(DeviceType.dacGe3Type,
				ethernetExtended, replacements);
		return new CombinedTable(ethernet);
	}

	@Override
	public final Stateful[] getOperands() {
		// node is not a ValueCell, so only the three cells are reported as operands.
		return new ValueCell[] { this.context, this.trueOperand,
				this.falseOperand };
	}
}

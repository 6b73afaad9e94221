/*
 * Decides whether a port configuration control applies to a given port. Each candidate is a pair:
 * its first part pairs the table row with the row's context, and its second part is the control.
 * Rules are tried in a fixed order, the first that fits decides, and the fallback is true. The
 * enabled flag, set at construction, turns on the rule that limits disabled physical ports.
 */
package portal.config.ethernet.erps;

import java.util.Arrays;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.ColumnValueGetter;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.PortGroup;
import unnamed.ShelfSlot;

import syviza.definition.EthernetCePortType;
import syviza.definition.EthernetPortUse;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

import unnamed.ObjectDefinitions;

final class FlowControlFilter implements ObjectFilter {
	/** Whether a port's flow control setting is locked; a row without the cell counts as unlocked. */
	private static final ObjectDef FLOW_CONTROL_LOCKED = ObjectDefinitions.getInstance().getObjectOfType("FLOW_CONTROL_LOCKED", (byte) 68);
	/** The cell that enables a disabled port again. */
	private static final ObjectDef DISABLED_PORT = ObjectDefinitions.getInstance().getObject("DISABLED_PORT");

	private boolean enabled;

	FlowControlFilter(PortConfigPanel owner, boolean enabled) {
		this.enabled = enabled;
	}

	public final boolean applies(Object candidate) {
		final Pair item = (Pair) candidate;
		final ColumnValueGetter context = item._x == null ? null
				: (ColumnValueGetter) ((Pair) item._x)._y;
		final ColumnValueGetter tableRow = item._x == null ? null
				: (ColumnValueGetter) ((Pair) item._x)._x;
		final Checkable checkable = (Checkable) item._y;
		// Without a context there is nothing to filter on.
		if (context == null)
			return true;
		// Past the null check, the context must hold a ShelfSlot under the port column, because
		// most rules below call it.
		final ShelfSlot shelfSlot = (ShelfSlot) context
				.getValue2(EthernetPortPublishers.portColumn);
		if (context != null
				&& Boolean.TRUE.equals(context
						.getValue2(FLOW_CONTROL_LOCKED))
				&& EthernetPortPublishers.portConfigColumn.enableFlowControl().equals(
						checkable))
			return false;
		// This runs before the column-specific rules, so with the flag set a disabled physical
		// port offers only the port group filter and the two disabled-port cells, and every other
		// control is refused.
		if (enabled && shelfSlot.isPhysicalPort() && !shelfSlot.isEnabled()) {
			final List allowed = Arrays.asList(new Checkable[] {
					ErpsUtil.pgFilter, MibDefinitions.disabledPortEditable,
					DISABLED_PORT });
			return allowed.contains(checkable);
		}
		// Example: a non-DPP port that is not a flex link but whose mode is DPP or L1LA gets no
		// fast link down control.
		if (EthernetPortPublishers.portConfigColumn.fastLinkDownEn().equals(checkable)) {
			final EthernetPortUse mode = (EthernetPortUse) context
					.getValue2(EthernetPortPublishers.portConfigColumn.mode());
			final EthernetCePortType type = (EthernetCePortType) context
					.getValue2(EthernetPortPublishers.portConfigColumn.type());
			return shelfSlot.isNonDppPort()
					&& !EthernetCePortType.flxLnk.equals(type)
					&& !EthernetPortUse.DPP.equals(mode)
					&& !EthernetPortUse.L1LA.equals(mode);
		}
		if (MibDefinitions.nonSpecialModeColumn.equals(checkable))
			return shelfSlot.isNonDppPort()
					&& !OamSettingsPanel.isSpecialMode((EthernetPortUse) context
							.getValue2(EthernetPortPublishers.portConfigColumn.mode()));
		if (MibDefinitions.dppModeColumn.equals(checkable)) {
			final EthernetPortUse mode = (EthernetPortUse) context
					.getValue2(EthernetPortPublishers.portConfigColumn.mode());
			return shelfSlot.isNonDppPort() && EthernetPortUse.DPP.equals(mode);
		}
		if (MibDefinitions.physicalPortColumn.equals(checkable))
			return shelfSlot.isPhysicalPort();
		// Flow control is refused when either the context's mode or the table row's port group is
		// L1LA; the row must hold a PortGroup under the group filter column.
		if (Arrays.asList(
				new Checkable[] {
						EthernetPortPublishers.portConfigColumn.enableFlowControl(),
						MibDefinitions.flowControlColumn }).contains(checkable))
			return !EthernetPortUse.L1LA.equals(context
					.getValue2(EthernetPortPublishers.portConfigColumn.mode()))
					&& !((PortGroup) tableRow.getValue2(ErpsUtil.pgFilter))
							.isL1LA();
		return true;
	}
}

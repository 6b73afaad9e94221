/*
 * Decides which bus configuration sub-panels are shown, using six cells that describe the element.
 * The element type alone decides the buffer panel. All six cells feed
 * PermissionComponent.checkAccess, whose result decides the summary and bottom panels.
 */
package wmt.common.gui.views;

import portal.publishers.ValueCell;

import unnamed.ByteArrayKey;
import unnamed.ConfigItem;
import unnamed.ElementType;
import unnamed.LinkAggregationMode;
import unnamed.ProtectionType;
import unnamed.Refreshable2;
import unnamed.StateInfo;
import unnamed.TableCell;
import unnamed.TerminalType;

import wmt.common.components.PermissionComponent;
import wmt.common.framework.TransmissionRate;

final class VisibilityUpdater implements Refreshable2 {
	private ValueCell stateProperty;
	private ValueCell sensorProperty;
	private ValueCell channelProperty;
	private ValueCell unitProperty;
	private ValueCell filterProperty;
	private ValueCell settingsProperty;
	private BusConfigurationPanel owner;
	
	
	VisibilityUpdater(BusConfigurationPanel owner, ValueCell stateProperty, ValueCell sensorProperty, ValueCell channelProperty, ValueCell unitProperty, ValueCell filterProperty, ValueCell settingsProperty) {
		this.owner = owner;
		this.stateProperty = stateProperty;
		this.sensorProperty = sensorProperty;
		this.channelProperty = channelProperty;
		this.unitProperty = unitProperty;
		this.filterProperty = filterProperty;
		this.settingsProperty = settingsProperty;
	}
	
	public final void refresh() {
		// Each cell is read through TableCell.valueOr with a default given beside it. The type's
		// default is PRIMARY.
		ElementType elementType = (ElementType) TableCell.valueOr(stateProperty, ElementType.PRIMARY);
		// The buffer panel shows only for types where hasCategory is false.
		owner.bufferPanel.setVisible(!elementType.hasCategory());
		// Defaults given for the other cells: an E1 rate, a SMALL/INU300 state, SMALL protection
		// and notAvailable link aggregation.
		boolean available = PermissionComponent.checkAccess(elementType, (TransmissionRate) TableCell.valueOr(sensorProperty, TransmissionRate.E1), (StateInfo) TableCell.valueOr(channelProperty, new StateInfo(TerminalType.SMALL, ConfigItem.INU300)), (ProtectionType) TableCell.valueOr(unitProperty, ProtectionType.SMALL), (LinkAggregationMode) TableCell.valueOr(filterProperty, LinkAggregationMode.notAvailable), (ByteArrayKey) TableCell.valueOr(settingsProperty, new ByteArrayKey(new byte[]{})));
		// Example: an OCTONARY type that passes the check shows the summary panel. Any other type,
		// or a failed check, hides it.
		owner.summaryPanel.getEditorComponent().setVisible(available && elementType == ElementType.OCTONARY);
		// The bottom panel needs a passed check and a type whose isSpecial is true.
		owner.bottomPanel.getEditorComponent().setVisible(available && elementType.isSpecial());
	}

}

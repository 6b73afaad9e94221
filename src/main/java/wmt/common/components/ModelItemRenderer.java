/*
 * Renders an ItemGroup list entry with its icon and name, greyed out unless partners are available
 * for it.
 */
package wmt.common.components;

import java.awt.Component;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

final class ModelItemRenderer extends DefaultListCellRenderer
{
	private PartnerLicenseDialog owner;
	
	ModelItemRenderer(PartnerLicenseDialog owner)
	{
		this.owner = owner;	
	}
	
	public final Component getListCellRendererComponent(
		JList list,
		Object value,
		int index,
		boolean isSelected,
		boolean cellHasFocus)
	{
		// The superclass call applies the selection and focus colours, and it returns this
		// renderer. The lines below then replace its icon, text and enabled state.
		super.getListCellRendererComponent(
			list,
			value,
			index,
			isSelected,
			cellHasFocus);
		// Every list value must be an ItemGroup, or this cast throws.
		ItemGroup group = (ItemGroup)value;
		setIcon(group.getIcon());
		setText(group.getName());
		// Enabled only while the partner map is active and the group has partners.
		setEnabled(
              owner.partnerMap.isSettled()   &&
             PartnerLicenseDialog.listPartners(owner, group, (Map)owner.partnerMap.getValue()).size()!= 0);
		return this;
	}
}

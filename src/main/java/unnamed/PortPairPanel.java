/*
 * Form with two number fields, four digits wide, for a left and a right port. It is shown only to
 * users who have both the data flag and the admin level. The constructor lays out the fields, and
 * refresh binds each field to its MIB scalar from a scope.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class PortPairPanel
{
	private portal.ui.widgets.NumberFieldWidget leftPort =
		new portal.ui.widgets.NumberFieldWidget(
			Messages.portNumberLabel,
			null,
			0);
	
	private portal.ui.widgets.NumberFieldWidget rightPort =
		new portal.ui.widgets.NumberFieldWidget(
			Messages.portNumberLabel,
			null,
			0);

	private final JPanel panel = PanelFactory.createBorderPanel();


	public static boolean isRemoteEnabled()
	{
		// Both checks must hold, and each one builds a fresh UserAccount.
		if( wmt.common.app.UserAccount.create().hasDataFlag()
			&& wmt.common.app.UserAccount.create().isAdminLevel() )
			return true;
		else
			return false;
	}

	public PortPairPanel()
	{
		// Only the label of the right field is replaced, with the application short name followed
		// by a colon.
		rightPort.getDescriptionLabel().setText(
			wmt.common.app.BrandingConfig.getApplicationShortName()+":");

		// Visibility is decided once at construction and is not checked again later.
		panel.setVisible(isRemoteEnabled());

		JPanel mainPanel = PanelFactory.createGridBagPanel();
		mainPanel.setBorder(
			PortalLookAndFeel.createTitledBorder(Messages.portPairTitle.format(new String[]{})));

		PanelFactory.addFormPair(
			mainPanel,
			this.leftPort.getDescriptionLabel(),
			this.leftPort.getPanel(),
			0);

		PanelFactory.addFormPair(
			mainPanel,
			this.rightPort.getDescriptionLabel(),
			this.rightPort.getPanel(),
			1);

		this.rightPort.setFieldWidth(4);
		this.leftPort.setFieldWidth(4);

		this.rightPort.setLabelText(Messages.portUnitLabel);
		this.leftPort.setLabelText(Messages.portUnitLabel);
		
		panel.add(
			PanelFactory.createWestPanel(mainPanel),
			BorderLayout.NORTH);
	}

	public void refresh(Scope parent)
	{
		// Both fields get the same constant decimal "120" as their second argument and their own
		// MIB scalar as the last one.
		this.rightPort.configure(
			null,
			portal.publishers.ConstantBinding.ofDecimal("120"),
			null,
			parent.scalarAll(syviza.definition.MibDefinitions.rightPort));

		this.leftPort.configure(
			null,
			portal.publishers.ConstantBinding.ofDecimal("120"),
			null,
			parent.scalarAll(syviza.definition.MibDefinitions.leftPort));
	}

	public JComponent getPanel()
	{
		return panel;
	}
}

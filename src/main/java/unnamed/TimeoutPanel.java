/*
 * Builds a panel with a single labelled number field bound to the timeout scalar read from the
 * scope. Placing the form in a west panel in the north area keeps it at the top left.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.ui.widgets.NumberFieldWidget;
import syviza.definition.MibDefinitions;

public final class TimeoutPanel implements PanelProvider
{
	private final NumberFieldWidget buttonBar;
	private final JPanel mainPanel;
	
	public TimeoutPanel(Scope scope)
	{
		mainPanel = PanelFactory.createBorderPanel();
		buttonBar = new NumberFieldWidget(0);
		JPanel formPanel = PanelFactory.createGridBagPanel();
		buttonBar.getDescriptionLabel().setText(Strings.TIMEOUT_LABEL.format());
		// The label and field form row 0 of the grid bag form.
		PanelFactory.addFormPair(formPanel, buttonBar.getDescriptionLabel(), buttonBar.getFieldComponent(), 0);
		buttonBar.setFieldWidth(10);
		mainPanel.add(PanelFactory.createWestPanel((Component)formPanel), "North");
		// The timeout cell is passed as the last configure argument, together with a constant
		// Decimal of 3600.
		buttonBar.configure(null, new ConstantBinding(new Decimal(3600.0), (byte)0), null, scope.scalarAll(MibDefinitions.timeout));
	}

	public final JPanel getPanel()
	{
		return mainPanel;
	}
}

/*
 * Builds a panel that shows one detail value as a labelled field under a title. The value is read
 * from the scope's detailValue attribute, passed through Operations.scaleByInt with 100, and
 * formatted by CurrencyFormatter. The title and form components go to a ComponentGroupBinder,
 * together with a value that zips SettingsPanel2's setting with the two operating modes in modes.
 * getPanel returns the outer StackLayout2 container holding the grid panel.
 */
package unnamed;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.Operations;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentGroupBinder;
import syviza.definition.Attributes;
import syviza.definition.IfcOperatingMode;

public final class DetailsPanel2 implements PanelProvider {
	private static final List modes = Arrays.asList(new IfcOperatingMode[] { 
			IfcOperatingMode.AUTO_IFC_SYMBOL_REPEATER,
			IfcOperatingMode.SYMBOL_REPEATER });

	private final portal.ui.widgets.LiveDataLabel form;

	private final JLabel titleLabel;

	private final ComponentGroupBinder toolbar;

	private final JPanel container;
	
	public DetailsPanel2(Scope scope) {
		this.form = new portal.ui.widgets.LiveDataLabel(
				Strings.valueLabel, null);
		this.titleLabel = new JLabel(Strings.detailsTitle.format(new String[0]),
				wmt.common.gui.utilities.Icons.titleIcon.getIcon(), 10);
		this.toolbar = new ComponentGroupBinder();
		this.container = new JPanel(new StackLayout2());
		ValueCell priceVal = Operations.scaleByInt(scope
				.scalarNoFilter(Attributes.detailValue), 100);
		JPanel panel = PanelFactory.createGridBagPanel();
		// The title takes grid row 0 and the label and editor pair takes row 1.
		PanelFactory.addLabelRow(panel, this.titleLabel, 0);
		PanelFactory
				.addFormPair(panel, this.form.getLabel(),
						this.form.getEditorComponent(), 1);
		ValueCell mode = PublisherOps.zipConcat(SettingsPanel2.getValue(scope),
				ConstantBinding.of(modes));
		this.toolbar.bind(mode, panel, this.titleLabel, new Component[] {
				this.form.getLabel(), this.form.getEditorComponent() });
		this.form.bindSources(
				new PublishedEncodedScalar(priceVal,
						new CurrencyFormatter(this)), null, null);
		this.container.add(panel);
	}

	public final JPanel getPanel() {
		return container;
	}
}

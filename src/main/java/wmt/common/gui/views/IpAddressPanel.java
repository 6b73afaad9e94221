/*
 * Builds the address section for one IP version: a version checkbox (laid out only for IPv4), a
 * sub-panel with a title and two labelled address fields, a hint label and a filler. The
 * constructor lays everything out and leaves the panel disabled. bind then ties each widget to
 * value cells drawn from a scope. A ButtonStateUpdater, given this panel and three of those cells,
 * updates the address sub-panel whenever any of the three publishes.
 */
package wmt.common.gui.views;

import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.publishers.ConditionalValue;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.status.ip.IpStatusFactory;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.LabeledTextField;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.AllEqualCondition;
import unnamed.CharacterCache;
import unnamed.DisplayFlags;
import unnamed.EmptyPanel;
import unnamed.FieldPublisherFactory;
import unnamed.FormLayout;
import unnamed.IpAddressType;
import unnamed.OptionalText;
import unnamed.Scope;
import unnamed.Strings;

import wmt.common.gui.utilities.GridBagBuilder;

public final class IpAddressPanel extends JPanel
{

	private final CheckBoxField versionHeader;
	/**
	 * Its enabled state is applied child by child through ToggleGroupPanel, so one call can switch
	 * the title and both fields together.
	 */
	private ToggleGroupPanel addressPanel;
	private final LabeledTextField primaryField;
	private final LabeledTextField secondaryField;
	private final WidgetUpdateHelper binder = new WidgetUpdateHelper();
	JLabel hintLabel;
	JLabel titleLabel;
	private final IpAddressType ipVersion;

	public final void bind(Scope scope)
	{
		// IPv6 takes a licence cell for IpSettingsPanel's default display type, and every other
		// version gets OptionalText.EMPTY.
		ValueCell valuecell = ipVersion != IpAddressType.ipV6 ? OptionalText.EMPTY : (new FieldPublisherFactory(scope)).forLicense(IpSettingsPanel.DEFAULT_DISPLAY_TYPE);
		// For any version other than IPv6 the enabled flag comes straight from the scope's IP
		// status. For IPv6 it is boxed true only when the status publisher equals
		// DhcpMode.AUTOMATIC, and false otherwise.
		ValueCell valuecell1 = ipVersion != IpAddressType.ipV6 ? portal.status.ip.IpStatusBindings.ipEnabled(scope, ipVersion) : ConditionalValue.ifElse(AllEqualCondition.matchesConstant(DhcpMode.AUTOMATIC, IpSettingsPanel.createStatusPublisher(scope)), DisplayFlags.box(true), DisplayFlags.box(false));
		// Both address fields share this joined cell, built from the licence cell and the
		// transformed enabled flag.
		ValueCell valuecell2 = OptionalText.joined(valuecell, OptionalText.transformed(valuecell1));
		versionHeader.bindRange(valuecell1, valuecell);
		primaryField.bindValue(IpStatusFactory.indexFor(scope, ipVersion), valuecell2);
		secondaryField.bindValue(portal.status.ip.IpStatusBindings.interfaceStatus(scope, ipVersion), valuecell2);
		ValueCell valuecell3 = IpStatusFactory.ospfRoutes(scope, ipVersion);
		// The updater listens to the enabled flag, the OSPF routes and the licence cell, and it
		// acts on addressPanel rather than on this panel.
		binder.attachAll(new Subscribable[] {
			valuecell1, valuecell3, valuecell
		}, addressPanel, new ButtonStateUpdater(this, valuecell1, valuecell, valuecell3));
	}

	public IpAddressPanel(IpAddressType ipaddresstype)
	{
		super(new FormLayout());
		addressPanel = new ToggleGroupPanel(new FormLayout());
		hintLabel = new JLabel();
		titleLabel = new JLabel(Strings.addressTitle.format(new String[0]));
		hintLabel.setVerticalTextPosition(SwingConstants.TOP);
		ipVersion = ipaddresstype;
		primaryField = new LabeledTextField(Strings.firstAddressLabel, ipaddresstype, false);
		secondaryField = new LabeledTextField(Strings.secondAddressLabel, ipaddresstype, false);
		versionHeader = new CheckBoxField(Strings.ipVersionCheckbox.format(new String[] {
			ipaddresstype.getLabel()
		}), (String) null);
		// ipV4 passes '4', and every other type, ipV6 included, passes '6'.
		versionHeader.setLabel(null, CharacterCache.valueOf(ipaddresstype != IpAddressType.ipV4 ? '6' : '4'));
		addressPanel.add(titleLabel, (new GridBagBuilder(0, 0, (byte) 0)).setInsets(new Insets(0, 0, 0, 0)).getConstraints());
		addressPanel.add(primaryField.getLabel(), (new GridBagBuilder(1, 0, (byte) 0)).setInsets(new Insets(0, 6, 0, 0)).getConstraints());
		addressPanel.add(primaryField.getField(), (new GridBagBuilder(2, 0, (byte) 0)).setInsets(new Insets(0, 6, 0, 0)).getConstraints());
		addressPanel.add(secondaryField.getLabel(), (new GridBagBuilder(1, 1, (byte) 0)).setInsets(new Insets(6, 6, 0, 0)).getConstraints());
		addressPanel.add(secondaryField.getField(), (new GridBagBuilder(2, 1, (byte) 0)).setInsets(new Insets(6, 6, 0, 0)).getConstraints());
		// Other versions never show the checkbox here, although bind still binds it.
		if(this.ipVersion == IpAddressType.ipV4)
			add(versionHeader.getEditorComponent(), (new GridBagBuilder(0, 0, (byte) 0)).setInsets(new Insets(0, 0, 0, 0)).getConstraints());
		add(addressPanel, (new GridBagBuilder(0, 1, (byte) 0)).setInsets(new Insets(6, 60, 0, 0)).getConstraints());
		add(hintLabel, (new GridBagBuilder(1, 1, (byte) 0)).setInsets(new Insets(6, 30, 0, 0)).getConstraints());
		add(new EmptyPanel(), (new GridBagBuilder(1, 2, (byte) 0)).fillHorizontalExpand().getConstraints());
		// The panel starts disabled, and nothing in this class enables it again.
		setEnabled(false);
	}
}

/*
 * Assembles the routing settings for one IP version but is not itself a component. The constructor
 * only creates widgets, and bind builds the settings panel, creates the network table view and
 * wires every widget to value cells from the scope. getEditorComponent then stacks the table's
 * title, the table view and the settings panel. bind must run first, because panel and networkView
 * stay null until it does.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.config.networking.NetworkConfigPanel;
import portal.config.networking.RoutingTableBuilder;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.status.ip.IpStatusFactory;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.LabeledTextField;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.AllTrueCombiner;
import unnamed.CharacterCache;
import unnamed.EmptyPanel;
import unnamed.FieldPublisherFactory;
import unnamed.FormLayout;
import unnamed.IpAddressType;
import unnamed.LayoutSpec;
import unnamed.OptionalText;
import unnamed.PanelFactory;
import unnamed.PublisherOps;
import unnamed.Scope;
import unnamed.Strings;

import wmt.common.gui.utilities.Icons;

public final class NetworkPanel {

	private final IpAddressType ipVersion;
	private NetworkConfigPanel networkView;
	final JLabel titleLabel = new JLabel();
	private final CheckBoxField sectionHeader;
	private final ComboWidget fieldGroup;
	private final LabeledTextField prefixLengthField;
	final JLabel iconLabel;
	private final WidgetUpdateHelper binder;
	JPanel panel;

	public final void bind(JComponent jcomponent, Scope scope)
	{
		titleLabel.setText(Strings.tableTitle.format(new String[] {
			ipVersion.getLabel()
		}));
		titleLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 6, 0));
		iconLabel.setIcon(Icons.hint.loadIconFor(this, false));
		JPanel jpanel = new JPanel(new FormLayout());
		jpanel.add(sectionHeader.getEditorComponent(), new LayoutSpec(0, 0, 2, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 12, 0), 0, 0));
		jpanel.add(fieldGroup.getLabel(), new LayoutSpec(0, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 5, 0, 6), 0, 0));
		jpanel.add(fieldGroup.getEditorComponent(), new LayoutSpec(1, 1, 1, 1, 0.0D, 0.0D, 17, 2, new Insets(0, 0, 0, 12), 0, 0));
		jpanel.add(prefixLengthField.getLabel(), new LayoutSpec(2, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 6), 0, 0));
		jpanel.add(prefixLengthField.getField(), new LayoutSpec(3, 1, 1, 1, 0.0D, 0.0D, 17, 1, new Insets(0, 0, 0, 12), 0, 0));
		jpanel.add(iconLabel, new LayoutSpec(4, 1, 1, 1, 0.0D, 0.0D, 17, 1, new Insets(0, 0, 0, 0), 0, 0));
		jpanel.add(new EmptyPanel(), new LayoutSpec(10, 10, 1, 1, 1.0D, 1.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
		jpanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(Strings.settingsBorderTitle.format(new String[] {
			ipVersion.getLabel()
		})), BorderFactory.createEmptyBorder(0, 6, 6, 6)));
		// Mnemonic 't' goes to the combo. 's' on the title below targets the table through
		// setLabelFor, so that key moves focus to the table.
		fieldGroup.setMnemonic('t');
		panel = jpanel;
		// The same licence rule as in IpAddressPanel applies: a licence cell only for IPv6, and
		// the empty text cell for every other version.
		ValueCell valuecell = ipVersion != IpAddressType.ipV6 ? OptionalText.EMPTY : (new FieldPublisherFactory(scope)).forLicense(IpSettingsPanel.DEFAULT_DISPLAY_TYPE);
		networkView = new NetworkConfigPanel(scope, ipVersion);
		titleLabel.setDisplayedMnemonic('s');
		titleLabel.setLabelFor(networkView.getTable());
		// The lifted interface set is the combo's first binding input.
		ValueCell valuecell1 = PublisherOps.liftCurrent(IpStatusFactory.interfaceSet(scope));
		ValueCell valuecell2 = RoutingTableBuilder.publishRoutes(scope, ipVersion);
		ValueCell valuecell3 = RoutingTableBuilder.publishRouteStatus(scope, ipVersion);
		ValueCell valuecell4 = RoutingTableBuilder.publishRouteChanges(scope, ipVersion);
		ValueCell valuecell5 = RoutingTableBuilder.publishRouteEntries(scope, ipVersion);
		ValueCell valuecell6 = RoutingTableBuilder.publishRouteTable(scope, ipVersion);
		// Combines the route flag and the route table, and the prefix-length field is the only
		// widget that uses the result.
		ValueCell valuecell7 = AllTrueCombiner.allOfTwo(valuecell2, valuecell6);
		prefixLengthField.bindValue(valuecell4, OptionalText.joinWith(valuecell7, valuecell));
		sectionHeader.bindRange(valuecell2, valuecell);
		// The combo takes the interface set, the route entries, and the route flag joined with the
		// licence cell.
		fieldGroup.bindReadOnly(valuecell1, valuecell5, OptionalText.joinWith(valuecell2, valuecell));
		// Subscribed to the route flag, the route status and the licence cell. The updater acts on
		// the component the caller passes in, not on this object's panel.
		binder.attachAll(new Subscribable[] {
			valuecell2, valuecell3, valuecell
		}, jcomponent, new EnablementUpdater(this, valuecell3, valuecell2, valuecell));
	}

	public NetworkPanel(IpAddressType ipaddresstype)
	{
		sectionHeader = new CheckBoxField(Strings.sectionCheckbox.format(new String[0]), CharacterCache.valueOf('g'));
		fieldGroup = new ComboWidget(Strings.comboLabel);
		// The prefix-length field is created with IpAddressType.ip, whatever version this panel
		// serves.
		prefixLengthField = new LabeledTextField(Strings.prefixLengthLabel, IpAddressType.ip, false);
		iconLabel = new JLabel();
		binder = new WidgetUpdateHelper();
		ipVersion = ipaddresstype;
	}

	/**
	 * Builds a new wrapper on each call but reuses the same title, table view and settings panel.
	 * Swing gives a component only one parent, so a second call moves them out of the first
	 * wrapper.
	 */
	public final Component getEditorComponent()
	{
		JPanel jpanel = new JPanel(new BorderLayout());
		jpanel.add(PanelFactory.createWestPanel((Component) titleLabel), "North");
		jpanel.add(networkView.getEditorComponent(), "Center");
		jpanel.add(panel, "South");
		return jpanel;
	}
}

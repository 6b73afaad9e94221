/*
 * Builds an IP settings view that offers either shared address and routing settings or a
 * per-interface table, chosen through a two-button radio group bound to the address-rows cell. The
 * shared part is a grid of IPv4 and IPv6 address fields, OSPF check boxes and mode combos. The
 * table always has IPv4 columns, and each IPv6 column is added in two forms tied to the IPv6
 * license cell and to its negation. Most widgets are bound to cells from IpStatusFactory and
 * IpStatusBindings for the given scope, with address rows, or a cell joining the license and
 * address rows, passed as an extra condition to several bindings. Status panels for both address
 * families go at the bottom.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.TableChooser;
import portal.publishers.ValueCell;
import portal.status.ip.IpInterfacesFactory;
import portal.status.ip.IpInterfacesTable;
import portal.status.ip.IpStatusFactory;
import portal.ui.widgets.BooleanLabelFormatter;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.LabeledTextField;
import portal.ui.widgets.RadioGroup;

import unnamed.CellEditorRenderer2;
import unnamed.CharacterCache;
import unnamed.ConfigurableTable;
import unnamed.ChoiceColumn;
import unnamed.DisplayFlags;
import unnamed.FieldPublisherFactory;
import unnamed.FormLayout;
import unnamed.IpAddress;
import unnamed.IpAddressType;
import unnamed.LayoutSpec;
import unnamed.MatchRule;
import unnamed.NegationOperator;
import unnamed.OptionalText;
import unnamed.PanelProvider;
import unnamed.ResultGrid;
import unnamed.RipMode;
import unnamed.Scope;
import unnamed.SpacerPanel;
import unnamed.Strings;
import unnamed.SwitchPublisher;

import wmt.common.app.BrandingConfig;

import syviza.definition.FeatureLicenseKind;
import syviza.definition.MibDefinitions;

public final class IpSettingsPanel implements PanelProvider
{
    /**
     * The license kind whose cell is built in the constructor and decides which form of each IPv6
     * table column applies.
     */
    public static final FeatureLicenseKind DEFAULT_DISPLAY_TYPE;
    private final ResultGrid configRows;
    private final LabeledTextField ipv4Field;
    private final LabeledTextField ipv6Field;
    private final JPanel mainPanel;
    /**
     * Two buttons, true for shared settings and false for per-interface, placed apart in rows 0
     * and 3 of the main panel.
     */
    private final RadioGroup ospfToggle;
    private final ComboWidget ripv4Selector;
    private final ComboWidget ripv6Selector;
    /**
     * ripv6Selector carries the DHCP mode label and ripModeSelector the IPv6 RIP label, whatever
     * their names say.
     */
    private final ComboWidget ripModeSelector;
    private final CheckBoxField ipv4RouteCombo;
    private final CheckBoxField ipv6RouteCombo;
    /**
     * These summaries are this package's IpAddressPanel, not the wmt.common.components class of
     * the same name used for the status panels at the end.
     */
    private final IpAddressPanel ipv4Summary;
    private final IpAddressPanel ipv6Summary;
    private JPanel ipv4Panel;
    private JPanel ipv6Panel;
    /**
     * A check box for the interface-names option, shown only when BrandingConfig.isXp4ModeShown()
     * is true.
     */
    private final CheckBoxField helpLabel;
    
    public IpSettingsPanel(final Scope scope) {
        this.configRows = new ResultGrid();
        this.ipv4Field = new LabeledTextField(Strings.IPV4_ADDRESS, IpAddressType.ipV4, true);
        this.ipv6Field = new LabeledTextField(Strings.IPV6_ADDRESS, IpAddressType.ipV6, true);
        this.mainPanel = new JPanel();
        this.ospfToggle = new RadioGroup(this.mainPanel, new BooleanLabelFormatter(Strings.SHARED_SETTINGS_CHOICE, Strings.PER_INTERFACE_CHOICE), new Boolean[] { DisplayFlags.box(true), DisplayFlags.box(false) });
        this.ripv4Selector = new ComboWidget(Strings.RIP_MODE_V4);
        this.ripv6Selector = new ComboWidget(Strings.DHCP_MODE);
        this.ripModeSelector = new ComboWidget(Strings.RIP_MODE_V6);
        // Created with an empty label; the text and the 'O' mnemonic are set a few lines below.
        this.ipv4RouteCombo = new CheckBoxField("", (String)null);
        this.ipv6RouteCombo = new CheckBoxField("", (String)null);
        this.ipv4Summary = new IpAddressPanel(IpAddressType.ipV4);
        this.ipv6Summary = new IpAddressPanel(IpAddressType.ipV6);
        this.ipv4Panel = new JPanel(new BorderLayout());
        this.ipv6Panel = new JPanel(new BorderLayout());
        this.helpLabel = new CheckBoxField(Strings.INTERFACE_NAMES_OPTION.format(new String[0]), (String)null);
        this.ipv4RouteCombo.setLabel(Strings.ENABLE_OSPF_V4.format(new String[0]), CharacterCache.valueOf('O'));
        this.ipv6RouteCombo.setLabel(Strings.ENABLE_OSPF_V6.format(new String[0]), CharacterCache.valueOf('O'));
        this.mainPanel.setLayout(new FormLayout());
        this.mainPanel.add(this.ospfToggle.getButton(DisplayFlags.box(true)), new LayoutSpec(0, 0, 2, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 6, 0), 0, 0));
        // Inner grid for the shared settings: IPv4 pieces take the first two rows and IPv6 pieces
        // the next two, with routing widgets in the two right-hand columns.
        final JPanel panel = new JPanel(new FormLayout());
        panel.add(this.ipv4Field.getLabel(), new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 6, 0), 0, 0));
        panel.add(this.ipv4Field.getField(), new LayoutSpec(1, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 6, 6, 0), 0, 0));
        panel.add(this.ipv4RouteCombo.getLabel(), new LayoutSpec(2, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 6, 0, 6), 6, 0));
        panel.add(this.ipv4RouteCombo.getEditorComponent(), new LayoutSpec(3, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 6, 6, 6), 0, 0));
        panel.add(this.ripv4Selector.getLabel(), new LayoutSpec(2, 1, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 6, 6, 6), 0, 0));
        panel.add(this.ripv4Selector.getEditorComponent(), new LayoutSpec(3, 1, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 6, 6, 6), 0, 0));
        panel.add(this.ipv6Field.getLabel(), new LayoutSpec(0, 2, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 6, 0), 0, 0));
        panel.add(this.ipv6Field.getField(), new LayoutSpec(1, 2, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 6, 6, 0), 0, 0));
        panel.add(this.ipv6RouteCombo.getLabel(), new LayoutSpec(2, 2, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 6, 0, 6), 6, 0));
        panel.add(this.ipv6RouteCombo.getEditorComponent(), new LayoutSpec(3, 2, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 6, 6, 6), 0, 0));
        panel.add(this.ripModeSelector.getLabel(), new LayoutSpec(2, 3, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 6, 6, 6), 0, 0));
        panel.add(this.ripModeSelector.getEditorComponent(), new LayoutSpec(3, 3, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 6, 6, 6), 0, 0));
        // The only widget here with weights of 1.0, so it takes the grid's spare room.
        panel.add(new SpacerPanel(), new LayoutSpec(5, 4, 1, 1, 1.0, 1.0, 18, 1, new Insets(0, 6, 0, 0), 0, 0));
        this.mainPanel.add(panel, new LayoutSpec(0, 1, 1, 2, 0.0, 0.0, 18, 0, new Insets(0, 12, 6, 12), 0, 0));
        this.mainPanel.add(this.ospfToggle.getButton(DisplayFlags.box(false)), new LayoutSpec(0, 3, 6, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 5, 0), 0, 0));
        // The table is the one main-panel widget with weights of 1.0, so it takes the panel's
        // spare room.
        this.mainPanel.add(this.configRows.getEditorComponent(), new LayoutSpec(0, 4, 0, 1, 1.0, 1.0, 18, 1, new Insets(6, 12, 0, 0), 0, 0));
        this.mainPanel.add(this.ipv4Summary, new LayoutSpec(0, 5, 0, 1, 0.0, 0.0, 18, 0, new Insets(6, 6, 0, 0), 0, 0));
        this.mainPanel.add(this.ripv6Selector.getEditorComponent(), new LayoutSpec(0, 6, 1, 1, 0.0, 0.0, 18, 0, new Insets(12, 12, 0, 0), 0, 0));
        this.mainPanel.add(this.ipv6Summary, new LayoutSpec(0, 7, 0, 1, 0.0, 0.0, 18, 0, new Insets(6, 6, 0, 0), 0, 0));
        this.mainPanel.add(this.helpLabel.getEditorComponent(), new LayoutSpec(0, 8, 6, 1, 0.0, 0.0, 18, 0, new Insets(12, 6, 0, 0), 0, 0));
        this.mainPanel.add(this.ipv4Panel, new LayoutSpec(0, 9, 6, 1, 0.0, 0.0, 18, 0, new Insets(6, 6, 0, 0), 0, 0));
        this.mainPanel.add(this.ipv6Panel, new LayoutSpec(0, 10, 6, 1, 0.0, 0.0, 18, 0, new Insets(6, 6, 0, 0), 0, 0));
        // The IPv6 license cell, which drives the IPv6 table columns, the joined cell and the DHCP
        // operation.
        final ValueCell defaultPublisher = new FieldPublisherFactory(scope).forLicense(IpSettingsPanel.DEFAULT_DISPLAY_TYPE);
        this.helpLabel.getEditorComponent().setVisible(BrandingConfig.isXp4ModeShown());
        this.helpLabel.getCheckBox().setMnemonic('X');
        // Only DISABLED and ENABLED; the per-interface IPv6 RIP column and ripModeSelector use
        // this short list, while IPv4 uses every RipMode value.
        final ValueCell ripModePublisher = ConstantBinding.ofList(new RipMode[] { RipMode.DISABLED, RipMode.ENABLED });
        final IpInterfacesTable table = IpInterfacesFactory.createTable(scope);
        // The four IPv4 columns are added with no condition.
        this.configRows.addColumn(new ConfigurableTable(Strings.DESCRIPTION.format(new String[0]), table.description()));
        this.configRows.addColumn(new CellEditorRenderer2(Strings.IPV4_ADDRESS, table.ipv4(), true, IpAddressType.ipV4));
        this.configRows.addColumn(new SwitchPublisher(Strings.ENABLE_OSPF_V4, table.enableOspfV4()));
        this.configRows.addColumn(ChoiceColumn.create(Strings.RIP_MODE_V4.format(new String[0]), table.ripModeV4(), ConstantBinding.ofList(RipMode.TYPE.valueArray())));
        // Each IPv6 column is added twice, an editable form conditioned on the license cell
        // rendering and a disabled HTML form conditioned on its negation.
        this.configRows.addColumnAt(new CellEditorRenderer2(Strings.IPV6_ADDRESS, table.ipv6(), true, IpAddressType.ipV6), 0, OptionalText.rendered(defaultPublisher));
        this.configRows.addColumnAt(new ConfigurableTable(Strings.IPV6_ADDRESS.format(new String[0]), table.ipv6(), false, new HtmlCellRenderer(Strings.IPV6_DISABLED.format(new String[0])), true), 0, NegationOperator.negate(OptionalText.rendered(defaultPublisher)));
        this.configRows.addColumnAt(new SwitchPublisher(Strings.ENABLE_OSPF_V6, table.enableOspfV6()), 0, OptionalText.rendered(defaultPublisher));
        this.configRows.addColumnAt(new ConfigurableTable(Strings.ENABLE_OSPF_V6.format(new String[0]), table.enableOspfV6(), false, new HtmlCellRenderer(Strings.IPV6_DISABLED.format(new String[0])), true), 0, NegationOperator.negate(OptionalText.rendered(defaultPublisher)));
        this.configRows.addColumnAt(new ConfigurableTable(Strings.RIP_MODE_V6.format(new String[0]), table.ripModeV6(), false, new HtmlCellRenderer(Strings.IPV6_DISABLED.format(new String[0])), true), 0, NegationOperator.negate(OptionalText.rendered(defaultPublisher)));
        this.configRows.addColumnAt(ChoiceColumn.create(Strings.RIP_MODE_V6.format(new String[0]), table.ripModeV6(), ripModePublisher), 0, OptionalText.rendered(defaultPublisher));
        this.configRows.addModelColumn(table.supportsIp());
        // Row events pass through an InterfaceFilter built from this panel and the interfaces
        // table.
        this.configRows.wrapCellListener(new InterfaceFilter(this, table));
        final ValueCell addressRows = IpStatusFactory.addressRows(scope);
        // The table is given a TableChooser over the negated address-rows cell and the interfaces
        // table.
        this.configRows.addPublishers(TableChooser.create(NegationOperator.negate(addressRows), table));
        ConstantBinding.ofList(new Boolean[] { DisplayFlags.box(true), DisplayFlags.box(false) });
        // The radio group's selection is bound to the same address-rows cell that drives the table
        // chooser.
        this.ospfToggle.bindSelection(addressRows);
        final ValueCell ipv4Table = IpStatusFactory.ipv4Table(scope);
        // The IPv4 field checks input with the IP validity and match rules over its own cell, and
        // takes address rows as its extra condition.
        this.ipv4Field.bindWithLimit(ipv4Table, ConditionalValue.matchValue(IpAddress.wrapPublisher(ipv4Table), MatchRule.IP_VALIDITY_CHECK, MatchRule.IP_MATCH), addressRows);
        final ValueCell ipv6Table = IpStatusFactory.ipv6Table(scope);
        // Joins the license cell with transformed address rows; the IPv6 field, ripModeSelector
        // and the IPv6 OSPF check box all use it.
        final ValueCell joinedRows = OptionalText.joined(defaultPublisher, OptionalText.transformed(addressRows));
        this.ipv6Field.bind(ipv6Table, ConditionalValue.matchValue(IpAddress.wrapPublisher(ipv6Table), MatchRule.IP_VALIDITY_CHECK, MatchRule.IP_MATCH), joinedRows);
        // The IPv4 combo lists every RipMode value, is bound to the IPv4 netmasks cell and takes
        // address rows as its extra condition.
        this.ripv4Selector.bindWithDefault(ConstantBinding.ofList(RipMode.TYPE.valueArray()), IpStatusFactory.netmasks(scope, IpAddressType.ipV4), addressRows);
        final ValueCell statusPublisher = createStatusPublisher(scope);
        final OperationNode operation = new OperationNode(new MapValueOperation(this, defaultPublisher), defaultPublisher);
        // Lists every DhcpMode value over the combined status cell, with the license-driven
        // operation bound under the combo's extraKey.
        this.ripv6Selector.configure(this.ripv6Selector.buildArgs(ConstantBinding.ofList(DhcpMode.TYPE.valueArray()), statusPublisher).bindFromWrapper(this.ripv6Selector.extraKey, operation));
        this.ripModeSelector.bindReadOnly(ripModePublisher, IpStatusFactory.netmasks(scope, IpAddressType.ipV6), joinedRows);
        this.ipv4RouteCombo.bindPlain(portal.status.ip.IpStatusBindings.ospfEnabled(scope, IpAddressType.ipV4), addressRows);
        // The IPv6 OSPF check box takes the rendered and converted joined cell plus the negated
        // license rendering.
        this.ipv6RouteCombo.bindAll(portal.status.ip.IpStatusBindings.ospfEnabled(scope, IpAddressType.ipV6), OptionalText.rendered(joinedRows), OptionalText.converted(joinedRows), NegationOperator.negate(OptionalText.rendered(defaultPublisher)));
        this.ipv4Summary.bind(scope);
        this.ipv6Summary.bind(scope);
        this.helpLabel.bindValue(IpStatusFactory.interfaceNames(scope));
        // Each status panel is filled once here from the scope and then placed alone in the centre
        // of its BorderLayout holder.
        final wmt.common.components.IpAddressPanel ipv4Status = new wmt.common.components.IpAddressPanel(IpAddressType.ipV4);
        final wmt.common.components.IpAddressPanel ipv6Status = new wmt.common.components.IpAddressPanel(IpAddressType.ipV6);
        ipv4Status.updateFromStatus(scope);
        ipv6Status.updateFromStatus(scope);
        this.ipv4Panel.add(ipv4Status, "Center");
        this.ipv6Panel.add(ipv6Status, "Center");
    }
    
    public static ValueCell createStatusPublisher(final Scope scope) {
        // Wraps a ToggleOperation over three MIB scalar cells and the IPv6-enabled cell; the
        // constructor passes the result to the DHCP combo, and being static it can be built for
        // any scope.
        final ValueCell firstPublisher = scope.scalarAll(MibDefinitions.STATUS_SOURCE_FIRST);
        final ValueCell secondPublisher = scope.scalarAll(MibDefinitions.STATUS_SOURCE_SECOND);
        final ValueCell thirdPublisher = scope.scalarAll(MibDefinitions.STATUS_SOURCE_THIRD);
        final ValueCell fourthPublisher = portal.status.ip.IpStatusBindings.ipEnabled(scope, IpAddressType.ipV6);
        return new PublisherWrapper(new ToggleOperation(firstPublisher, secondPublisher, thirdPublisher, fourthPublisher));
    }
    
    public final JPanel getPanel() {
        return this.mainPanel;
    }
    
    static {
        DEFAULT_DISPLAY_TYPE = FeatureLicenseKind.IPV6;
    }
}

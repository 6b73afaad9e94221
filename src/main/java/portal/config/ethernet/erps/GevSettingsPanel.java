/*
 * Builds the Swing editor for ring and link-aggregation port settings, and the constructor does
 * all the wiring. Two ResultGrid tables are each fed by a publisher from the Scope: the left one
 * by a port-config table filtered on the group table and the selected protection mode, the right
 * one by the port table. Below them sit four check boxes whose enabled state and hints depend on
 * each other, two number fields, and a protection summary label. The order is: create the widgets,
 * add columns, set the data publishers, attach bindings, then lay everything out on root, which
 * getEditorComponent returns.
 */
package portal.config.ethernet.erps;

import java.awt.Component;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.ConstrainedAdaptor;
import portal.publishers.FilteredTable;
import portal.publishers.NoopCallback;
import portal.publishers.OperationNode;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.WidgetUpdateHelper;
import unnamed.AllTrueCombiner;
import unnamed.ChoiceColumn;
import unnamed.VerticalStackLayout2;
import unnamed.ColumnSpec;
import unnamed.ConfigurableTable;
import unnamed.ConfirmDialog;
import unnamed.DisplayFlags;
import unnamed.DisplayOptions;
import unnamed.EthernetTableBinding;
import unnamed.FieldPublisherFactory;
import unnamed.FirstElement;
import unnamed.FormLayout;
import unnamed.KeyColumn;
import unnamed.LayoutSpec;
import unnamed.NegationOperator;
import unnamed.NullValidator2;
import unnamed.NumericColumn;
import unnamed.PanelFactory;
import unnamed.ProtectionModeController;
import unnamed.RadioPublishedTableModel;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.SpacerPanel;
import unnamed.Strings;
import unnamed.SwitchPublisher;
import unnamed.WrappedHeaderRenderer;
import unnamed.ZeroCheck;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.FeatureLicenseKind;
import syviza.definition.LacpPortMode;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.TrunkType;

import unnamed.ObjectDefinitions;

public final class GevSettingsPanel implements ComponentHolder {
    /** Whether a link aggregation group is enabled. */
    private static final ObjectDef LAG_ENABLED = ObjectDefinitions.getInstance().getObjectOfType("LAG_ENABLED", (byte) 68);
    /** The Ethernet ports of a ring. */
    private static final ObjectDef RING_ETHERNET_PORTS = ObjectDefinitions.getInstance().getObject("RING_ETHERNET_PORTS");
    /** The table value of a ring, 0 to 255. */
    private static final ObjectDef RING_TABLE_VALUE = ObjectDefinitions.getInstance().getObject("RING_TABLE_VALUE");

    /**
     * Top-level panel that holds both stacked areas; each enable binding below targets it.
     */
    private final JPanel root;
    /**
     * Group grid whose columns all use withDefaults except the label column; its minimum size is
     * disabled so it can shrink.
     */
    private final ResultGrid leftPane;
    /**
     * Ring-port grid built in compact display mode over the port table.
     */
    private final ResultGrid rightPane;
    private final JLabel title;
    /**
     * Rule-value field, later limited to 0..65535 in steps of 1 and bound to the ruleValue scalar.
     */
    private NumberFieldWidget ruleList;
    private final ComponentGroupBinder toolbar;
    private JLabel hint;
    /**
     * The four option boxes share one pattern: each binds a value, an enabled flag, a hint, and
     * false.
     */
    private final CheckBoxField firstOption;
    private final CheckBoxField secondOption;
    private final CheckBoxField thirdOption;
    private final CheckBoxField fourthOption;
    /**
     * Table-value field limited to 0..255; its last binding comes from the link-aggregation
     * license publisher.
     */
    private final NumberFieldWidget table;
    private final ProtectionPanel protectionPanel;
    private final ComponentGroupBinder actions;
    private final WidgetUpdateHelper bindings;

    public GevSettingsPanel(final Scope s) {
        this.root = new JPanel();
        this.leftPane = new ResultGrid(null, DisplayOptions.defaults().withoutVisibility());
        this.rightPane = new ResultGrid(null, DisplayOptions.compact());
        this.title = new JLabel(Strings.titleText.format(new String[0]), Icons.titleIcon.getIcon(), 10);
        this.ruleList = new NumberFieldWidget();
        this.toolbar = new ComponentGroupBinder();
        this.hint = new JLabel(Strings.hintText.formatLabel(new String[0]));
        this.firstOption = new CheckBoxField(Strings.firstOptionText.format(new String[0]), (String) null);
        this.secondOption = new CheckBoxField(Strings.secondOptionText.format(new String[0]), (String) null);
        this.thirdOption = new CheckBoxField(Strings.thirdOptionText.format(new String[0]), (String) null);
        this.fourthOption = new CheckBoxField(Strings.fourthOptionText.format(new String[0]), (String) null);
        this.table = new NumberFieldWidget(Strings.tableText, null, 0);
        this.protectionPanel = new ProtectionPanel(Strings.protectionText);
        this.actions = new ComponentGroupBinder();
        this.bindings = new WidgetUpdateHelper();
        // Choice list for the LACP mode column, restricted to active and passive.
        final ConstantBinding limits = new ConstantBinding(Arrays.asList(LacpPortMode.active, LacpPortMode.passive), (byte) 0);
        this.leftPane.disableMinimumSize();
        this.leftPane.addColumn(withDefaults(new KeyColumn(GevModel.keyField)));
        this.leftPane.addColumn(new ConfigurableTable(Strings.labelColumnText.format(new String[0]), MibDefinitions.groupLabel, false, new NullValidator2(), new NullAwareCellRenderer()));
        final Table portSets = LacpTables.buildLacpGroupTable(s);
        this.leftPane.addColumn(withDefaults(new ConfigurableTable(Strings.indexColumnText.format(new String[0]), MibDefinitions.groupIndex, false, 2)));
        final ChoiceColumn protocol = ChoiceColumn.create(Strings.lacpModeText.format(new String[0]), MibDefinitions.lacpMode, limits);
        this.leftPane.addColumn(withDefaults(protocol));
        final SwitchPublisher enabledFlag = new SwitchPublisher(Strings.enabledText, LAG_ENABLED, true);
        this.leftPane.addColumn(withDefaults(enabledFlag));
        // Priority cells accept only 1..65535.
        final NumericColumn priority = new NumericColumn(Strings.priorityText.format(new String[0]), MibDefinitions.lacpPriority, 1, 65535);
        this.leftPane.addColumn(withDefaults(priority));
        // Protection mode currently selected in the shared mode controller.
        final ValueCell mode = ProtectionModeController.createSelectedPublisher(s);
        final Table active = portSets;
        // op reads both the group table and the selected mode, so the filter below is recomputed
        // when either changes.
        final ValueCell op = OperationNode.of(new ActiveIndexSetOperation(this, active), active, mode);
        // The left grid shows port-config rows only where op's predicate holds, not the raw group
        // table.
        final Table toggleFilter = FilteredTable.filterByPredicate(LacpTables.buildPortConfigTable(s, OamPortJoiner.LACP_JOINER, false), op);
        this.leftPane.setDataPublisher(toggleFilter);
        // Installed after all columns are added so every header uses the wrapping renderer.
        WrappedHeaderRenderer.install(this.leftPane.getTable());
        final Scope s2 = s;
        final ConfirmDialog dialog = new ConfirmDialog(Strings.indexColumnText);
        // Sorted with 20 as its first argument instead of the 0 that withDefaults passes.
        dialog.sorted(20, false);
        this.rightPane.addColumn(dialog);
        this.rightPane.addColumn(new ConfigurableTable(Strings.labelColumnText.format(new String[0]), MibDefinitions.ringLabel, true));
        // Copied into a new list so that appending noneValue leaves TrunkType's own list
        // untouched; the none option comes after every trunk type.
        final ArrayList modes = new ArrayList(TrunkType.typeInfo.valueList());
        modes.add(LacpTables.noneValue);
        this.rightPane.addColumn(GevModel.ringColumn);
        final ChoiceColumn chooser = new ChoiceColumn(Strings.ringModeText.format(new String[0]), MibDefinitions.ringMode, ConstantBinding.of(modes), new HidingListCellRenderer(this), new ContainsFilter(this));
        // Initialised before the column is added to the right grid a few lines below.
        chooser.init();
        final Table setSource = LacpTables.buildPortTable(s2);
        final EthernetTableBinding ethernet = new EthernetTableBinding(Strings.ethernetText, RING_ETHERNET_PORTS, this.rightPane.getTable(), setSource, false, false);
        // Gate derived from the configLocked scalar; it is passed to the table-value column
        // inserted at position 10.
        final ConstrainedAdaptor enabled = new ConstrainedAdaptor(s2.scalarAll(MibDefinitions.configLocked), DisplayFlags.box(false));
        final Table active2 = setSource;
        // Recomputed from the port table; the toolbar binder uses it to enable root and title
        // together.
        final OperationNode isActiveSet = new OperationNode(new HasLargeSetOperation(this, active2), active2);
        this.toolbar.bindEnabled(isActiveSet, this.root, this.title);
        this.rightPane.addColumn(withDefaults(chooser));
        this.rightPane.addColumn(withDefaults(ethernet.getSelection()));
        this.rightPane.addColumn(withDefaults(ethernet.getModel()));
        final NumericColumn port = new NumericColumn(Strings.portNumberText.format(new String[0]), MibDefinitions.portNumber, 1, 8);
        this.rightPane.addColumn(withDefaults(port));
        // Inserted at a fixed position rather than appended, and tied to the configLocked gate.
        this.rightPane.addColumnAt(new NumericColumn(Strings.tableText.format(new String[0]), RING_TABLE_VALUE, 0, 255), 10,
                enabled);
        // Set after every column exists so the grid has all its columns when rows first arrive.
        this.rightPane.setDataPublisher(setSource);
        // The row listener and the wrapped cell listener both receive this panel so they can reach
        // its fields.
        this.rightPane.setRowListener(new VisibilityRule(this));
        this.rightPane.wrapCellListener(new EthFilterPredicate(this));
        this.ruleList.configure(0, 65535L, 1, s.scalarAll(MibDefinitions.ruleValue), ConstantBinding.TRUE);
        final Table profileSet = LacpTables.buildLacpGroupTable(s);
        // True or false depending on whether anything in the group table is selected; it drives
        // every option box below.
        final OperationNode hasProfile = new OperationNode(new AnySelectedOperation(this, profileSet), profileSet);
        // Hint used when no option-specific hint applies: an empty string or the no-profile text,
        // chosen by hasProfile.
        final ValueCell none = ConditionalValue.matchValue(hasProfile, "", Strings.noProfileText.format(new String[0]));
        final ValueCell visibilityOff = s.scalarAll(MibDefinitions.secondOptionValue);
        // The first option's hint appears only when a profile exists and the second option is not
        // set; otherwise it falls back to none.
        final ValueCell displayNone = ConditionalValue.conditional(
                                AllTrueCombiner.allOfPair(hasProfile, NegationOperator.negate(visibilityOff)),
                                Strings.firstOptionHint.formatBound(new ValueCell[0]), none);
        final ValueCell headRole = s.scalarAll(MibDefinitions.thirdOptionValue);
        // Same pattern for the fourth option, except that the condition negates FirstElement of
        // the second option and the head-role value.
        final ValueCell primaryDisplay = ConditionalValue
                                .conditional(
                                                        AllTrueCombiner
                                                                                        .allOfPair(
                                                                                                                        hasProfile,
                                                                                                                        NegationOperator
                                                                                                                                                        .negate(FirstElement
                                                                                                                                                                                        .of(visibilityOff,
                                                                                                                                                                                                                headRole))),
                                                        Strings.fourthOptionHint.formatBound(new ValueCell[0]), none);
        // The first option is enabled only when a profile exists and the second option is set; the
        // same cell also gates its value through deferredCombine.
        final ValueCell activeHint1 = AllTrueCombiner.allOfPair(hasProfile, visibilityOff);
        this.firstOption.bindWithFlag(AllTrueCombiner.deferredCombine(s.scalarAll(MibDefinitions.firstOptionValue), activeHint1),
                                                activeHint1, displayNone, false);
        // Protection label bound here, after the options, using the same scope.
        this.protectionPanel.bind(s);
        // The second and third options only need a profile to be enabled and share the fallback
        // hint.
        this.secondOption.bindWithFlag(visibilityOff, hasProfile, none, false);
        this.thirdOption.bindWithFlag(headRole, hasProfile, none, false);
        // Fourth option's enable gate; it uses allOfTwo instead of the allOfPair used for the
        // first option.
        final ValueCell activeHint2 = AllTrueCombiner.allOfTwo(hasProfile, FirstElement.of(visibilityOff, headRole));
        this.fourthOption.bindWithFlag(AllTrueCombiner.deferredCombine(s.scalarAll(MibDefinitions.fourthOptionValue), activeHint2),
                                                activeHint2, primaryDisplay, false);
        // A separate gate over the same configLocked scalar, used for the table field and its
        // label.
        final ConstrainedAdaptor enabled2 = new ConstrainedAdaptor(s.scalarAll(MibDefinitions.configLocked), DisplayFlags.box(false));
        this.actions.bindEnabled(enabled2, this.root, new Component[] { this.table.getField(), this.table.getDescriptionLabel() });
        final ValueCell licensed = new FieldPublisherFactory(s).forLicense(FeatureLicenseKind.LINK_AGGREGATION);
        this.table.configure(0, 255, 1, s.scalarAll(MibDefinitions.tableValue), licensed);
        final RadioPublishedTableModel highlightModel = EthernetPortPublishers.radioTable(s);
        final RadioPublishedTableModel recoveryModel = EthernetPortPublishers.radioConfigTable(s);
        final RadioPublishedTableModel syntaxModel = EthernetPortPublishers.radioTableAlt(s);
        final RadioPublishedTableModel fieldModel = Key2.fieldModel(s);
        // Subscribes the selection scalars of four radio table models against root; the callback
        // does nothing, so only the subscription matters.
        this.bindings.attachAll(new Subscribable[] { highlightModel.createSelectionScalar(), recoveryModel.createSelectionScalar(),
                                                                    syntaxModel.createSelectionScalar(), fieldModel.createSelectionScalar() }, this.root, new NoopCallback());
        this.root.setBorder(PanelFactory.createEmptyMarginBorder());
        this.root.setLayout(new VerticalStackLayout2(6));
        final JPanel buttonPanel = new JPanel(new FormLayout());
        this.ruleList.getDescriptionLabel().setText(Strings.ruleText.formatLabel(new String[0]));
        // Form grid: the hint sits at column 0 row 0 and the option strip at column 1 row 0, the
        // rule label and field fill row 1, and the table label and field fill row 2.
        buttonPanel.add(this.hint, new GridBagBuilder(0, 0, (byte) 0).anchorSouthWest().setInsetsFlags(false, true, true, true)
                .getConstraints());
        // Options appear in reverse order: fourth, third, second, first.
        final JComponent optionStrip = PanelFactory.createGridRow(new JComponent[] { this.fourthOption.getEditorComponent(),
                this.thirdOption.getEditorComponent(), this.secondOption.getEditorComponent(), this.firstOption.getEditorComponent() });
        buttonPanel.add(optionStrip, new GridBagBuilder(1, 0, (byte) 0).anchorSouthWest().resetGridX()
                .setInsetsFlags(false, false, true, false).getConstraints());
        buttonPanel.add(this.ruleList.getDescriptionLabel(), new GridBagBuilder(0, 1, (byte) 0).anchorCenter()
                .setInsetsFlags(false, true, true, true).getConstraints());
        buttonPanel.add(this.ruleList.getField(), new LayoutSpec(1, 1, 1, 1, 0.15, 0.0, 18,
                2, new Insets(3, 3, 3, 3), 0, 0));
        this.table.setFieldSize(4);
        buttonPanel.add(this.table.getDescriptionLabel(), new GridBagBuilder(0, 2, (byte) 0).anchorCenter()
                .setInsetsFlags(false, true, true, true).getConstraints());
        buttonPanel.add(this.table.getField(), new LayoutSpec(1, 2, 1, 1, 0.15, 0.0, 18,
                2, new Insets(3, 3, 3, 3), 0, 0));
        // Empty spacer at column 2 row 2 with weight 1.0 on both axes, so it takes the space the
        // form does not use.
        buttonPanel.add(new SpacerPanel(), new LayoutSpec(2, 2, 1, 1, 1.0, 1.0, 18, 2,
                new Insets(3, 3, 3, 3), 0, 0));
        final JPanel widgetPanel = PanelFactory.createBorderPanel();
        final JComponent protectionComponent = this.protectionPanel.getEditorComponent();
        // The protection summary goes at the top left, above the title and ring grid.
        widgetPanel.add(PanelFactory.createNorthPanel(PanelFactory.createWestPanel((Component) protectionComponent)), "North");
        widgetPanel.add(PanelFactory.createNorthCenterStack(this.title, this.rightPane.getEditorComponent()));
        this.root.add(widgetPanel, new ZeroCheck(2));
        this.root.add(PanelFactory.createNorthCenterStack(buttonPanel, this.leftPane.getEditorComponent()), new ZeroCheck(3));
        // Borders are set after the components are placed in their containers.
        this.leftPane.getEditorComponent().setBorder(PortalLookAndFeel.createTitledBorder(Strings.leftPaneTitle.format(new String[0])));
        this.rightPane.getEditorComponent().setBorder(PortalLookAndFeel.createTitledBorder(Strings.rightPaneTitle.format(new String[0])));
    }

    /**
     * Applies the common sort setting (0, false) in place and returns the same instance, so it can
     * wrap an addColumn argument.
     */
    private static ColumnSpec withDefaults(final ColumnSpec col) {
        col.sorted(0, false);
        return col;
    }

    /**
     * Returns the same root panel on every call.
     */
    public JComponent getEditorComponent() {
        return this.root;
    }
}

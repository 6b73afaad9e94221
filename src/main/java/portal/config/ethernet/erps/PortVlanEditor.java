/*
 * Builds a Swing editor for per-port VLAN settings: a global-setting check box stacked above a
 * header label and a port grid. In full mode the grid carries the per-port VLAN columns; in
 * reduced mode it carries only ingress and egress switches, with two mapping panels placed beneath
 * it. The constructor builds columns, listeners and layout but attaches no data, so bind(scope)
 * must be called next. bind supplies the port table through an overlay holding rules for the two
 * synthetic columns, binds the check box, and makes the grid editable only while a VLAN cell
 * equals 1. The two static helpers format index labels and test VLAN range strings.
 */
package portal.config.ethernet.erps;

import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.BinaryToggle;
import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.ListScalarAdaptor;
import portal.publishers.NamedColumn;
import portal.publishers.OverlayTable;
import portal.publishers.ValueCell;
import portal.publishers.ValueList;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.WidgetUpdateHelper;
import unnamed.AllEqualCondition;
import unnamed.ChoiceColumn;
import unnamed.ConfigurableTable;
import unnamed.DisplayOptions;
import unnamed.EditableColumn;
import unnamed.VerticalStackLayout2;
import unnamed.IntegerRange;
import unnamed.Messages;
import unnamed.NumberUtil;
import unnamed.NumericColumn;
import unnamed.PanelFactory;
import unnamed.RangeInputFilter;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.SwitchPublisher;
import unnamed.TableJoiner;
import unnamed.VlanRangeField;
import unnamed.WrappedHeaderRenderer;
import unnamed.ZeroCheck;
import wmt.common.gui.utilities.Icons;
import syviza.definition.AcceptedVlanFrameType;
import syviza.definition.EgressTagState;
import syviza.definition.MibDefinitions;
import syviza.definition.TaggingMode;

public final class PortVlanEditor implements ComponentHolder
{
    /**
     * Set once in the static block from the port configuration title message.
     */
    public static final Object TITLE;
    /**
     * Synthetic column with no device object behind it; bind gives it an EnabledBinding cell rule,
     * and full mode shows it as the enabled switch column.
     */
    static final Checkable firstColumn;
    /**
     * Second synthetic column; bind gives it a ModeBinding cell rule, and full mode shows it as
     * the tagging mode choice column.
     */
    static final Checkable secondColumn;
    /**
     * Package-visible so the listener and filter objects, which receive this editor, can reach the
     * grid.
     */
    final ResultGrid grid;
    private final JPanel mainPanel;
    private final CheckBoxField checkField;
    private final WidgetUpdateHelper updater;
    /**
     * Stays null until bind runs; bind uses it both as the editability condition and as the source
     * the updater watches.
     */
    ValueCell vlanCell;
    final JLabel headerLabel;
    private final EthernetConfigPanel2 ingress;
    private final EthernetConfigPanel2 egress;
    /**
     * Set once by the constructor; it decides both the columns added and whether the mapping
     * panels are laid out.
     */
    private boolean reduced;
    
    /**
     * Looks up a text label for n and appends n in hex in parentheses. For n = 10 with no label
     * the result is "(0xa)"; with a label it is that label, a space, then "(0xa)".
     */
    public static String describeIndex(final int n) {
        final String s = (String)ValueLabelRenderer.labels.get(NumberUtil.boxInt(n));
        final StringBuffer sb = new StringBuffer();
        if (s != null) {
            sb.append(s);
            sb.append(" ");
        }
        sb.append("(0x");
        sb.append(Integer.toHexString(n));
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * Builds the full editor with all per-port VLAN columns.
     */
    public PortVlanEditor(final Scope scope) {
        this(scope, false);
    }
    
    /**
     * Reduced mode shows only the ingress and egress switches plus the two mapping panels; full
     * mode shows the per-port VLAN columns. Both show the global setting check box above them.
     */
    public PortVlanEditor(final Scope scope, final boolean reduced) {
        // The vertical stack holds the check box row first and the bordered grid panel second, in
        // the order they are added at the end of the constructor.
        this.mainPanel = new JPanel(new VerticalStackLayout2(6));
        this.grid = new ResultGrid(DisplayOptions.defaults());
        this.checkField = new CheckBoxField(Messages.globalSettingLabel.format(new String[0]), (String)null);
        this.updater = new WidgetUpdateHelper();
        this.reduced = reduced;
        // The port identifier column and the port column are added in both modes; the
        // mode-specific columns follow them.
        this.grid.addModelColumn(MibDefinitions.portIdentifier);
        // withWidth(0, false) is passed as given to the port column.
        this.grid.addColumn(new EditableColumn(EthernetPortPublishers.portColumn).withWidth(0, false));
        if (!this.reduced) {
            this.grid.addColumn(new SwitchPublisher(Messages.enabledColumnTitle, PortVlanEditor.firstColumn, true));
            final ListScalarAdaptor listScalarAdaptor = new ListScalarAdaptor(new ValueList(AcceptedVlanFrameType.ACCEPTED_VLAN_FRAME_TYPE));
            // The filter is given this editor so it can read the editor's state when deciding
            // which frame type choices apply.
            final FrameTypeFilter enableFilter = new FrameTypeFilter(this);
            // Offers the accepted VLAN frame type values as the choices for this column.
            this.grid.addColumn(ChoiceColumn.create(Messages.acceptedFrameTypesColumnTitle.format(new String[0]), MibDefinitions.acceptedFrameTypes, listScalarAdaptor, enableFilter).reset().init());
            this.grid.addColumn(ChoiceColumn.create(Messages.ingressTagColumnTitle.format(new String[0]), PortTable.ingTag, PortTable.createSelector(scope), new VlanListRenderer()));
            this.grid.addColumn(new ChoiceColumn(Messages.taggingModeColumnTitle.format(new String[0]), PortVlanEditor.secondColumn, TaggingMode.taggingType));
            // VLAN id input is bounded 0 to 4095, the 12-bit 802.1Q VLAN identifier range.
            this.grid.addColumn(new NumericColumn(Messages.vlanIdColumnTitle.format(new String[0]), MibDefinitions.portVlanId, 0, 4095));
            // Priority input is bounded 0 to 7, the 3-bit 802.1Q priority range.
            this.grid.addColumn(new NumericColumn(Messages.priorityColumnTitle.format(new String[0]), MibDefinitions.portPriority, 0, 7));
            // The VLAN range column takes its maximum length from the vlanRanges object's size.
            // RangeInputFilter screens what is typed, VlanRangeFormat parses and prints the
            // ranges, and its CHARSET limits the accepted characters.
            final ConfigurableTable rangeColumn = new ConfigurableTable(Messages.vlanRangesColumnTitle.format(new String[0]), MibDefinitions.vlanRanges, true, MibDefinitions.vlanRanges.getSize(), new RangeInputFilter(), new VlanRangeFormat(), VlanRangeFormat.CHARSET);
            this.grid.addColumn(rangeColumn.withToolTip(VlanRangeField.buildToolTip()));
            // Only these four egress tag states are offered, even if EgressTagState defines
            // others.
            this.grid.addColumn(new ChoiceColumn(Messages.egressTaggingColumnTitle.format(new String[0]), MibDefinitions.egressTagging, new EgressTagState[] { EgressTagState.popOuterTag, EgressTagState.pushTag0, EgressTagState.tag0, EgressTagState.untagged }));
            this.grid.addColumn(ChoiceColumn.create(Messages.egressTagColumnTitle.format(new String[0]), PortTable.egrTag, PortTable.createCounter(scope), new ValueLabelRenderer()));
        }
        else {
            this.grid.addColumn(new SwitchPublisher(Messages.ingressSwitchLabel, MibDefinitions.ingressEnabled));
            this.grid.addColumn(new SwitchPublisher(Messages.egressSwitchLabel, MibDefinitions.egressEnabled));
        }
        // The cell listener, row filter and row listener each get this editor, so they must
        // tolerate vlanCell being null before bind.
        this.grid.setCellListener(new TaggingFilter(this));
        this.grid.addFilter(new ValueChecker(this));
        this.grid.setRowListener(new PortFilter(this));
        // Installed after every column has been added, so every header gets the wrapping renderer.
        WrappedHeaderRenderer.install(this.grid.getTable());
        // Both mapping panels are built in either mode, but only reduced mode adds them to the
        // layout below.
        this.ingress = new EthernetConfigPanel2(scope, Messages.ingressMappingTitle, MibDefinitions.ingressMappingKeys, MibDefinitions.ingressMappingValues, Messages.ingressMappingKeyLabel, Messages.ingressMappingValueLabel, IntegerMapping.INGRESS_MAPPING);
        this.egress = new EthernetConfigPanel2(scope, Messages.egressMappingTitle, MibDefinitions.egressMappingKeys, MibDefinitions.egressMappingValues, Messages.egressMappingKeyLabel, Messages.egressMappingValueLabel, IntegerMapping.EGRESS_MAPPING);
        final JPanel borderPanel = PanelFactory.createBorderPanel();
        this.headerLabel = new JLabel(Messages.portConfigHeader.format(new String[0]));
        this.headerLabel.setIcon(Icons.info.getIcon());
        borderPanel.add(PanelFactory.createWestPanel(this.headerLabel), "North");
        final JPanel borderPanel2 = PanelFactory.createBorderPanel();
        borderPanel2.add(this.grid.getEditorComponent());
        final JPanel gridBagPanel = PanelFactory.createGridBagPanel();
        // In full mode the grid-bag panel stays empty, yet it is still placed at the south of the
        // grid panel.
        if (this.reduced) {
            PanelFactory.addFormPair(gridBagPanel, this.ingress.getControls(), this.ingress.getPanel(), 0);
            PanelFactory.addFormPair(gridBagPanel, this.egress.getControls(), this.egress.getPanel(), 1);
        }
        borderPanel2.add(PanelFactory.createWestPanel(gridBagPanel), "South");
        borderPanel.add(borderPanel2);
        // The global setting check box is shown above the grid in both modes.
        this.mainPanel.add(PanelFactory.createWestPanel(this.checkField.getEditorComponent()));
        this.mainPanel.add(borderPanel, new ZeroCheck(10));
        this.mainPanel.setBorder(PanelFactory.createEmptyMarginBorder());
    }
    
    /**
     * Parses s into ranges with VlanRangeFormat and reports whether any range contains n. For
     * example, if s parses to the ranges 1 to 10 and 20, n = 15 returns false and n = 20 returns
     * true.
     */
    protected static boolean rangesContain(final String s, final int n) {
        for (final IntegerRange range : (Set<IntegerRange>)VlanRangeFormat.getRanges(s)) {
            if (range.contains(n)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Must follow construction: it supplies the grid's data, binds the check box, and replaces the
     * editability condition and the update listener.
     */
    public final void bind(final Scope scope) {
        // The overlay wraps the port table so the two synthetic columns can take values from cell
        // rules instead of the device table.
        final OverlayTable overlayTable = new OverlayTable(PortTable.buildTable(scope));
        overlayTable.putCellRule(PortVlanEditor.firstColumn, new EnabledBinding(this));
        overlayTable.putCellRule(PortVlanEditor.secondColumn, new ModeBinding(this));
        this.grid.setDataPublisher(overlayTable);
        this.checkField.bind(BinaryToggle.of(scope.scalarAll(MibDefinitions.globalSetting)));
        this.vlanCell = VlanPortConfig.createVlanBoolean(scope);
        // Rows are editable only while vlanCell holds the boxed integer 1; any other value,
        // including null, leaves the grid read-only.
        this.grid.setEditableCondition(AllEqualCondition.matchesConstant(NumberUtil.boxInt(1), this.vlanCell));
        // Registers a listener on the main panel so it is refreshed whenever vlanCell changes.
        this.updater.attach(this.vlanCell, this.mainPanel, new VisibilityListener(this));
    }
    
    public final JComponent getEditorComponent() {
        return this.mainPanel;
    }
    
    static {
        // Static initialisation creates the title text and both synthetic columns once, and all
        // editor instances share them.
        TITLE = Messages.portConfigTitle.format(new String[0]);
        firstColumn = new NamedColumn(true);
        secondColumn = new NamedColumn(true);
    }
}

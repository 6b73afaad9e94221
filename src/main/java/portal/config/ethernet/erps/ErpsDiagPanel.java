/*
 * Builds the ERPS ring diagnostics view: a list of configured rings and, to its east, a detail
 * pane showing live status for the selected ring. The constructor binds the ring list's name and
 * port columns to the ring configuration publisher and hands the list's selected-rows cell to
 * ComponentFactory3 for the detail content. makeDetails lays out one grid row per status field,
 * each read through EthernetOamPanel sources for the selected rows, plus the R-APS action button
 * and the port mode and port choice combos. getPanel returns the wrapped root, not the inner
 * border panel.
 */
package portal.config.ethernet.erps;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import unnamed.AllEqualCondition;
import unnamed.BooleanOps;
import unnamed.ConfigurableTable;
import unnamed.DisplayStyle;
import unnamed.FilterPanel;
import unnamed.LabelFormatter;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.PortGroup;
import unnamed.ProtectionEqualityRule;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.ValueFormatter3;
import unnamed.ValueOps;
import unnamed.PortSelection;
import unnamed.WrappedHeaderRenderer;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.ScrollPaneUtil;

import syviza.definition.ErpsSwitchClear;
import syviza.definition.ErpsRingConfigSwitchCmd;
import syviza.definition.ErpsRingNodeStatusBits;
import syviza.definition.ObjectDefs;
import syviza.definition.ErpsRingRAPSCompatibleVersion;
import syviza.definition.Tables;

public final class ErpsDiagPanel implements PanelProvider {
    /**
     * Inner border panel holding the ring list and the detail pane; rootPanel wraps it.
     */
    private final JPanel panel = PanelFactory.createBorderPanel();
    /**
     * Component handed out by getPanel: the inner panel wrapped with the ERPS header and then
     * placed in a port panel.
     */
    private final JPanel rootPanel;
    /**
     * East-side pane holding the detail content for the current list selection.
     */
    private final portal.ui.widgets.TableSelectionBracketPanel detailPanel = new portal.ui.widgets.TableSelectionBracketPanel();
    private final ResultGrid itemList = new ResultGrid();

    public ErpsDiagPanel(Scope scope) {
        final Scope perspective = scope;
        // rootPanel wraps the same panel instance before children are added, so components added
        // later in the constructor still appear inside it.
        this.rootPanel = RstpStatusPanel.createPortPanel(scope, ErpsConfigPanel.wrapWithHeader(scope, this.panel));
        // Status rows use a scope joined with the OAM port status context, while the ring list and
        // the detail content use the plain scope.
        final Scope statusScope = scope.withJoin(OamPortJoiner.createStatusContext(scope, true));
        final CeErpsTable table = ErpsRingConfig.load(perspective);
        ErpsConfigPanel.createStatusRow(statusScope, this.panel, this.itemList.getEditorComponent(), this.detailPanel);
        this.itemList.setRowSelector(new ProtectionEqualityRule());
        this.itemList.addColumn(new FilterPanel(Strings.FILTER));
        // The name column binds the ring table's name column directly.
        this.itemList.addColumn(new ConfigurableTable(Strings.NAME.format(new String[0]), table.name(), false));
        // Both port columns render their values through PortValueCellRenderer.
        this.itemList.addColumn(new ConfigurableTable(Strings.PORT_1.format(new String[0]), table.ethPort1(), false, new PortValueCellRenderer(Strings.PORT_1_VALUE), false).sorted(0, false));
        this.itemList.addColumn(new ConfigurableTable(Strings.PORT_2.format(new String[0]), table.ethPort2(), false, new PortValueCellRenderer(Strings.PORT_2_VALUE), false).sorted(0, false));
        // The ring configuration table feeds every column added above.
        this.itemList.setDataPublisher(table);
        WrappedHeaderRenderer.install(this.itemList.getTable());

        this.detailPanel.setLayout(new BorderLayout());
        this.detailPanel.attach(this.itemList.getTable(), this.itemList.getScrollPane());

        // Selection cell that the detail content receives through ComponentFactory3.
        final portal.publishers.ValueCell selectedRows = this.itemList.getSelectedRowsSourceAlt();
        // PortRow builds the detail content through ComponentFactory3, which gets this panel, the
        // ring table and the selection.
        final JPanel portPanel = PortRow.createPanel(perspective, new ComponentFactory3(this, table, selectedRows));
        portPanel.setOpaque(false);
        this.detailPanel.add(portPanel, "Center");

        this.panel.add(this.itemList.getEditorComponent());
        this.panel.add(this.detailPanel, "East");
    }

    @Override
    public JPanel getPanel() {
        return this.rootPanel;
    }

    /**
     * Creates the R-APS action button for the selected ring. It reads two sources for the selected
     * rows: the ERPS command, defaulting to ErpsSwitchClear.NONE, and the port mode, defaulting to
     * ErpsRingConfigSwitchCmd.NONE. The port mode is passed through ConstantOperation, and the
     * button's source switches between that result and the command by whether the ring's R-APS
     * compatible version equals V1.
     */
    final portal.ui.widgets.IconButton buildPortWidget(final Scope scope, final CeErpsTable table, final portal.publishers.ValueCell rows) {
        final portal.publishers.ValueCell command = EthernetOamPanel.createValueSource(scope, rows, ObjectDefs.ERPS_COMMAND, ErpsSwitchClear.NONE);
        final portal.publishers.ValueCell portMode = EthernetOamPanel.createValueSource(scope, rows, ObjectDefs.ERPS_PORT_MODE, ErpsRingConfigSwitchCmd.NONE);
        final portal.publishers.ValueCell modeValue = portal.publishers.PublisherWrapper.wrap(new ConstantOperation(this, portMode));
        // Ring table narrowed to the rows whose instance matches the selection; row 0 of it is
        // read as the selected ring.
        final portal.publishers.Table ringRow = portal.publishers.FilteredTable.filterByValue(table, table.instance(), rows);
        final portal.publishers.ValueCell enabled = portal.publishers.ConditionalValue.conditional(AllEqualCondition.matchesConstant(ErpsRingRAPSCompatibleVersion.V1, new portal.publishers.PublishedTableScalar(ringRow, 0, table.rapsCompatibleVersion())), modeValue, command);
        final portal.ui.widgets.IconButton button;
        (button = new portal.ui.widgets.IconButton(Strings.RAPS_ACTION, '\0')).bindSource(new BoundRunnable(this, enabled));
        return button;
    }

    /**
     * Adds one read-only label and value pair at grid row row. The value is the given status
     * column for the selected rows, encoded for display by a new ValueFormatter3.
     */
    final void addStatusRow(final JPanel panel, final LabelFormatter label, final int row, final Scope scope, final portal.publishers.ValueCell rows, final portal.publishers.Checkable column) {
        final ValueFormatter3 formatter = new ValueFormatter3();
        final portal.ui.widgets.LiveDataLabel field = new portal.ui.widgets.LiveDataLabel(label, null);
        final portal.publishers.ValueCell source = EthernetOamPanel.createStatusSource(scope, rows, column);
        field.bindSources(new portal.publishers.PublishedEncodedScalar(source, formatter), null, null);
        PanelFactory.addFormPair(panel, field.getLabel(), field.getEditorComponent(), row);
    }

    /**
     * Adds a label and value pair like addStatusRow, but binds a ready-made cell with no
     * formatter, as used for the derived node labels.
     */
    static void addSimpleRow(final JPanel panel, final LabelFormatter label, final int row, final portal.publishers.ValueCell source) {
        final portal.ui.widgets.LiveDataLabel field = new portal.ui.widgets.LiveDataLabel(label, null);
        field.bindSources(source, null, null);
        PanelFactory.addFormPair(panel, field.getLabel(), field.getEditorComponent(), row);
    }

    /**
     * Builds the scrollable detail grid for the selected ring. Grid rows are fixed: 0 and 1 port
     * status, 2 state with the R-APS button, 3 node detail, 4 node role, 5 node status bits, 6 and
     * 7 port node IDs, 8 and 9 port BPR bits, 10 port mode with port choice. A null title gives an
     * empty margin border instead of a titled border.
     */
    static JComponent makeDetails(ErpsDiagPanel owner, LabelFormatter title, Scope scope, CeErpsTable table, portal.publishers.ValueCell rows) {
        JPanel panel = PanelFactory.createGridBagPanel();
        if (title != null) {
            panel.setBorder(PortalLookAndFeel.createTitledBorder(title.format(new String[0])));
        } else {
            panel.setBorder(PanelFactory.createEmptyMarginBorder());
        }
        // The proxy supplies the ring status column handles passed to createStatusSource.
        Tables.CeRingErpsStatus status = (Tables.CeRingErpsStatus) portal.publishers.TableProxy.create(Tables.CeRingErpsStatus.class);
        System.out.println(new StringBuffer().append("CeERPSDiagWidget::makeDetails ").append(scope.getName()).toString());
        // Port 1 and port 2 rows differ only in the formatted port name and the status column.
        owner.addStatusRow(panel, Strings.PORT_STATUS.withArgs(new Object[]{Strings.PORT_1.format(new String[0])}), 0, scope, rows, status.port1Status());
        owner.addStatusRow(panel, Strings.PORT_STATUS.withArgs(new Object[]{Strings.PORT_2.format(new String[0])}), 1, scope, rows, status.port2Status());

        // the state row carries the R-APS button next to its value
        portal.publishers.BracketedElement semState = status.semState();
        ValueFormatter3 stateFormatter = new ValueFormatter3();
        portal.ui.widgets.LiveDataLabel stateField = new portal.ui.widgets.LiveDataLabel(Strings.STATE, null);
        portal.publishers.ValueCell stateSource = EthernetOamPanel.createStatusSource(scope, rows, semState);
        stateField.bindSources(new portal.publishers.PublishedEncodedScalar(stateSource, stateFormatter), null, null);
        portal.ui.widgets.IconButton rapsButton = owner.buildPortWidget(scope, table, rows);
        // The button sits in the value column after a one-space spacer label.
        PanelFactory.addFormPair(panel, stateField.getLabel(), PanelFactory.createRowPanel(new Component[]{stateField.getEditorComponent(), new JLabel(" "), rapsButton.getComponent()}), 2);

        // Both node labels are derived from the node type and the ring row filtered to the
        // selected instance.
        portal.publishers.Table ringRow = portal.publishers.FilteredTable.filterByValue(table, table.instance(), rows);
        portal.publishers.ValueCell nodeType = EthernetOamPanel.createStatusSource(scope, rows, status.nodeType());
        portal.publishers.ValueCell nodeRole = portal.publishers.DerivedValue.of(new RplNeighbourLabel(owner, ringRow, table), nodeType, ringRow);
        portal.publishers.ValueCell nodeDetail = portal.publishers.DerivedValue.of(new RplPortLabel(owner, nodeType, ringRow, table), nodeType, ringRow);
        // Detail is placed on row 3 and role on row 4; the row numbers, not the order the cells
        // were built, set the layout.
        addSimpleRow(panel, Strings.NODE_DETAIL, 3, nodeDetail);
        addSimpleRow(panel, Strings.NODE_ROLE, 4, nodeRole);

        portal.publishers.BracketedElement nodeStatus = status.nodeStatus();
        portal.ui.widgets.EnumValueLabel nodeStatusField;
        (nodeStatusField = new portal.ui.widgets.EnumValueLabel(Strings.NODE_STATUS, Strings.NODE_STATUS_EMPTY, null)).setRegistry(ErpsRingNodeStatusBits.ERPS_RING_NODE_STATUS_BITS_TYPE);
        nodeStatusField.bind(EthernetOamPanel.createStatusSource(scope, rows, nodeStatus), DisplayStyle.DEFAULT);
        JComponent statusLabel = nodeStatusField.getLabel();
        JComponent statusEditor = nodeStatusField.getEditorComponent();
        // without an editor the label spans both columns
        if (statusEditor == null) {
            panel.add(statusLabel,
                    new GridBagBuilder(0, 5, (byte) 0).setInsetsFlags(false, false, true, true).wide().setGridPosition(2, 1).build());
        } else {
            panel.add(statusLabel, new GridBagBuilder(0, 5, (byte) 0).setInsetsFlags(false, false, true, true).narrow().build());
            panel.add(statusEditor,
                    new GridBagBuilder(1, 5, (byte) 0).setInsetsFlags(false, false, true, true).setGridPosition(1, 1).build());
        }
        // Node ID and BPR rows follow the same pattern for each port on rows 6 to 9.
        owner.addStatusRow(panel, Strings.PORT_NODE_ID.withArgs(new Object[]{Strings.PORT_1.format(new String[0])}), 6, scope, rows, status.port1NodeId());
        owner.addStatusRow(panel, Strings.PORT_NODE_ID.withArgs(new Object[]{Strings.PORT_2.format(new String[0])}), 7, scope, rows, status.port2NodeId());
        owner.addStatusRow(panel, Strings.PORT_BPR.withArgs(new Object[]{Strings.PORT_1.format(new String[0])}), 8, scope, rows, status.port1BprBitVal());
        owner.addStatusRow(panel, Strings.PORT_BPR.withArgs(new Object[]{Strings.PORT_2.format(new String[0])}), 9, scope, rows, status.port2BprBitVal());

        portal.ui.widgets.ComboField portField = new portal.ui.widgets.ComboField(Strings.PORT_SELECT);
        portal.ui.widgets.ComboField modeField = new portal.ui.widgets.ComboField(Strings.PORT_MODE);
        portal.publishers.ValueCell portMode = EthernetOamPanel.fieldValue(scope, rows, ObjectDefs.ERPS_PORT_MODE);
        // Port mode from the enclosing scope; parentDefault is true while that mode equals NONE
        // and is passed to both combos' bindings.
        portal.publishers.ValueCell parentPortMode = EthernetOamPanel.fieldValue(scope.enclosing(), rows, ObjectDefs.ERPS_PORT_MODE);
        portal.publishers.ValueCell parentDefault = AllEqualCondition.matchesConstant(ErpsRingConfigSwitchCmd.NONE, parentPortMode);
        portal.publishers.ValueCell selectedPort = PortSelection.resolve(scope, EthernetOamPanel.fieldValue(scope, rows, ObjectDefs.ERPS_PORT));
        // A single invalid PortGroup is wrapped as a list value and added after the two ring ports
        // as a placeholder choice.
        List choices = new ArrayList<>();
        PortGroup invalid = PortGroup.createInvalid();
        choices.add(invalid);
        portal.publishers.ListValue invalidChoice = new portal.publishers.ListValue(choices, (byte) 0);
        portal.publishers.Table portRow = portal.publishers.FilteredTable.filterByValue(table, table.instance(), rows);
        portal.publishers.PublishedTableScalar port1 = new portal.publishers.PublishedTableScalar(portRow, 0, table.ethPort1());
        portal.publishers.PublishedTableScalar port2 = new portal.publishers.PublishedTableScalar(portRow, 0, table.ethPort2());
        // Choices are port 1 and port 2 of the selected ring followed by the placeholder, passed
        // through ValueOps.distinct.
        portal.publishers.ValueCell portChoices = ValueOps.distinct(ValueOps.concat(ValueOps.listOf(new portal.publishers.ValueCell[]{port1, port2}), invalidChoice));
        // The mode combo lists every switch command value; its selection is worked out from the
        // port mode, the port choices, the selected port and the placeholder.
        modeField.bind(portal.publishers.ListValue.of(ErpsRingConfigSwitchCmd.descriptor.values()),
                ValueOps.selectIfMatch(portMode, ErpsRingConfigSwitchCmd.NONE, portChoices, selectedPort, invalid), parentDefault);
        portField.setRenderer(new PortValueCellRenderer(Strings.PORT_1_VALUE));
        // The port combo's third argument combines parentDefault with whether this scope's port
        // mode equals NONE.
        portField.bind(portChoices, selectedPort, BooleanOps.combine(parentDefault, AllEqualCondition.cachedMatchesConstant(ErpsRingConfigSwitchCmd.NONE, portMode)));
        owner.buildPortWidget(scope, table, rows);
        // Mode and port combos share grid row 10 in one chained panel.
        PanelFactory.addFormPair(panel, modeField.getLabel(), PanelFactory.createChainedPanel(modeField.getEditorComponent(), new Component[]{portField.getEditorComponent()}), 10);

        // setOpaque(false) on the grid, the padded content and the scroll pane lets the enclosing
        // background show through.
        panel.setOpaque(false);
        JComponent content = PanelFactory.createPaddedPanel(PanelFactory.createNorthPanel((Component) panel));
        JScrollPane pane;
        (pane = new JScrollPane(content)).setOpaque(false);
        content.setOpaque(false);
        ScrollPaneUtil.configure(pane, false);
        return pane;
    }
}

/*
 * Assembles an LACP status view inside the port panel from RstpStatusPanel.createPortPanel: three
 * PropertiesPanels for the NONE, PRIVATE and SECONDARY priorities, followed by a ResultGrid. The
 * grid's rows come from joining the LACP status table with the trunk status table on trunkId,
 * dropping rows whose trunkId is zero. withDefaults gives every column the same sort setting, and
 * RowVisibilityFilter decides per cell whether a column applies to the row's trunk type. The
 * constructor does all the building; the two accessors only return the root panel.
 */
package portal.config.ethernet.erps;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.FilteredTable;
import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;
import unnamed.ColumnSpec;
import unnamed.ConfigurableTable;
import unnamed.Decimal;
import unnamed.EnumerationSetCellRenderer;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.PortColumn;
import unnamed.PublisherHelper;
import unnamed.RendererColumn;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.VerticalStackLayout2;
import unnamed.Strings;
import unnamed.TableJoiner;
import unnamed.ValueReader;
import unnamed.ZeroCheck;
import wmt.common.components.Priority;
import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.MibDefinitions;
import syviza.definition.TrunkType;

public final class LacpPanel implements PanelProvider, ComponentHolder {

    /**
     * Stacks the three properties panels and then the grid; it is package-visible and filled
     * entirely by the constructor.
     */
    final JPanel buttonPanel;
    private final ResultGrid entryTable;
    private final JPanel rootPanel;

    public LacpPanel(final Scope scope) {
        this.buttonPanel = new JPanel(new VerticalStackLayout2());
        this.entryTable = new ResultGrid();
        final Scope forUpdate;
        // forUpdate is the root scope's update form, and every panel and table below is built from
        // it.
        this.rootPanel = RstpStatusPanel.createPortPanel(forUpdate = scope.root().forUpdate(), this.buttonPanel);
        // The true context is joined into the first two properties panels and the false context
        // into the third.
        final ValueCell trueContext = OamPortJoiner.createStatusContext(forUpdate, true);
        final ValueCell falseContext = OamPortJoiner.createStatusContext(forUpdate, false);
        final PropertiesPanel[] array = {new PropertiesPanel(this, Priority.NONE, Strings.statusPanelTitle, forUpdate.withJoin(trueContext), forUpdate), new PropertiesPanel(this, Priority.PRIVATE, Strings.privateStatusTitle.formatter(new Object[] {
            Strings.statusPanelTitle.get(new String[0])
        }), forUpdate.withJoin(trueContext), forUpdate), new PropertiesPanel(this, Priority.SECONDARY, Strings.secondaryStatusTitle.formatter(new Object[] {
            Strings.statusPanelTitle.get(new String[0])
        }), forUpdate.withJoin(falseContext), forUpdate)
        };
        new JPanel(new VerticalStackLayout2(6));
        final PropertiesPanel[] array2 = array;
        for (int length = array2.length, i = 0; i < length; ++i) {
            // Panels are added in array order with constraint ZeroCheck(0); the grid goes in last
            // with ZeroCheck(1), after all of them.
            this.buttonPanel.add(array2[i].panel, new ZeroCheck(0));
        }
        final Table buildLacpStatusTable = LacpTables.buildLacpStatusTable(forUpdate);
        final Table buildTrunkStatusTable = LacpTables.buildTrunkStatusTable(forUpdate);
        // Rows of the two status tables are matched by their trunkId value.
        final Table join = TableJoiner.join(buildLacpStatusTable, new PublisherHelper(MibDefinitions.trunkId), buildTrunkStatusTable, new ValueReader(), new RowValues());
        // Rows whose trunkId equals Decimal.ZERO are left out of the grid.
        this.entryTable.setDataPublisher(FilteredTable.excludeEquals(join, MibDefinitions.trunkId, Decimal.ZERO));
        // Columns appear in the order they are added here.
        this.entryTable.addColumn(withDefaults(new PortColumn(EthernetPortPublishers.namedPortColumn)));
        this.entryTable.addColumn(withDefaults(new ConfigurableTable(Strings.trunkIdHeader.get(new String[0]), MibDefinitions.trunkId, false)));
        this.entryTable.addColumn(withDefaults(new ConfigurableTable(Strings.trunkStatusHeader.get(new String[0]), MibDefinitions.trunkStatus, false)));
        this.entryTable.addColumn(withDefaults(new RendererColumn(Strings.enabledPortsHeader.get(new String[0]), LacpTables.lacpEnabledCondition, new EnumerationSetCellRenderer(LacpStateIcon.defaultType, 8))));
        this.entryTable.addColumn(withDefaults(new RendererColumn(Strings.disabledPortsHeader.get(new String[0]), LacpTables.lacpDisabledCondition, new EnumerationSetCellRenderer(LacpStateIcon.defaultType, 8))));
        this.entryTable.addColumn(withDefaults(new ConfigurableTable(Strings.actorSystemIdHeader.get(new String[0]), MibDefinitions.actorSystemId, false)));
        this.entryTable.addColumn(withDefaults(new ConfigurableTable(Strings.actorKeyHeader.get(new String[0]), MibDefinitions.actorKey, false)));
        this.entryTable.addColumn(withDefaults(new ConfigurableTable(Strings.partnerSystemIdHeader.get(new String[0]), MibDefinitions.partnerSystemId, false)));
        this.entryTable.addColumn(withDefaults(new ConfigurableTable("Partner System Priority", MibDefinitions.partnerSystemPriority, false)));
        this.entryTable.addColumn(withDefaults(new ConfigurableTable(Strings.partnerKeyHeader.get(new String[0]), MibDefinitions.partnerKey, false)));
        this.entryTable.addColumn(withDefaults(new ConfigurableTable(Strings.actorPortStateHeader.get(new String[0]), MibDefinitions.actorPortState, false)));
        this.entryTable.addColumn(withDefaults(new ConfigurableTable(Strings.partnerPortStateHeader.get(new String[0]), MibDefinitions.partnerPortState, false)));
        this.entryTable.addColumn(withDefaults(new ConfigurableTable("LACPDU TX", MibDefinitions.lacpduTx, false)));
        this.entryTable.addColumn(withDefaults(new ConfigurableTable("LACPDU RX", MibDefinitions.lacpduRx, false)));
        this.entryTable.addSelectionListener(MibDefinitions.trunkType);
        // Wraps the grid's cell listener with RowVisibilityFilter, which returns false for
        // trunk-type-specific columns on rows of other trunk types.
        this.entryTable.wrapCellListener(new RowVisibilityFilter(this));
        this.buttonPanel.setBorder(PanelFactory.createEmptyMarginBorder());
        final JComponent editorComponent;
        (editorComponent = this.entryTable.getEditorComponent()).setBorder(PortalLookAndFeel.createTitledBorder(Strings.lacpStatusTitle.get(new String[0])));
        this.buttonPanel.add(editorComponent, new ZeroCheck(1));
    }

    @Override
    public final JComponent getEditorComponent() {
        return this.rootPanel;
    }

    /**
     * Gives a column of the panel's grids the panel's default sort setting.
     */
    static ColumnSpec wrapColumn(final LacpPanel panel, final ColumnSpec columnSpec) {
        // Delegates to withDefaults, so the spec is changed in place and returned.
        return withDefaults(columnSpec);
    }

    static ColumnSpec withDefaults(final ColumnSpec columnSpec) {
        // Applies sorted(0, false) to the spec and returns that same object, so the call can wrap
        // a column constructor inline inside addColumn.
        columnSpec.sorted(0, false);
        return columnSpec;
    }

    @Override
    public final JPanel getPanel() {
        return this.rootPanel;
    }

    // true if trunkType equals one of the given types
    final boolean matchesAny(final TrunkType trunkType, final TrunkType... array) {
        // A linear scan calling equals on each listed type; an empty list gives false. For
        // example, a staticLa row checked against lacp, staticLa and protection returns true at
        // the second element.
        for (int i = 0; i < array.length; ++i) {
            if (array[i].equals(trunkType)) {
                return true;
            }
        }
        return false;
    }
}

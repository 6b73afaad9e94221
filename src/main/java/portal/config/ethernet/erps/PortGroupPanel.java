package portal.config.ethernet.erps;

import java.util.Map;

import javax.swing.JComponent;

import portal.publishers.BoundListView;
import portal.publishers.OperationNode;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.ConfigurableTable;
import unnamed.DisplayOptions;
import unnamed.PreferencesStore;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;

import wmt.common.app.AppPrefs;

/**
 * Chooses the port grouping of the isolation table among the saved groupings and the presets of
 * ProtectionTables. The grid shows the groups of each port; the selector lists each grouping as
 * its name and the groups it makes of the current ports.
 */
public final class PortGroupPanel implements ComponentHolder {

    /** The name shown for a grouping that is neither saved nor a preset. */
    static final String title = Strings.CUSTOM.format(new String[0]);

    /** The preset groupings, by variant and then by name. */
    static final Map mappings = ProtectionTables.presets();

    final PreferencesStore tableModel;
    final ConfigTableWidget table;
    /** The ports of the grouping table, in row order. */
    final ValueCell currentPublisher;
    private final ResultGrid groupGrid;
    private final WidgetUpdateHelper updater = new WidgetUpdateHelper();

    public PortGroupPanel(Scope scope) {
        Table groups = IsolationGroupingModel.createGroupingPublisher(scope);
        groupGrid = new ResultGrid(null, DisplayOptions.compact());
        groupGrid.addColumn(new ConfigurableTable(Strings.ports.format(new String[0]), VlanPortConfig.defaultVlanKey, false));
        // Group ids are edited as a set, five ids to a row.
        groupGrid.addColumn(new EditableCellColumn(Strings.groupsTitle.format(new String[0]), VlanPortConfig.groupKey, 0, 5, true));
        groupGrid.setDataPublisher(groups);
        tableModel = new PreferencesStore(AppPrefs.getPortSetNode(), PortGroupSettings.defaultFactory);
        table = new ConfigTableWidget(title, Strings.groupsTitle, 'g', mappings, tableModel, PortGroupSettings.defaultFactory, groupGrid);
        // The renderer must be set before bind, which hands it on to the selector.
        table.setRenderer(new LabelCellRenderer(this));
        table.bind(scope, groups, false);
        currentPublisher = new BoundListView(groups, VlanPortConfig.defaultVlanKey);
        ValueCell ports = new BoundListView(groups, VlanPortConfig.portKey);
        ValueCell saved = tableModel.getListBinding();
        ValueCell variant = tableModel.getSourceBinding();
        table.bindValue(OperationNode.of(new PortEntryCollector(this, saved, groups, variant, ports), saved, groups, variant, ports));
        // The labels name the current ports, so the selector is drawn again when they change.
        updater.attachAll(new Subscribable[] { currentPublisher }, table.getPanel(), new RepaintCallback(this));
    }

    public final JComponent getEditorComponent() {
        return table.getPanel();
    }
}

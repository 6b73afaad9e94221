package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import portal.config.ethernet.erps.ConfigPanel;
import portal.publishers.OperationNode;
import portal.publishers.Table;
import portal.publishers.TableFilters;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.LabelWidget2;
import portal.ui.widgets.LiveDataLabel;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;
import syviza.definition.Tables;

/**
 * Panel showing a network sync status table for the entries of a scope, plus description and
 * config labels for each framework.
 */
public final class NetSyncStatusPanel implements PanelProvider {
    final JPanel panel = PanelFactory.createBorderPanel();
    private final ResultGrid table = new ResultGrid(DisplayOptions.compact());
    private final Scope context;

    public NetSyncStatusPanel(Scope scope) {
        // Works on the owner's scope, not the scope passed in.
        context = scope.root();
        Scope rootScope = context;
        // Binds the panel to the scope's entry key values.
        new ComponentGroupBinder(rootScope.scalarAll(MibDefinitions.entryKey), panel);
        ResultGrid table = this.table;

        ConfigurableTable indexColumn;
        (indexColumn = new ConfigurableTable(Texts.indexLabel.format(new String[0]), ((Tables.NetSyncStatus) TableProxy.createProxy(Tables.NetSyncStatus.class)).instance())).sorted(0, false);
        table.addColumn(indexColumn);
        this.table.addColumn(new ConfigurableTable((new StringBuffer()).append(Texts.sourceLabel.format(new String[0])).append("/").append(Texts.sourceAltLabel.format(new String[0])).toString(), MibDefinitions.sourceColumn, false));

        // The proxy yields column identifiers for the status fields, used for the columns below.
        Tables.NetSyncStatus status = (Tables.NetSyncStatus) TableProxy.createProxy(Tables.NetSyncStatus.class);
        // Rows are keyed by parent key and then entry key.
        this.table.addSelectionListener(MibDefinitions.parentKey);
        this.table.addSelectionListener(MibDefinitions.entryKey);
        this.table.addColumn(new ConfigurableTable(Texts.stateLabel.format(new String[0]), status.state()));
        this.table.addColumn(new ConfigurableTable(Texts.ssmRxQlLabel.format(new String[0]), status.ssmRxQl()));
        this.table.addColumn(new ConfigurableTable(Texts.ssmTxQlLabel.format(new String[0]), status.ssmTxQl()));
        this.table.addColumn(new NumericColumn(Texts.waitToRestoreTimeLabel.format(new String[0]), status.waitToRestoreTime()));

        // Restrict the rows to the ones matching this scope's keys
        Table byParent = TableFilters.filter(context.columns(Tables.NetSyncStatus.class), MibDefinitions.parentKey, context.scalarAll(MibDefinitions.parentKey));
        // A row must match both the parent key values and the entry key values of the scope.
        Table byEntry = TableFilters.filter(byParent, MibDefinitions.entryKey, context.scalarAll(MibDefinitions.entryKey));
        this.table.setDataPublisher(byEntry);
        // The row filter is set after the filtered table is attached.
        table.setRowListener(new NetSyncStatusFilter(this, status));

        // With several scopes the framework list is live, and the rows are rebuilt by the list
        // refresher each time it changes.
        if (context.isMultiScope()) {
            ValueCell computation = SlotProtectionManager.getRoots(context);
            WidgetUpdateHelper updater = new WidgetUpdateHelper();
            updater.attach(computation, panel, new ListRefresher(this, computation));
            return;
        }
        // With a single scope the rows are built once, for its own framework.
        List list = Arrays.asList(new ContextId[] {context.getFramework()});
        buildRows(list);
    }

    /**
     * Builds one description label and one config label per framework, then places the form above
     * the status table.
     */
    protected final void buildRows(List list) {
        // Shared row counter, so config rows follow after all description rows in the grid.
        int i = 0;
        JPanel form = PanelFactory.createGridBagPanel();

        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            ContextId id = (ContextId) iterator.next();
            Scope frameworkScope = context.withFramework(id);
            LiveDataLabel descriptionField = new LiveDataLabel();
            PanelFactory.addFormPair(
                    form,
                    (new LabelWidget2(ConcatOperator.concatWithText(ConditionResolver.resolve(frameworkScope).getDisplayName(),
                            (new StringBuffer()).append(" ").append(Texts.descriptionLabel.format(new String[0])).toString()))).getLabel(),
                    descriptionField.getComponent(), i++);

            // The description is read without a filter, from the framework's own scope.
            ValueCell computation = context.withFramework(id).scalarNoFilter(MibDefinitions.descriptionValue);

            // The label updates whenever the description value changes.
            OperationNode descriptionNode = new OperationNode(new DescriptionFetcher(this, computation), computation);
            descriptionField.bindSources(descriptionNode, null, null);
        }

        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            ContextId id = (ContextId) iterator.next();
            Scope frameworkScope = context.withFramework(id);
            LiveDataLabel configField = new LiveDataLabel();
            PanelFactory
                    .addFormPair(
                            form,
                            (new LabelWidget2(ConcatOperator
                                    .concatWithText(ConditionResolver.resolve(frameworkScope).getDisplayName(),
                                            (new StringBuffer()).append(" ")
                                                    .append(Texts.configLabel.format(new String[0])).toString()))).getLabel(), configField
                                    .getComponent(), i++);
            // The config is read without a filter, like the description above.
            ValueCell config = context.withFramework(id).scalarNoFilter(MibDefinitions.configValue);

            OperationNode configNode = new OperationNode(new ConfigFetcher(this, config), config);
            configField.bindSources(configNode, null, null);
        }

        // The form goes at the top and the table fills the rest of the border layout.
        panel.add(PanelFactory.createWestPanel(form), "North");
        panel.add(PanelFactory.createWestPanel(table.getEditorComponent()), "Center");
    }

    public final JPanel getPanel() {
        return panel;
    }
}

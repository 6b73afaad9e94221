/*
 * Shows the basic tributary table in a compact ResultGrid with alarm columns. The table rows feed
 * EventFilterPublisher tables, each tagged with a flag. A multi-scope unites the table with
 * primary (medium flag) and secondary (low flag) event tables; otherwise it is united with one
 * accessories table (high flag). The grid lists instance, commissioned and name, then one alarm
 * column for a single scope, or primary and secondary alarm columns for a multi-scope.
 */
package portal.config.dac.smx;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.publishers.Checkable;
import portal.publishers.Table;
import portal.publishers.UnionTable2;
import portal.publishers.ValueCell;

import unnamed.CachingDatabase;
import unnamed.ConfigurableTable;
import unnamed.DisplayOptions;
import unnamed.EnumerationSetCellRenderer;
import unnamed.EventFilterPublisher;
import unnamed.EventOidMap;
import unnamed.FilteredCollectionAppender;
import unnamed.NullValidator2;
import unnamed.RendererColumn;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.SwitchPublisher;
import unnamed.TableFactory;

import wmt.common.framework.LinkStatusIcon;

import syviza.definition.Tables;

final class SmxTablePanel extends JPanel {
    private final ResultGrid contentPanel;

    private final Tables.BasicTribTable table;

    private final Scope context;

    public SmxTablePanel(final Tables.BasicTribTable basicTribTable, final Scope scope) {
        context = scope;
        setLayout(new BorderLayout());
        table = basicTribTable;
        // The same row source feeds all three event tables.
        final ValueCell rows = FilteredCollectionAppender.fromNode(table);
        new TableFactory();
        final Table accessoriesTable = EventFilterPublisher.create(rows,TableFactory.createTable(scope),EventOidMap.VERSION_1_10, EventFilterPublisher.highFlag);
        final Table primary = EventFilterPublisher.create(rows,CachingDatabase.createPrimaryTable(scope,new TableFactory()) , EventOidMap.VERSION_1_10, EventFilterPublisher.mediumFlag);
        final Table secondary = EventFilterPublisher.create(rows, CachingDatabase.createSecondaryTable(scope,new TableFactory()), EventOidMap.VERSION_1_10, EventFilterPublisher.lowFlag);

        final UnionTable2 allStationsTable;
        // Multi-scope joins the tributary table with the primary and secondary tables; a single
        // scope joins it with the accessories table.
        if(scope.isMultiScope()) allStationsTable = new UnionTable2(table, primary,secondary);
        else allStationsTable = new UnionTable2(table, accessoriesTable);

        contentPanel = new ResultGrid(allStationsTable, DisplayOptions.compact());
        contentPanel.setDataPublisher(allStationsTable);

        SmxTablePanel self = this;

        self.contentPanel.addColumnAt(new ConfigurableTable(Strings.instanceColumn.format(), self.table.instance()), 10);
        self.contentPanel.addColumnAt(new SwitchPublisher(Strings.commissionedColumn, self.table.commissioned()), 10);
        self.contentPanel.addColumn(new ConfigurableTable(Strings.nameColumn.format(), self.table.name(), new NullValidator2()).sorted(0, true));

        String title = self.context.isMultiScope() ? Strings.primaryAlarmsColumn.format() : Strings.alarmsColumn.format();
        // The alarm column's flag matches the table in the union: mediumFlag for the primary table
        // in a multi-scope, highFlag for the accessories table otherwise.
        Checkable flag = self.context.isMultiScope() ? EventFilterPublisher.mediumFlag : EventFilterPublisher.highFlag;
        self.contentPanel.addColumnAt(new RendererColumn(title, flag, new EnumerationSetCellRenderer(LinkStatusIcon.LINE_AIS, 5)), 10);

       // The secondary alarm column reads the lowFlag given to the secondary table and appears
       // only for a multi-scope.
       if(self.context.isMultiScope()) {
            self.contentPanel.addColumnAt(new RendererColumn(Strings.secondaryAlarmsColumn.format(), EventFilterPublisher.lowFlag, new EnumerationSetCellRenderer(LinkStatusIcon.LINE_AIS, 5)), 10);
       }

        add(contentPanel.getEditorComponent(), BorderLayout.CENTER);
    }
}

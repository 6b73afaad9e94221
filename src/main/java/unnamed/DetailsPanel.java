/*
 * Builds an alarm table panel. Active alarms for the scope pass through AlarmFilter and gain two
 * overlay columns derived from their value column. They are then concatenated with the filtered
 * rows from MatchedRowsSource and regrouped by the context column before feeding a three-column
 * ResultGrid. Everything is built once in the constructor, and getPanel returns that same panel.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public final class DetailsPanel implements PanelProvider
{
    public DetailsPanel(Scope scope)
    {
        this.context = scope;
        
        portal.publishers.Table mainList = portal.publishers.TableFilters.filter(new AllActiveAlarmsModel(this.context), new AlarmFilter(this));
        
        portal.publishers.CombinedTable mainListCopy = new portal.publishers.CombinedTable(new DefinitionListProvider(mainList));
        
        portal.publishers.OverlayTable overlayTable = new portal.publishers.OverlayTable(mainListCopy);
       
        // SELECTED_FLAG is mapped from each row's value through AlarmDefinitionKeyMapper.
        // EMPTY_FLAG is bound to the name AlarmNameExtractor takes from the same column, and it is
        // what the match column below shows.
        overlayTable.mapColumn(MatchedRowsSource.SELECTED_FLAG, AllActiveAlarmsModel.valueColumn, new AlarmDefinitionKeyMapper(this));
        
        overlayTable.bindColumn(MatchedRowsSource.EMPTY_FLAG, new portal.publishers.ColumnBinding(AllActiveAlarmsModel.valueColumn, new AlarmNameExtractor(this)));
        
        portal.publishers.ConcatenatedTable mainListCopy2 = new portal.publishers.ConcatenatedTable(new portal.publishers.Table[] {
            overlayTable, MatchedRowsSource.createFilteredTable(this.context)
        });
        
        portal.publishers.CombinedTable mainList2 = new portal.publishers.CombinedTable(new ColumnProvider(scope, mainListCopy2, AllActiveAlarmsModel.contextColumn));
        
        // Clicks in the link column go to this listener, together with mainList2, the same table
        // the grid shows.
        LinkActionListener listener = new LinkActionListener(this, mainList2);
        
        ResultGrid grid = new ResultGrid(null, true, -1);
        
        ConfigurableTable table1 = new ConfigurableTable(Strings.PROVIDER_COLUMN_HEADER.format(new String[0]), ColumnProvider.falseColumn, false);
        table1.sorted(10, false);
        grid.addColumn(table1);
        
        grid.addColumn(new ConfigurableTable(Strings.MATCH_COLUMN_HEADER.format(new String[0]), MatchedRowsSource.EMPTY_FLAG, false));
        
        grid.addColumn(new LinkColumn(Strings.LINK_COLUMN_HEADER.format(new String[0]), AllActiveAlarmsModel.titleColumn, listener));
        
        grid.getEditorComponent().setPreferredSize(new Dimension(10, 70));
        
        // Row selection and focus are turned off; interaction goes through the link column's
        // listener.
        grid.getTable().setRowSelectionAllowed(false);
        
        grid.getTable().setFocusable(false);
        
        grid.setDataPublisher(mainList2);
        
        // "Center" is the BorderLayout.CENTER constraint, so the grid fills the panel.
        this.panel.add(grid.getEditorComponent(), "Center");
    }
    
    public final JPanel getPanel()
    {
        return this.panel;
    }
    
    private final Scope context;
    
    private wmt.common.gui.views.ToggleGroupPanel panel = new wmt.common.gui.views.ToggleGroupPanel(new BorderLayout());
}

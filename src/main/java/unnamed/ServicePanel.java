/*
 * Builds a titled table panel of per-item software details and answers whether any flagged row
 * reports a newer version than a given one. The constructor wraps the scope's change notifier in
 * two encoding stages and a cached row lookup, feeds the result into a table and shows that table
 * in a grid with five columns. getItems returns the same table the grid displays.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.publishers.CachingLookup;
import portal.publishers.Checkable;
import portal.publishers.ConcatenatedTable;
import portal.publishers.NamedColumn;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.VersionNumber;
import wmt.common.gui.views.ToggleGroupPanel;
import syviza.definition.MibDefinitions;

public final class ServicePanel implements PanelProvider {
    
    /**
     * Column keys used to read cells from the table; stateFlag selects the rows hasPendingBefore
     * looks at.
     */
    public static final Checkable flag = new NamedColumn(false);
    static final Checkable firstColumnFlag = new NamedColumn(false);
    static final Checkable secondColumnFlag = new NamedColumn(false);
    static final Checkable fourthColumnFlag = new NamedColumn(false);
    static final Checkable stateFlag = new NamedColumn(false);

    private final ConcatenatedTable table;

    private final ResultGrid grid;

    private final JPanel panel = new ToggleGroupPanel(new BorderLayout());
    
    public ServicePanel(Scope scope) {
        ValueCell changeNotifier = ComponentRegistry.forScope(scope).getChangeNotifier();
        // Each stage wraps the one before: notifier, pair encoder, cached per-item row lookup,
        // then the table.
        PublishedEncodedScalar publishedTable = new PublishedEncodedScalar(changeNotifier, new ContextPairBuilder());
        CachingLookup itemsCache = new CachingLookup(new ContextRowFunction(scope));
        PublishedEncodedScalar templateEncoder = new PublishedEncodedScalar(publishedTable, itemsCache);
        table = new ConcatenatedTable(templateEncoder, null);
        grid = new ResultGrid(table, DisplayOptions.withTitle(Strings.serviceTableTitle.format(new String[0])));
        grid.addColumn(new ConfigurableTable(Strings.firstColumnHeader.format(new String[0]), firstColumnFlag, false));
        grid.addColumn(new ConfigurableTable(Strings.secondColumnHeader.format(new String[0]), secondColumnFlag, false));
        grid.addColumn(new ConfigurableTable(Strings.versionColumnHeader.format(new String[0]), MibDefinitions.softwareVersion, false));
        grid.addColumn(new ConfigurableTable(Strings.fourthColumnHeader.format(new String[0]), fourthColumnFlag, false));
        // The load column draws a percent bar and is the only column given sorted(100, false).
        RendererColumn loadColumn = new RendererColumn(Strings.loadColumnHeader.format(new String[0]), MibDefinitions.swLoadPercentage, new PercentBarRenderer(500));
        loadColumn.sorted(100, false);
        grid.addColumn(loadColumn);
        new ComponentRepaintTimer(grid.getEditorComponent(), 500);
        panel.add(grid.getEditorComponent(), BorderLayout.CENTER);
    }
    
    public final boolean hasPendingBefore(VersionNumber version) {
        // Returns false while the table is not ready. Rows whose state is null or false, or whose
        // version is null, are skipped. A flagged row counts when the given version compares lower
        // than the row's version.
        if (table.isReady()) {
            for (int i = 0; i < table.size2(); ++i) {
                Boolean state = (Boolean)table.getValue(i, stateFlag);
                boolean fillPending = state != null && state.booleanValue();
                    if (fillPending) {
                        String currentCc = (String)table.getValue(i, MibDefinitions.softwareVersion);
                        if (currentCc != null && version.compareTo(new VersionNumber(currentCc)) < 0) {
                            return true;
                        }
                    }
            }
        }
        return false;
    }
    
    public final JPanel getPanel() {
        return panel;
    }
    
    public final Table getItems() {
        return table;
    }

}

package unnamed;

import javax.swing.table.AbstractTableModel;

/**
 * Seven-column model over the frame's session list; every cell of a row holds the whole session
 * object. (A DefaultTableModel asked for the row count while being built, before the frame was
 * set, and the first session failed.)
 */
public final class SessionTableModel extends AbstractTableModel
{
    private SessionMonitorFrame source;
    
    public SessionTableModel(final SessionMonitorFrame source) {
        this.source = source;
    }
    
    @Override
    public final String getColumnName(final int n) {
        switch (n) {
            case 0: {
                return "Session Count";
            }
            case 1: {
                return "Type";
            }
            case 2: {
                return "Context";
            }
            case 3: {
                return "Session";
            }
            case 4: {
                return "Instance";
            }
            case 5: {
                return "Time";
            }
            case 6: {
                return "Objects";
            }
            default: {
                // Any column outside 0 to 6 is labelled "???".
                return "???";
            }
        }
    }
    
    @Override
    public final int getColumnCount() {
        return 7;
    }
    
    @Override
    public final int getRowCount() {
        return this.source.sessions.size();
    }
    
    @Override
    public final Object getValueAt(final int n, final int n2) {
        // Ignores the column index, so renderers must pick the field from the session.
        return this.source.sessions.get(n);
    }
}

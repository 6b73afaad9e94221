package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionListener;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;

/**
 * Column that shows its values as hyperlinks, using a
 * {@link LinkCellRenderer} as its renderer and a
 * {@link HyperlinkCellEditor} as its editor.
 *
 * @see HyperlinkCellEditor
 */
public final class LinkColumn extends AbstractColumnDefinition {

    private TableCellRenderer renderer;
    private TableCellEditor editor;
    final ActionListener listener;

    /**
     * Sole constructor.
     *
     * @param columnName  Name of the column to be shown
     * @param columnFlag  Checkable of the column
     * @param listener  ActionListener of the column
     */
    public LinkColumn(String columnName, Checkable columnFlag, ActionListener listener) {

        // The true argument is passed to the superclass; it takes no other action here.
        super(columnName, columnFlag, true);

        this.listener = listener;
        DefaultTableCellRenderer eqdn = new DefaultTableCellRenderer();
        renderer = new LinkCellRenderer(this, eqdn);

        editor = new HyperlinkCellEditor(this);
    }

    public final Cursor getCursor() {
        return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
    }

    public final TableCellRenderer createRenderer() {
        return renderer;
    }

    public final TableCellEditor createEditor() {
        return editor;
    }

    /**
     * The link HTML of a cell's text, as the editor shows it.
     */
    static String formatLinkText(String s) {
        return toLinkHtml(s);
    }

    // A leading "!" marks plain text; anything else is shown as a blue underlined link.
    static String toLinkHtml(String s) {
        // The text is escaped so markup in it is not interpreted; with "!" only the marker is
        // stripped, so "!x" shows a plain "x".
        if (s.startsWith("!")) {
            return "<html>" + StringUtils.escapeXml(s.substring(1)) + "</html>";
        }
        return "<html><u><font color='blue'>" + StringUtils.escapeXml(s) + "</font></u></html>";
    }
}

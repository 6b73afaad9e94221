package portal.ui.widgets;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * A panel beside a table whose left edge draws a bracket from the selected row of the table to
 * the panel's own height, so the panel reads as the detail of that row.
 */
public class TableSelectionBracketPanel extends JPanel {
    /**
     * Width of the bracket, kept free of content by the left border.
     */
    private static final int BRACKET_WIDTH = 12;

    private JTable table;

    public TableSelectionBracketPanel() {
        setBorder(BorderFactory.createEmptyBorder(0, BRACKET_WIDTH, 0, 0));
    }

    /**
     * Follows the table's selection and the scrolling of its scroll pane.
     */
    public final void attach(JTable table, JScrollPane scrollPane) {
        attach(table, table.getSelectionModel());
        scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentRefreshListener(this));
    }

    public final void attach(JTable table, ListSelectionModel selectionModel) {
        this.table = table;
        selectionModel.addListSelectionListener(new SelectionRefreshListener(this));
        refresh();
    }

    public final void bind(JTable table, JScrollPane scrollPane) {
        attach(table, scrollPane);
    }

    final void refresh() {
        repaint();
    }

    /**
     * Nothing is drawn while no row is selected.
     */
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (this.table == null || this.table.getSelectedRow() < 0) {
            return;
        }
        Rectangle row = this.table.getCellRect(this.table.getSelectedRow(), 0, true);
        Point top = SwingUtilities.convertPoint(this.table, 0, row.y, this);
        // The row end is kept inside the panel, so a row scrolled out of view narrows the bracket
        // to the nearer edge.
        int y1 = Math.max(0, Math.min(getHeight(), top.y));
        int y2 = Math.max(0, Math.min(getHeight(), top.y + row.height));
        g.setColor(this.table.getSelectionBackground());
        g.fillPolygon(new int[]{0, 0, BRACKET_WIDTH, BRACKET_WIDTH}, new int[]{y1, y2, getHeight(), 0}, 4);
    }
}

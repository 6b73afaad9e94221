/*
 * Renders cells for a table whose row 0 is a header row. Three rules are checked in order. When
 * DisplaySettings is not visible, row 0 is drawn blank. When settings are not enabled, a
 * HEADER_ROW value in a column with no editable cell is drawn blank. Otherwise row 0 shows the
 * model's common value for its column. Every blank or header cell is wrapped by highlight, while
 * other rows go to the delegate unchanged.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

//HeaderRowRenderer
public final class HeaderRowRenderer
implements TableCellRenderer
{


    //Fields
    private final TableCellRenderer delegate;
    /**
     * Draws the blank cells: it gets an empty string and is never told the cell is selected.
     */
    private StripedCellRenderer emptyRenderer;
    private final HeaderRowTableModel rowLabels;
    private final DisplaySettings visibility;


    //Constructors


    //HeaderRowRenderer
    public HeaderRowRenderer(TableCellRenderer cellRenderer, HeaderRowTableModel model, DisplaySettings settings)
    {
        emptyRenderer = new StripedCellRenderer();
        delegate = cellRenderer;
        rowLabels = model;
        visibility = settings;
    }


    //Methods


    //getTableCellRendererComponent
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        if(!visibility.isVisible() && row == 0)
        {
            Component component = emptyRenderer.getTableCellRendererComponent(table, "", false, hasFocus, row, column);
            return highlight(component);

        } else
        if(!visibility.isEnabled() && value == HeaderRowTableModel.HEADER_ROW && !rowLabels.hasEditableCell(column))
        {
            Component blank = emptyRenderer.getTableCellRendererComponent(table, "", false, hasFocus, row, column);
            return highlight(blank);
        }
        // Row 0 ignores the cell's value and selection and shows commonValue for the column.
        if(row == 0)
        {
            Component header = delegate.getTableCellRendererComponent(table, rowLabels.commonValue(column), false, hasFocus, row, column);
            return highlight(header);
        } else
        {
            return delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    }


    //highlight
    private static Component highlight(Component component)
    {
        JPanel wrapper = new JPanel(new BorderLayout());
        JPanel bottomLine = new JPanel();
        // Tints the component's background from yellow with factor 0.75 and adds a 1-pixel-high
        // panel below it as a bottom line.
        component.setBackground(LabeledWidget.tint(Color.yellow, 0.75D));
        bottomLine.setPreferredSize(new Dimension(1, 1));
        wrapper.add(component);
        wrapper.add(bottomLine, "South");
        bottomLine.setBorder(BorderFactory.createLineBorder(Color.black, 100));
        return wrapper;
    }


}

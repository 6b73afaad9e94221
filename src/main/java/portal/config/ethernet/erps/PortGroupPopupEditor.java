package portal.config.ethernet.erps;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import portal.publishers.Checkable;
import portal.publishers.ConstantBinding;
import unnamed.CellButtonEditor;
import unnamed.ChoiceColumn;
import unnamed.Factory;
import unnamed.LabelFormatter;
import unnamed.TableCell;

/**
 * Cell editor for port group selections. The list column offers, for each cell, the selections
 * that the expander derives from the cell's value; the button column opens the host's editor in a
 * popup beside the clicked cell.
 */
public final class PortGroupPopupEditor
{
    private final ChoiceColumn listPanel;

    private final CellButtonEditor editor;

    final PolicerEditorHost host;

    final JTable table;

    final JPanel panel = new JPanel();

    JPopupMenu popupMenu;

    TableCell focusHelper;

    int row, column;

    public PortGroupPopupEditor(LabelFormatter title, Checkable checkable, ListCellRenderer renderer, PolicerEditorHost host, JTable table, Factory expander)
    {
        this.host = host;
        this.table = table;
        this.listPanel = new ChoiceColumn(new CellValuesProvider(this, expander), title.format(new String[0]), checkable, renderer, new Object[0], ConstantBinding.TRUE);
        this.editor = new CellButtonEditor("", checkable);
        this.editor.addButtonListener(new DataChangeListener(this));
        this.panel.add(host.getEditorComponent());
    }

    public final ChoiceColumn getListPanel()
    {
        return listPanel;
    }

    public final CellButtonEditor getEditor()
    {
        return editor;
    }

    final boolean isPopupShown()
    {
        return popupMenu != null && popupMenu.isVisible();
    }

    /**
     * Places the popup left of and below the stored cell; when it does not fit below, it goes
     * above, or on the side with more room, shortened to fit.
     */
    final void positionPopup()
    {
        popupMenu.pack();
        Rectangle cell = table.getCellRect(row, column, true);
        Point location = new Point(cell.x, cell.y);
        SwingUtilities.convertPointToScreen(location, table);
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = new Dimension(panel.getMinimumSize());

        location.x = Math.max(0, location.x - size.width);
        location.y = location.y + cell.height;
        if (location.y + size.height > screen.height)
        {
            int aboveY = location.y - cell.height - size.height;
            if (aboveY >= 0)
            {
                location.y = aboveY;
            }
            else if (location.y - cell.height > screen.height - location.y)
            {
                size.height = location.y - cell.height;
                location.y = 0;
            }
            else
            {
                size.height = screen.height - location.y;
            }
        }
        popupMenu.setLocation(location);
        popupMenu.setSize(size);
    }

    /**
     * The popup is made once, on first show. The host is given the value of the stored cell, then
     * the popup is placed and focus goes to the panel's default component, if any.
     */
    static void refreshPopup(PortGroupPopupEditor owner)
    {
        if (owner.popupMenu == null)
        {
            owner.popupMenu = new JPopupMenu();
            owner.popupMenu.add(owner.panel);
            owner.panel.setLayout(new ContentLayoutManager(owner));
        }
        owner.host.setValue(owner.table.getValueAt(owner.row, owner.column), owner.focusHelper);
        owner.positionPopup();
        owner.popupMenu.setInvoker(owner.table);
        owner.popupMenu.setVisible(true);
        Window window = SwingUtilities.getWindowAncestor(owner.popupMenu);
        Component focus = window.getFocusTraversalPolicy().getDefaultComponent(owner.panel);
        if (focus != null)
        {
            focus.requestFocus();
        }
    }
}

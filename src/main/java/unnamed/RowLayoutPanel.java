package unnamed;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * A transparent panel that lays its components out in one row, left to right, with a fixed gap
 * between them.
 */
final class RowLayoutPanel extends JPanel
{
    RowLayoutPanel()
    {
        this(0);
    }

    RowLayoutPanel(int gap)
    {
        super(new FlowLayout(FlowLayout.LEFT, gap, 0));
        setOpaque(false);
    }

    /**
     * Adds the component at the end of the row.
     */
    final void addRow(Component component)
    {
        add(component);
    }

    /**
     * Refreshes every indicator in the row from its condition.
     */
    final void refreshRows()
    {
        for (int i = 0; i < getComponentCount(); i++)
        {
            Component component = getComponent(i);
            if (component instanceof IconIndicator)
            {
                ((IconIndicator) component).refresh();
            }
        }
    }
}

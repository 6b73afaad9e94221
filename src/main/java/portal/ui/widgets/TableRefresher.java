package portal.ui.widgets;

import javax.swing.JComponent;

import unnamed.Refreshable2;

/**
 * Lays a component out and paints it again, for a table whose rows it shows having changed.
 */
final class TableRefresher
    implements Refreshable2
{

    TableRefresher(JComponent component)
    {
        this.component = component;
    }

    public final void refresh()
    {
        component.revalidate();
        component.repaint();
    }

    private final JComponent component;
}

package portal.ui.widgets;

import unnamed.Refreshable;

/**
 * Refresh action that only repaints the combo box.
 */
final class RepaintAction
    implements Refreshable
{

    RepaintAction(ComboWidget combowidget)
    {
        owner = combowidget;
    }

    public final void refresh()
    {
        owner.combo.repaint();
    }

    private ComboWidget owner;
}

/*
 * On each refresh, repaints the owning ComboWidget's combo component without changing its state.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class RepaintAction
    implements Refreshable2
{

    RepaintAction(ComboWidget widget)
    {
        owner = widget;
    }

    public final void refresh()
    {
        owner.combo.repaint();
    }

    private ComboWidget owner;
}

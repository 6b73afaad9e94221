/*
 * Runs the repaint timer only while the component belongs to a shown ancestor hierarchy: it starts
 * on ancestorAdded, stops on ancestorRemoved and ignores moves.
 */
package unnamed;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

final class TimerAncestorListener
    implements AncestorListener
{

    TimerAncestorListener(ComponentRepaintTimer repaintTimer)
    {
        animator = repaintTimer;
    }

    public final void ancestorAdded(AncestorEvent event)
    {
        animator.timer.start();
    }

    public final void ancestorRemoved(AncestorEvent event)
    {
        animator.timer.stop();
    }

    public final void ancestorMoved(AncestorEvent event)
    {
    }

    private ComponentRepaintTimer animator;
}

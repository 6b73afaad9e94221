/*
 * On any mouse click, dispatches the stored text through ActionManager with null and this listener
 * as the other arguments; the panel is not kept.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class LinkClickListener extends MouseAdapter
{
    private String linkTarget;

    LinkClickListener(HighlightedTextPanel panel, String text)
    {
        super();
        linkTarget = text;
    }

    public final void mouseClicked(MouseEvent e)
    {
        ActionManager.getInstance().dispatchAction(linkTarget, null, this);
    }
}

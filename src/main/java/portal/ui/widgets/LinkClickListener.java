/*
 * Opens the stored link through BrowserLauncher.openUrl each time the mouse is clicked on the
 * component this listener is attached to.
 */
package portal.ui.widgets;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import unnamed.BrowserLauncher;

final class LinkClickListener extends MouseAdapter
{

    LinkClickListener(HtmlTextPanel panel, String link)
    {
        url = link;
    }

    public final void mouseClicked(MouseEvent e)
    {
        BrowserLauncher.openUrl(url);
    }

    private String url;
}

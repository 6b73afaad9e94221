package unnamed;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * A line of text, with an optional icon before it, in which one part is shown as a link. A click
 * on the text dispatches the action named at construction.
 */
public final class HighlightedTextPanel extends JPanel
{
    private final JLabel iconLabel;
    private final JLabel textLabel;

    public HighlightedTextPanel(Icon icon, String actionName)
    {
        super(new BorderLayout(4, 0));
        this.iconLabel = new JLabel(icon);
        this.textLabel = new JLabel();
        this.setOpaque(false);
        // Without an icon the text starts at the left edge.
        if (icon != null)
        {
            this.add(this.iconLabel, BorderLayout.WEST);
        }
        this.add(this.textLabel, BorderLayout.CENTER);
        WaitCursorManager.setCursorTracked(this.textLabel, PortalLookAndFeel.handCursor);
        this.textLabel.addMouseListener(new LinkClickListener(this, actionName));
    }

    /**
     * Shows the text with the first occurrence of the link text as a link; text that does not
     * contain it is shown plain.
     */
    public final void highlight(String text, String linkText)
    {
        StringBuffer html = new StringBuffer("<html>");
        int start = text.indexOf(linkText);
        if (start < 0)
        {
            html.append(text);
        }
        else
        {
            html.append(text.substring(0, start));
            html.append("<a href=''>").append(linkText).append("</a>");
            html.append(text.substring(start + linkText.length()));
        }
        html.append("</html>");
        this.textLabel.setText(html.toString());
    }

    /**
     * Shows the message followed by the detail text as its link; with an empty detail the message
     * is shown plain.
     */
    public final void setMessage(String message, String detail)
    {
        if (detail == null || detail.length() == 0)
        {
            this.textLabel.setText("<html>" + message + "</html>");
        }
        else
        {
            highlight(message + " " + detail, detail);
        }
    }
}

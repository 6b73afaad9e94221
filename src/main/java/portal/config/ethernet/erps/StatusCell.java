package portal.config.ethernet.erps;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * The heading shown above a table of a CFM tab, for example the defaults table.
 */
final class StatusCell
{
    private StatusCell()
    {
    }

    static JComponent create(String text)
    {
        return new JLabel(text);
    }
}

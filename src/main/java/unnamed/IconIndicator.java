package unnamed;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * One icon of the ring diagram: shown only while its probe is met, checked again on each refresh.
 */
final class IconIndicator extends JLabel
{
    private final Probe probe;

    IconIndicator(Icon icon, Probe probe)
    {
        super(icon);
        this.probe = probe;
        refresh();
    }

    public final void refresh()
    {
        setVisible(probe.check());
    }
}

package unnamed;

import java.awt.Dimension;

import javax.swing.JLabel;

/**
 * Label whose preferred width never exceeds the owner's maxWidth; the height is unchanged.
 */
final class CustomNameLabel extends JLabel
{

    CustomNameLabel(NamedLabelPanel panel)
    {
        owner = panel;
    }

    public final Dimension getPreferredSize()
    {
        Dimension preferred = super.getPreferredSize();
        return new Dimension(Math.min(owner.maxWidth, preferred.width), preferred.height);
    }

    private NamedLabelPanel owner;
}

package unnamed;

import java.awt.Dimension;

import javax.swing.JLabel;

/**
 * Label whose preferred width never exceeds the owner's maxWidth; the height is unchanged.
 */
final class CustomNameLabel extends JLabel
{

    CustomNameLabel(NamedLabelPanel namedlabelpanel)
    {
        owner = namedlabelpanel;
    }

    public final Dimension getPreferredSize()
    {
        Dimension dimension = super.getPreferredSize();
        return new Dimension(Math.min(owner.maxWidth, dimension.width), dimension.height);
    }

    private NamedLabelPanel owner;
}

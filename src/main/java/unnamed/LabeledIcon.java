package unnamed;

import javax.swing.ImageIcon;

/**
 * Pair of an object and its icon.
 */
public final class LabeledIcon
        extends Pair
{
    /**
     * The object comes first and the icon second in the pair.
     */
    public LabeledIcon(final Object obj, final ImageIcon icon)
    {
        super(obj, icon);
    }
}

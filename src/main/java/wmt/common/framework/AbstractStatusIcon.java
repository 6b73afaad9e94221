package wmt.common.framework;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import wmt.common.gui.utilities.Icons;

/**
 * A base-class from which all classes which represent types of status
 * reported by components should extend.  This class provide a standard
 * means for relating an icon, descriptive text, and the name.
 *
 */

public abstract class AbstractStatusIcon
    implements NamedItem
{
    private final String name;
    /**
     * Set from a static counter as each instance is created, so ordinals run in construction order
     * across all subclasses.
     */
    private final int ordinal = count++;
    private ImageIcon icon;
    private String description;
    private static int count = 0;


    protected AbstractStatusIcon(String name, wmt.common.gui.utilities.ImageLoader loader, String description)
    {
        assert name != null;
        assert loader != null;
        this.name = name;
        this.description = description;
        this.icon = loader.loadIcon();
        // Asserts that loading found the icon; with assertions off, a failed load leaves the icon
        // null.
        assert icon != null;
    }

    protected AbstractStatusIcon(String name, String iconFile, String description)
    {
        assert name != null;
        assert iconFile != null;
        this.name = name;
        this.description = description;
        this.icon = Icons.loadIcon(this, iconFile);
        assert icon != null;
    }

    /**
     * Return the title of this instance, which is its name.
     */
    public final String getTitle()
    {
        return name;
    }

    /**
     * The text that should be shown in a label to pair with the icon.
     */
    public final String getText()
    {
        return description;
    }


   /**
     * Get the ImageIcon wrapper for the image.
     */
    public final ImageIcon getImageIcon()
    {
        return icon;
    }

    protected final ImageIcon getIconInternal()
    {
        return icon;
    }

    /**
     * Get the tooltip for the icon.
     * @return The description, used for the tooltip.
     */
    public final String getDescription()
    {
        // This is the ImageIcon's own description, not the description field returned by
        // getText().
        return icon.getDescription();
    }

    /**
     * To String just calls toString of the name.
     */
    public String toString()
    {
        return name;
    }

    /**
     * Identity is separate for all objects.
     */
    public boolean equals(Object o)
    {
        // Equality is by identity; hashCode is left as Object's, which matches it.
        return (this == o);
    }

    public int compareTo(Object o1)
    {
        // Difference of creation ordinals: negative when this instance was created first.
        return ordinal - ((AbstractStatusIcon)o1).ordinal;
    }


    /**
     * Retrieve the possible values that this class can take.
     */
    protected abstract NamedItem [] getValues();

    public final NamedItem [] getAllValues()
    {
        return getValues();
    }

    /**
     * Just return the pointer.
     * @return The icon of this instance.
     */
    public final Icon getIcon()
    {
        return icon;
    }
}

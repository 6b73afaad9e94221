/*
 * Holds a fixed name and value, showing the name as its string form and the value as its
 * descriptive text.
 */
package unnamed;

import wmt.common.framework.Describable;

public final class NameValuePair implements Describable
{
    public NameValuePair(final String name, final String value)
    {
        this.name = name;
        this.value = value;
    }

    /**
     * Swing's default renderers display toString, so lists and combo boxes show the name.
     */
    public final String toString()
    {
        return name;
    }

    public final String getText()
    {
        return value;
    }


    private final String name;

    private final String value;
}

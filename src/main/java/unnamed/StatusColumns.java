package unnamed;

import portal.publishers.Checkable;
import portal.publishers.NamedColumn;

/**
 * The columns of the status table collected for the NCM line-side ports: the status read from the
 * source, the key of the port it belongs to and the extra detail of the entry.
 */
public final class StatusColumns
{
    public static final Checkable SOURCE_COLUMN = new NamedColumn("source", false);

    public static final Checkable KEY_COLUMN = new NamedColumn("key", false);

    public static final Checkable EXTRA_COLUMN = new NamedColumn("extra", false);

    /**
     * The value joined to the ports by key: the status read from the source.
     */
    public static final Checkable VALUE_COLUMN = SOURCE_COLUMN;

    private StatusColumns()
    {
    }
}

package unnamed;

import portal.publishers.ValueRow;

/**
 * Immutable view over a ValueRow: withEntry copies and never mutates this instance.
 */
public final class PropertyMap
{
    private final ValueRow values;
    public PropertyMap()
    {
        values = new ValueRow();
    }

    private PropertyMap(PropertyMap pm)
    {
        values = new ValueRow(pm.values);
    }

    public final PropertyMap withEntry(ValueHolder3 vh, Object value)
    {
        PropertyMap newMap = new PropertyMap(this);
        newMap.values.setValue(vh.getPublisher(), value);
        return newMap;
    }

    /**
     * withEntry for a value that is a publisher (such as a wrapper node) under the name some
     * callers use.
     */
    public final PropertyMap bindFromWrapper(ValueHolder3 vh, Object value)
    {
        return withEntry(vh, value);
    }

    /**
     * A stored null cannot be told apart from a missing entry; both fall back to the holder's own
     * value.
     */
    public final Object lookup(ValueHolder3 vh)
    {
        Object rval = values.getValue2(vh.getPublisher());
        if(rval == null)
            rval = vh.getValue();
        return rval;
    }
}

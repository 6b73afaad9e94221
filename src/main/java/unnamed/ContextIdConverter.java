/*
 * Converts context ids to byte-array keys and back: convert stores the bytes of the id's
 * describe() text, and invoke parses those bytes as a string to rebuild the id.
 */
package unnamed;

public final class ContextIdConverter
    implements portal.publishers.ValueConverter
{
    private static wmt.common.framework.ContextId decodeContextId(ByteArrayKey baKey)
    {
        try {
            // Both directions use the platform default charset; text that does not parse yields
            // ContextId.INVALID instead of an exception.
            return wmt.common.framework.ContextId.fromString(new String(baKey.getBytes()));
        }
        catch (IllegalArgumentException e)
        {
            return wmt.common.framework.ContextId.INVALID;
        }
    }


    public final Object convert(Object value)
    {
        wmt.common.framework.ContextId contextId = (wmt.common.framework.ContextId)value;
        return new ByteArrayKey(contextId.describe().getBytes());
    }


    public final Object invoke(Object baKey)
    {
        return decodeContextId((ByteArrayKey)baKey);
    }
}

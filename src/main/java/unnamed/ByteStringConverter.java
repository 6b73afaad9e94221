package unnamed;

import java.io.UnsupportedEncodingException;

import portal.publishers.ValueConverter;

/**
 * Converts between the octets held by the source (<code>ByteArrayKey</code>) and the text they
 * spell, as UTF-8.
 */
public final class ByteStringConverter implements ValueConverter
{
    public final Object convert(Object value)
    {
        try {
            return new ByteArrayKey(((String) value).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    public final Object invoke(Object value)
    {
        try {
            return new String(((ByteArrayKey) value).getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.toString());
        }
    }
}

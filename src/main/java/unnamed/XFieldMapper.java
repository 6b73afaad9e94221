/*
 * Maps a Pair to its x part; any other input throws ClassCastException.
 */
package unnamed;

final class XFieldMapper
    implements Mapper
{

    XFieldMapper()
    {
    }

    public final Object map(Object input)
    {
        Pair pair = (Pair)input;
        return pair._x;
    }
}

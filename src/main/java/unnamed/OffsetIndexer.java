/*
 * Supplies registry entries by index plus a fixed offset. With offset 1, as in decodeSetFromLong,
 * index 0 looks up code 1.
 */
package unnamed;

final class OffsetIndexer
    implements ValueProvider3
{

    OffsetIndexer(EnumRegistry set, int i)
    {
        this.source = set;
        this.offset = i;
    }

    public final Object provide(int i)
    {
        return this.source.lookup(i + this.offset);
    }

    private EnumRegistry source;
    private int offset;
}

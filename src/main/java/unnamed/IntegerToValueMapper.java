/*
 * Maps a boxed Integer to a Decimal with the same value; any other input fails the cast.
 */
package unnamed;

final class IntegerToValueMapper implements Mapper
{
    public final Object map(final Object o) {
        return new Decimal((int)o);
    }
}

/*
 * Mutable pair of ints with public fields, set by the constructor.
 */
package unnamed;

final class IntPair2
{
    public int first;
    public int second;

    public IntPair2(final int first, final int second)
    {
        this.first = first;
        this.second = second;
    }
}

/*
 * An immutable pair of ints whose toString joins them with a comma, so 3 and 7 print as "3,7".
 */
package unnamed;

public final class IntPair3
{

    public final int first;
    public final int second;

    public IntPair3(int a, int b)
    {
        first = a;
        second = b;
    }

    public final String toString()
    {
        return (new StringBuffer()).append(first).append(",").append(second).toString();
    }
}

/*
 * Accepts candidates equal to the given name; null is rejected, and a non-string throws
 * ClassCastException.
 */
package unnamed;

final class StringMatcher
    implements ObjectFilter
{

    public StringMatcher(AlarmPanel panel, String name)
    {
        expected = name;
    }

    public final boolean applies(Object candidate)
    {
        return expected.equals((String)candidate);
    }

    private String expected;
}

/*
 * Accepts every value with an empty failure reason, and all its instances compare equal, with
 * matching hash codes.
 */
package unnamed;

public final class NullValidator2
    implements Validator
{
    public final boolean isValid( final Object obj, final String s )
    {
        return true;
    }

    public final String getFailureReason()
    {
        return "";
    }

    public final String toString()
    {
        return "NullValidator";
    }

    public final int hashCode()
    {
        return getClass().hashCode();
    }

    public final boolean equals( final Object obj )
    {
        return Checks.sameClass(this, obj);
    }
}

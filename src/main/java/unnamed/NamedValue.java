/*
 * Immutable name and code pair. The name must not be null and is what toString returns; the code
 * is the numeric value passed as mibVal.
 */
package unnamed;

public abstract class NamedValue {

    private final String name;   // element name
    private final int code;

    protected NamedValue(final String name, final int mibVal)
    {
        Checks.requireNonNull(name);
        this.name = name;
        this.code = mibVal;
    }

    //----------[ Public methods ]---------------

    public final int getCode()
    {
        return code;
    }

    public String toString()
    {
        return name;
    }
}

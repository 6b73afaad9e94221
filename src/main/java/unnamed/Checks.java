/*
 * Static argument checks that throw NullPointerException for null values and
 * IllegalArgumentException for type, range and condition failures, plus two null-tolerant
 * comparisons. The fixed-arity requireNonNull overloads pack their arguments into an array and
 * pass it to requireNonNullElements with allowNullArray set to true, so the element loop does all
 * the checking.
 */
package unnamed;

public final class Checks
{
    /**
     * True when assertions are disabled for this class; requireInstance then skips its assertion
     * on type.
     */
    private static boolean assertionsOff;

    public static void requireNonNull(Object value)
    {
        Object values[] = new Object[1];
        values[0] = value;
        // The array built here is never null, so only the element check can throw.
        requireNonNullElements(values, true);
    }

    public static void requireNonNull(Object first, Object second)
    {
        Object values[] = new Object[2];
        values[0] = first;
        values[1] = second;
        requireNonNullElements(values, true);
    }

    public static void requireNonNull(Object first, Object second, Object third)
    {
        Object values[] = new Object[3];
        values[0] = first;
        values[1] = second;
        values[2] = third;
        requireNonNullElements(values, true);
    }

    public static void requireNonNull(Object first, Object second, Object third, Object fourth)
    {
        Object values[] = new Object[4];
        values[0] = first;
        values[1] = second;
        values[2] = third;
        values[3] = fourth;
        requireNonNullElements(values, true);
    }

    public static void requireNonNullElements(Object values[])
    {
        // A null array is accepted quietly here, because allowNullArray is passed as true.
        requireNonNullElements(values, true);
    }

    /**
     * With allowNullArray true a null array returns quietly; with it false it throws. Any null element
     * always throws, naming its 1-based position.
     */
    public static void requireNonNullElements(Object values[], boolean allowNullArray)
    {
        if(values == null)
        {
            if(allowNullArray)
                return;
            throw new NullPointerException("Object array is null!");
        }
        for(int i = 0; i < values.length; i++)
            if(values[i] == null)
                throw new NullPointerException((new StringBuffer()).append("Parameter number [").append(i + 1).append("] is null. Verbotten!").toString());

    }

    /**
     * The message is built before the check, so value's toString runs even when the check passes.
     */
    public static void requireInstance(Class type, Object value)
    {
        String message = (new StringBuffer()).append("Object").append(value).append(Messages.TYPE_MISMATCH.format(new String[0])).append(" ").append(type).toString();
        // When assertions are off, a null type passes this line and then fails with
        // NullPointerException at the isInstance call below.
        if(!assertionsOff && type == null)
            throw new AssertionError();
        if(!type.isInstance(value))
            throw new IllegalArgumentException(message);
        else
            return;
    }

    /**
     * The second argument is never read; the value must lie in 0 to Integer.MAX_VALUE.
     */
    public static void requireNonNegative(int value, int ignored)
    {
        requireInRange(value, 0, Integer.MAX_VALUE);
    }

    public static void requireInRange(int value, int min, int max)
    {
        // Both bounds are inclusive. For example, value 5 with range 0 to 4 throws "5 must be in
        // range [0,4]".
        if(value < min || value > max)
            throw new IllegalArgumentException((new StringBuffer()).append("").append(value).append(" must be in range [").append(min).append(",").append(max).append("]").toString());
        else
            return;
    }

    public static void checkArgument(boolean condition, String message)
    {
        if(!condition)
            throw new IllegalArgumentException(message);
        else
            return;
    }

    /**
     * Two nulls are equal; one null is not. Otherwise first's equals decides.
     */
    public static boolean equalsNullSafe(Object first, Object second)
    {
        if(first == null)
        {
            if(second == null)
                return true;
            else
                return false;
        } else
        {
            // A null second argument reaches first.equals, which then decides the result.
            return first.equals(second);
        }
    }

    /**
     * Requires the exact same runtime class, so an ArrayList and a LinkedList give false. Two
     * nulls give true, and one null gives false.
     */
    public static boolean sameClass(Object first, Object second)
    {
        if(first == null && second == null)
            return true;
        if(first != null && second != null)
            return first.getClass().equals(second.getClass());
        else
            return false;
    }

    // Reads whether assertions are enabled for this class.
    static 
    {
        assertionsOff = !Checks.class.desiredAssertionStatus();
    }
}

package unnamed;

/**
 * Static argument and type checks that throw NullPointerException or IllegalArgumentException on
 * failure.
 */
public final class Checks
{
    private static boolean assertionsOff;

    /**
     * Each overload packs its arguments into an array so one loop reports the 1-based position of
     * the first null.
     */
    public static void requireNonNull(Object obj)
    {
        Object aobj[] = new Object[1];
        aobj[0] = obj;
        requireNonNullElements(aobj, true);
    }

    public static void requireNonNull(Object obj, Object obj1)
    {
        Object aobj[] = new Object[2];
        aobj[0] = obj;
        aobj[1] = obj1;
        requireNonNullElements(aobj, true);
    }

    public static void requireNonNull(Object obj, Object obj1, Object obj2)
    {
        Object aobj[] = new Object[3];
        aobj[0] = obj;
        aobj[1] = obj1;
        aobj[2] = obj2;
        requireNonNullElements(aobj, true);
    }

    public static void requireNonNull(Object obj, Object obj1, Object obj2, Object obj3)
    {
        Object aobj[] = new Object[4];
        aobj[0] = obj;
        aobj[1] = obj1;
        aobj[2] = obj2;
        aobj[3] = obj3;
        requireNonNullElements(aobj, true);
    }

    /**
     * A null array is accepted here, because this passes true as the flag.
     */
    public static void requireNonNullElements(Object aobj[])
    {
        requireNonNullElements(aobj, true);
    }

    /**
     * With the flag true a null array returns quietly; with it false it throws. Any null element
     * always throws, naming its 1-based position.
     */
    public static void requireNonNullElements(Object aobj[], boolean flag)
    {
        if(aobj == null)
        {
            if(flag)
                return;
            throw new NullPointerException("Object array is null!");
        }
        for(int i = 0; i < aobj.length; i++)
            if(aobj[i] == null)
                throw new NullPointerException((new StringBuffer()).append("Parameter number [").append(i + 1).append("] is null. Verbotten!").toString());

    }

    /**
     * The message is built before the check, so obj's toString runs even when the check passes.
     */
    public static void requireInstance(Class class1, Object obj)
    {
        String s = (new StringBuffer()).append("Object").append(obj).append(Messages.TYPE_MISMATCH.format(new String[0])).append(" ").append(class1).toString();
        Object obj1 = obj;
        Class class2 = class1;
        // Only asserts a non-null class when assertions are on; otherwise a null class fails with
        // NullPointerException on the next line.
        if(!assertionsOff && class2 == null)
            throw new AssertionError();
        if(!class2.isInstance(obj1))
            throw new IllegalArgumentException(s);
        else
            return;
    }

    /**
     * The second argument is ignored; the bound is always 0 to Integer.MAX_VALUE.
     */
    public static void requireNonNegative(int i, int j)
    {
        requireInRange(i, 0, 0x7fffffff);
    }

    /**
     * Both bounds are inclusive, so requireInRange(5, 0, 5) passes and requireInRange(6, 0, 5)
     * throws.
     */
    public static void requireInRange(int i, int j, int k)
    {
        if(i < j || i > k)
            throw new IllegalArgumentException((new StringBuffer()).append("").append(i).append(" must be in range [").append(j).append(",").append(k).append("]").toString());
        else
            return;
    }

    public static void checkArgument(boolean flag, String s)
    {
        if(!flag)
            throw new IllegalArgumentException(s);
        else
            return;
    }

    /**
     * Two nulls are equal; one null is not. Otherwise obj's equals decides.
     */
    public static boolean equalsNullSafe(Object obj, Object obj1)
    {
        if(obj == null)
        {
            if(obj1 == null)
                return true;
            else
                return false;
        } else
        {
            return obj.equals(obj1);
        }
    }

    /**
     * Two nulls count as the same class; exactly one null never does.
     */
    public static boolean sameClass(Object obj, Object obj1)
    {
        if(obj == null && obj1 == null)
            return true;
        if(obj != null && obj1 != null)
            return obj.getClass().equals(obj1.getClass());
        else
            return false;
    }

    // Reads whether assertions are enabled for this class.
    static 
    {
        assertionsOff = !Checks.class.desiredAssertionStatus();
    }
}

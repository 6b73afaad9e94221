package unnamed;

/**
 * Holds an integer value and tells whether it is zero.
 */
public final class ZeroCheck
{
    //Instance variables ........................................
    final int value;


    public ZeroCheck(int integerValue)
    {
        value = integerValue;
    }


    /**
     * True only for exactly zero.
     */
    public final boolean isZero()
    {
        if (value == 0)
        {
            return true;
        }

        return false;
    }
}

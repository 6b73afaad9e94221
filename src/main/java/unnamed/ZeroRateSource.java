/*
 * Supplies a rate range for a CeSyncPort whose bounds are always zero, with the flag ignored.
 */
package unnamed;

import java.math.BigDecimal;

//ZeroRateSource
public final class ZeroRateSource
implements CeSyncPort
{


    //Fields
    private static BigDecimal ZERO;


    //Methods


    //createRate
    public final BigDecimalRange getRange(boolean flag)
    {
        // A new range object is returned on every call.
        return new BigDecimalRange(ZERO, ZERO);
    }


    //<clinit>
    static
    {
        ZERO = BigDecimalMath.fromInt(0);
    }


}

/*
 * Combines two Decimal values into their least common multiple by factoring each into primes and
 * merging the two factor lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import wmt.common.framework.MessageLevel;

public final class LcmOperator implements BinaryReducer
{
    /**
     * Trial division that restarts at 2 after each factor found. Example 12: 2 leaves 6, 2 leaves
     * 3, then 3 leaves 1, giving [2, 2, 3]. A negative input adds -1 first; 0 and 1 give an empty
     * list.
     */
    private static List primeFactors(int source)
    {
        ArrayList factors = new ArrayList();
        if (source == 0)
            return factors;

        if (source < 0) {
            factors.add(NumberUtil.boxInt(-1));
            source = -source;
        }

        int i = 2;
        while (source != 1)
        {
            while (i <= source)
            {
                if (source % i == 0)
                {
                    source = source / i;
                    factors.add(NumberUtil.boxInt(i));
                    break;
                }
                else
                    ++i;
            }

            i = 2;
        }

        return factors;
    }

    public final Object combine(final MessageLevel event, final Object o1, final Object o2)
    {
        // LCM built from the prime factors of both values
        final int a = ((Decimal) o1).intValue();
        final int b = ((Decimal) o2).intValue();
        // Equal inputs return early, and a zero input returns the other value.
        if (a == b)
        {
            return new Decimal(a);
        }
        if (a == 0 || b == 0)
        {
            return new Decimal((b == 0)? (double)a: (double)b);
        }

        // first get the prime factors of each number.
        final List factors1 = LcmOperator.primeFactors(a);
        final List factors2 = LcmOperator.primeFactors(b);
        // Each factor of a removes one matching factor of b, so each shared prime counts once at
        // its higher power. Example 4 and 6: [2, 2] and [2, 3] leave [3], which merges to [2, 2,
        // 3] with product 12.
        for (Object f: factors1)
        {
            factors2.remove(NumberUtil.boxInt(((Integer)f).intValue()));
        }
        factors1.addAll(factors2);

        // now calculate the LCM
        int product = 1;
        for (Object o: factors1)
        {
            final int val = ((Integer)o).intValue();
            product *= val;
        }
        return new Decimal(product);
    }

}

package unnamed;

import java.math.BigInteger;

final class BigIntegerPowers {
    /**
	 * An array of the power of tens that fit in 'int'
	 */
	private static int[] powersOfTenInts = {1, 10, 100, 1000, 10000, 100000,
                              1000000, 10000000, 100000000, 1000000000};

    /**
     * An array of the power of fives that fit in 'int'
     */
    private static int[] powersOfFiveInts = {1, 5, 25, 125, 625, 3125, 15625,
                                             78125, 390625, 1953125, 9765625,
                                             48828125, 244140625, 1220703125};
    /**
     * Cached powers of ten and of five
     */
    static final BigInteger powersOfTen[] = new BigInteger[32]; //10^n for 0 <= n <= 31
    static final BigInteger powersOfFive[] = new BigInteger[32]; //5^n for 0 <= n <= 31

    private static BigInteger multiplyByInt(BigInteger b, int value) {
        return b.multiply(BigInteger.valueOf(value));
    }
    static BigInteger multiplyByPowerOfTen(BigInteger b, long exp) {
    	if (exp < powersOfTenInts.length) {
    		return multiplyByInt(b, powersOfTenInts[(int) exp]);
    	}
        return b.multiply(powerOfTen(exp));
    }
	/**  10 raised to power 'longExp'. The result is stored in BigInteger.
     *
     * @param longExp the exponent
     * @return 10**longExp as a BigInteger
     */
    static BigInteger powerOfTen(long longExp) {
    	BigInteger result;
        
    	int exp = (int) longExp;
    	// Exponents 0..31 come straight from the cache of powers of ten.
    	if (longExp < powersOfTen.length) {
            result = BigIntegerPowers.powersOfTen[exp];
        } else if (longExp <= 50) {
            result = BigConstants.TEN.pow(exp);
        } else if (longExp <= 1000) {
            // To calculate:   5^exp * 2^exp
            final int exp2 = exp;
            final int exp5 = exp;
            final BigInteger powerOfFive = BigIntegerPowers.powersOfFive[1].pow(exp5);
            result = powerOfFive.shiftLeft(exp2);
        } else {
            // estimate the memory needed for the result before computing it
            long memoryReq = 1L + (long) (longExp / 2.4082399653118496);
            // The request is refused before computing when the estimate exceeds the heap's current
            // free memory.
            if(memoryReq > Runtime.getRuntime().freeMemory()) {
                throw new OutOfMemoryError(Messages.getMessage("math.01"));
            } else if(longExp <= Integer.MAX_VALUE) {
                // result = 10^exp = 5^exp * 2^exp
                final BigInteger powerOfFive = BigIntegerPowers.powersOfFive[1].pow(exp);
                result = powerOfFive.shiftLeft(exp);
            } else {
                // 5^exp is built from factors of 5^Integer.MAX_VALUE and the residual power,
                // then shifted left by exp in steps of at most Integer.MAX_VALUE
                final BigInteger powerOfFiveI = BigIntegerPowers.powersOfFive[1].pow(Integer.MAX_VALUE);
                BigInteger powerOfFive = powerOfFiveI;
                // The remainder left after whole Integer.MAX_VALUE blocks; it is added once as a
                // separate factor.
                int  exp5 = (int) (longExp % Integer.MAX_VALUE); // residual exponent
                long newExp = longExp - Integer.MAX_VALUE;
                // One block is already in powerOfFive, so further blocks are multiplied in only
                // while more than a full block remains.
                while (newExp > Integer.MAX_VALUE) {
                    powerOfFive = powerOfFive.multiply(powerOfFiveI);
                    newExp -= Integer.MAX_VALUE;
                }
                powerOfFive = powerOfFive.multiply(BigIntegerPowers.powersOfFive[1].pow(exp5));
                // Shifts are split into steps because shiftLeft takes an int count.
                BigInteger powerOfTwo = powerOfFive.shiftLeft(Integer.MAX_VALUE);
                newExp = longExp - Integer.MAX_VALUE;
                while (newExp > Integer.MAX_VALUE) {
                    powerOfTwo = powerOfTwo.shiftLeft(Integer.MAX_VALUE);
                    newExp -= Integer.MAX_VALUE;
                }
                result = powerOfTwo.shiftLeft(exp5);
            }
        }
        return result;
     }
    /**  5 raised to power 'exp', computed using the powersOfFiveInts array
    * and just multiplying the base number, returning the result in a BigInteger object
     * @param b the (big) number to be multiplied by a 5 raised to power 'exp'
     * @param exp the exponent of 5 to be taken
     * @return b*(5**exp) as a BigInteger
     */
    static BigInteger multiplyByPowerOfFive(BigInteger b, int exp) {
        // Exponents 0..13 fit in an int and use a single small multiply; 14..31 use the cached
        // BigInteger powers.
        if (exp < powersOfFiveInts.length) {
            //use the powersOfFiveInts array and multiply by that constant
            return multiplyByInt(b, powersOfFiveInts[exp]);
        } else if (exp < powersOfFive.length) {
            //use the precalculated powersOfFive array (as BigInteger) and multiply by that constant
            return b.multiply(powersOfFive[exp]);
        } else {
            //calculate 5 raise to exp and multiply by 'b'
            return b.multiply(powersOfFive[1].pow(exp));
        }
    }
    static {
        // fill the cached powers of five and ten
    	long pow5Long = 1;
        
        int i;
        // 5^18 << 18 still fits in a long, so indices 0..18 are built from long arithmetic without
        // overflow.
        for (i = 0; i <= 18 ; i ++) {
            powersOfFive[i] = BigInteger.valueOf(pow5Long);
            powersOfTen[i] = BigInteger.valueOf(pow5Long << i);
            pow5Long *= 5;
        }
        // From index 19 on, each entry is the previous one multiplied by five, or by ten, in
        // BigInteger form.
        for (; i < powersOfTen.length; i ++) {
            powersOfFive[i] = powersOfFive[i-1].multiply(powersOfFive[1]);
            powersOfTen[i] = powersOfTen[i-1].multiply(BigConstants.TEN);
        }
    }
}

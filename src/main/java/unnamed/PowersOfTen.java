/*
 * Integer helpers for powers of ten.
 */
package unnamed;

public final class PowersOfTen
{
    public static final double LOG10;
    
    static {
        LOG10 = Math.log(10.0);
    }
    
    public static double log10(final double value) {
        // Floor of the base-10 logarithm, so 345 gives 2.
        return Math.floor(Math.log10(value));
    }
    
    /**
     * Counts divisions by ten while n is at least ten: 345 → 34 → 3 gives 2, and values below 10
     * give 0.
     */
    public static int digitCount(long n) {
        int n2 = 0;
        while (n >= 10L) {
            n /= 10L;
            ++n2;
        }
        return n2;
    }
    
    /**
     * Multiplies by ten n times, so 3 gives 1000 and zero or negative n gives 1.
     */
    public static long powerOfTen(final int n) {
        long n2 = 1L;
        for (int i = 0; i < n; ++i) {
            n2 *= 10L;
        }
        return n2;
    }
}

package unnamed;

/**
 * Collection of useful numeric constants and operations.
 * 
 */
public final class MathUtil {
    private static final double LOG10 = Math.log(10);

    /** log base 10 */
    public static double log10(double v) {
        return Math.log(v) / LOG10;
    }
}

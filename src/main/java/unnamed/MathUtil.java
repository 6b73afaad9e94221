package unnamed;

/**
 * Collection of useful numeric constants and operations.
 * 
 */
public final class MathUtil {

    /** log base 10 */
    public static double log10(double v) {
        return Math.log10(v);
    }
}

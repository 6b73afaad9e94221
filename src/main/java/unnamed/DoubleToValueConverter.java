package unnamed;

import portal.publishers.ReflectiveInvoker;

/**
 * A ReflectiveInvoker that retrieves the double
 * value from a Decimal input argument.
 */
final class DoubleToValueConverter implements ReflectiveInvoker {

    /**
     * Given a Decimal input argument,
     * returns the result of {@link CeLspMode#boxDouble}
     * applied to Decimal.doubleValue()
     */
    public final Object invoke(Object tuning) {
        // Throws ClassCastException if the argument is not a Decimal.
        Decimal nfp = (Decimal) tuning;
        double filtered = nfp.doubleValue();
        return (CeLspMode.boxDouble(filtered));
    }
}

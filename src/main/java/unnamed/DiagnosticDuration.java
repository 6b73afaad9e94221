package unnamed;

/**
 * Duration of a port's diagnostics, from the loopback and AIS durations: both run together, so
 * the diagnostics last as long as the longer one.
 */
public final class DiagnosticDuration {

    private DiagnosticDuration() {
    }

    /**
     * @return the longer of the two durations; a missing one counts for nothing
     */
    public static Decimal of(Decimal first, Decimal second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        return first.compareTo(second) >= 0 ? first : second;
    }
}

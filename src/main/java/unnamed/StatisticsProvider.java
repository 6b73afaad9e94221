package unnamed;

/**
 * A kind of performance statistics (such as G.826) and the series it shows for a scope.
 */
public interface StatisticsProvider {
    /** The name of the standard the statistics follow. */
    String getStandardName();

    /** Whether the counts add up over time rather than being read per interval. */
    boolean isCumulative();

    /** The order among the providers; lower comes first. */
    int getPriority();

    /** The series to show, one group per scope. */
    ArbGroup[] createSeries(ViewSwitcher switcher);
}

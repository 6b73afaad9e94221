/*
 * Holds two shared value descriptors, created once when the class loads, for the ascending and
 * descending orders.
 */
package unnamed;

public final class SortStrategies {
    public static final ValueDescriptor ASCENDING = new ThroughputSensor();
    public static final ValueDescriptor DESCENDING = new RateCalculator();
}

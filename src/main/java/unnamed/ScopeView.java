package unnamed;

/**
 * The G.826 statistics of a scope (see G826StatsProvider) as a section of a settings panel: its
 * series are the section's sensor groups, one per scope, so that CombinedSource can pair them
 * with the groups of a protocol column set.
 */
final class ScopeView implements SensorProvider {
    private final StatisticsProvider statistics;

    ScopeView(int port, Scope scope) {
        this.statistics = new G826StatsProvider(port, scope);
    }

    public final String getName() {
        return statistics.getStandardName();
    }

    public final ArbGroup[] getSensors(ViewSwitcher switcher) {
        return statistics.createSeries(switcher);
    }

    /**
     * Cumulative statistics can always be shown.
     */
    public final boolean isEnabled() {
        return statistics.isCumulative();
    }

    public final int getOrder() {
        return statistics.getPriority();
    }
}

package unnamed;

import java.util.HashMap;

/**
 * Builds a per-scope publisher that yields an empty map until the ok status is true.
 */
final class ChainBuilder implements PublisherSource {
    final portal.publishers.ValueCell source;

    ChainBuilder(portal.publishers.ValueCell eventClock) {
        this.source = eventClock;
    }

    public final portal.publishers.ValueCell createPublisher(Scope scope) {
        ReportPresenter reportpresenter;

        reportpresenter = (new ReportPresenter(scope));
        portal.publishers.ValueCell valueCell = reportpresenter.levelFor(scope);
        portal.publishers.ValueCell valueCell2 = reportpresenter.modeFor(scope);
        portal.publishers.ValueCell valueCell3 = reportpresenter.kindFor(scope);
        portal.publishers.ValueCell valueCell4 = reportpresenter.okStatus(scope);
        // The mode sync operation runs only while the ok status holds; otherwise an empty HashMap
        // is used.
        return (portal.publishers.ConditionalValue.ifTrueOr(valueCell4, portal.publishers.PublisherWrapper.wrap(new ModeSyncOperation(this, valueCell, valueCell3, valueCell2, scope.getFramework())), new HashMap()));
    }
}

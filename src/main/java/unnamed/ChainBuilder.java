/*
 * Builds a publisher for a scope: a ReportPresenter turns the scope into level, mode, kind and ok
 * cells, which feed a ModeSyncOperation along with this builder and the scope's framework.
 */
package unnamed;

import java.util.HashMap;

final class ChainBuilder implements PublisherSource {
    final portal.publishers.ValueCell source;

    ChainBuilder(portal.publishers.ValueCell eventClock) {
        this.source = eventClock;
    }

    public final portal.publishers.ValueCell createPublisher(Scope scope) {
        ReportPresenter presenter;

        presenter = (new ReportPresenter(scope));
        portal.publishers.ValueCell level = presenter.levelFor(scope);
        portal.publishers.ValueCell mode = presenter.modeFor(scope);
        portal.publishers.ValueCell kind = presenter.kindFor(scope);
        portal.publishers.ValueCell ok = presenter.okStatus(scope);
        // The ok cell goes to ConditionalValue.ifTrueOr together with the wrapped operation and a
        // fresh empty HashMap.
        return (portal.publishers.ConditionalValue.ifTrueOr(ok, portal.publishers.PublisherWrapper.wrap(new ModeSyncOperation(this, level, kind, mode, scope.getFramework())), new HashMap()));
    }
}

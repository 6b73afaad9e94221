/*
 * Publisher source that passes the stored fallback cell and the scope it is given to
 * ReportPresenter.fallbackPublisher.
 */
package unnamed;

import portal.publishers.ValueCell;

final class FallbackBinder implements PublisherSource {
    private ValueCell fallback;

    FallbackBinder(ReportPresenter owner, ValueCell fallback) {
        this.fallback = fallback;
    }

    public final ValueCell createPublisher(Scope ctx) {
        return ReportPresenter.fallbackPublisher(this.fallback, ctx);
    }
}

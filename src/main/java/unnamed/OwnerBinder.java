/*
 * Publisher source that asks the owning ReportPresenter for its ratio publisher in the given
 * scope.
 */
package unnamed;

import portal.publishers.ValueCell;

final class OwnerBinder implements PublisherSource {
    private ReportPresenter owner;

    OwnerBinder(ReportPresenter owner) {
        this.owner = owner;
    }

    public final ValueCell createPublisher(Scope ctx) {
        return this.owner.ratioPublisher(ctx);
    }
}

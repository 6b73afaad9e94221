/*
 * Delegates publisher creation to WeatherPublishers.publishStatus with the given scope and the
 * presenter stored at construction.
 */
package unnamed;

import portal.publishers.ValueCell;

/**
 * Supplies the publisher built for the presenter.
 */
final class SourceProvider implements PublisherSource {
    private ReportPresenter presenter;

    SourceProvider(ReportPresenter presenter) {
        this.presenter = presenter;
    }

    public final ValueCell createPublisher(Scope fk) {
        return WeatherPublishers.publishStatus(fk, presenter);
    }
}

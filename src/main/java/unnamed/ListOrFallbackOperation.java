/*
 * Operation that returns the only element of the list cell when the list holds exactly one item,
 * and the fallback cell's value otherwise.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ListOrFallbackOperation implements Operation2 {
    private ValueCell listSource;
    private ValueCell fallbackSource;

    ListOrFallbackOperation(ReportPresenter owner, ValueCell listSource, ValueCell fallbackSource) {
        this.listSource = listSource;
        this.fallbackSource = fallbackSource;
    }

    public final Object operate() {
        // Empty lists and lists of two or more items both fall through to the fallback.
        if (((List) this.listSource.getValue()).size() == 1) {
            return ((List) this.listSource.getValue()).get(0);
        }

        return this.fallbackSource.getValue();
    }
}

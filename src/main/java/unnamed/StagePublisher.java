package unnamed;

import java.util.HashMap;

import portal.publishers.ValueCell;

/**
 * The planning stage of a scope: a settable cell holding the port size (ConnectionSize) planned
 * for each connectable endpoint (BundleConnectable). It lives in memory, starts empty and is
 * shared by every caller of the same scope.
 */
final class StagePublisher {
    private static final EmptyMarker stageKey = new EmptyMarker();

    private StagePublisher() {
    }

    static ValueCell create(Scope scope) {
        return scope.memoryScalar(stageKey, new HashMap());
    }
}

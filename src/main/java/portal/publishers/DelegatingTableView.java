package portal.publishers;

import unnamed.Marker;

/**
 * Delegating table whose source is also kept as a Marker view.
 */
final class DelegatingTableView extends DelegatingTable implements Marker {
    private final Marker view;

    private DelegatingTableView(final RowProvider source, final Object keyValue, final Class cls, final byte B) {
        super(source, keyValue, cls);
        // The source must also be a Marker, or this cast throws.
        this.view = (Marker) source;
    }

    DelegatingTableView(final RowProvider source, final Object keyValue, final Class cls) {
        this(source, keyValue, cls, (byte) 0);
    }
}

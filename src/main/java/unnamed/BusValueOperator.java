/*
 * Operation that, each time it runs, takes the payload of the cell's current nullable value as a
 * ZonedDate and wraps it in a new DateTimeFilter.
 */
package unnamed;

final class BusValueOperator implements portal.publishers.Operation2 {
    private portal.publishers.ValueCell source;

    BusValueOperator(portal.publishers.ValueCell cell) {
        source = cell;
    }

    public final Object operate() {
        return new DateTimeFilter((wmt.common.framework.ZonedDate) ((portal.publishers.NullableValue) source.getValue())._x);
    }
}

/*
 * Each operate call wraps the cell's current value, cast to Comparable, in a new
 * MaxValuePredicate.
 */
package unnamed;

final class ComparableValueOperation implements portal.publishers.Operation2 {
    
    private portal.publishers.ValueCell value;
    
    ComparableValueOperation(portal.publishers.ValueCell value) {
        this.value = value;
    }
    
    public final Object operate() {
        return new MaxValuePredicate((Comparable) value.getValue());
    }
}

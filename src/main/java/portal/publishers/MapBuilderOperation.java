package portal.publishers;

/**
 * Builds a row filter from key and value bindings: a row passes when its value in each key column
 * equals the current value of that binding's cell.
 */
final class MapBuilderOperation implements Operation2 {
    private final KeyValueBinding[] bindings;

    MapBuilderOperation(KeyValueBinding[] bindings) {
        this.bindings = bindings;
    }

    public final Object operate() {
        KeyValueFilter filter = new KeyValueFilter();
        for (int i = 0; i < bindings.length; i++) {
            filter.add(bindings[i]._key, bindings[i]._value.getValue());
        }
        return filter;
    }
}

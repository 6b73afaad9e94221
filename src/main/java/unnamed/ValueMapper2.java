/*
 * Derived value that, on every read, asks a BundleConnectable to create a circuit for the
 * CircuitType currently held in a source cell.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ValueMapper2 implements Operation2 {
    private BundleConnectable connectable;
    private ValueCell source;

    ValueMapper2(ModuleTablePanel owner, BundleConnectable connectable, ValueCell source) {
        this.connectable = connectable;
        this.source = source;
    }

    public Object operate() {
        CircuitType cast = (CircuitType)source.getValue();
        return connectable.createCircuit(cast);
    }
}

/*
 * Each operate call wraps the source cell's current value, which must be a ConnectableIndex, in a
 * new PortResolver.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ObjectOperation implements Operation2 {

    ObjectOperation(ValueCell source){
        this.source = source;
    }
    public final Object operate() {
        return new PortResolver((ConnectableIndex)source.getValue());
    }
    private ValueCell source;

}

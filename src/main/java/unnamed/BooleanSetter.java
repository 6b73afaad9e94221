/*
 * Writes each value pushed through set into the target cell after casting it to Boolean, so any
 * other type throws ClassCastException.
 */
package unnamed;

import portal.publishers.SettableOperation;
import portal.publishers.ValueCell;

final class BooleanSetter implements SettableOperation
{
    private ValueCell target;
    
    BooleanSetter(final ValueCell target) {
        this.target = target;
    }
    
    @Override
    public final void set(final Object o) {
        final Boolean value = (Boolean)o;
        this.target.setValue(value);
    }
}

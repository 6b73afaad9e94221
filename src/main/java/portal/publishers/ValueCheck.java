/*
 * A value cell that can also check a value, given two listeners.
 */
package portal.publishers;

import unnamed.Refreshable2;

public interface ValueCheck
        extends ValueCell {

    public abstract boolean check(Object value, Refreshable2 listener, Refreshable2 listener2);
}

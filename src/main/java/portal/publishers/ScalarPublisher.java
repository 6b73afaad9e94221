/*
 * A single value that can be read, set and updated.
 */
package portal.publishers;

import unnamed.Updatable;

public interface ScalarPublisher extends Updatable, ValueModel {
    Object getValue();

    boolean setValue(Object value);
}
